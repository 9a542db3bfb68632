package com.renmenix.framework.runtime;

import com.renmenix.framework.NKException;
import com.renmenix.framework.util.XmlUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * 框架的运行环境：读取类路径上的设置文件 nkframework.xml，提供应用设置、连接池和定时任务。
 */
public class NKFrameworkContext {

	public static final String SETTINGS_FILE = "nkframework.xml";

	private static Map m_pSettings;
	private static Map m_pPools;
	private static List m_pTasks;
	private static ConnectionFactory m_pFactory = new ConnectionFactory();
	private static Timer m_pTimer;

	private static synchronized void load() {
		if (m_pSettings != null)
			return;
		InputStream in = NKFrameworkContext.class.getClassLoader().getResourceAsStream(SETTINGS_FILE);
		if (in == null)
			throw new NKException("Settings file " + SETTINGS_FILE + " not found on the class path.");
		Document doc = XmlUtil.parseXml(in, "UTF-8");
		if (doc == null)
			throw new NKException("Settings file " + SETTINGS_FILE + " can't be parsed.");
		Node root = doc.getDocumentElement();
		Map settings = new HashMap();
		List list = XmlUtil.getSubNodesByTagName(root, "application-setting");
		for (int i = 0; i < list.size(); i++) {
			Node node = (Node) list.get(i);
			ApplicationSetting setting = new ApplicationSetting(XmlUtil.getNodeAttributeValue(node, "name"));
			List params = XmlUtil.getSubNodesByTagName(node, "parameter");
			for (int j = 0; j < params.size(); j++) {
				Node param = (Node) params.get(j);
				setting.addParameter(XmlUtil.getNodeAttributeValue(param, "name"), XmlUtil.getNodeAttributeValue(param, "value"));
			}
			settings.put(setting.getName(), setting);
		}
		Map pools = new HashMap();
		list = XmlUtil.getSubNodesByTagName(root, "connection-pool");
		for (int i = 0; i < list.size(); i++) {
			Node node = (Node) list.get(i);
			ConnectionPoolSetting pool = new ConnectionPoolSetting();
			pool.m_szName = XmlUtil.getNodeAttributeValue(node, "name");
			pool.m_szDriver = XmlUtil.getNodeAttributeValue(node, "driver");
			pool.m_szUrl = XmlUtil.getNodeAttributeValue(node, "url");
			pool.m_szUser = XmlUtil.getNodeAttributeValue(node, "user");
			pool.m_szPassword = XmlUtil.getNodeAttributeValue(node, "password");
			pool.m_szScript = XmlUtil.getNodeAttributeValue(node, "script");
			pools.put(pool.m_szName, pool);
		}
		m_pTasks = XmlUtil.getSubNodesByTagName(root, "task");
		m_pPools = pools;
		m_pSettings = settings;
	}

	/**
	 * 以类的全名为名称的应用设置，没有时为 null。
	 */
	public static ApplicationSetting getApplicationSetting(Class clazz) {
		return getApplicationSetting(clazz.getName());
	}

	/**
	 * 指定名称的应用设置，没有时为 null。
	 */
	public static ApplicationSetting getApplicationSetting(String name) {
		load();
		return (ApplicationSetting) m_pSettings.get(name);
	}

	/**
	 * 指定名称的连接池设置，没有配置时为 null。
	 */
	public static ConnectionPoolSetting getConnectionPoolSetting(String poolName) {
		load();
		return (ConnectionPoolSetting) m_pPools.get(poolName);
	}

	public static ConnectionFactory getConnectionFactory() {
		return m_pFactory;
	}

	/**
	 * 启动设置文件中的定时任务（task 元素的 class 与以秒计的 period），只启动一次。
	 */
	public static synchronized void startTasks() {
		load();
		if (m_pTimer != null)
			return;
		m_pTimer = new Timer("NKFramework tasks", true);
		for (int i = 0; i < m_pTasks.size(); i++) {
			Node node = (Node) m_pTasks.get(i);
			String className = XmlUtil.getNodeAttributeValue(node, "class");
			long period = Long.parseLong(XmlUtil.getNodeAttributeValue(node, "period")) * 1000L;
			try {
				final Task task = (Task) Class.forName(className).newInstance();
				m_pTimer.schedule(new TimerTask() {
					public void run() {
						try {
							task.execute();
						} catch (Throwable t) {
							task.log("Failed: " + t);
						}
					}
				}, period, period);
				System.out.println(new StringBuffer("[NKFrameworkContext]Task ").append(className).append(" scheduled every ").append(period / 1000).append(" s.").toString());
			} catch (Exception e) {
				System.out.println(new StringBuffer("[NKFrameworkContext]Can't start task ").append(className).append(": ").append(e).toString());
			}
		}
	}
}
