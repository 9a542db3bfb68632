/*
 * Checks that PlatformOuterBO's password, user and human updates land in the outerplatform
 * database, read back there through outer(), while the platform's own admin row keeps its
 * password. The second test points the BO at a connection name that does not exist and expects
 * false with an explanatory reason.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.system.dao.PlatformOuterDAO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.SysUserVO;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Writes to the outer-network database (the test settings configure outerplatform), and the
 * report when there is no such connection.
 */
public class PlatformOuterBOTest {

	/**
	 * Returns the first column of the first row, or null when there are no rows. The connection is
	 * closed even if the query fails.
	 */
	static String outer(String sql) throws Exception {
		Connection c = NKFrameworkContext.getConnectionFactory().getConnection("outerplatform");
		try {
			ResultSet rs = c.createStatement().executeQuery(sql);
			return rs.next() ? rs.getString(1) : null;
		} finally {
			c.close();
		}
	}

	@Test
	public void writesGoToOuterDatabase() throws Exception {
		// The test runs as the inner system, not inside the outer network.
		assertFalse(SystemBO.isSystemInOuter());
		String password = "P" + System.nanoTime();
		SysUserVO admin = new UserBO().getUserByLoginName("admin");
		PlatformOuterBO bo = new PlatformOuterBO();
		assertTrue(bo.updatePassword(0, password));
		assertEquals(password, outer("select PASSWORD from SM_USER_T where USERID=0"));
		// The platform database's admin password is left unchanged.
		assertEquals(admin.getPassword(), new UserBO().getUserByLoginName("admin").getPassword());
		admin.setDisplayName("outer admin");
		assertTrue(bo.editUser(admin, "PS-outer", "1", 0));
		assertEquals("outer admin", outer("select DISPLAYNAME from SM_USER_T where USERID=0"));

		Connection c = NKFrameworkContext.getConnectionFactory().getConnection("outerplatform");
		// MERGE with KEY inserts or replaces human 9001, so the update always finds a row named
		// "old" whatever earlier runs left.
		c.createStatement().executeUpdate("MERGE INTO SM_HUMAN_T (HUMANID, NAME) KEY (HUMANID) VALUES (9001, 'old')");
		c.commit();
		c.close();
		HumanVO human = new HumanVO();
		human.setHumanID(9001);
		human.setName("new");
		assertTrue(bo.updateHumanInfo(human));
		assertEquals("new", outer("select NAME from SM_HUMAN_T where HUMANID=9001"));
	}

	@Test
	public void reportsMissingConnection() {
		PlatformOuterBO bo = new PlatformOuterBO();
		bo.setDAO(new PlatformOuterDAO("absent"));
		assertFalse(bo.updatePassword(0, "x"));
		// The expected text must occur past the start of the reason, and the reason also serves as
		// the failure message.
		assertTrue(bo.Error.getReason(), bo.Error.getReason().indexOf("没有获得外网数据库连接") > 0);
	}
}
