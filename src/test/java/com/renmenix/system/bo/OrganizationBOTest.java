/*
 * Builds an organization tree in a random type of its own. The tree IDs must grow by four digits
 * per level. The test reorders children and top-level nodes, grants organizations to a role and
 * renders the tree as HTML, adds attributes and evaluations, and deletes a subtree. The insert
 * helper passes the type both on the VO and as the string argument.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.view.FullHtmlTreeView;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.OrgAttrVO;
import com.renmenix.system.vo.OrgEvalVO;
import com.renmenix.system.vo.OrganizationVO;

import java.util.List;
import java.util.Random;

import org.junit.Test;

/**
 * The organization tree of one type, its role grants, attributes and evaluations. Each test
 * works in a type of its own, so its tree starts empty.
 */
public class OrganizationBOTest {
	/**
	 * Gives a type from 1000 to 100000999.
	 */
	static int type() {
		return 1000 + new Random().nextInt(100000000);
	}

	static OrganizationVO insert(OrganizationBO bo, String parentTreeID, String name, int type) {
		OrganizationVO parent = new OrganizationVO();
		parent.setTreeID(parentTreeID);
		OrganizationVO vo = new OrganizationVO();
		vo.setName(name);
		vo.setType(type);
		vo.setValid(true);
		assertTrue(bo.insertNewTreeID(parent, vo, String.valueOf(type)));
		return vo;
	}

	@Test
	public void organizationsGrantsAttributesAndEvaluations() {
		int type = type();
		String t = String.valueOf(type);
		OrganizationBO bo = new OrganizationBO();
		bo.setUser(UserBOTest.admin());
		OrganizationVO head = insert(bo, "", "总公司", type), branch = insert(bo, "", "分公司", type);
		OrganizationVO finance = insert(bo, head.getTreeID(), "财务部", type), staff = insert(bo, head.getTreeID(), "人事部", type);
		// First top-level node is "0001", and its second child gets "00010002".
		assertEquals("0001", head.getTreeID());
		assertEquals("00010002", staff.getTreeID());

		head.setName("总部");
		assertTrue(bo.updateOrganization(head));
		// Moving finance at "00010001" by 1 swaps it with staff, so staff comes first when sorted
		// by treeid ascending.
		assertTrue(bo.TreeIDGoUpOrDown("00010001", 1, t));
		List children = bo.getOrganizationList("0001", t, 10, 1, "treeid", "asc");
		assertEquals(staff.getOrgID(), ((OrganizationVO) children.get(0)).getOrgID());
		// Moving head from "0001" down swaps it with branch. The renamed head is then second among
		// top-level nodes, at "0002".
		assertTrue(bo.TreeIDGoUpOrDown("0001", 1, t));
		assertEquals("总部", ((OrganizationVO) bo.getOrganizationList("", t, 10, 1, "treeid", "asc").get(1)).getName());

		String roleID = String.valueOf(type);
		// "-1" names no organization, so only the two real grants count.
		assertTrue(bo.addRoleOrg(roleID, new String[] { String.valueOf(head.getOrgID()), String.valueOf(finance.getOrgID()), "-1" }));
		assertEquals(2, bo.getRoleOrg(roleID).size());
		FullHtmlTreeView view = new FullHtmlTreeView();
		bo.getOrganizationTreeCode(type, roleID, view);
		String html = view.toString();
		// Tree entries read "ROOT"+treeID+":"+orgID+":"+flag. After the swap, head at "0002" is
		// granted (1), while staff at "00020001" and branch at "0001" are not (0).
		assertTrue(html.indexOf("ROOT0002:" + head.getOrgID() + ":1") > 0);
		assertTrue(html.indexOf("ROOT00020001:" + staff.getOrgID() + ":0") > 0);
		assertTrue(html.indexOf("ROOT0001:" + branch.getOrgID() + ":0") > 0);

		for (int i = 0; i < 2; i++) {
			OrgAttrVO attr = new OrgAttrVO();
			attr.setOrgID(head.getOrgID());
			attr.setName("属性" + i);
			assertTrue(bo.insertOrgAttr(attr));
			OrgEvalVO eval = new OrgEvalVO();
			eval.setOrgID(head.getOrgID());
			eval.setGrade(80 + i);
			assertTrue(bo.insertOrgEval(eval));
		}
		assertEquals(2, bo.getOrgAttrByOrgID(head.getOrgID()).size());
		assertEquals(2, bo.getOrgEvalByOrgID(head.getOrgID()).size());

		// Deleting head at "0002" takes its subtree with it and leaves only branch at the top.
		assertTrue(bo.deleteOrganizationInfo("0002", String.valueOf(head.getOrgID())));
		List left = bo.getOrganizationList("", t, 10, 1, null, null);
		assertEquals(1, left.size());
		assertEquals(branch.getOrgID(), ((OrganizationVO) left.get(0)).getOrgID());
	}
}
