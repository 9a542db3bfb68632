/*
 * Drives GroupBO against the database: it builds a top group with two child groups, swaps the
 * children, renames one, adds and reorders members, then deletes the group. The insert helper
 * gives the parent only a tree ID. It hands back the child VO so the caller can read the tree and
 * group IDs that insertNewTreeID fills in. The other two tests check a failed insert and top-level
 * inserts with no parent at all.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.vo.GroupVO;
import com.renmenix.system.vo.HumanVO;

import org.junit.Test;

/**
 * Groups in their tree and the humans in them.
 */
public class GroupBOTest {
	/**
	 * An empty parent tree ID asks for a top-level group. The insert must succeed, and the
	 * returned VO then carries its new tree and group ID.
	 */
	static GroupVO insert(GroupBO bo, String parentTreeID, String name) {
		GroupVO parent = new GroupVO();
		parent.setTreeID(parentTreeID);
		GroupVO vo = new GroupVO();
		vo.setName(name);
		assertTrue(bo.insertNewTreeID(parent, vo));
		return vo;
	}

	@Test
	public void groupsAndMembers() {
		GroupBO bo = new GroupBO();
		GroupVO project = insert(bo, "", "项目组");
		String tree = project.getTreeID();
		GroupVO front = insert(bo, tree, "前端"), back = insert(bo, tree, "后端");
		assertEquals(2, bo.getGruopList(tree, 10, 1, null, null).getRowCount());
		// Front was inserted first and took tree+"0001", back took tree+"0002". Moving "0001" by 1
		// swaps them, so back now sits at "0001" and front at "0002".
		assertTrue(bo.TreeIDGoUpOrDown(tree + "0001", 1));
		assertEquals(String.valueOf(back.getGroupID()), bo.getGruopID(tree + "0001"));
		assertEquals(String.valueOf(front.getGroupID()), bo.getGruopID(tree + "0002"));
		back.setName("服务端");
		// The VO still holds "0002" from its insert, so it is set to the position it has after the
		// swap before it is written back.
		back.setTreeID(tree + "0001");
		assertTrue(bo.updateGroup(back));

		HumanBO hbo = new HumanBO();
		HumanVO a = HumanBOTest.human(hbo, "组员甲", null, false), b = HumanBOTest.human(hbo, "组员乙", null, false);
		String groupID = String.valueOf(project.getGroupID());
		assertTrue(bo.insertHumanGroup(groupID, new String[] { String.valueOf(a.getHumanID()), String.valueOf(b.getHumanID()) }));
		// Offset -1 moves b ahead of a, so sorting by b.orderid ascending puts b in the first row,
		// where column 0 holds the human ID.
		assertTrue(bo.offsetOrderID(project.getGroupID(), b.getHumanID(), -1));
		DataGrid members = bo.getHumanOnGroupByGroupID(project.getGroupID(), 10, 1, "b.orderid", "asc");
		assertEquals(String.valueOf(b.getHumanID()), members.getCellData(0, 0));
		assertTrue(bo.deleteGroupHuman(groupID, String.valueOf(b.getHumanID())));
		assertEquals(1, bo.getHumanOnGroupByGroupID(project.getGroupID(), 10, 1, null, null).getRowCount());

		// Deleting by tree ID and group ID removes the group, and by the last assertion its member
		// links too.
		assertTrue(bo.deleteGroupInfo(tree, groupID));
		assertNull(bo.find(project));
		assertEquals(0, bo.getHumanOnGroupByGroupID(project.getGroupID(), 10, 1, null, null).getRowCount());
	}

	@Test
	public void insertNewTreeIDReportsAFailedInsert() {
		GroupBO bo = new GroupBO();
		GroupVO parent = new GroupVO();
		parent.setTreeID("");
		GroupVO vo = new GroupVO();
		// The 300-character name is meant to make the insert fail. The BO must then return false
		// and leave code -1000 in Error.
		vo.setName(new String(new char[300]).replace('\0', 'x'));
		assertFalse(bo.insertNewTreeID(parent, vo));
		assertEquals(-1000, bo.Error.getCode());
	}

	@Test
	public void topLevelGroupsWithoutParentGetTheirOwnTreeIDs() {
		GroupBO bo = new GroupBO();
		GroupVO first = new GroupVO(), second = new GroupVO();
		first.setName("顶层甲");
		second.setName("顶层乙");
		// With a null parent, both groups are still inserted and still get tree IDs that differ.
		assertTrue(bo.insertNewTreeID(null, first));
		assertTrue(bo.insertNewTreeID(null, second));
		assertFalse(first.getTreeID().equals(second.getTreeID()));
	}
}
