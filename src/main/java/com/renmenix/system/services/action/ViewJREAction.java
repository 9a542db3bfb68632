/*
 * Lists the JVM system properties as a two-column HTML table of name and value.
 * System.getProperties supplies the Properties object. propertyNames enumerates its keys, and each
 * key is then looked up with getProperty to fill its row. Rows alternate between two style
 * classes. No request parameters are read, and every path writes a complete page and returns true.
 */
package com.renmenix.system.services.action;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.runtime.User;
import com.renmenix.framework.util.StringUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 显示JRE所在操作系统信息的Action
 */
public class ViewJREAction extends AbstractAction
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
		// System.getProperties returns the JVM's current system property set, so the page reflects
		// values as they are at request time.
		Properties p = System.getProperties();
		
	    // The charset must be set before getWriter, or the writer will not encode the output as
	    // GBK.
	    response.setContentType("text/html; charset=GBK");
	    PrintWriter out = response.getWriter();

	    out.println("<html>");
	    out.println("<head>");
	    out.println("<meta http-equiv='Content-Language' content='zh-cn'>");
	    out.println("<meta http-equiv='Content-Type' content='text/html; charset=GBK'>");
	    out.println("<title>::::::::: Java Runtime Environment信息 - NKSYSTEM 1.5 :::::::::</title>");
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
	    out.println("\t\t<td width='50%' align='left' class='fs_small_icon'><font color='#C04080'>K</font>&nbsp;<font face='Arial'>Java Runtime Environment</font></td>");
	    out.println("\t\t<td width='50%' align='right' valign='bottom'>");
	    out.println("\t\t</td>");
	    out.println("\t</tr>");
	    out.println("</table>");
	    out.println("");
	    out.println("<hr noshade color='#1544BC'>");
	    
	    // When p is null, only the header block and rule are written, and the body closes with no
	    // table.
	    if(p != null)
	    {
		    out.println("<table width='98%' align='center' cellspacing='2' class='fs_table'>");
		    // propertyNames also yields keys that come from the default list of the Properties
		    // object. Keys arrive in no particular order, so the row order can differ between
		    // JVMs.
		    Enumeration e = p.propertyNames();
		    int i = 0;
	        String name = "";

	        if(e != null)
	        {
	            while(e.hasMoreElements())
	            {
	                // The formatted key is kept in name and reused as the lookup key for
	                // getProperty. This means the displayed value is the one stored under that
	                // exact text.
	                name = StringUtil.format(e.nextElement());
	                
			    	// i counts only the rows written, and is used just to alternate styles: rows
			    	// 0, 2, 4 get fs_table_row0 and rows 1, 3, 5 get fs_table_row1.
			    	if( i %2 ==0)
				    	out.println("\t<tr height='22px' class='fs_table_row0'>");
			    	else
				    	out.println("\t<tr height='22px' class='fs_table_row1'>");
	                out.println("\t\t<td>" + name + "</td>");
	                out.println("\t\t<td>" + StringUtil.format(p.getProperty(name)) + "</td>");
	                out.println("\t</tr>");
	                i++;
	            }
	        }
	        // The closing tag sits outside the e != null block, so the table is closed even when
	        // there is no enumeration.
	        out.println("</table>");
	    }
	    out.println("</body>");
	    out.println("</html>");
	    return true;
	}
}
