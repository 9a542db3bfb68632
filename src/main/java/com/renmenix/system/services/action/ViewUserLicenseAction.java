/*
 * Shows the system license from SystemFactory.getLicense as a fixed six-row HTML table: product
 * name, product version, licensee, user count, description and creation time. Each value comes
 * from one getter on License and is added to its cell by string concatenation, so a null result
 * appears as the text "null". When there is no license, only the page header and rule are written.
 * The action reads nothing from the request and always returns true.
 */
package com.renmenix.system.services.action;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.runtime.User;
import com.renmenix.system.license.License;
import com.renmenix.system.runtime.SystemFactory;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 显示系统License信息的Action
 */
public class ViewUserLicenseAction extends AbstractAction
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
		// The license is fetched once before any output, and all six rows read from this same
		// object.
		License license = SystemFactory.getLicense();
		
	    // The content type and GBK charset are set before getWriter so the writer encodes the
	    // Chinese labels in the charset that the meta tag declares.
	    response.setContentType("text/html; charset=GBK");
	    PrintWriter out = response.getWriter();

	    out.println("<html>");
	    out.println("<head>");
	    out.println("<meta http-equiv='Content-Language' content='zh-cn'>");
	    out.println("<meta http-equiv='Content-Type' content='text/html; charset=GBK'>");
	    out.println("<title>::::::::: 用户许可证信息 - NKSYSTEM 1.5 :::::::::</title>");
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
	    out.println("\t\t<td width='50%' align='left' class='fs_small_icon'><font color='#C04080'>K</font>&nbsp;<font face='Arial'>用户许可证</font></td>");
	    out.println("\t\t<td width='50%' align='right' valign='bottom'>");
	    out.println("\t\t</td>");
	    out.println("\t</tr>");
	    out.println("</table>");
	    out.println("");
	    out.println("<hr noshade color='#1544BC'>");
	    
	    // A null license ends the body right after the rule, with no table and no error message.
	    // The action still returns true.
	    if(license != null)
	    {
		    out.println("<table width='98%' align='center' cellspacing='2' class='fs_table'>");
	    	// Row classes are hard-coded rather than computed, alternating fs_table_row0 and
	    	// fs_table_row1 by hand. Inserting or removing a row means changing the class of every
	    	// row after it to keep the alternation.
	    	out.println("\t<tr height='22px' class='fs_table_row0'>");
	    	// Only this first label cell sets a width of 25%. The later label cells take their
	    	// width from the column that this cell establishes.
	    	out.println("\t\t<td width='25%'>产品名称</td>");
	        out.println("\t\t<td>" + license.getProductName() + "</td>");
	    	out.println("\t</tr>");
	    	out.println("\t<tr height='22px' class='fs_table_row1'>");
	    	out.println("\t\t<td>产品版本</td>");
	        out.println("\t\t<td>" + license.getProductVersion() + "</td>");
	    	out.println("\t</tr>");
	    	out.println("\t<tr height='22px' class='fs_table_row0'>");
	    	out.println("\t\t<td>授权使用的用户名称</td>");
	        out.println("\t\t<td>" + license.getLicensee() + "</td>");
	    	out.println("\t</tr>");
	    	out.println("\t<tr height='22px' class='fs_table_row1'>");
	    	out.println("\t\t<td>授权使用的用户数</td>");
	        // getUserCount is added to the cell by concatenation, so if it returns a number, its
	        // decimal text is shown as-is with no formatting.
	        out.println("\t\t<td>" + license.getUserCount() + "</td>");
	    	out.println("\t</tr>");
	    	out.println("\t<tr height='22px' class='fs_table_row0'>");
	    	out.println("\t\t<td>描述信息</td>");
	        out.println("\t\t<td>" + license.getDescription() + "</td>");
	    	out.println("\t</tr>");
	    	out.println("\t<tr height='22px' class='fs_table_row1'>");
	    	out.println("\t\t<td>生成时间</td>");
	        // getCreatedTime is shown through its string form, so the date format on the page is
	        // whatever that value's toString produces.
	        out.println("\t\t<td>" + license.getCreatedTime() + "</td>");
	    	out.println("\t</tr>");
	        out.println("</table>");
	    }
	    out.println("</body>");
	    out.println("</html>");
	    return true;
	}
}
