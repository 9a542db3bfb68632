/*
 * Serves a two-column data grid as a code table: column 0 gives each code's id and column 1 its
 * name. It returns them either as a list of CodeItemImpl objects or as an id-to-name map. Both
 * methods read whatever grid is current, so setDataGrid changes their next result.
 */
package com.renmenix.system.common;

import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.interfaces.util.DictionaryTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictionaryTableImpl implements DictionaryTable {
	public String TableName;

	public String getTableName() {
		return TableName;
	}
	public void setTableName(String name) {
		this.TableName = name;
	}
	
	public DataGrid getDataGrid() {
	    return m_grid;
	}
	public void setDataGrid(DataGrid grid) {
	    this.m_grid = grid;
	}
	/**
	 * Each instance gets its own BasicDataGrid(2) until setDataGrid replaces it.
	 */
	protected DataGrid m_grid = new BasicDataGrid(2);
	
	public List getCodeItemList() {
		List list = new ArrayList();
		for (int i = 0; i < m_grid.getRowCount(); i++) {
			CodeItemImpl item = new CodeItemImpl();
			item.setID(String.valueOf(m_grid.getCellData(0, i)));
			item.setName(String.valueOf(m_grid.getCellData(1, i)));
			// Every item is marked valid, because the grid has no validity column.
			item.setValid(true);
			list.add(item);
		}
        return list;
	}
	
	public Map getCodeItemMap() {
		Map list = new HashMap();
		for (int i = 0; i < m_grid.getRowCount(); i++) {
			String id = String.valueOf(m_grid.getCellData(0, i));
			String name = String.valueOf(m_grid.getCellData(1, i));
			// A repeated id keeps the name from its last row, while the list keeps both rows.
			list.put(id,name);
		}
        return list;
	}

}
