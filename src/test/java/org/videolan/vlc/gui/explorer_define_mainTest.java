/*
 * Runs explorer_define_main against a local HTTP server that answers every request with the
 * current answer string. The tests check how the Cmd tag is matched, how named tag values are
 * read, and how a failed request is handled.
 */
package org.videolan.vlc.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class explorer_define_mainTest {
	private static final String ANSWER = "<Function><Cmd>2001</Cmd><Status>0</Status></Function>";
	private final explorer_define_main device = new explorer_define_main();
	private HttpServer server;
	private String answer = ANSWER;
	private String order;

	@Before
	public void startDevice() throws Exception {
		// Port 0 lets the system pick a free port, which the order URL then reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		order = "http://127.0.0.1:" + server.getAddress().getPort() + "/?custom=1&cmd=2001";
	}

	@After
	public void stopDevice() {
		server.stop(0);
	}

	@Test
	public void sendCmdChecksTheAnsweredCommand() {
		assertTrue(device.sendCmd(order, "2001"));
		// The answer still carries Cmd 2001, so expecting 2002 fails.
		assertFalse(device.sendCmd(order, "2002"));
		assertTrue(device.sendCmd(order));
		// Without a Cmd tag, even the one-argument form returns false.
		answer = "<Function><Status>0</Status></Function>";
		assertFalse(device.sendCmd(order));
	}

	@Test
	public void getTheStateValueReadsTheNamedTag() {
		assertEquals(0.0, device.getTheStateValue(order, "2001", "Status"), 0);
		// The answer has no Value tag, and in that case the method yields 255.1.
		assertEquals(255.1, device.getTheStateValue(order, "2001", "Value"), 0);
	}

	@Test
	public void getInputReturnsTheBodyOrNull() {
		assertEquals(ANSWER, device.getInput(order));
		// Once the server is stopped the request fails, and getInput returns null instead of
		// throwing.
		server.stop(0);
		assertNull(device.getInput(order));
	}
}
