package com.renmenix.system.services.action;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.runtime.User;
import com.renmenix.system.runtime.CacheManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 从数据缓存中删除指定数据的Action
 */
public class RemoveCachedDataAction extends AbstractAction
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
		String key = request.getParameter("key");
		
		// Only a missing parameter is rejected. An empty key is still passed to
		// CacheManager.remove unchanged.
		if(key == null) // 未指定关键字
		{
			setErrorMessage("未指定关键字。");
			// Returns false before any redirect, so nothing has been written to the response yet.
			return false;
		}

		// 从数据缓存中删除指定的数据
		CacheManager.remove(key);
		
		// 转向缓存数据列表
		response.sendRedirect("NKSystemNavigator?action=view_all_cached_data");
		return true;
	}
}
