/*
 * Logs in twice as admin and writes one application log entry. It then checks LogBO's login count,
 * the system and operation log lists, paging, daily and hourly statistics for today, and the
 * application count and session summary. The second test configures an interface through
 * RecordingImport and runs it with doExecute. The log must then hold the plug-in's entry followed
 * by a summary row. An unloadable class name must make doExecute return false and write nothing.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.*;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.services.synchro.AbstractImportClass;
import com.renmenix.system.services.synchro.RecordingImport;
import com.renmenix.system.vo.InterfaceConfigVO;
import com.renmenix.system.vo.InterfaceLogVO;

import java.util.List;

import org.junit.Test;

/**
 * Running one interface configuration: its plug-in's entries and the summary land in the log.
 * Logins and application operations show in the log lists and statistics; home-page and session
 * counts.
 */
public class LogBOTest {


	/**
	 * Returns true on the first row whose cell in column col equals value. An empty grid gives
	 * false, and value must not be null.
	 */
	static boolean hasCell(DataGrid grid, int col, String value) {
		for (int i = 0; i < grid.getRowCount(); i++)
			if (value.equals(grid.getCellData(col, i)))
				return true;
		return false;
	}

	@Test
	public void loginsAndOperationsInLogs() {
		LogBO bo = new LogBO();
		String today = StringUtil.date();
		// nanoTime % 250 gives a third octet from 0 to 249, making the address hard to confuse
		// with earlier runs.
		String addr = "10.9." + System.nanoTime() % 250 + ".9";
		String operation = "op" + System.nanoTime();
		// Read before the logins, so the later assertion checks an increase of exactly two.
		int before = bo.getCountLogin("0");
		SystemManager sm = SystemFactory.getSystemManager();
		assertNotNull(sm.login("admin", "96E79218965EB72C92A549DD5A330112", addr));
		assertNotNull(sm.login("admin", "96E79218965EB72C92A549DD5A330112", addr));
		assertTrue(sm.writeAppLog(0, 0, operation, "content", "成功"));

		assertEquals(before + 2, bo.getCountLogin("0"));
		// Column 6 of the system log list holds the client address, and column 4 of the operation
		// log list holds the operation.
		assertTrue(hasCell(bo.getSystemLogList(today, today, "admin", "", 1000, 1, "c.LogID", "desc", "0"), 6, addr));
		assertTrue(hasCell(bo.getOperationLogList(today, today, "0", "admin", "", 1000, 1, "d.LogID", "desc"), 4, operation));
		// A page size of 1 and page 2 still returns a row only because the two logins above give
		// at least two matches.
		assertEquals(1, bo.getSystemLogList(today, today, "admin", "", 1, 2, null, null, "").getRowCount());
		DataGrid daily = bo.statDailyLoginTimes(today, today);
		// Column 0 holds today's date with its dashes removed, and column 1 holds the count as a
		// string.
		assertEquals(today.replaceAll("-", ""), daily.getCellData(0, 0));
		assertTrue(Integer.parseInt((String) daily.getCellData(1, 0)) >= 1);
		assertTrue(bo.statHourlyLoginTimes(today).getRowCount() >= 1);
		assertTrue(bo.delDataLog());

		assertTrue(Integer.parseInt((String) new SystemBO().AppNum().getCellData(0, 0)) >= 1);
		DataGrid sessions = new DatabaseBO().statSessionsGroupByMachineAndSchema("platform");
		// The last row of the session grid is the total row.
		assertEquals("合计", sessions.getCellData(0, sessions.getRowCount() - 1));
	}

	@Test
	public void doExecuteRunsThePlugInAndWritesItsLog() {
		String name = "LogBOTest " + System.nanoTime();
		InterfaceConfigVO vo = RecordingImport.configure(name, RecordingImport.class.getName());
		assertTrue(new LogBO().doExecute(String.valueOf(vo.getID())));
		// Rows come in write order: the plug-in's entry first, then the summary.
		List rows = RecordingImport.logRows(name);
		assertEquals(2, rows.size());
		InterfaceLogVO entry = (InterfaceLogVO) rows.get(0);
		assertEquals(name + " imported", entry.getDescription());
		assertEquals(AbstractImportClass.OPERATION_TYPE_ADD_ONE, entry.getOperationType());
		assertEquals("SM_HUMAN_T", entry.getSelfTableName());
		InterfaceLogVO summary = (InterfaceLogVO) rows.get(1);
		assertEquals(name + "同步完毕！", summary.getDescription());
		assertEquals(AbstractImportClass.OPERATION_TYPE_OVER_ALL, summary.getOperationType());
		assertEquals(AbstractImportClass.BM_SUCCESS, summary.getOperationResult());
		assertNotNull(summary.getCreateTime());

		String missing = "LogBOTest missing " + System.nanoTime();
		vo = RecordingImport.configure(missing, "com.renmenix.system.services.synchro.NoSuchImport");
		assertFalse(new LogBO().doExecute(String.valueOf(vo.getID())));
		// With the class missing, not even a summary row is written.
		assertEquals(0, RecordingImport.logRows(missing).size());
	}
}
