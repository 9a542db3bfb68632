package com.renmenix.framework.action;

import static org.junit.Assert.*;

import com.renmenix.system.runtime.RuntimeManager;
import com.renmenix.system.services.NKSystemNavigator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console servlet dispatching actions in a running servlet container.
 */
public class ActionServletTest {

	static Server server;
	static String base;

	@BeforeClass
	public static void start() throws Exception {
		server = new Server(0);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.addEventListener(new RuntimeManager());
		context.addServlet(NKSystemNavigator.class, "/NKSystemNavigator").setInitOrder(1);
		server.setHandler(context);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/NKSystemNavigator?action=";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void unknownActionAnswersTheErrorPage() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(base + "no_such_action").openConnection();
		InputStream in = c.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0)
			out.write(b);
		assertTrue(new String(out.toByteArray(), "GBK").contains("未知的操作：no_such_action"));
	}

	@Test
	public void onlineUserCountIsReadBackByAnotherServer() {
		assertEquals(RuntimeManager.getUserCount(), RuntimeManager.getRemoteUserCount(base + "online_user_count"));
		assertEquals(-1, RuntimeManager.getRemoteUserCount(base + "view_jre"));
	}
}
