package com.renmenix.framework.runtime;

/**
 * 一个命名连接池的设置：驱动、URL、用户、口令和新数据库的初始化脚本。
 */
public class ConnectionPoolSetting {

	String m_szName;
	String m_szDriver;
	String m_szUrl;
	String m_szUser;
	String m_szPassword;
	String m_szScript;
}
