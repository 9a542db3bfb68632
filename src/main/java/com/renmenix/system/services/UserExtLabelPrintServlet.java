/*
 * Serves a print-report XML document for a user's label. It records a procedure for the requested
 * user and password sequence, reads the user's flow rows and writes one report page per row. print
 * does all the work for both GET and POST: each row's columns are folded into five text lines,
 * each drawn in a BarCode39 font at a fixed position, and every line passes through escapeXml
 * before StringUtil.toISO8859. The report header fixes paper size and margins, and a null grid
 * yields an empty pages element.
 */
package com.renmenix.system.services;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.bo.UserBO;
import com.renmenix.system.vo.SysUserVO;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UserExtLabelPrintServlet extends HttpServlet {

	public UserExtLabelPrintServlet() {
		super();
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doGet(request, response);
	}

	/**
	 * Any exception from print, including ServletException, is rethrown as an IOException that
	 * carries only its toString text.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			this.print(request, response);
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}

	public void print(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		UserBO bo = new UserBO();
		String userID = StringUtil.format(request.getParameter("userID"));
		String passwordSequence = StringUtil.format(request
				.getParameter("passwordSequence"));
		// The session's user is handed to the business object before the insert, and the insert
		// runs before the flow grid is read.
		SysUserVO user = (SysUserVO) request.getSession().getAttribute("user");
		bo.setUser(user);
		bo.insertUserProc(userID, passwordSequence, "2");
		String strRow = "";// 工号
		String strRow1 = "";
		String strRow2 = "";
		String strTime = ""; // 打印时间
		String strAppName = ""; // 申请工号类型
		String strName = ""; // 姓名
		String cityNO = "";
		String strRow11 =""; // strRow1 第15位之后的部分
		DataGrid grid = null;
		grid = bo.getUserExtFlow(userID, 1, 10000, "",
				"");
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version='1.0' encoding='GBK' ?><report>");
		sb.append("<page_setup>");
		sb.append("<paper_size></paper_size>");
		sb.append("<paper_height>1670</paper_height>");
		sb.append("<paper_width>3571</paper_width>");		
		sb
				.append("<left_margin>200</left_margin><top_margin>200</top_margin><right_margin>200</right_margin><bottom_margin>100</bottom_margin><header_margin>100</header_margin><footer_margin>100</footer_margin></page_setup>");
		sb.append("<resources>");
		sb
				.append("<resource id='null' name='null' type='null'></resource>");
		sb.append("</resources>");
		sb.append("<pages>");
		if (grid != null) {
			for (int i = 0; i < grid.getRowCount(); i++) {
				// 每一行(每一页)重新拼接
				strRow = "";
				strRow1 = "";
				strRow2 = "";
				strRow11 = "";
				// Column 0 is skipped. Columns 1 and 2 form the first line, column 3 the second,
				// column 4 the name, 6 the time, 7 the application type and 8 the city prefix;
				// column 5 and columns 9 onward are gathered into strRow2, with a hyphen after
				// each value.
				for (int j = 1; j < grid.getColumnCount(); j++) {
					// 工号
					if (j == 1 || j == 2) {
						strRow += StringUtil.format((Object) grid.getCellData(j, i))
								+ "-";
					} else if (j == 3) {
						strRow1 += StringUtil.format((Object) grid.getCellData(j, i))
								+ "-";
						// 打印时间
					} else if (j == 6) {
						strTime = StringUtil.format((Object) grid.getCellData(j, i));
						// 申请工号类型
					} else if (j == 7) {
						strAppName = StringUtil.format((Object) grid.getCellData(j, i));
						// 申请人姓名
					} else if (j == 4) {
						strName = StringUtil.format((Object) grid.getCellData(j, i));
					} else if (j == 8) {
						cityNO = StringUtil.format((Object) grid.getCellData(j, i));
					} else {
						strRow2 += StringUtil.format((Object) grid.getCellData(j, i))
								+ "-";
					}
				}
				// A non-empty name gets a hyphen so it stays separate from strRow2 on the third
				// line; the application type gets two trailing spaces.
				if(strName !=null && !strName.equals("")){
					strName += "-";
				}
				if(strAppName !=null && !strAppName.equals("")){
					strAppName +="  ";
				}
				// Drops the trailing hyphen, so "A-B-" becomes "A-B". This needs at least six
				// columns so that strRow, strRow1 and strRow2 are all non-empty; otherwise
				// substring(0, -1) throws.
				strRow = strRow.substring(0, strRow.length() - 1);
				strRow1 = strRow1.substring(0, strRow1.length() - 1);
				// Characters from index 15 of the second line are also appended to the third line,
				// so a 20-character strRow1 adds its last 5.
				if(strRow1.length()>15){
					strRow11 = strRow1.substring(15,strRow1.length());
				}
				strRow2 = strRow2.substring(0, strRow2.length() - 1);
				sb.append("<page>");
				// Each line repeats the same color and font scripts before DrawText; the first
				// line uses size 16 at y 0, the rest use size 10 at y 350, 600, 850 and 1100, all
				// at x 300.
				sb.append("<script>SetBackColor #ffffff</script>");
				sb
						.append("<script>SetFont \"BarCode39\",16.0,false,false,false,false</script>");
				sb.append("<script>SetForeColor #0</script>");
				sb.append("<script>SetBackColor #ffffff</script>");
				sb.append("<script>DrawText 300,0,\"");
				sb.append(StringUtil.toISO8859(escapeXml(cityNO +"【"+strRow +"】")));
				sb.append("\"</script>");

				sb.append("<script>SetBackColor #ffffff</script>");
				sb
						.append("<script>SetFont \"BarCode39\",10.0,false,false,false,false</script>");
				sb.append("<script>SetForeColor #0</script>");
				sb.append("<script>SetBackColor #ffffff</script>");
				sb.append("<script>DrawText 300,350,\"");
				sb.append(StringUtil.toISO8859(escapeXml(strRow1)));
				sb.append("\"</script>");

				sb.append("<script>SetBackColor #ffffff</script>");
				sb
						.append("<script>SetFont \"BarCode39\",10.0,false,false,false,false</script>");
				sb.append("<script>SetForeColor #0</script>");
				sb.append("<script>SetBackColor #ffffff</script>");
				sb.append("<script>DrawText 300,600,\"");
				sb.append(StringUtil.toISO8859(escapeXml(strName+strRow2+strRow11)));
				sb.append("\"</script>");

				sb.append("<script>SetBackColor #ffffff</script>");
				sb
						.append("<script>SetFont \"BarCode39\",10.0,false,false,false,false</script>");
				sb.append("<script>SetForeColor #0</script>");
				sb.append("<script>SetBackColor #ffffff</script>");
				sb.append("<script>DrawText 300,850,\"");
				sb.append(StringUtil.toISO8859(escapeXml(strTime)));
				sb.append("\"</script>");

				sb.append("<script>SetBackColor #ffffff</script>");
				sb
						.append("<script>SetFont \"BarCode39\",10.0,false,false,false,false</script>");
				sb.append("<script>SetForeColor #0</script>");
				sb.append("<script>SetBackColor #ffffff</script>");
				sb.append("<script>DrawText 300,1100,\"");
				sb.append(StringUtil.toISO8859(escapeXml(strAppName)));
				sb.append("\"</script>");

				sb.append("</page>");
			}
		}
		sb.append("</pages></report>");
		response.getWriter().write(sb.toString());
	}

	/**
	 * Replaces &, < and > with entities and leaves every other character unchanged; null becomes
	 * an empty string.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return "";
		}
		StringBuffer out = new StringBuffer(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			if (c == '&') {
				out.append("&amp;");
			} else if (c == '<') {
				out.append("&lt;");
			} else if (c == '>') {
				out.append("&gt;");
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}
}
