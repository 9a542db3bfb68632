/*
 * Builds roles in the tree of a random application ID: inserts under a parent VO that carries only
 * the application and tree ID, edits, lists sub-roles, moves a role with its child, grants and
 * removes authorities, and deletes a role. A second test swaps two siblings under a random tree
 * prefix. The third test expects a failed insert to return false with code -1000.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.vo.OperationAuthorityVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/**
 * Roles in their tree and the objects granted to them.
 */
public class RoleBOTest {
	/**
	 * Gives an application ID from 100000 to 100099999, so each run gets an empty role tree.
	 */
	static int appID() {
		return 100000 + new Random().nextInt(100000000);
	}

	static RoleVO role(int appID, String treeID) {
		RoleVO vo = new RoleVO();
		vo.setAppID(appID);
		vo.setTreeID(treeID);
		vo.setValid(true);
		return vo;
	}

	@Test
	public void rolesAndAuthorities() {
		int app = appID();
		RoleBO bo = new RoleBO();
		// Tree IDs start null and are filled in by insertRole.
		RoleVO manager = role(app, null), staff = role(app, null), assistant = role(app, null);
		assertTrue(bo.insertRole(role(app, ""), manager));
		assertTrue(bo.insertRole(role(app, ""), staff));
		assertTrue(bo.insertRole(manager, assistant));
		// Manager is the first top-level role, "0001", and assistant is its first child.
		assertEquals("00010001", assistant.getTreeID());

		manager.setValid(false);
		assertTrue(bo.editRole(manager));
		DataGrid sub = bo.getSubRoleList(manager.getTreeID(), String.valueOf(app), 1, 10, null, null);
		assertEquals("0", sub.getCellData(5, 0));
		// Moving manager by 1 takes it to "0002" and carries assistant along to "00020001".
		assertTrue(bo.offsetObjectTreeID(manager, 1));
		assertEquals(String.valueOf(manager.getRoleID()), bo.getRoleIDByTreeID("0002", String.valueOf(app)));
		assertEquals(String.valueOf(assistant.getRoleID()), bo.getRoleIDByTreeID("00020001", String.valueOf(app)));

		AuthorityBO abo = new AuthorityBO();
		List grants = new ArrayList();
		// Two grants with code 1, for objects 1 and 2.
		for (int objectID = 1; objectID <= 2; objectID++) {
			OperationAuthorityVO vo = new OperationAuthorityVO();
			vo.setRoleID(manager.getRoleID());
			vo.setObjectID(objectID);
			vo.setCode(1);
			vo.setValid(true);
			vo.setStartTime(new Date());
			vo.setEndTime(new Date());
			grants.add(vo);
		}
		assertTrue(abo.addAuthority(grants));
		String roleID = String.valueOf(manager.getRoleID());
		assertEquals(2, abo.getAuthorityByRoleID(roleID, 1, 10, null, null).getRowCount());
		assertTrue(abo.removeAuthority((OperationAuthorityVO) grants.get(0)));
		assertEquals(1, abo.getAuthorityByRoleID(roleID, 1, 10, null, null).getRowCount());

		// The VO still holds "0001" from its insert, so it is set to the position it has after the
		// move before the delete.
		manager.setTreeID("0002");
		assertTrue(bo.deleteRole(manager));
		// After the delete only staff is left in the tree, and the manager's remaining grant is
		// gone too.
		assertEquals(1, bo.getRoleTree(String.valueOf(app)).size());
		assertEquals(0, abo.getAuthorityByRoleID(roleID, 1, 10, null, null).getRowCount());
	}

	@Test
	public void treeIDGoUpOrDownMovesRoles() {
		int app = appID();
		// An eight-digit prefix from 10000000 to 99999999 serves as the parent tree ID, so the
		// children get prefix+"0001" and prefix+"0002".
		String prefix = String.valueOf(10000000 + new Random().nextInt(89999999));
		RoleBO bo = new RoleBO();
		RoleVO first = role(app, null), second = role(app, null);
		assertTrue(bo.insertRole(role(app, prefix), first));
		assertTrue(bo.insertRole(role(app, prefix), second));
		assertTrue(bo.TreeIDGoUpOrDown(prefix + "0001", 1));
		assertEquals(String.valueOf(second.getRoleID()), bo.getRoleIDByTreeID(prefix + "0001", String.valueOf(app)));
		assertEquals(String.valueOf(first.getRoleID()), bo.getRoleIDByTreeID(prefix + "0002", String.valueOf(app)));
	}

	@Test
	public void insertNewTreeIDReportsAFailedInsert() {
		RoleBO bo = new RoleBO();
		OrganizationVO parent = new OrganizationVO();
		parent.setTreeID(String.valueOf(10000000 + new Random().nextInt(89999999)));
		OrganizationVO vo = new OrganizationVO();
		vo.setName(new String(new char[300]).replace('\0', 'x'));
		// The 300-character name is meant to make the insert fail, leaving code -1000 in Error.
		assertFalse(bo.insertNewTreeID(parent, vo));
		assertEquals(-1000, bo.Error.getCode());
	}
}
