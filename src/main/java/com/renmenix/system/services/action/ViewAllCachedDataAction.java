/*
 * Renders every entry in the data cache as an HTML page. CacheManager.getAllCachedData supplies a
 * DataGrid in which column 0 holds each key and column 1 holds the class name, and each grid row
 * becomes one table row. Each table row has a sequence number and a link that calls
 * remove_cached_data for that key. A header link calls clear_all_cached_data. The clear and remove
 * actions in this package both redirect to view_all_cached_data, so after either one the user
 * lands back on a fresh listing.
 */
package com.renmenix.system.services.action;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.runtime.User;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.runtime.CacheManager;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 查看数据缓存中所有数据的Action
 */
public class ViewAllCachedDataAction extends AbstractAction
{
	/**
	 * 供子类继承的执行方法
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param user 当前用户信息
	 * @return boolean 执行结果。如果执行成功，返回true，否则返回false
	 * @exception IOException 读写流中可能出现的异常
	 * @exception ServletException 由系统框架引起的异常
	 */
	public boolean execute(HttpServletRequest request, HttpServletResponse response, User user)
	throws IOException, ServletException
	{
		// 取得数据缓存中所有的数据
		DataGrid grid = CacheManager.getAllCachedData();
		
	    // The content type is set before getWriter so that the writer uses GBK, which matches the
	    // charset declared in the meta tag written below.
	    response.setContentType("text/html; charset=GBK");
	    PrintWriter out = response.getWriter();

	    out.println("<html>");
	    out.println("<head>");
	    out.println("<meta http-equiv='Content-Language' content='zh-cn'>");
	    out.println("<meta http-equiv='Content-Type' content='text/html; charset=GBK'>");
	    out.println("<title>::::::::: 数据缓存 - NKSYSTEM 1.5 :::::::::</title>");
	    out.println("<style>");
	    out.println("body {margin:10px; background:#F0F8FF; overflow-y:scroll;}");
	    out.println("A:link { COLOR: #000000; TEXT-DECORATION: underline }");
		out.println("A:visited { COLOR: #000000; TEXT-DECORATION: underline }");
		out.println("A:hover { COLOR: #ffffff;BACKGROUND-COLOR: #6281C1;TEXT-DECORATION: underline }");
		out.println(".fs_small_icon {font-family:Webdings; font-size:10.5pt}");
		out.println(".fs_table {border:0px black solid; font-family:Arial;font-size:10.5pt}");
		out.println(".fs_table_header {background:#F3A346;color:#fff}");
		out.println(".fs_table_row0 {background:#E5EAF0;color:BLACK}");
		out.println(".fs_table_row1 {background:#B8E1FF;color:BLACK}");
	    out.println("</style>");
	    out.println("</head>");
	    out.println("");
	    out.println("<body scroll=yes>");
	    out.println("<table width='100%' border='0' style='font-family:Arial; font-size:10.5pt; color: red'>");
	    out.println("\t<tr>");
	    // The class 'fs_small_icon' uses the Webdings font, so the letter inside the font tag
	    // shows as a symbol rather than as text.
	    out.println("\t\t<td width='50%' align='left' class='fs_small_icon'><font color='#C04080'>K</font>&nbsp;<font face='Arial'>数据缓存</font></td>");
	    out.println("\t\t<td width='50%' align='right' valign='bottom'>");
	    out.println("\t\t<a href='NKSystemNavigator?action=clear_all_cached_data'>全部清除</a>");
	    out.println("\t\t</td>");
	    out.println("\t</tr>");
	    out.println("</table>");
	    out.println("");
	    out.println("<hr noshade color='#1544BC'>");
	    out.println("<table width='98%' align='center' cellspacing='2' class='fs_table'>");
	    out.println("\t<tr class='fs_table_header'>");
	    out.println("\t\t<th width='5%'>序号</th>");
	    out.println("\t\t<th width='30%'>关键字</th>");
	    out.println("\t\t<th width='60%'>类名</th>");
	    out.println("\t\t<th width='5%'>操作</th>");
	    out.println("\t</tr>");
	    
	    String key;
	    String clazz;
	    // getCellData takes the column index first and the row index second. An empty grid skips
	    // the loop and leaves only the header row.
	    for(int i = 0; i < grid.getRowCount(); i++)
	    {
	    	// String.valueOf turns a null cell into the text "null" instead of throwing, so a
	    	// missing key or class name still yields a row.
	    	key = String.valueOf(grid.getCellData(0, i));
	    	clazz = String.valueOf(grid.getCellData(1, i));
	    	// Row styles alternate, starting with the first style: index 0 gets fs_table_row0,
	    	// index 1 gets fs_table_row1, index 2 gets fs_table_row0 again.
	    	if( i %2 ==0)
		    	out.println("\t<tr class='fs_table_row0'>");
	    	else
		    	out.println("\t<tr class='fs_table_row1'>");
	    	// The shown number is 1-based, so the row at grid index 0 is displayed as 1.
	    	out.println("\t\t<td width='5%' align='center'>" + (i+1) + "</td>");
	    	out.println("\t\t<td width='30%'>" + StringUtil.escapeHtml(key) + "</td>");
	    	out.println("\t\t<td width='60%'>" + StringUtil.escapeHtml(clazz) + "</td>");
	    	// The key goes into the key parameter that RemoveCachedDataAction reads. That action
	    	// fails with an error message only when the parameter is absent.
	    	out.println("\t\t<td width='5%' align='center'><a href='NKSystemNavigator?action=remove_cached_data&key=" + key + "'>清除</a></td>");
	    	out.println("\t</tr>");
	    }
	    out.println("</table>");
	    out.println("</body>");
	    out.println("</html>");
	    return true;
	}
}
