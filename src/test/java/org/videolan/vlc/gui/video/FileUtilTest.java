/*
 * Writes a 1536-byte stream to movies/a.mp4 and checks the file's length and existence. A second
 * write to the nested path no/such/ is expected to return null rather than a file.
 */
package org.videolan.vlc.gui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
	@Test
	public void write2SDFromInputSavesTheStream() {
		FileUtil files = new FileUtil();
		File file = files.write2SDFromInput("movies/", "a.mp4", new ByteArrayInputStream(new byte[1536]));
		assertEquals(1536, file.length());
		assertEquals(1, files.getCurReadLenght());
		assertTrue(files.isFileExist("movies/a.mp4"));
		assertNull(files.write2SDFromInput("no/such/", "a.mp4", new ByteArrayInputStream(new byte[1])));
	}
}
