/*
 * Answers lookup-as-you-type GET requests. The "action" parameter is mapped through the
 * qlist_action setting to a table and column. Up to 20 distinct column values starting with the
 * "text" parameter are then returned as a quoted, array-shaped text body. A missing text or an
 * unknown action yields a one-item array holding a placeholder message instead.
 */
package com.renmenix.system.services.util;

import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.runtime.ApplicationSetting;
import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.dao.SystemDAO;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class QuickListServlet extends HttpServlet {
	/**
	 * Each configured entry reads "name,table,field". The first entry with at least three parts
	 * whose name matches case-insensitively wins. For example, "dept, T_DEPT , NAME" with action
	 * "DEPT" gives {"T_DEPT","NAME"}. The method returns null when the action, the setting or the
	 * list is missing, or when nothing matches.
	 */
	protected String[] getActionInfo(String action) {
		if (action == null)
			return null;
		ApplicationSetting setting = NKFrameworkContext
				.getApplicationSetting(this.getClass());
		if (setting == null)
			return null;
		// 每项配置格式: 动作名,表名,字段名
		String[] actions = setting.getParameters("qlist_action");
		if (actions == null)
			return null;
		for (int i = 0; i < actions.length; i++) {
			String[] values = StringUtil.split(actions[i], ",");
			if (values.length >= 3) {
				String action_name = values[0].trim();
				if (action.equalsIgnoreCase(action_name)) {
					String[] data = new String[2];
					data[0] = values[1].trim();
					data[1] = values[2].trim();
					return data;
				}
			}
		}
		return null;
	}

	protected DataGrid getQuickListData(String table, String field,
			String startsWith, int maxRows) {
		SystemDAO dao = new SystemDAO();
		try {
			dao.open();

			PreparedSQL sql = new PreparedSQL();
			// Table and field are concatenated into the SQL text; only the prefix is a bound
			// parameter. For text "ab", the parameter becomes "ab%".
			sql.setSQL(new StringBuffer(
					"SELECT DISTINCT ")
					.append(field)
					.append(" FROM ")
					.append(table)
					.append(" WHERE ").append(field).append(" LIKE ? ORDER BY ")
					.append(field).toString());
			sql.setValue(1, new StringBuffer(String.valueOf(startsWith))
					.append("%").toString());

			DataGrid grid = new BasicDataGrid(1);
			// Fetches rows starting at 0, at most maxRows of them, into a one-column grid.
			dao.select(sql, 0, maxRows, grid);
			return grid;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return null;
	}

	/**
	 * Each value is written between quotes as it is. ["a","b"] becomes "[", then tab "a" comma,
	 * then tab "b", then "]", each on its own CRLF-ended line.
	 */
	protected String toJsonArray(List list) {
		StringBuffer sb = new StringBuffer();
		sb.append("[\r\n");
		for (int i = 0; i < list.size(); i++) {
			String v = String.valueOf(list.get(i));
			sb.append(new StringBuffer("\t\"").append(v).append("\"")
					.toString());
			if (i < list.size() - 1)
				sb.append(",");
			sb.append("\r\n");
		}
		sb.append("]\r\n");

		return sb.toString();
	}

	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		List items = new ArrayList();

		String startsWith = request.getParameter("text");
		if ((startsWith == null) || (startsWith.length() == 0))
			items.add("<检索字符串为空>");
		else {
			String[] info = getActionInfo(request.getParameter("action"));
			if (info != null) {
				DataGrid grid = getQuickListData(info[0], info[1], startsWith,
						20);
				// A null grid from a failed query leaves the list empty, so the response is "[]".
				for (int i = 0; grid != null && i < grid.getRowCount(); i++) {
					String value = String.valueOf(grid.getCellData(0, i));
					items.add(value);
				}
			} else {
				items.add("<参数值未设置或不正确>");
			}
		}

		String json = toJsonArray(items);

		response.setContentType("text/plain; charset=GBK");
		// An Expires date of 0 marks the response as already expired, so clients refetch it on
		// every keystroke.
		response.setDateHeader("Expires", 0L);
		PrintWriter out = response.getWriter();
		out.print(json);
	}
}
