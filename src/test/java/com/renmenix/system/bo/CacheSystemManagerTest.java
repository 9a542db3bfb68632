/*
 * Each test builds a fresh CacheSystemManager, which loads its cache from the database on its
 * first call. The tests compare its answers with ApiData's fixture or with direct queries. The
 * appID field reads ApiData first, so the fixture exists before any call to the manager.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.SystemCacheDAO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The slips mended in CacheSystemManager, each on a manager built as SystemFactory builds it
 * (new CacheSystemManager()), which loads the data of ApiData on its first call.
 */
public class CacheSystemManagerTest {
	private final int appID = ApiData.app.getAppID();
	private final CacheSystemManager m = new CacheSystemManager();

	@Test
	public void failedLoginOnLoginNameIsLogged() {
		String name = "unknown" + ApiData.T;
		// An unknown login name returns null and records SE_USER_NOT_EXISTS, and it must still
		// write one failure row to the system log whose content holds the name in brackets.
		assertNull(m.loginOnLoginName(name, appID, "10.0.0.9"));
		assertEquals(SystemManager.SE_USER_NOT_EXISTS, m.getLastError().getCode());
		SystemDAO dao = new SystemDAO();
		DataGrid grid = new BasicDataGrid(1);
		try {
			dao.open();
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("SELECT count(*) FROM sm_system_log_t WHERE logtype = 'LOGIN' AND result = ? AND content LIKE ?");
			sql.setValue(1, "失败");
			sql.setValue(2, "%[" + name + "]%");
			dao.select(sql, grid);
		} finally {
			dao.close();
		}
		assertEquals("1", String.valueOf(grid.getCellData(0, 0)));
	}

	@Test
	public void subListsOfAnItemFollowedByAShorterTreeID() {
		// r1a, m1a and o1a are leaves whose tree IDs, such as 00010001, are followed in order by a
		// shorter one such as 0002, and each must get an empty sub-list.
		assertEquals(0, m.getSubRoleList(ApiData.r1a.getRoleID()).size());
		assertEquals(0, m.getSubMenuList(ApiData.m1a.getObjectID()).size());
		assertEquals(0, m.getSubOrganizationList(ApiData.o1a.getOrgID()).size());
		assertEquals(ApiData.r1a.getCode(), m.getRole(ApiData.r1a.getRoleID()).getCode());
	}

	@Test
	public void startupLogCountsHumanUserRelations() {
		// This first call loads the cache and fills the startup log read below.
		m.getUser(0);
		// The pattern captures the relation count printed on the line after the step heading; the
		// DAO's own relation list must have the same size.
		Matcher count = Pattern.compile("正在建立人员用户关系...\r\n  (\\d+)个关系已经建立").matcher(m.getStartupLog());
		assertTrue(count.find());
		SystemCacheDAO dao = new SystemCacheDAO();
		try {
			dao.open();
			assertEquals(dao.getHumanUserRelation().size(), Integer.parseInt(count.group(1)));
		} finally {
			dao.close();
		}
	}

	@Test
	public void dictionaryTableHasItsName() {
		assertEquals("SM_HUMAN_TYPE_T", m.getDictionaryTable("SM_HUMAN_TYPE_T").getTableName());
	}

	@Test
	public void pagesAndStoppedApplicationsStayOutOfTrees() {
		ApplicationBO abo = new ApplicationBO();
		ApplicationVO running = ApplicationBOTest.newApp(abo, "running" + ApiData.T);
		ApplicationVO stopped = new ApplicationVO();
		stopped.setName("stopped" + ApiData.T);
		stopped.setCode("stopped" + ApiData.T);
		stopped.setShortName("1");
		stopped.setStatus(0);
		// The stopped application, with status 0, gets two roles, and the running one gets a
		// single role.
		assertTrue(abo.addApplication(stopped));
		ApplicationBOTest.newRole(running);
		ApplicationBOTest.newRole(stopped);
		ApplicationBOTest.newRole(stopped);
		AppObjectVO menu = ApplicationBOTest.menu(running, null, "menu" + ApiData.T);
		assertTrue(abo.insertObject(ApplicationBOTest.menu(running, "", null), menu));
		AppObjectVO page = ApplicationBOTest.menu(running, null, "page" + ApiData.T), subPage = ApplicationBOTest.menu(running, null, "sub" + ApiData.T);
		page.setObjectType("PAGE");
		subPage.setObjectType("PAGE");
		AppObjectVO pageRoot = ApplicationBOTest.menu(running, "", null);
		pageRoot.setObjectType("PAGE");
		assertTrue(abo.insertObject(pageRoot, page));
		assertTrue(abo.insertObject(page, subPage));

		// Only the running application's own role is expected under ROOT.
		assertEquals(1, m.getAppRoleTree(running.getAppID()).getSubTreeItem("ROOT").size());
		// The menu must have no sub-menus, even though page objects in the same application sit
		// under a PAGE root with tree IDs 0001 and 00010001.
		assertEquals(0, m.getSubMenuList(menu.getObjectID()).size());
	}
}
