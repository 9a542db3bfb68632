package com.renmenix.system.dao;

import static org.junit.Assert.assertEquals;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.bo.LogBO;

import org.junit.Test;

/**
 * The operation written by writeAppLog (the cached system manager's way) shows in the
 * operation-log list.
 */
public class SystemDAOTest {

	@Test
	public void appLogOperationShowsInList() {
		String operation = "cached" + System.nanoTime();
		SystemDAO dao = new SystemDAO();
		dao.open();
		dao.writeAppLog(0, 0, operation, "content", "成功");
		dao.close();
		String today = StringUtil.date();
		DataGrid grid = new LogBO().getOperationLogList(today, today, "0", "", "", 1000, 1, null, null);
		int found = 0;
		for (int i = 0; i < grid.getRowCount(); i++)
			if (operation.equals(grid.getCellData(4, i)))
				found++;
		assertEquals(1, found);
	}
}
