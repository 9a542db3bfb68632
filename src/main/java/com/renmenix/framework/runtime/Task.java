package com.renmenix.framework.runtime;

import com.renmenix.framework.util.StringUtil;

/**
 * 定时任务：框架按设置中的周期调用 execute()。
 */
public abstract class Task {

	/**
	 * 执行一次任务。
	 * @return 是否成功
	 */
	public abstract boolean execute();

	/**
	 * 把一行信息连同任务名称和时间写入服务器日志。
	 */
	protected void log(String message) {
		System.out.println(new StringBuffer("[").append(StringUtil.now()).append("] [").append(getClass().getName()).append("] ").append(message).toString());
	}
}
