package com.renmenix.framework.action;

import com.renmenix.framework.runtime.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 由 AbstractActionServlet 按名称分派执行的操作。
 */
public abstract class AbstractAction {

	private String m_szErrorMessage = "";

	/**
	 * 供子类继承的执行方法
	 * @return 执行结果。返回 false 时尚未写出响应，由 Servlet 显示错误信息
	 */
	public abstract boolean execute(HttpServletRequest request, HttpServletResponse response, User user)
	throws IOException, ServletException;

	public String getErrorMessage() {
		return m_szErrorMessage;
	}

	protected void setErrorMessage(String message) {
		m_szErrorMessage = message;
	}
}
