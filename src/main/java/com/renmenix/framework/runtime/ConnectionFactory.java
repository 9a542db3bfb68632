package com.renmenix.framework.runtime;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

/**
 * 按连接池名称创建数据库连接；数据库还没有表时先执行该池的初始化脚本。
 */
public class ConnectionFactory {

	private Set m_pCheckedPools = new HashSet();

	/**
	 * 取得指定连接池的新连接；池没有配置或连接失败时为 null。连接逐个打开。
	 */
	public synchronized Connection getConnection(String poolName) {
		ConnectionPoolSetting setting = NKFrameworkContext.getConnectionPoolSetting(poolName);
		if (setting == null) {
			System.out.println(new StringBuffer("[ConnectionFactory]Connection pool '").append(poolName).append("' is not configured.").toString());
			return null;
		}
		try {
			if (setting.m_szDriver != null)
				Class.forName(setting.m_szDriver);
			Connection conn = DriverManager.getConnection(setting.m_szUrl, setting.m_szUser, setting.m_szPassword);
			try {
				initialize(setting, conn);
			} catch (Exception e) {
				conn.close();
				throw e;
			}
			return conn;
		} catch (Exception e) {
			System.out.println(new StringBuffer("[ConnectionFactory]Can't connect to pool '").append(poolName).append("': ").append(e).toString());
			return null;
		}
	}

	/**
	 * 每个池第一次连接时检查一次：当前模式中没有表就执行初始化脚本。
	 */
	private synchronized void initialize(ConnectionPoolSetting setting, Connection conn) throws Exception {
		if (setting.m_szScript == null || m_pCheckedPools.contains(setting.m_szName))
			return;
		Statement st = conn.createStatement();
		try {
			ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = SCHEMA()");
			rs.next();
			if (rs.getInt(1) == 0) {
				st.execute(new StringBuffer("RUNSCRIPT FROM 'classpath:/").append(setting.m_szScript).append("' CHARSET 'UTF-8'").toString());
				System.out.println(new StringBuffer("[ConnectionFactory]Database of pool '").append(setting.m_szName).append("' created by ").append(setting.m_szScript).toString());
			}
			m_pCheckedPools.add(setting.m_szName);
		} finally {
			st.close();
		}
	}
}
