package com.renmenix.framework.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * DataGrid 的基本实现：列数固定，行随写入增长。
 */
public class BasicDataGrid implements DataGrid, Serializable {

	protected int m_nColumnCount;
	protected String[] m_pCaptions;
	protected List m_pRows = new ArrayList();

	public BasicDataGrid(int columnCount) {
		m_nColumnCount = columnCount;
		m_pCaptions = new String[columnCount];
	}

	public Object getCellData(int col, int row) {
		if (row < 0 || row >= m_pRows.size() || col < 0 || col >= m_nColumnCount)
			return null;
		return ((Object[]) m_pRows.get(row))[col];
	}

	public void setCellData(int col, int row, String data) {
		while (m_pRows.size() <= row)
			m_pRows.add(new Object[m_nColumnCount]);
		((Object[]) m_pRows.get(row))[col] = data;
	}

	public int getRowCount() {
		return m_pRows.size();
	}

	public int size() {
		return m_pRows.size();
	}

	public int getColumnCount() {
		return m_nColumnCount;
	}

	public String getColumnCaption(int col) {
		return m_pCaptions[col];
	}

	public void setColumnCaption(int col, String caption) {
		m_pCaptions[col] = caption;
	}
}
