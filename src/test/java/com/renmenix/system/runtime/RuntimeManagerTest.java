/*
 * Feeds RuntimeManager the attribute events a container would send for the session attribute user,
 * using proxy sessions, and checks the static online count and list that it keeps. The first test
 * also serves NKSystemNavigator over a local HTTP server, so getRemoteUserCount reads the same
 * count back. The second checks that a replace event lists the user the session holds afterwards.
 */
package com.renmenix.system.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenix.system.bo.UserBO;
import com.renmenix.system.interfaces.oi.SysUser;
import com.renmenix.system.services.NKSystemNavigator;
import com.renmenix.system.services.NKSystemNavigatorTest;
import com.renmenix.system.vo.SysUserVO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;

import org.junit.Test;

/**
 * 在线用户：容器在会话属性 user 加入、替换、删除时调用 RuntimeManager。
 */
public class RuntimeManagerTest {
	/**
	 * The count and list are static, so a test measures against what is already there rather than
	 * from zero.
	 */
	private final RuntimeManager m_pListener = new RuntimeManager();

	/** 像登录那样取得一个新建的用户 */
	private SysUser newUser() {
		SysUserVO vo = new SysUserVO();
		vo.setLoginName("online" + System.nanoTime());
		vo.setValid(true);
		assertTrue(new UserBO().addUser(vo, null, 0));
		// Returns the user as the manager loads it by ID, not the VO just saved.
		return SystemFactory.getSystemManager().getUser(vo.getUserID());
	}

	/** 会话，属性存于 attributes */
	private HttpSession session(final Map attributes) {
		// Every call except getAttribute returns null. A session method returning a primitive
		// would therefore throw NullPointerException on unboxing, so only object-returning calls
		// work on this stub.
		return (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpSession.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						return m.getName().equals("getAttribute") ? attributes.get(args[0]) : null;
					}
				});
	}

	@Test
	public void userCountedOnceWhileInSessionAndReadRemotely() throws Exception {
		int before = RuntimeManager.getUserCount();
		SysUser user = newUser();
		m_pListener.attributeAdded(new HttpSessionBindingEvent(session(new HashMap()), "user", user));
		// A second add of the same user, from another session, still leaves the count only one
		// above before.
		m_pListener.attributeAdded(new HttpSessionBindingEvent(session(new HashMap()), "user", user));
		assertEquals(before + 1, RuntimeManager.getUserCount());
		assertTrue(RuntimeManager.getList().contains(user));

		final HttpServlet servlet = NKSystemNavigatorTest.init(new NKSystemNavigator());
		// Port 0 lets the system pick a free port, read back below for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					// The exchange's query string is handed to the servlet as its request
					// parameters, and any failure becomes a 500 with no body.
					byte[] body = NKSystemNavigatorTest.run(servlet, exchange.getRequestURI().getQuery()).getBytes("ISO-8859-1");
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				} catch (Exception e) {
					exchange.sendResponseHeaders(500, -1);
				}
				exchange.close();
			}
		});
		server.start();
		try {
			assertEquals(before + 1, RuntimeManager.getRemoteUserCount("http://127.0.0.1:" + server.getAddress().getPort() + "/NKSystemNavigator?action=online_user_count"));
		} finally {
			server.stop(0);
		}

		m_pListener.attributeRemoved(new HttpSessionBindingEvent(session(new HashMap()), "user", user));
		assertEquals(before, RuntimeManager.getUserCount());
		assertFalse(RuntimeManager.getList().contains(user));
	}

	@Test
	public void replacedUserLeavesTheList() {
		SysUser first = newUser();
		SysUser second = newUser();
		Map attributes = new HashMap();
		attributes.put("user", first);
		m_pListener.attributeAdded(new HttpSessionBindingEvent(session(attributes), "user", first));
		attributes.put("user", second);
		// The map already holds second when the replace event arrives with first as the old value,
		// so the listener can find the new user through getAttribute.
		m_pListener.attributeReplaced(new HttpSessionBindingEvent(session(attributes), "user", first));
		assertFalse(RuntimeManager.getList().contains(first));
		assertTrue(RuntimeManager.getList().contains(second));
		// Removes second so it doesn't stay counted for later tests.
		m_pListener.attributeRemoved(new HttpSessionBindingEvent(session(attributes), "user", second));
	}
}
