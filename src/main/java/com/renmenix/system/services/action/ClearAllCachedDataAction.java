package com.renmenix.system.services.action;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.runtime.User;
import com.renmenix.system.runtime.CacheManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 清除数据缓存中所有数据的Action
 */
public class ClearAllCachedDataAction extends AbstractAction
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
		// 从数据缓存中删除所有数据
		CacheManager.clear();
		
		// 转向缓存数据列表
		response.sendRedirect("NKSystemNavigator?action=view_all_cached_data");
		// Returning true only after the redirect marks the action as done. The browser is sent
		// back to view_all_cached_data, so the list shows the cache as it is after clearing.
		return true;
	}
}
