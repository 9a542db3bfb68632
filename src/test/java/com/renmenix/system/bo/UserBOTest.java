/*
 * Drives the user pages' BOs through two scenarios, acting as the user that admin() returns. The
 * first creates, pages, edits and re-passwords users, linked to a human and to two ordered roles.
 * The second builds an organization and a card holder whose certificate card moves from state 1 to
 * state 2. Every name carries the unique() suffix, which the queries then filter on.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.common.MD5;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.vo.HRUserVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;
import com.renmenix.system.vo.UserExtVO;

import org.junit.Test;

/**
 * Users, passwords, user-role and user-human links, and the certificate-card workflow, through
 * the BOs as the pages call them.
 */
public class UserBOTest {
	static SysUserVO admin() {
		// The password goes in as its MD5 digest string, the form every login here uses, and the
		// cast assumes the manager answers with a SysUserVO.
		return (SysUserVO) SystemFactory.getSystemManager().login("admin", new MD5().getMD5ofStr("111111"), null);
	}

	static String unique() {
		// Gives the radix-36 text of the nanosecond clock, upper-cased; a reading of 1000 gives
		// RS.
		return Long.toString(System.nanoTime(), 36).toUpperCase();
	}

	@Test
	public void usersPasswordsRolesAndHumans() {
		String u = unique();
		UserBO bo = new UserBO();
		bo.setUser(admin());
		int[] ids = new int[2];
		for (int i = 0; i < 2; i++) {
			SysUserVO vo = new SysUserVO();
			vo.setLoginName("t8" + u + i);
			vo.setPassword(new MD5().getMD5ofStr("old"));
			vo.setDisplayName("用户" + i);
			vo.setValid(true);
			assertTrue(bo.addUser(vo, "PS" + u + i, 0));
			ids[i] = vo.getUserID();
		}
		assertFalse(bo.ifUserAdd("t8" + u + "0"));
		// Asks for page 2 with page size 1, ordered by a.userid ascending. Of the two users whose
		// login starts with t8 plus u, only the second is left, so column 0 of row 0 must be
		// ids[1].
		DataGrid page2 = bo.getUserListByUserQuery(null, "t8" + u, null, "1", 2, 1, "a.userid", "asc");
		assertEquals(1, page2.getRowCount());
		assertEquals(String.valueOf(ids[1]), page2.getCellData(0, 0));

		HumanBO hbo = new HumanBO();
		HumanVO h = new HumanVO();
		h.setName("人员" + u);
		h.setValid(true);
		assertTrue(hbo.insertHumanInfo(h, false));
		// The link is made from both sides, user to human and human to user, and humanValid reads
		// it back; HRUserVO below shows it survives the edit.
		assertTrue(bo.insertUserHuman(String.valueOf(ids[0]), String.valueOf(h.getHumanID())));
		assertTrue(bo.humanValid(ids[0]));
		assertTrue(hbo.insertHumanUser(String.valueOf(h.getHumanID()), new String[] { String.valueOf(ids[0]) }));
		UserBO plain = new UserBO();
		SysUserVO plainUser = new SysUserVO();
		plainUser.setUserID(ids[1]);
		plain.setUser(plainUser);
		// A BO acting as a user with nothing but an ID set must give an empty grid for a name that
		// matches nobody.
		assertEquals(0, plain.getUserListByUserQueryOnUser("无此人" + u, null, null, null, 1, 10, null, null).getRowCount());
		SysUserVO vo = new SysUserVO();
		vo.setUserID(ids[0]);
		// find loads the stored row into vo, so the edit starts from the stored values and changes
		// only the login name.
		bo.find(vo);
		vo.setLoginName("t8" + u + "x");
		assertTrue(bo.editUser(vo, "PS" + u + "x", "1", 0));
		HRUserVO hr = new HRUserVO();
		hr.setUserID(ids[0]);
		assertNotNull(bo.find(hr));
		assertEquals(h.getHumanID(), hr.getHumanID());
		assertTrue(bo.updatePassword(ids[0], new MD5().getMD5ofStr("new")));
		assertTrue(bo.isExsitPasswordbyUserID(ids[0], new MD5().getMD5ofStr("new")));

		RoleVO parent = new RoleVO();
		parent.setTreeID("");
		// The roles share an application ID derived from the run's suffix, under a parent with an
		// empty tree ID.
		parent.setAppID(Math.abs(u.hashCode()));
		RoleVO[] roles = new RoleVO[2];
		for (int i = 0; i < 2; i++) {
			roles[i] = new RoleVO();
			roles[i].setAppID(parent.getAppID());
			assertTrue(new RoleBO().insertRole(parent, roles[i]));
			assertTrue(bo.insertRoleUser(String.valueOf(roles[i].getRoleID()), new String[] { String.valueOf(ids[0]) }));
		}
		// Shifts roles[1] one place earlier in the user's role order, so the grid sorted by
		// b.orderid lists it first: column 1 holds roles[1] in row 0 and roles[0] in row 1.
		assertTrue(new RoleBO().offsetOrderID(roles[1].getRoleID(), ids[0], -1));
		DataGrid grid = bo.getRoleGridByUserID(String.valueOf(ids[0]), 1, 10, "b.orderid", "asc");
		assertEquals(String.valueOf(roles[1].getRoleID()), grid.getCellData(1, 0));
		assertEquals(String.valueOf(roles[0].getRoleID()), grid.getCellData(1, 1));
	}

