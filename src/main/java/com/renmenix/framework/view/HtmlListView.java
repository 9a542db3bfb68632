/*
 * Renders a DataGrid as an HTML table with a caption row and one row per data row, using inline
 * CSS built from the border, colour and font settings. The constructor copies the caller's grid as
 * text into its own BasicDataGrid. insertColumn rebuilds that copy, setCellData writes into it,
 * and toString reads it to produce the markup. Setters only store values, so a change shows on the
 * next toString. A null or empty colour and a null font add no CSS.
 */
package com.renmenix.framework.view;

import com.renmenix.framework.NKObject;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;

/**
 * HTML 列表视图：把 DataGrid 画成带表头的 &lt;table&gt;，由 toString() 输出。
 * <p>
 * 构造时复制一份数据，之后的 insertColumn 和 setCellData 只改这份副本，不动调用者的 DataGrid。
 * 行号从 0 开始，第 0、2、4 行用偶数行背景色，其余用奇数行背景色。颜色和字体为 null 时不输出该样式。
 * 还没有分页，页码字体和颜色只保存下来。
 */
public class HtmlListView extends NKObject {

	/**
	 * The private copy holds every cell as a String or null; insertColumn replaces it with a new
	 * grid.
	 */
	protected DataGrid m_pGrid;

	/**
	 * The border defaults to 1px black. With a null colour, the border rule keeps only the width
	 * and the solid style.
	 */
	protected int m_nBorderWidth = 1;
	protected String m_szBorderColor = "#000000";
	protected String m_szHeaderBackColor;
	protected String m_szHeaderForeColor;
	protected NKFont m_pHeaderFont;
	protected NKFont m_pCellFont;
	protected String m_szRowForeColor;
	protected String m_szEvenRowBackColor;
	protected String m_szOddRowBackColor;
	protected String m_szHighLightbgColor;
	protected NKFont m_pPageFont;
	protected String m_szPageColor;

	/**
	 * 构造函数，grid 为 null 时是一个没有列的空表。
	 */
	public HtmlListView(DataGrid grid) {
		if (grid == null) {
			m_pGrid = new BasicDataGrid(0);
			return;
		}
		m_pGrid = new BasicDataGrid(grid.getColumnCount());
		for (int col = 0; col < grid.getColumnCount(); col++) {
			m_pGrid.setColumnCaption(col, grid.getColumnCaption(col));
			for (int row = 0; row < grid.getRowCount(); row++) {
				Object data = grid.getCellData(col, row);
				// Cells are stored as text, so insertColumn can later cast them to String.
				m_pGrid.setCellData(col, row, data == null ? null : data.toString());
			}
		}
	}

	/**
	 * 在 index 处插入 count 个空列，原来的列依次后移。
	 */
	public void insertColumn(int index, int count) {
		int oldCount = m_pGrid.getColumnCount();
		DataGrid grid = new BasicDataGrid(oldCount + count);
		for (int col = 0; col < oldCount + count; col++) {
			// For example, with 3 old columns, index 1 and count 2, new columns 0 to 4 take old
			// column 0, blank, blank, old column 1 and old column 2.
			int oldCol = col < index ? col : col - count;
			boolean inserted = col >= index && col < index + count;
			if (!inserted)
				grid.setColumnCaption(col, m_pGrid.getColumnCaption(oldCol));
			for (int row = 0; row < m_pGrid.getRowCount(); row++) {
				Object data = inserted ? null : m_pGrid.getCellData(oldCol, row);
				// Inserted columns get null cells and no caption, so they render empty.
				grid.setCellData(col, row, (String) data);
			}
		}
		// The new grid is swapped in only at the end, so the old grid stays intact if anything
		// above throws.
		m_pGrid = grid;
	}

	/**
	 * 设置单元格内容；行号等于行数时追加一行。
	 */
	public void setCellData(int col, int row, String data) {
		m_pGrid.setCellData(col, row, data);
	}

	public void setBorderWidth(int width) {
		m_nBorderWidth = width;
	}

	public void setBorderColor(String color) {
		m_szBorderColor = color;
	}

	public void setHeaderBackColor(String color) {
		m_szHeaderBackColor = color;
	}

	public void setHeaderForeColor(String color) {
		m_szHeaderForeColor = color;
	}

