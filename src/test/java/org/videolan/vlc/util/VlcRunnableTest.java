/*
 * Checks that the no-argument run() passes the exact object given to the VlcRunnable constructor
 * on to run(Object).
 */
package org.videolan.vlc.util;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class VlcRunnableTest {
	@Test
	public void runHandsOnTheObject() {
		Object given = new Object();
		Object[] received = new Object[1];
		new VlcRunnable(given) {
			@Override
			public void run(Object userObject) {
				received[0] = userObject;
			}
		}.run();
		assertSame(given, received[0]);
	}
}
