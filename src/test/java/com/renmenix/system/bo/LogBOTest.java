package com.renmenix.system.bo;

import static org.junit.Assert.*;

import com.renmenix.system.services.synchro.AbstractImportClass;
import com.renmenix.system.services.synchro.RecordingImport;
import com.renmenix.system.vo.InterfaceConfigVO;
import com.renmenix.system.vo.InterfaceLogVO;

import java.util.List;

import org.junit.Test;

/**
 * Running one interface configuration: its plug-in's entries and the summary land in the log.
 */
public class LogBOTest {

	@Test
	public void doExecuteRunsThePlugInAndWritesItsLog() {
		String name = "LogBOTest " + System.nanoTime();
		InterfaceConfigVO vo = RecordingImport.configure(name, RecordingImport.class.getName());
		assertTrue(new LogBO().doExecute(String.valueOf(vo.getID())));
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
		assertEquals(0, RecordingImport.logRows(missing).size());
	}
}
