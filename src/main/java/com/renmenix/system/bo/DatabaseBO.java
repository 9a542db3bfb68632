/*
 * Counts database sessions per server machine and schema for a named connection pool through a
 * DatabaseDAO, then adds a total row.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.bo.AbstractRdbBO;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.DatabaseDAO;

public class DatabaseBO extends AbstractRdbBO {

	public DatabaseBO(){
		super();
		setDAO(new DatabaseDAO());
	}

	/**
	 * 按数据库服务器和模式统计数据库连接
	 * @return DataGrid: Error:-1000
	 */
	public DataGrid statSessionsGroupByMachineAndSchema(String pool_name) {
		Error.clear();
		try {
			DatabaseDAO ddao = (DatabaseDAO) dao;
			// The pool name is handed to the DAO before open() is called.
			ddao.setPoolName(pool_name);
			ddao.open();
			DataGrid grid = ddao.statSessionsGroupByMachineAndSchema();
			// Column 2 holds session counts; cells that do not parse as integers, including null
			// cells that become "null", are skipped, so counts 5, 7 and "x" sum to 12.
			int rows = grid.getRowCount();
			int total = 0;
			for (int i = 0; i < rows; i++) {
				String value = String.valueOf((Object) grid.getCellData(2, i));
				try {
					total += Integer.parseInt(value);
				} catch(Exception e) {}
			}
			// 追加合计行
			grid.setCellData(0, rows, "合计");
			grid.setCellData(1, rows, "");
			// The appended row sits at index rows, just past the last data row, with the summed
			// total as a string.
			grid.setCellData(2, rows, String.valueOf(total));
			return grid;
		} catch (Exception ex) {
			Error.setCode(-1000);
			Error.setDescription(new StringBuffer("发生异常:").append(ex.toString()).toString());
			return null;
		} finally {
			dao.close();
		}
	}
}
