/*
 * Declares a grid of cell data addressed by column and then row, with row and column counts and
 * one caption per column; setCellData may append a row.
 */
package com.renmenix.framework.struct;

/**
 * 二维数据表格，单元格按（列，行）定位，行号和列号都从 0 开始。
 */
public interface DataGrid {

	/**
	 * 取单元格数据，没有数据时为 null。
	 */
	public Object getCellData(int col, int row);

	/**
	 * 设置单元格数据；行号等于行数时追加一行。
	 */
	public void setCellData(int col, int row, String data);

	public int getRowCount();

	/**
	 * 与 getRowCount() 相同。
	 */
	public int size();

	public int getColumnCount();

	public String getColumnCaption(int col);

	public void setColumnCaption(int col, String caption);
}