	@Test
	public void certificateCardWorkflow() {
		String u = unique();
		SysUserVO admin = admin();
		OrganizationBO obo = new OrganizationBO();
		obo.setUser(admin);
		OrganizationVO top = new OrganizationVO();
		top.setTreeID("");
		OrganizationVO org = new OrganizationVO();
		org.setName("制卡单位" + u);
		org.setType(Math.abs(u.hashCode()));
		assertTrue(obo.insertNewTreeID(top, org, String.valueOf(org.getType())));
		HumanBO hbo = new HumanBO();
		HumanVO h = new HumanVO();
		h.setName("持卡人" + u);
		h.setType(1);
		h.setCertificateCode("C" + u);
		h.setValid(true);
		assertTrue(hbo.insertHumanInfo(h, false));
		// The call is refused while the human belongs to no organization; the same call succeeds
		// after the organization link below.
		assertFalse(hbo.insertHumanUserExtend(String.valueOf(h.getHumanID()), "PS" + u));
		assertTrue(hbo.insertHumanOrganization(String.valueOf(org.getOrgID()), new String[] { String.valueOf(h.getHumanID()) }));
		assertTrue(hbo.insertHumanUserExtend(String.valueOf(h.getHumanID()), "PS" + u));
		// The card's user account is found through the human, and it logs in with the same
		// password digest as admin().
		SysUserVO card = (SysUserVO) SystemFactory.getSystemManager().getUserListOnHuman(h.getHumanID()).get(0);
		assertNotNull(SystemFactory.getSystemManager().login(card.getLoginName(), new MD5().getMD5ofStr("111111"), null));

		UserBO bo = new UserBO();
		bo.setUser(admin);
		// The report filtered by the PS code finds one row, with the new userID in column 0.
		DataGrid report = bo.getCaReportList("", null, null, "PS" + u, null, null);
		assertEquals(0, bo.Error.getCode());
		assertEquals(1, report.getRowCount());
		String userID = String.valueOf(report.getCellData(0, 0));
		UserExtVO ext = new UserExtVO();
		ext.setUserID(Integer.parseInt(userID));
		bo.find(ext);
		assertEquals(1, ext.getState());
		// insertUserProc with "2" moves the card from state 1 to state 2 and adds one flow row,
		// whose column 3 names the card's organization.
		bo.insertUserProc(userID, "PS" + u, "2");
		bo.find(ext);
		assertEquals(2, ext.getState());
		DataGrid flow = bo.getUserExtFlow(userID, 1, 10, null, null);
		assertEquals(1, flow.getRowCount());
		assertEquals("制卡单位" + u, flow.getCellData(3, 0));
	}
}
