package com.renmenix.framework.runtime;

/**
 * 登录到系统中的用户。
 */
public interface User {

	public int getUserID();

	public String getDisplayName();

	/**
	 * 设置用户的运行时属性，如登录时间。
	 */
	public void setAttribute(String name, Object value);
}
