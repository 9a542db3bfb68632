/*
 * Checks that nkframework.xml settings are looked up by class or by name, and that a named pool
 * hands out connections to a database that already holds the admin user. Unknown names give null
 * rather than an exception.
 */
package com.renmenix.framework.runtime;

import static org.junit.Assert.*;

import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.services.util.QuickListServlet;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Settings read from nkframework.xml and connections of its pools.
 */
public class NKFrameworkContextTest {

	@Test
	public void settingsAreReadByClassAndName() {
		ApplicationSetting setting = NKFrameworkContext.getApplicationSetting(SystemFactory.class);
		assertEquals("com.renmenix.system.bo.SystemManagerImpl", setting.getParameter("system_manager_class"));
		// getParameter2 is expected to give the license value with the working directory in front
		// of it.
		assertEquals(System.getProperty("user.dir") + "/license/nksystem.lic", setting.getParameter2("license"));
		String[] actions = NKFrameworkContext.getApplicationSetting(QuickListServlet.class).getParameters("qlist_action");
		assertEquals(2, actions.length);
		// qlist_action belongs only to the QuickListServlet setting, so the SystemFactory setting
		// has no such values.
		assertNull(setting.getParameters("qlist_action"));
		assertNull(NKFrameworkContext.getApplicationSetting("scnw"));
	}

	@Test
	public void poolsGiveConnectionsToTheScriptBuiltDatabase() throws Exception {
		assertNull(NKFrameworkContext.getConnectionPoolSetting("nosuchpool"));
		assertNull(NKFrameworkContext.getConnectionFactory().getConnection("nosuchpool"));
		Connection conn = NKFrameworkContext.getConnectionFactory().getConnection("platform");
		try {
			ResultSet rs = conn.createStatement().executeQuery("SELECT LOGINNAME FROM SM_USER_T WHERE USERID = 0");
			assertTrue(rs.next());
			assertEquals("admin", rs.getString(1));
		} finally {
			conn.close();
		}
	}
}
