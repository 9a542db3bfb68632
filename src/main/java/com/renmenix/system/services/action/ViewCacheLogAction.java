/*
 * Shows the cache manager's startup log as an HTML page. When the SystemFactory manager is a
 * CacheSystemManager, the page shows its getStartupLog text under a header that links to
 * restart_cache_manager. Otherwise the same black log panel shows a fixed message saying that
 * cache mode is not in use, and no header or link appears. RestartCacheManagerAction redirects
 * here after each restart.
 */
package com.renmenix.system.services.action;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.runtime.User;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.bo.CacheSystemManager;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.runtime.SystemFactory;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 显示缓存管理器启动日志的Action
 */
public class ViewCacheLogAction extends AbstractAction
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
		// 取得缓存管理器的启动日志
		String log = null;
		SystemManager manager = SystemFactory.getSystemManager();		
		// A null manager or a manager that is not a cache manager leaves log as null. That null is
		// what selects the fallback branch further down.
		if(manager instanceof CacheSystemManager)
		{
			CacheSystemManager cmanager = (CacheSystemManager)manager;
			log = cmanager.getStartupLog();
		}
		
	    response.setContentType("text/html; charset=GBK");
	    PrintWriter out = response.getWriter();

	    out.println("<html>");
	    out.println("<head>");
	    out.println("<meta http-equiv='Content-Language' content='zh-cn'>");
	    out.println("<meta http-equiv='Content-Type' content='text/html; charset=GBK'>");
	    out.println("<title>::::::::: 查看日志 - NKSYSTEM 1.5 :::::::::</title>");
	    out.println("<style>");
	    out.println("body {margin:10px; background:#F0F8FF; overflow-y:scroll;}");
	    out.println("A:link { COLOR: #000000; TEXT-DECORATION: underline }");
		out.println("A:visited { COLOR: #000000; TEXT-DECORATION: underline }");
		out.println("A:hover { COLOR: #ffffff;BACKGROUND-COLOR: #6281C1;TEXT-DECORATION: underline }");
		out.println(".fs_small_icon {font-family:Webdings; font-size:10.5pt}");
	    out.println("</style>");
	    out.println("</head>");
	    out.println("");
	    out.println("<body scroll=yes>");
	    // This test covers two cases: cache mode is off, or the cache manager returned a null log.
	    // In both cases the restart link is left out and the fixed message is shown in its place.
	    if(log != null) // 存在日志
	    {
	    	out.println("<table width='100%' border='0' style='font-family:Arial; font-size:10.5pt; color: red'>");
	    	out.println("\t<tr>");
	    	out.println("\t\t<td width='50%' align='left' class='fs_small_icon'><font color='#C04080'>K</font>&nbsp;<font face='Arial'>查看日志</font></td>");
	    	out.println("\t\t<td width='50%' align='right' valign='bottom'>");
	    	out.println("\t\t<a href='NKSystemNavigator?action=restart_cache_manager'>重新启动</a>");
	    	out.println("\t\t</td>");
	    	out.println("\t</tr>");
	    	out.println("</table>");
	    	out.println("");
	    	out.println("<hr noshade color='#1544BC'>");
	    }
	    else // 不存在日志
	    {
	    	// Replacing log here lets the single panel below render either the real log or the
	    	// notice without a second branch.
	    	log = "示例系统管理平台当前没有使用缓存模式。";
	    }
	    out.println("<div width='96%' style='background:black; font-family:Courier New;font-size:10.5pt; color:#00FF00'>");
	    // The log, or the notice, is HTML-escaped before it is placed inside the div, so markup
	    // characters in the log text show as literal characters.
	    out.println(StringUtil.escapeHtml(log));
	    out.println("</div>");
	    out.println("</body>");
	    out.println("</html>");
	    // Unlike RestartCacheManagerAction, this returns true even when cache mode is off, because
	    // a page is still written.
	    return true;
	}
}
