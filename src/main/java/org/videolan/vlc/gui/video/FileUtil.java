/*
 * Creates directories and files under the external storage root and copies streams into them. The
 * constructor stores that root with a trailing slash and makes DCIM there. Every name is appended
 * straight onto the root, so names are relative. write2SDFromInput records how many kilobytes it
 * has copied, which getCurReadLenght returns.
 */
package org.videolan.vlc.gui.video;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	private String SDPATH;

	public String getSDPATH() {
		return SDPATH;
	}

	private float CurReadLenght;

	public int getCurReadLenght() {
		return (int) CurReadLenght;
	}

	public FileUtil() {
		SDPATH = Environment.getExternalStorageDirectory() + "/";

		createSDDir("DCIM");
	}

	/**
	 * 在SD卡上创建文件
	 */
	public File createSDFile(String fileName) throws IOException {
		File file = new File(SDPATH + fileName);
		file.createNewFile();
		return file;
	}

	/**
	 * 在SD卡上创建目录
	 */
	public File createSDDir(String dirName) {
		File dir = new File(SDPATH + dirName);
		// mkdir creates only the last path level, and its result is ignored.
		dir.mkdir();
		return dir;
	}

	/**
	 * 判断SD卡上的文件是否存在
	 */
	public boolean isFileExist(String fileName) {
		File file = new File(SDPATH + fileName);
		return file.exists();
	}

	/**
	 * Returns the written file, or null if anything failed.
	 */
	public File write2SDFromInput(String path, String fileName, InputStream input) {
		File file = null;
		OutputStream output = null;
		try {
			createSDDir(path);
			// The two parts are joined with no separator, so path must end in "/", as in "DCIM/" +
			// "a.jpg".
			file = createSDFile(path + fileName);
			output = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			CurReadLenght = 0;
			int temp = 0;
			while ((temp = input.read(buffer, 0, buffer.length)) > 0) {
				// The count is kept in kilobytes as a float so partial chunks add up: 512 bytes
				// adds 0.5, and the getter truncates the total.
				CurReadLenght += (float) temp / 1024;
				output.write(buffer, 0, temp);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		} finally {
			try {
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
				file = null;
			}
		}
		return file;
	}

}
