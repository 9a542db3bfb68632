/*
 * Adds 21 valid users whose login names share a unique prefix followed by a two-digit suffix from
 * 00 to 20. It then calls QuickListServlet with action and text and compares the bracketed,
 * CRLF-separated list it writes.
 */
package com.renmenix.system.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renmenix.system.bo.UserBO;
import com.renmenix.system.services.NKSystemNavigatorTest;
import com.renmenix.system.vo.SysUserVO;

import org.junit.Test;

/**
 * QuickListServlet?action=..&text=..，按测试设置 loginname,SM_USER_T,LOGINNAME 列出登录名。
 */
public class QuickListServletTest {

	@Test
	public void listsUpToTwentyValuesStartingWithText() throws Exception {
		String prefix = "ql" + System.nanoTime();
		// Inserts from 20 down to 0, while the output is expected to start at 00.
		for (int i = 20; i >= 0; i--) {
			SysUserVO user = new SysUserVO();
			// Zero-padding makes string order match numeric order, so "…09" sorts before "…10".
			user.setLoginName(prefix + (i < 10 ? "0" : "") + i);
			user.setValid(true);
			assertTrue(new UserBO().addUser(user, null, 0));
		}
		QuickListServlet servlet = (QuickListServlet) NKSystemNavigatorTest.init(new QuickListServlet());

		String list = NKSystemNavigatorTest.run(servlet, "action=loginname&text=" + prefix);
		// Splitting on the prefix and subtracting one counts its occurrences. 20 of the 21 names
		// are returned, and "…20" is the one left out.
		assertEquals(20, list.split(prefix).length - 1);
		assertTrue(list.startsWith("[\r\n\t\"" + prefix + "00\",\r\n\t\"" + prefix + "01\",\r\n"));
		assertTrue(list.endsWith("\t\"" + prefix + "19\"\r\n]\r\n"));
		// "LoginName" is accepted like "loginname", and the text "…07" matches exactly one name.
		assertEquals("[\r\n\t\"" + prefix + "07\"\r\n]\r\n", NKSystemNavigatorTest.run(servlet, "action=LoginName&text=" + prefix + "07"));
		assertEquals("[\r\n\t\"<检索字符串为空>\"\r\n]\r\n", NKSystemNavigatorTest.run(servlet, "action=loginname&text="));
		assertEquals("[\r\n\t\"<参数值未设置或不正确>\"\r\n]\r\n", NKSystemNavigatorTest.run(servlet, "action=broken&text=" + prefix));
	}
}
