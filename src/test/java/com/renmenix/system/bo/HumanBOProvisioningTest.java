/*
 * Registers, once per class, a fresh application and role plus an SM_ORG_TYPE_T row whose ENTRY
 * names TestBusinessManager, so HumanBO and BusinessThreadBO given orgType reach that plug-in.
 * TestBusinessManager's static fields are the state the tests share. tag, appID and roleID come
 * from the new application. The tests change employeeName and noRelation and read states. The
 * state argument of createValidUser drives create (1), update (2) and cancel (3). The timer test
 * pulls a whole organization with its humans.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.system.common.MD5;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Users provisioned from a business system through its BusinessManager, named by an org type.
 */
public class HumanBOProvisioningTest {
	/**
	 * Set to the new application's ID, which also serves as the ID of the inserted org-type row.
	 */
	static int orgType;

	@BeforeClass
	public static void registerBusinessManager() throws Exception {
		ApplicationVO app = ApplicationBOTest.newApp(new ApplicationBO(), "appBiz" + System.nanoTime());
		RoleVO role = ApplicationBOTest.newRole(app);
		// Suffixing codes with the application ID keeps certificate and organization codes of this
		// run apart from those of earlier runs.
		TestBusinessManager.tag = "-" + app.getAppID();
		TestBusinessManager.appID = app.getAppID();
		TestBusinessManager.roleID = role.getRoleID();
		orgType = app.getAppID();
		// No BO writes SM_ORG_TYPE_T: the row is what the business application's setup leaves.
		Connection c = NKFrameworkContext.getConnectionFactory().getConnection("platform");
		PreparedStatement ps = c.prepareStatement("INSERT INTO SM_ORG_TYPE_T (ID, NAME, APPID, ENTRY) VALUES (?, 'test', ?, ?)");
		ps.setInt(1, orgType);
		ps.setInt(2, app.getAppID());
		ps.setString(3, TestBusinessManager.class.getName());
		ps.executeUpdate();
		// Committed before the connection is closed, so the BOs reading through their own
		// connections can see the row.
		c.commit();
		c.close();
	}

	@Test
	public void createUpdateAndCancelUser() {
		HumanBO bo = new HumanBO();
		String cert = "102" + TestBusinessManager.tag;
		// Employee 102 of company "O"+tag is refused with -1 while the company's own human 101
		// does not yet exist. Once 101 is created, 102 is created too, and both return 201.
		assertEquals(-1, bo.createValidUser(102, "PS102" + TestBusinessManager.tag, orgType, 1));
		assertEquals(201, bo.createValidUser(101, "PS101" + TestBusinessManager.tag, orgType, 1));
		assertEquals(201, bo.createValidUser(102, "PS102" + TestBusinessManager.tag, orgType, 1));
		HumanVO human = bo.getHumanVOByCertificateCode(cert, TestBusinessManager.appID);
		assertTrue(human.getValid());
		assertEquals(1, SystemFactory.getSystemManager().getUserListOnHuman(human.getHumanID()).size());
		SysUserVO user = (SysUserVO) SystemFactory.getSystemManager().getUserListOnHuman(human.getHumanID()).get(0);
		// The new user must log in with the MD5 of "111111".
		assertNotNull(SystemFactory.getSystemManager().login(user.getLoginName(), new MD5().getMD5ofStr("111111"), null));

		TestBusinessManager.employeeName = "moved";
		// State 2 with a null second argument re-reads the human from the plug-in, so the changed
		// employeeName reaches the platform; the call returns 302.
		assertEquals(302, bo.createValidUser(102, null, orgType, 2));
		assertEquals("moved", bo.getHumanVOByCertificateCode(cert, TestBusinessManager.appID).getName());
		// State 3 returns 303 and leaves the human invalid.
		assertEquals(303, bo.createValidUser(102, null, orgType, 3));
		assertFalse(bo.getHumanVOByCertificateCode(cert, TestBusinessManager.appID).getValid());
		// cancelUser returns -1 here. The last state the platform reported back through
		// updateHumanState is still the 303 from the call above.
		assertEquals(-1, bo.cancelUser("O" + TestBusinessManager.tag, 102, orgType));
		assertEquals(new Integer(303), TestBusinessManager.states.get(new Integer(102)));
	}

	@Test
	public void timerInsertsOrganizationsAndHumans() {
		// TimerInsert reads company "T"+tag and its humans 201 and 202 from the plug-in.
		// Afterwards the organization exists and human 202 has state 201.
		assertTrue(new BusinessThreadBO(orgType, TestBusinessManager.appID).TimerInsert());
		assertNotNull(SystemFactory.getSystemManager().getOrganization("T" + TestBusinessManager.tag, TestBusinessManager.appID));
		HumanVO human = new HumanBO().getHumanVOByCertificateCode("202" + TestBusinessManager.tag, TestBusinessManager.appID);
		assertEquals(201, human.getState());
		// the source no longer gives the link of an imported person: the platform's link stays
		TestBusinessManager.noRelation = true;
		// The second run must still succeed. The finally resets the shared static so the other
		// test sees relations again.
		try {
			assertTrue(new BusinessThreadBO(orgType, TestBusinessManager.appID).TimerInsert());
		} finally {
			TestBusinessManager.noRelation = false;
		}
	}
}
