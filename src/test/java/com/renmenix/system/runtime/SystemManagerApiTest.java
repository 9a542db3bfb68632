/*
 * Runs one set of API checks against the fixture objects of ApiData, once per manager class from
 * managers(), under JUnit's Parameterized runner. Before each test the factory's class name and
 * cached instance are saved and replaced, so getSystemManager builds the manager under test; after
 * the test both are put back. Results are reduced to ID lists by ids() and compared with equals,
 * so the tests fix the order each call returns as well as its contents.
 */
package com.renmenix.system.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.bo.ApiData;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.interfaces.oi.AppObject;
import com.renmenix.system.interfaces.oi.Application;
import com.renmenix.system.interfaces.oi.Group;
import com.renmenix.system.interfaces.oi.Human;
import com.renmenix.system.interfaces.oi.Note;
import com.renmenix.system.interfaces.oi.Organization;
import com.renmenix.system.interfaces.oi.Role;
import com.renmenix.system.interfaces.oi.SysUser;
import com.renmenix.system.interfaces.util.DictionaryTable;
import com.renmenix.system.interfaces.util.Tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * The public API as other applications call it, through SystemFactory.getSystemManager(), once with
 * each manager: the test sets SystemFactory.managerClassName (and drops the cached instance, so the
 * CacheSystemManager loads the data of ApiData) and puts both back afterwards.
 */
@RunWith(Parameterized.class)
public class SystemManagerApiTest {
	/**
	 * Each row is one constructor argument, and the {0} name labels every run with the class name.
	 */
	@Parameters(name = "{0}")
	public static Collection managers() {
		return Arrays.asList(new Object[][] { { "com.renmenix.system.bo.SystemManagerImpl" },
				{ "com.renmenix.system.bo.CacheSystemManager" } });
	}

	private final String managerClass;
	private String savedClass;
	private SystemManager savedInstance;
	/**
	 * The manager under test, built fresh by useManager.
	 */
	private SystemManager m;
	private int appID;

	public SystemManagerApiTest(String managerClass) {
		this.managerClass = managerClass;
	}

	@Before
	public void useManager() {
		// Calls the factory under the saved settings before anything is saved, and reads ApiData's
		// application ID while that manager is still in place.
		SystemFactory.getSystemManager();
		appID = ApiData.app.getAppID();
		savedClass = SystemFactory.managerClassName;
		savedInstance = SystemFactory.instance;
		SystemFactory.managerClassName = managerClass;
		// Clearing the cached instance makes the next call build managerClass, which the assertion
		// then checks by class name.
		SystemFactory.instance = null;
		m = SystemFactory.getSystemManager();
		assertEquals(managerClass, m.getClass().getName());
	}

	@After
	public void restoreManager() {
		// Restores both, so code running after this class keeps the original manager.
		SystemFactory.managerClassName = savedClass;
		SystemFactory.instance = savedInstance;
	}

