/*
 * Runs servlets without a container. init passes a proxy ServletConfig, and run passes a proxy GET
 * request whose parameters come from a query string, plus a proxy response that captures the
 * written body and any redirect. consoleActions then walks the console's actions: the cache
 * messages, cache entries written and removed through CacheManager, the licence and JRE pages, the
 * online count and an unknown action.
 */
package com.renmenix.system.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.system.runtime.CacheManager;
import com.renmenix.system.runtime.RuntimeManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

/**
 * 控制台 NKSystemNavigator?action=...，按容器的方式初始化并调用 Servlet（测试设置不使用缓存模式）。
 * 这里的 init/run 也供其它 Servlet 的测试使用。
 */
public class NKSystemNavigatorTest {
	/** 最近一次重定向的地址 */
	public static String location;

	/** 容器载入 Servlet 时调用 init(ServletConfig) */
	public static HttpServlet init(HttpServlet servlet) throws Exception {
		// The config proxy answers null to every call, so each init parameter the servlet reads is
		// null.
		servlet.init((ServletConfig) stub(ServletConfig.class, ""));
		return servlet;
	}

	/** 容器以 GET 请求 query 调用 service，返回写出的内容；重定向时返回 null，地址记在 location */
	public static String run(HttpServlet servlet, String query) throws Exception {
		StringWriter body = new StringWriter();
		final PrintWriter writer = new PrintWriter(body);
		// Reset first, so a redirect seen by an earlier call isn't taken for this one's.
		location = null;
		servlet.service((HttpServletRequest) stub(HttpServletRequest.class, query),
				(HttpServletResponse) Proxy.newProxyInstance(NKSystemNavigatorTest.class.getClassLoader(),
						new Class[] { HttpServletResponse.class }, new InvocationHandler() {
							// Only getWriter and sendRedirect do anything; every other response
							// call is ignored and returns null.
							public Object invoke(Object proxy, Method m, Object[] args) {
								if (m.getName().equals("getWriter"))
									return writer;
								if (m.getName().equals("sendRedirect"))
									location = (String) args[0];
								return null;
							}
						}));
		writer.flush();
		// A redirect wins: the result is null even if the servlet also wrote output.
		return location != null ? null : body.toString();
	}

	/** 请求（及其会话）：方法 GET，参数取自 query，会话中没有属性 */
	private static Object stub(Class clazz, final String query) {
		return Proxy.newProxyInstance(NKSystemNavigatorTest.class.getClassLoader(), new Class[] { clazz },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("getMethod"))
							return "GET";
						// Each getSession call hands out a fresh proxy session, so nothing stored
						// in one is seen by the next.
						if (m.getName().equals("getSession"))
							return stub(HttpSession.class, "");
						// getParameter returns the undecoded text after the first pair that starts
						// with the name and =. For action=remove_cached_data&key=k, key gives k,
						// while a name with no pair, such as any name for an empty query, gives
						// null.
						String[] pairs = query.split("&");
						for (int i = 0; m.getName().equals("getParameter") && i < pairs.length; i++)
							if (pairs[i].startsWith(args[0] + "="))
								return pairs[i].substring(((String) args[0]).length() + 1);
						return null;
					}
				});
	}

	private final HttpServlet m_pServlet;

	public NKSystemNavigatorTest() throws Exception {
		// JUnit makes a new test object for each test method, so init runs again for each.
		m_pServlet = init(new NKSystemNavigator());
	}

	/** 控制台页面，空白合并为一个空格 */
	private String get(String action) throws Exception {
		String page = run(m_pServlet, "action=" + action);
		// Collapsing whitespace lets expectations such as </td> <td match however the page breaks
		// its lines.
		return page == null ? null : page.replaceAll("\\s+", " ").trim();
	}

	@Test
	public void consoleActions() throws Exception {
		assertTrue(get("view_cache_log").contains("示例系统管理平台当前没有使用缓存模式。"));
		assertFalse(get("view_cache_log").contains("restart_cache_manager"));
		assertTrue(get("restart_cache_manager").contains("<h3>操作失败</h3><p>示例系统管理平台当前没有使用缓存模式。</p>"));

		String key = "test-" + System.nanoTime();
		// Writes two entries under a run-unique key; the page lists each key with its value's
		// class name.
		CacheManager.write(key + "-a", new StringBuffer());
		CacheManager.write(key + "-b", new Date());
		String page = get("view_all_cached_data");
		assertTrue(page.contains("<td width='30%'>" + key + "-a</td> <td width='60%'>java.lang.StringBuffer</td>"));
		assertTrue(page.contains("<td width='30%'>" + key + "-b</td> <td width='60%'>java.util.Date</td>"));
		// Removal answers with a redirect back to the list, so get returns null.
		assertNull(get("remove_cached_data&key=" + key + "-a"));
		assertEquals("NKSystemNavigator?action=view_all_cached_data", location);
		page = get("view_all_cached_data");
		assertFalse(page.contains(key + "-a"));
		assertTrue(page.contains(key + "-b"));
		assertTrue(get("remove_cached_data").contains("<p>未指定关键字。</p>"));
		// Clearing also redirects, and afterwards neither key is listed.
		assertNull(get("clear_all_cached_data"));
		assertEquals("NKSystemNavigator?action=view_all_cached_data", location);
		assertFalse(get("view_all_cached_data").contains(key));

		page = get("view_user_license");
		assertTrue(page.contains("<td>授权使用的用户数</td> <td>1</td>"));
		assertTrue(page.contains("<td>描述信息</td> <td>File not exists.</td>"));
		assertTrue(get("view_jre").contains("<td>java.version</td> <td>" + System.getProperty("java.version") + "</td>"));
		// The action writes the bare count, which RuntimeManagerTest also reads over HTTP.
		assertEquals(String.valueOf(RuntimeManager.getUserCount()), get("online_user_count"));
		assertTrue(get("no_such_action").contains("<p>未知的操作：no_such_action</p>"));
	}
}
