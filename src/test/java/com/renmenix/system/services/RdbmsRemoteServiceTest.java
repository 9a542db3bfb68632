/*
 * Starts a separate JVM that runs stubs/WebMailServer.java on a free loopback port before each
 * test and destroys it after each test. The test drives RdbmsRemoteService against that server
 * through add, search, modify and delete, and checks each string the service returns. The
 * five-argument setMSG sets a whole account, while the two-argument form sets only user and domain
 * for a search.
 */
package com.renmenix.system.services;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the service against the stand-in server in stubs/WebMailServer.java.
 */
public class RdbmsRemoteServiceTest {
	private Process server;
	private String host;

	@Before
	public void startServer() throws Exception {
		// Binding port 0 makes the OS choose a free port, which is closed again at once so the
		// child process can bind it.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		// Giving the java launcher a .java file runs it in source-file mode, so the server needs
		// no separate compile step. The relative path only resolves because of the working
		// directory set below.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/WebMailServer.java", String.valueOf(port));
		// Uses the basedir system property when it is set, otherwise the current directory.
		pb.directory(new File(System.getProperty("basedir", System.getProperty("user.dir"))));
		pb.inheritIO();
		server = pb.start();
		long deadline = System.currentTimeMillis() + 30000;
		// Polls every 100 ms until a connection succeeds. It gives up as soon as the child process
		// has exited, or after 30 seconds.
		while (true) {
			try {
				new Socket("127.0.0.1", port).close();
				break;
			} catch (IOException e) {
				if (!server.isAlive() || System.currentTimeMillis() > deadline) {
					throw new IllegalStateException("stand-in server did not start on port " + port);
				}
				Thread.sleep(100);
			}
		}
		host = "127.0.0.1:" + port;
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.destroy();
		}
	}

	@Test
	public void addFindModifyDelete() throws Exception {
		RdbmsRemoteService service = new RdbmsRemoteService(host);
		service.setMSG("demo_user", "test.com", "password", "8111116", "2007-12-06-1313");
		assertEquals("added demo_user@test.com", service.sendAdd());
		service.setMSG("other_user", "test.com", "secret", "8111117", "2007-12-06-1314");
		assertEquals("added other_user@test.com", service.sendAdd());

		service.setMSG("demo_user", "test.com");
		assertEquals("found demo_user@test.com uid=8111116 modifiedtime=2007-12-06-1313", service.send());

		service.setMSG("demo_user", "test.com", "changed", "8111116", "2007-12-07-0900");
		assertEquals("modified demo_user@test.com", service.sendMod());
		assertEquals("deleted demo_user@test.com", service.sendDel());

		service.setMSG("demo_user", "test.com");
		assertEquals("not found demo_user@test.com", service.send());

		// The values contain '+', '&' and a space, which are special in a query string. The search
		// below shows they survive the round trip unchanged.
		service.setMSG("a+b", "test.com", "p&ss", "8111118", "2007-12-06 13:15");
		assertEquals("added a+b@test.com", service.sendAdd());
		service.setMSG("a+b", "test.com");
		assertEquals("found a+b@test.com uid=8111118 modifiedtime=2007-12-06 13:15", service.send());
	}
}
