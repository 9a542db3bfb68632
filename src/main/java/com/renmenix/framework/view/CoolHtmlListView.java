package com.renmenix.framework.view;

import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.vo.VOUtil;

import java.util.List;

/**
 * 可以直接由 VO 列表构造的 HTML 列表视图。
 */
public class CoolHtmlListView extends HtmlListView {

	public CoolHtmlListView(DataGrid grid) {
		super(grid);
	}

	/**
	 * 每个 VO 一行，每个属性名一列，列标题即属性名。
	 * <p>
	 * 单元格取属性的 get 或 is 方法的返回值，如属性 name 取 getName()；
	 * 返回 null 或 VO 为 null 时单元格为空。VO 没有该方法时抛出 DAOException。
	 */
	public CoolHtmlListView(List voList, String[] propertyNames) {
		super(toGrid(voList, propertyNames));
	}

	private static DataGrid toGrid(List voList, String[] propertyNames) {
		if (propertyNames == null)
			propertyNames = new String[0];
		DataGrid grid = new BasicDataGrid(propertyNames.length);
		for (int col = 0; col < propertyNames.length; col++)
			grid.setColumnCaption(col, propertyNames[col]);
		if (voList == null)
			return grid;
		for (int row = 0; row < voList.size(); row++) {
			Object vo = voList.get(row);
			for (int col = 0; col < propertyNames.length; col++) {
				Object value = vo == null ? null : VOUtil.getValue(vo, propertyNames[col]);
				grid.setCellData(col, row, value == null ? null : value.toString());
			}
		}
		return grid;
	}
}
