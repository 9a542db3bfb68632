/*
 * Registers the SM_DM_POSITION_T dictionary table as a code table and adds, rejects, edits and
 * invalidates its items. It checks the HTML option list and the grid of valid items built from
 * them, and removes the code table at the end.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.common.ViewUtil;
import com.renmenix.system.vo.CodeTableVO;

import org.junit.Test;

/**
 * A dictionary table registered as code table, its items, and the option lists built from them.
 */
public class CodeTableBOTest {

	@Test
	public void registerDictionaryAndEditItems() {
		CodeTableBO bo = new CodeTableBO();
		String tag = "W9" + System.nanoTime() % 1000000;
		// Schema and table names are matched regardless of case: one row comes back for the
		// existing table and none for an unknown one.
		assertEquals(1, bo.getTableName("public", "sm_dm_position_t").getRowCount());
		assertEquals(0, bo.getTableName("PUBLIC", "NO_SUCH_T").getRowCount());
		CodeTableVO table = new CodeTableVO();
		table.setDBUserName("PUBLIC");
		table.setDBTableName("SM_DM_POSITION_T");
		table.setName("position" + tag);
		assertTrue(bo.insertCodeInfo(table));
		assertFalse(bo.getName("", table.getName(), "10"));

		assertTrue(bo.insertDictionaryInfo(tag + "a", "clerk" + tag, "1", "SM_DM_POSITION_T"));
		assertTrue(bo.insertDictionaryInfo(tag + "b", "keeper" + tag, "1", "SM_DM_POSITION_T"));
		// A repeated item code is refused.
		assertFalse(bo.insertDictionaryInfo(tag + "a", "again", "1", "SM_DM_POSITION_T"));
		assertTrue(bo.updateDictionaryInfo(tag + "b", "storekeeper" + tag, "1", "SM_DM_POSITION_T"));
		String options = ViewUtil.getDictionary("SM_DM_POSITION_T", tag + "b", "100");
		// The edited item appears as an option marked selected, because its code was passed as the
		// selected value.
		assertTrue(options, options.indexOf("<option value='" + tag + "b' selected>storekeeper" + tag + "</option>") >= 0);
		assertTrue(options.indexOf("clerk" + tag) > 0);

		// An empty validity value is expected to drop the item from DictionaryBO's list of valid
		// items.
		assertTrue(bo.updateDictionaryInfo(tag + "a", "clerk" + tag, "", "SM_DM_POSITION_T"));
		DataGrid valid = new DictionaryBO().getDictionary("SM_DM_POSITION_T");
		for (int i = 0; i < valid.getRowCount(); i++)
			assertFalse((tag + "a").equals(valid.getCellData(0, i)));
		assertTrue(bo.deleteCodeInfo(table));
	}
}