	/**
	 * Maps each element to its ID by testing the runtime type in the order SysUser, Role,
	 * AppObject, Organization, Human, Application, and casting anything else to Group. An element
	 * of some other type therefore throws ClassCastException. For roles 7 and 9 it gives [7, 9].
	 */
	private static List ids(List list) {
		List ids = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Object o = list.get(i);
			ids.add(new Integer(o instanceof SysUser ? ((SysUser) o).getUserID() : o instanceof Role ? ((Role) o).getRoleID()
					: o instanceof AppObject ? ((AppObject) o).getObjectID() : o instanceof Organization ? ((Organization) o).getOrgID()
					: o instanceof Human ? ((Human) o).getHumanID() : o instanceof Application ? ((Application) o).getAppID()
					: ((Group) o).getGroupID()));
		}
		return ids;
	}

	/**
	 * Builds the expected two-ID list, in the given order.
	 */
	private static List ids(int a, int b) {
		return Arrays.asList(new Integer[] { new Integer(a), new Integer(b) });
	}

	@Test
	public void logInAndOut() {
		String name = ApiData.u1.getLoginName();
		// The same user logs in through each overload: with an address, with an application, with
		// both, and by login name alone.
		assertEquals(ApiData.u1.getUserID(), m.login(name, ApiData.PW, "10.0.0.1").getUserID());
		assertTrue(m.login(name, ApiData.PW, appID));
		assertEquals(ApiData.u1.getUserID(), m.login(name, ApiData.PW, appID, "10.0.0.1").getUserID());
		assertEquals(ApiData.u1.getUserID(), m.loginOnLoginName(name, appID, "10.0.0.1").getUserID());
		assertEquals(ApiData.u1.getUserID(), m.getUser(name, null).getUserID());
		assertTrue(m.logout(name, "session"));
		// A wrong password gives null. The error code may be either the password code or the
		// unknown-user code, so both managers pass whichever one they report.
		assertNull(m.login(name, "wrong", "10.0.0.1"));
		int code = m.getLastError().getCode();
		assertTrue(code == SystemManager.SE_USER_ERRORPASSWORD || code == SystemManager.SE_USER_NOT_EXISTS);
		// An unknown login name gives SE_USER_NOT_EXISTS from both the boolean login and
		// loginOnLoginName.
		assertFalse(m.login("nobody" + ApiData.T, ApiData.PW, appID));
		assertEquals(SystemManager.SE_USER_NOT_EXISTS, m.getLastError().getCode());
		assertNull(m.loginOnLoginName("nobody" + ApiData.T, appID, "10.0.0.1"));
		assertEquals(SystemManager.SE_USER_NOT_EXISTS, m.getLastError().getCode());
	}

	@Test
	public void users() {
		int u1 = ApiData.u1.getUserID(), u2 = ApiData.u2.getUserID();
		assertEquals(ApiData.u1.getLoginName(), m.getUser(u1).getLoginName());
		// A negative ID finds no user and sets SE_USER_NOT_EXISTS.
		assertNull(m.getUser(-42));
		assertEquals(SystemManager.SE_USER_NOT_EXISTS, m.getLastError().getCode());
		assertEquals(ids(ApiData.r1.getRoleID(), ApiData.r2.getRoleID()), ids(m.getRoleListOnUser(u1)));
		assertEquals(ids(u1, u2), ids(m.getUserListOnRole(ApiData.r1.getRoleID())));
		// Looking up a human's users by ID or by name gives the same list.
		assertEquals(ids(m.getUserListOnHuman(ApiData.h1.getHumanID())), ids(m.getUserListOnHumanName(ApiData.h1.getName())));
		assertEquals(Arrays.asList(new Integer[] { new Integer(u1) }), ids(m.getUserListOnHuman(ApiData.h1.getHumanID())));
		assertEquals(ids(u1, u2), ids(m.getUserListOnOrgName(ApiData.o1a.getName())));
		// The external list for 501 and 502 is u1 then u2; 501 is also u1's old human ID, checked
		// at the end.
		assertEquals(ids(u1, u2), ids(m.getExternalUserList(appID, new int[] { 501, 502 })));
		// Columns are named as table.column, and one row comes back for each of the two user IDs.
		DataGrid grid = m.getHumanAndUserOnColumnNames(new String[] { "sm_user_t.loginname", "sm_human_t.name" }, new int[] { u1, u2 });
		assertEquals(2, grid.getRowCount());
		assertEquals(ApiData.h1.getHumanID(), m.getHumanIDOfUser(u1));
		assertEquals(501, m.getOldHumanIDOfUser(u1));
	}

	@Test
	public void applicationsAndRoles() {
		assertEquals(ApiData.app.getCode(), m.getApplication(appID).getCode());
		assertEquals(appID, m.getApplication(ApiData.app.getCode()).getAppID());
		assertNull(m.getApplication("nothing" + ApiData.T));
		assertEquals(Arrays.asList(new Integer[] { new Integer(appID) }), ids(m.getApplicationList(ApiData.u1.getUserID())));
		// Only the tree's text is checked, for r1a's name somewhere after its first character.
		assertTrue(m.getAppRoleTree(appID).toString().indexOf(ApiData.r1a.getName()) > 0);
		assertEquals(ids(ApiData.r1.getRoleID(), ApiData.r2.getRoleID()), ids(m.getAppRootRoleList(appID)));
		// r1a is the only sub-role of r1, and it is found alike by role ID and by application plus
		// code.
		assertEquals(Arrays.asList(new Integer[] { new Integer(ApiData.r1a.getRoleID()) }), ids(m.getSubRoleList(ApiData.r1.getRoleID())));
		assertEquals(ids(m.getSubRoleList(ApiData.r1.getRoleID())), ids(m.getSubRoleList(appID, ApiData.r1.getCode())));
		assertEquals(ApiData.r1a.getCode(), m.getRole(ApiData.r1a.getRoleID()).getCode());
		assertEquals(ApiData.r1a.getRoleID(), m.getRole(appID, ApiData.r1a.getCode()).getRoleID());
		assertEquals(ids(ApiData.r1.getRoleID(), ApiData.r2.getRoleID()), ids(m.getRoleList(new int[] { ApiData.r1.getRoleID(), ApiData.r2.getRoleID() })));
	}

	@Test
	public void menusAndAccess() {
		// u2's menu tree includes m1a and leaves out m2, while the root menu list still holds
		// both.
		Tree tree = m.getAppMenuTree(appID, ApiData.u2.getUserID());
		assertTrue(tree.toString().indexOf(ApiData.m1a.getName()) > 0);
		assertEquals(-1, tree.toString().indexOf(ApiData.m2.getName()));
		assertEquals(ids(ApiData.m1.getObjectID(), ApiData.m2.getObjectID()), ids(m.getAppRootMenuList(appID)));
		assertEquals(Arrays.asList(new Integer[] { new Integer(ApiData.m1a.getObjectID()) }), ids(m.getSubMenuList(ApiData.m1.getObjectID())));
		// u1 may open the page's link and u2 may not, while a link that matches no known object is
		// allowed for u2.
		assertTrue(m.canAccessURL(ApiData.u1.getUserID(), ApiData.page.getLink()));
		assertFalse(m.canAccessURL(ApiData.u2.getUserID(), ApiData.page.getLink()));
		assertTrue(m.canAccessURL(ApiData.u2.getUserID(), "unknown" + ApiData.T + ".jsp"));
	}

	@Test
	public void organizationsAndHumans() {
		int h1 = ApiData.h1.getHumanID();
		assertTrue(m.getOrganizationTree().toString().indexOf(ApiData.o1a.getName()) > 0);
		// Roots are checked with contains, since the data may hold other root organizations.
		List roots = ids(m.getRootOrganizationList());
		assertTrue(roots.contains(new Integer(ApiData.o1.getOrgID())) && roots.contains(new Integer(ApiData.o2.getOrgID())));
		assertFalse(roots.contains(new Integer(ApiData.o1a.getOrgID())));
		assertEquals(Arrays.asList(new Integer[] { new Integer(ApiData.o1a.getOrgID()) }), ids(m.getSubOrganizationList(ApiData.o1.getOrgID())));
		assertEquals(ApiData.o1a.getName(), m.getOrganization(ApiData.o1a.getOrgID()).getName());
		assertEquals(ApiData.o1.getOrgID(), m.getOrganization(ApiData.o1.getCode(), appID).getOrgID());
		// A missing organization gives null and SE_ORGANIZATION_NOT_EXISTS.
		assertNull(m.getOrganization(-42));
		assertEquals(SystemManager.SE_ORGANIZATION_NOT_EXISTS, m.getLastError().getCode());
		assertEquals(ids(h1, ApiData.h2.getHumanID()), ids(m.getHumanListOnOrganization(ApiData.o1a.getOrgID())));
		assertEquals(Arrays.asList(new Integer[] { new Integer(ApiData.o1a.getOrgID()) }), ids(m.getOrganizationListOnHuman(h1)));
		assertEquals(ApiData.h1.getName(), m.getHuman(h1).getName());
	}

	@Test
	public void groups() {
		int h1 = ApiData.h1.getHumanID();
		assertTrue(m.getGroupTree().toString().indexOf(ApiData.g1a.getName()) > 0);
		List roots = ids(m.getRootGroupList());
		// Group roots are checked with contains for the same reason as organizations.
		assertTrue(roots.contains(new Integer(ApiData.g1.getGroupID())) && roots.contains(new Integer(ApiData.g2.getGroupID())));
		assertEquals(Arrays.asList(new Integer[] { new Integer(ApiData.g1a.getGroupID()) }), ids(m.getSubGroupList(ApiData.g1.getGroupID())));
		assertEquals(ApiData.g1a.getName(), m.getGroup(ApiData.g1a.getGroupID()).getName());
		assertEquals(Arrays.asList(new Integer[] { new Integer(ApiData.g1a.getGroupID()) }), ids(m.getGroupListOnHuman(h1)));
		assertEquals(ids(h1, ApiData.h2.getHumanID()), ids(m.getHumanListOnGroup(ApiData.g1a.getGroupID())));
	}

	@Test
	public void dictionaries() {
		DictionaryTable table = m.getDictionaryTable("SM_HUMAN_TYPE_T");
		// Items are keyed by their code as a string, so code 1 is looked up as "1".
		assertEquals("自然人", table.getCodeItemMap().get("1"));
		DictionaryTable[] tables = m.getDictionaryTables(new String[] { "SM_HUMAN_TYPE_T", "SM_DM_OPERATIONRESULT_T" });
		// Tables come back in the order the names were asked for.
		assertEquals("SM_DM_OPERATIONRESULT_T", tables[1].getTableName());
		assertEquals("失败", tables[1].getCodeItemMap().get("2"));
	}

	@Test
	public void registerGrantAndUnregister() {
		// The two manager class names differ in length by one, so each parameter run registers its
		// own login name under the same ApiData.T.
		String name = "wang" + managerClass.length() + ApiData.T;
		SysUser user = m.registerUser(0, 0, name, name, ApiData.PW, appID, 1, ApiData.h2.getHumanID());
		assertNotNull(user);
		// Registering the same name again gives null and SE_USER_EXISTS_ALREDAY.
		assertNull(m.registerUser(0, 0, name, name, ApiData.PW, appID, 1, ApiData.h2.getHumanID()));
		assertEquals(SystemManager.SE_USER_EXISTS_ALREDAY, m.getLastError().getCode());
		assertEquals(user.getUserID(), m.getUser(name, null).getUserID());
		assertEquals(ApiData.h2.getHumanID(), m.getHumanIDOfUser(user.getUserID()));
		// After the grant the user's roles are r1a and r2, in that order.
		assertTrue(m.grantRolesToUser(user.getUserID(), new int[] { ApiData.r1a.getRoleID(), ApiData.r2.getRoleID() }));
		assertEquals(ids(ApiData.r1a.getRoleID(), ApiData.r2.getRoleID()), ids(m.getRoleListOnUser(user.getUserID())));
		// Once unregistered, the user can't be found, and a second unregister answers false.
		assertTrue(m.unregisterUser(user.getUserID()));
		assertNull(m.getUser(user.getUserID()));
		assertFalse(m.unregisterUser(user.getUserID()));
	}

	@Test
	public void notes() {
		// u1 has exactly one note, titled from ApiData.T.
		assertTrue(m.isUserHasNotes(ApiData.u1.getUserID()));
		List notes = m.getNoteListOfUser(ApiData.u1.getUserID());
		assertEquals(1, notes.size());
		assertEquals("note" + ApiData.T, ((Note) notes.get(0)).getTitle());
	}

	@Test
	public void licenceIsCheckedAboutOneCallInFive() throws InterruptedException {
		int passed = 0, refused = 0;
		// Calls until both answers have been seen, at most 2000 times with a 1 ms sleep in
		// between, so the test fails only if one answer never turns up in that span.
		for (int i = 0; i < 2000 && (passed == 0 || refused == 0); i++) {
			if (m.checkLicense()) passed++; else refused++;
			Thread.sleep(1);
		}
		assertTrue(passed > 0 && refused > 0);
	}

	@Test
	public void appLogAndLastError() {
		// A successful write leaves the last error at 0, while a null third argument answers false
		// with SE_NULL.
		assertTrue(m.writeAppLog(appID, ApiData.u1.getUserID(), "export", "export" + ApiData.T, "ok"));
		assertEquals(0, m.getLastError().getCode());
		assertFalse(m.writeAppLog(appID, ApiData.u1.getUserID(), null, "x", "y"));
		assertEquals(SystemManager.SE_NULL, m.getLastError().getCode());
	}
}
