/*
 * Runs the shipped DAOs against the database to check several things: VO mapping on select,
 * sequence IDs and row counts on insert, update and delete, a transaction shared between DAOs, and
 * paged queries on a table and on a sub-select. Each test opens its DAO and closes it in finally,
 * and the tests that insert rows roll back before closing.
 */
package com.renmenix.framework.dao;

import static org.junit.Assert.*;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.GroupDAO;
import com.renmenix.system.dao.NoteDAO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.dao.UserDAO;
import com.renmenix.system.vo.GroupVO;
import com.renmenix.system.vo.NoteVO;
import com.renmenix.system.vo.SysUserVO;
import com.renmenix.system.vo.UserProcVO;

import java.util.List;

import org.junit.Test;

/**
 * The data layer's rules, through the project's own DAOs on the shipped schema.
 */
public class DataLayerTest {

	@Test
	public void rowsMapToVOsCaseInsensitivelyAndNullLeavesPrimitives() {
		UserDAO dao = new UserDAO();
		dao.open();
		try {
			SysUserVO vo = new SysUserVO();
			vo.setUserID(0);
			// select fills the given VO and returns that same instance; for an ID with no row,
			// such as -77 below, it returns null.
			assertSame(vo, dao.select(vo));
			assertEquals("admin", vo.getLoginName());
			assertTrue(vo.isValid());
			assertEquals(-1, vo.getHumanID());
			vo.setUserID(-77);
			assertNull(dao.select(vo));
		} finally {
			dao.close();
		}
	}

	@Test
	public void insertUpdateDeleteByMappingWithSequenceIDs() {
		GroupDAO dao = new GroupDAO();
		dao.open();
		try {
			GroupVO vo = new GroupVO();
			vo.setName("data layer group");
			vo.setTreeID("9901");
			dao.setNextID(vo);
			// setNextID stores the next sequence value in the VO's ID; the assert expects the
			// group sequence to stand at 1000 or above.
			assertTrue(vo.getGroupID() >= 1000);
			assertEquals(1, dao.insert(vo));
			vo.setName("renamed");
			assertEquals(1, dao.update(vo));
			GroupVO read = new GroupVO();
			read.setGroupID(vo.getGroupID());
			dao.select(read);
			assertEquals("renamed", read.getName());
			assertEquals("9901", read.getTreeID());
			assertEquals(1, dao.delete(vo));
			assertNull(dao.select(read));

			UserProcVO proc = new UserProcVO();
			dao.setNextID(proc);
			// The count below expects Integer.MIN_VALUE to be written as SQL NULL. It also expects
			// select with raw SQL to return COUNT(*) as the string "1".
			proc.setSequenceNo(Integer.MIN_VALUE);
			proc.setOperateTime(dao.getSysDate());
			dao.insert(proc);
			Object[] row = dao.select("SELECT COUNT(*) FROM SM_USER_KEY_LOG_T WHERE SEQUENCENO IS NULL AND RECORDID = " + proc.getRecordID());
			assertEquals("1", row[0]);
			dao.rollback();
		} finally {
			dao.close();
		}
	}

	@Test
	public void createdDAOSharesTheTransaction() {
		SystemDAO parent = new SystemDAO();
		parent.open();
		try {
			GroupDAO child = (GroupDAO) parent.createDAO(GroupDAO.class);
			GroupVO vo = new GroupVO();
			vo.setName("shared transaction");
			child.setNextID(vo);
			child.insert(vo);
			String count = "SELECT COUNT(*) FROM SM_GROUP_T WHERE GROUPID = " + vo.getGroupID();
			// The parent sees the child's uncommitted row, and after the parent's rollback the
			// child no longer sees it, so the DAO from createDAO runs in the parent's transaction.
			assertEquals("1", parent.select(count)[0]);
			parent.rollback();
			assertEquals("0", child.select(count)[0]);
		} finally {
			parent.close();
		}
	}

	@Test
	public void pagingAndFiltersOnATableAndOnASubSelect() {
		NoteDAO dao = new NoteDAO();
		dao.open();
		try {
			for (int i = 0; i < 3; i++) {
				NoteVO vo = new NoteVO();
				vo.setTitle("paging " + i);
				dao.setNextID(vo);
				dao.insert(vo);
			}
			SQLFilter filter = new SQLFilter();
			filter.add("Title", "LIKEIN", "paging");
			// Of the three matching notes sorted by title, the call with 1 and 2 is expected to
			// return only "paging 2". The select below with 1 and 5 is expected to return two rows
			// starting at "paging 1".
			List page = dao.getNoteList(filter, 1, 2, "Title", "ASC");
			assertEquals(1, page.size());
			assertEquals("paging 2", ((NoteVO) page.get(0)).getTitle());

			DataGrid grid = new com.renmenix.framework.struct.BasicDataGrid(1);
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("SELECT TITLE FROM SM_NOTE_T WHERE TITLE LIKE ? ORDER BY TITLE");
			sql.setValue(1, "paging%");
			assertEquals(2, dao.select(sql, 1, 5, grid));
			assertEquals("paging 1", grid.getCellData(0, 0));

			UserDAO udao = (UserDAO) dao.createDAO(UserDAO.class);
			// The name filter "dmi" is expected to match exactly one user, admin.
			List users = udao.getUnSelectedUserListOnRole(-1, null, "dmi", 0, 10, "LoginName", null);
			assertEquals(1, users.size());
			assertEquals("admin", ((SysUserVO) users.get(0)).getLoginName());
			dao.rollback();
		} finally {
			dao.close();
		}
	}
}
