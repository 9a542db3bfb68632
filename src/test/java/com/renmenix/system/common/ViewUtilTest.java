/*
 * Builds, through ApplicationBOTest's helpers and the BOs, an application with a menu, a role
 * holding an operation grant on that menu, and a user in that role. It then checks the markup that
 * ViewUtil.getTopMenuString renders for that user. The second test renders a one-column, two-row
 * grid through SystemListView, styled by SystemContext.
 */
package com.renmenix.system.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.bo.ApplicationBO;
import com.renmenix.system.bo.ApplicationBOTest;
import com.renmenix.system.bo.AuthorityBO;
import com.renmenix.system.bo.UserBO;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.OperationAuthorityVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Page helpers: the top menu of an application for a user, and the styled list view.
 */
public class ViewUtilTest {

	@Test
	public void topMenuOfTheGivenApplication() {
		// One run-unique name serves as application name, menu name, login name and page stem, so
		// the markup can be searched for it.
		String name = "appTop" + System.nanoTime();
		ApplicationVO app = ApplicationBOTest.newApp(new ApplicationBO(), name);
		AppObjectVO menu = ApplicationBOTest.menu(app, null, name);
		assertTrue(new ApplicationBO().insertObject(ApplicationBOTest.menu(app, "", null), menu));
		RoleVO role = ApplicationBOTest.newRole(app);
		OperationAuthorityVO grant = new OperationAuthorityVO();
		grant.setRoleID(role.getRoleID());
		grant.setObjectID(menu.getObjectID());
		grant.setCode(1);
		grant.setValid(true);
		// The grant runs from one day before now to one day after, 86400000 ms either side.
		grant.setStartTime(new Date(System.currentTimeMillis() - 86400000L));
		grant.setEndTime(new Date(System.currentTimeMillis() + 86400000L));
		List grants = new ArrayList();
		grants.add(grant);
		assertTrue(new AuthorityBO().addAuthority(grants));
		SysUserVO user = new SysUserVO();
		user.setLoginName(name);
		user.setValid(true);
		assertTrue(new UserBO().addUser(user, name, 0));
		assertTrue(new UserBO().insertRoleUser(String.valueOf(role.getRoleID()), new String[] { String.valueOf(user.getUserID()) }));

		String html = ViewUtil.getTopMenuString(app.getAppID(), user.getUserID());
		// Both markup checks use indexOf > 0, so a match at the very start of the string would
		// also fail.
		assertTrue(html, html.indexOf("<a href='" + name + ".jsp' target=mainFrame >" + name + "</a>") > 0);
		assertTrue(html, html.indexOf("onclick=\"tdOnClick('" + name + ".jsp');menuSwap(this)\"") > 0);
	}

	@Test
	public void numberedListViewWithSystemStyle() {
		DataGrid grid = new BasicDataGrid(1);
		grid.setCellData(0, 0, "first");
		grid.setCellData(0, 1, "second");
		SystemListView view = new SystemListView(grid, true);
		SystemContext.setListViewStyle(view);
		String html = view.toString();
		assertTrue(html, html.indexOf("background-color:#336699;color:white;") > 0);
		// With numbering on, the second row's number cell, 2, comes after the first row's data.
		assertTrue(html.indexOf(">2</td><td") > html.indexOf(">first</td>"));
		// Splitting on <tr counts three rows in all for the two data rows.
		assertEquals(3, html.split("<tr").length - 1);
	}
}
