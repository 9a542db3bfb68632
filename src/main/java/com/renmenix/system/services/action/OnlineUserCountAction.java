package com.renmenix.system.services.action;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.runtime.User;
import com.renmenix.system.runtime.RuntimeManager;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 输出在线用户数的Action，供其它服务器的 RuntimeManager.getRemoteUserCount 读取
 */
public class OnlineUserCountAction extends AbstractAction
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
		// Only the digits are written: the reader parses the whole body as one number.
		response.setContentType("text/plain");
		PrintWriter out = response.getWriter();
		out.print(RuntimeManager.getUserCount());
		return true;
	}
}
