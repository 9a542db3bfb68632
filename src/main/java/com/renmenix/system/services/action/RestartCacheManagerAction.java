/*
 * Restarts the cache manager and then redirects the browser to the cache log page, but only when
 * the system manager from SystemFactory is a CacheSystemManager. In any other case it records an
 * error message and returns false without writing a response.
 */
package com.renmenix.system.services.action;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.runtime.User;
import com.renmenix.system.bo.CacheSystemManager;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.runtime.SystemFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 重新启动缓存管理器的Action
 */
public class RestartCacheManagerAction extends AbstractAction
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
		SystemManager manager = SystemFactory.getSystemManager();
		
		// The instanceof test is the only check for cache mode. A null manager also fails it and
		// takes the error branch.
		if(manager instanceof CacheSystemManager)
		{
			CacheSystemManager cmanager = (CacheSystemManager)manager;
			// The restart runs before the redirect, so the log page requested next is built after
			// the restart has completed.
			cmanager.restart();
			
			// 转向日志显示页面
			response.sendRedirect("NKSystemNavigator?action=view_cache_log");
			return true;
		}
		else
		{
			setErrorMessage("示例系统管理平台当前没有使用缓存模式。");
			return false;
		}
	}
}
