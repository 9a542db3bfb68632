package com.renmenix.framework.action;

import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.framework.runtime.User;
import com.renmenix.framework.util.StringUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 按请求参数 action 分派到 AbstractAction 的 Servlet。
 */
public abstract class AbstractActionServlet extends HttpServlet {

	/**
	 * 按名称取得操作，未知的名称返回 null。
	 */
	public abstract AbstractAction getAction(String action);

	/**
	 * 初始化 Servlet，并启动框架的定时任务。
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		NKFrameworkContext.startTasks();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		String name = request.getParameter("action");
		AbstractAction action = getAction(name);
		if (action == null) {
			writeError(response, new StringBuffer("未知的操作：").append(StringUtil.format(name)).toString());
			return;
		}
		HttpSession session = request.getSession(false);
		User user = session == null ? null : (User) session.getAttribute("user");
		if (!action.execute(request, response, user))
			writeError(response, action.getErrorMessage());
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		doGet(request, response);
	}

	/**
	 * 输出错误页面。
	 */
	protected void writeError(HttpServletResponse response, String message) throws IOException {
		response.setContentType("text/html; charset=GBK");
		PrintWriter out = response.getWriter();
		out.println("<html><head><meta http-equiv='Content-Type' content='text/html; charset=GBK'><title>错误</title></head>");
		out.println(new StringBuffer("<body><h3>操作失败</h3><p>").append(StringUtil.escapeHtml(message)).append("</p></body></html>").toString());
	}
}
