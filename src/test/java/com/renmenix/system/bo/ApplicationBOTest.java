/*
 * Drives ApplicationBO through an application's life: add, edit, menu trees, deletion, and an XML
 * export imported again as a second application. The static helpers newApp, menu and newRole build
 * fixtures and are also used by CacheSystemManagerTest.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.system.common.ApplicationService;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.RoleVO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;

/**
 * Applications, their menus and objects, and the application XML.
 */
public class ApplicationBOTest {

	/**
	 * Adds an application whose name and code are both the given text, and asserts that the add
	 * succeeds.
	 */
	public static ApplicationVO newApp(ApplicationBO bo, String name) {
		ApplicationVO app = new ApplicationVO();
		app.setName(name);
		app.setCode(name);
		app.setShortName("1");
		app.setStatus(1);
		assertTrue(bo.addApplication(app));
		return app;
	}

	/**
	 * Builds a MENU object; pass "" as treeID for a root parent, or null for a child whose tree ID
	 * insertObject assigns.
	 */
	public static AppObjectVO menu(ApplicationVO app, String treeID, String name) {
		AppObjectVO vo = new AppObjectVO();
		vo.setAppID(app.getAppID());
		vo.setObjectType("MENU");
		vo.setTreeID(treeID);
		vo.setCode(name);
		vo.setName(name);
		vo.setLink(name + ".jsp");
		return vo;
	}

	public static RoleVO newRole(ApplicationVO app) {
		RoleVO parent = new RoleVO();
		parent.setAppID(app.getAppID());
		parent.setTreeID("");
		RoleVO role = new RoleVO();
		role.setAppID(app.getAppID());
		role.setValid(true);
		// The parent with an empty tree ID serves only as the root reference; the new role carries
		// no code or name.
		assertTrue(new RoleBO().insertRole(parent, role));
		return role;
	}

	@Test
	public void applicationsAndMenus() {
		ApplicationBO bo = new ApplicationBO();
		ApplicationVO app = newApp(bo, "appMenus" + System.nanoTime());
		// ifAppAdd answers false once the code exists.
		assertFalse(bo.ifAppAdd(app.getCode()));
		app.setDescription("edited");
		assertTrue(bo.editApplication(app));
		assertEquals("edited", bo.getApplication(String.valueOf(app.getAppID())).getDescription());

		AppObjectVO top = menu(app, "", null);
		AppObjectVO first = menu(app, null, "daily");
		AppObjectVO second = menu(app, null, "report");
		AppObjectVO child = menu(app, null, "sign");
		assertTrue(bo.insertObject(top, first));
		assertTrue(bo.insertObject(top, second));
		assertTrue(bo.insertObject(first, child));
		// Tree IDs add four digits per level: the top-level children get 0001 and 0002 in insert
		// order, and the child of 0001 gets 00010001.
		assertEquals("0002", second.getTreeID());
		assertEquals("00010001", child.getTreeID());
		assertEquals(3, bo.getObjectTree(String.valueOf(app.getAppID()), "MENU").size());
		assertTrue(bo.createTopMenu().indexOf("NKSystemNavigator?action=view_jre") > 0);

		assertTrue(bo.deleteApplication(app));
		assertEquals(0, bo.getAppObjectList(String.valueOf(app.getAppID())).size());
		// An unknown ID such as "abc" gives null and leaves Error with code -1000.
		assertEquals(null, bo.getApplication("abc"));
		assertEquals(-1000, bo.Error.getCode());
	}

	/**
	 * An application without start time goes out as XML and comes back as a new application
	 * owning its roles and objects, tree ids kept.
	 */
	@Test
	public void exportedApplicationImportsWithTreeIDs() throws Exception {
		ApplicationBO bo = new ApplicationBO();
		ApplicationVO app = newApp(bo, "appXml" + System.nanoTime());
		AppObjectVO first = menu(app, null, "first");
		assertTrue(bo.insertObject(menu(app, "", null), first));
		assertTrue(bo.insertObject(first, menu(app, null, "child")));
		newRole(app);

		String xml = ApplicationService.exportAppXMLFile(String.valueOf(app.getAppID()));
		// The export is expected to keep each tree ID in a ptreeid attribute.
		assertTrue(xml, xml.indexOf("ptreeid=\"00010001\"") > 0);
		// Every pauthoritylevel attribute is stripped, so the import runs on objects without
		// authority levels.
		xml = xml.replaceAll(" pauthoritylevel=\"[^\"]*\"", "");
		File file = File.createTempFile("app", ".xml");
		FileOutputStream out = new FileOutputStream(file);
		out.write(xml.getBytes("GBK"));
		out.close();
		assertTrue(bo.importAppXml(file.getPath()));

		ApplicationVO copy = null;
		List apps = bo.getApplicationList();
		for (int i = 0; i < apps.size(); i++) {
			ApplicationVO vo = (ApplicationVO) apps.get(i);
			// The imported copy keeps the name but gets a new ID, and that is how it is told apart
			// from the source.
			if (vo.getName().equals(app.getName()) && vo.getAppID() != app.getAppID())
				copy = vo;
		}
		assertNotNull(copy);
		List objects = bo.getObjectTree(String.valueOf(copy.getAppID()), "MENU");
		assertEquals(2, objects.size());
		assertEquals("00010001", ((AppObjectVO) objects.get(1)).getTreeID());
		List roles = new RoleBO().getRoleTree(String.valueOf(copy.getAppID()));
		assertEquals("0001", ((RoleVO) roles.get(0)).getTreeID());
		// The source application still has only its one role, so the import made new roles instead
		// of moving the old ones.
		assertEquals(1, new RoleBO().getRoleTree(String.valueOf(app.getAppID())).size());

		// a file that doesn't parse: the import fails with the reader's message
		file = File.createTempFile("app", ".xml");
		out = new FileOutputStream(file);
		// Half the text cuts the XML off mid-document, and the failure description is expected to
		// name the file's path.
		out.write(xml.substring(0, xml.length() / 2).getBytes("GBK"));
		out.close();
		assertFalse(bo.importAppXml(file.getPath()));
		assertTrue(bo.Error.getDescription(), bo.Error.getDescription().indexOf(file.getPath()) >= 0);
	}
}