	public void setHeaderFont(NKFont font) {
		m_pHeaderFont = font;
	}

	public void setCellFont(NKFont font) {
		m_pCellFont = font;
	}

	public void setRowForeColor(String color) {
		m_szRowForeColor = color;
	}

	public void setEvenRowBackColor(String color) {
		m_szEvenRowBackColor = color;
	}

	public void setOddRowBackColor(String color) {
		m_szOddRowBackColor = color;
	}

	/**
	 * 鼠标移到行上时的背景色，null 时不加高亮。
	 */
	public void setHighLightbgColor(String color) {
		m_szHighLightbgColor = color;
	}

	public void setPageFont(NKFont font) {
		m_pPageFont = font;
	}

	public void setPageColor(String color) {
		m_szPageColor = color;
	}

	/**
	 * 输出整个表格的 HTML。
	 */
	public String toString() {
		// The table and every cell share the same border rule, for example border:1px solid
		// #000000;
		StringBuffer border = new StringBuffer("border:").append(m_nBorderWidth).append("px solid");
		if (m_szBorderColor != null)
			border.append(' ').append(m_szBorderColor);
		border.append(';');
		// The font CSS follows the border rule, and a null font adds nothing. Escaping turns the
		// font face's quotes into &#39;, which the browser decodes back inside the attribute.
		String headerCell = attr(border + StringUtil.format(m_pHeaderFont));
		String cell = attr(border + StringUtil.format(m_pCellFont));

		StringBuffer buf = new StringBuffer();
		buf.append("<table cellspacing=\"0\" cellpadding=\"2\" style=\"")
			.append(attr("border-collapse:collapse;" + border)).append("\">\r\n");
		buf.append("<tr").append(style(css("background-color", m_szHeaderBackColor)
			+ css("color", m_szHeaderForeColor))).append('>');
		for (int col = 0; col < m_pGrid.getColumnCount(); col++)
			buf.append("<th style=\"").append(headerCell).append("\">")
				.append(text(m_pGrid.getColumnCaption(col))).append("</th>");
		buf.append("</tr>\r\n");

		for (int row = 0; row < m_pGrid.getRowCount(); row++) {
			// Row 0 counts as even, so the first data row uses the even-row colour.
			String back = row % 2 == 0 ? m_szEvenRowBackColor : m_szOddRowBackColor;
			buf.append("<tr").append(style(css("background-color", back) + css("color", m_szRowForeColor)));
			if (m_szHighLightbgColor != null) {
				// On hover the row takes the highlight colour. On mouse-out it gets back its own
				// colour, or an empty value that clears the inline colour when none is set.
				buf.append(" onmouseover=\"").append(attr(setBackground(m_szHighLightbgColor)))
					.append("\" onmouseout=\"").append(attr(setBackground(back))).append('"');
			}
			buf.append('>');
			for (int col = 0; col < m_pGrid.getColumnCount(); col++) {
				Object data = m_pGrid.getCellData(col, row);
				// Null or empty cells render as &nbsp; through text().
				buf.append("<td style=\"").append(cell).append("\">")
					.append(text(data == null ? null : data.toString())).append("</td>");
			}
			buf.append("</tr>\r\n");
		}
		return buf.append("</table>").toString();
	}

	/**
	 * style 属性；没有样式时为空串。
	 */
	private static String style(String css) {
		// Returning an empty string avoids writing an empty style attribute when no colours are
		// set.
		if (css.length() == 0)
			return "";
		return " style=\"" + attr(css) + "\"";
	}

	private static String css(String property, String value) {
		// An empty value is also skipped, so an empty colour acts like null.
		if (value == null || value.length() == 0)
			return "";
		return property + ":" + value + ";";
	}

	/**
	 * 改行背景色的脚本。
	 */
	private static String setBackground(String color) {
		// The colour sits inside a single-quoted script string; attr later escapes the whole
		// script for the double-quoted handler attribute.
		return "this.style.backgroundColor='" + StringUtil.format(color) + "'";
	}

	private static String attr(String s) {
		return StringUtil.escapeHtml(s);
	}

	/**
	 * 单元格文字；空串输出 &amp;nbsp; 以免空格子没有边框。
	 */
	private static String text(String s) {
		if (s == null || s.length() == 0)
			return "&nbsp;";
		return StringUtil.escapeHtml(s);
	}
}
