/*
 * Checks application properties, editable user fields and interface configurations through their
 * BOs, on fresh applications made by ApplicationBOTest.newApp. The last test points its DAO at a
 * separate pool so that it starts from an empty table.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.system.dao.InterfaceConfigDAO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.ConfVO;
import com.renmenix.system.vo.InterfaceConfigVO;

import java.sql.Connection;
import java.util.List;

import org.junit.Test;

/**
 * Application properties, interface configurations and editable fields.
 */
public class ConfBOTest {

	/**
	 * Builds a valid configuration whose interface name includes the application ID, so each
	 * application's name differs.
	 */
	static InterfaceConfigVO config(ApplicationVO app) {
		InterfaceConfigVO vo = new InterfaceConfigVO();
		vo.setAppID(app.getAppID());
		vo.setInterfaceName("import" + app.getAppID());
		vo.setEntryClassPath("x.Import");
		vo.setValid(true);
		return vo;
	}

	@Test
	public void propertiesAndEditableFields() {
		ApplicationVO app = ApplicationBOTest.newApp(new ApplicationBO(), "appConf" + System.nanoTime());
		String appID = String.valueOf(app.getAppID());
		ConfBO bo = new ConfBO();
		ConfVO salary = new ConfVO();
		salary.setAppID(app.getAppID());
		salary.setName("salary");
		ConfVO holiday = new ConfVO();
		holiday.setAppID(app.getAppID());
		holiday.setName("holiday");
		assertTrue(bo.insertConf(salary));
		assertTrue(bo.insertConf(holiday));
		// ifConfAdd answers false for a name already used in the application.
		assertFalse(bo.ifConfAdd("salary", appID));
		holiday.setLink("holiday.jsp");
		assertTrue(bo.editConf(holiday));
		assertTrue(bo.deleteConf(salary));
		List list = bo.getConfByAppID(appID);
		// After the delete only holiday remains, carrying its edited link.
		assertEquals(1, list.size());
		assertEquals("holiday.jsp", ((ConfVO) list.get(0)).getLink());

		ManageTableFiledBO fields = new ManageTableFiledBO();
		// An empty entry is accepted, while a call with a null entry fails. The asserts below
		// expect only DISPLAYNAME to be left once EMAIL is deleted.
		assertTrue(fields.addManageFiled("SM_USER_T", new String[] { "EMAIL", "", "DISPLAYNAME" }));
		assertFalse(fields.addManageFiled("SM_USER_T", new String[] { "MOBILE", null }));
		assertTrue(fields.delManageField("SM_USER_T", "EMAIL"));
		assertEquals(1, fields.getUserFiledName().getRowCount());
		assertEquals("DISPLAYNAME", fields.getUserFiledName().getCellData(0, 0));
	}

	@Test
	public void validInterfaceConfigInvalidatesOtherApplications() {
		ApplicationBO abo = new ApplicationBO();
		ApplicationVO mine = ApplicationBOTest.newApp(abo, "appIfA" + System.nanoTime());
		ApplicationVO other = ApplicationBOTest.newApp(abo, "appIfB" + System.nanoTime());
		InterfaceConfigBO bo = new InterfaceConfigBO();
		InterfaceConfigVO mineConfig = config(mine);
		assertTrue(bo.insertConfigInfo(config(other)));
		assertTrue(bo.insertConfigInfo(mineConfig));
		// Updating mine's valid configuration is expected to mark the other application's
		// configuration invalid while mine stays valid.
		assertTrue(bo.updataConfigInfo(mineConfig));
		assertFalse(((InterfaceConfigVO) bo.getConfigInfoList("appid=" + other.getAppID()).get(0)).getValid());
		assertTrue(((InterfaceConfigVO) bo.getConfigInfoList("appid=" + mine.getAppID()).get(0)).getValid());
	}

	/**
	 * The first configuration goes into an empty table (the outer test database has none).
	 */
	@Test
	public void firstInterfaceConfigOfEmptyTable() {
		InterfaceConfigBO bo = new InterfaceConfigBO();
		bo.setDAO(new InterfaceConfigDAO() {
			// The anonymous DAO takes its connections from the outerplatform pool, so the BO works
			// on that database's empty table.
			public Connection getConnection() {
				return NKFrameworkContext.getConnectionFactory().getConnection("outerplatform");
			}
		});
		assertEquals(0, bo.getConfigInfoList(null).size());
		InterfaceConfigVO vo = config(new ApplicationVO());
		assertTrue(bo.insertConfigInfo(vo));
		// The first row in an empty table is expected to get ID 1.
		assertEquals(1, vo.getID());
	}
}
