package com.renmenix.system.runtime;

import static org.junit.Assert.*;

import com.renmenix.system.bo.HumanBO;
import com.renmenix.system.bo.ImportClassImpl;
import com.renmenix.system.common.MD5;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.SysUserVO;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Logging in through the proxy, as SystemManagetTest does.
 */
public class SystemManagerProxyTest {

	@Test
	public void loginAnswersTrueOrFalseAndAnEmptyAppIDIsRefused() {
		HumanVO human = new HumanVO();
		human.setName("代理" + System.nanoTime());
		human.setType(1);
		human.setValid(true);
		assertTrue(new HumanBO().insertHumanInfo(human, true));
		SysUserVO user = (SysUserVO) new ImportClassImpl().getUserListOnHuman(human.getHumanID()).get(0);
		// The manager of the shipped settings: it checks no application, while SystemManagerImpl
		// (the tests' setting) would want application 3, which no code of the project creates.
		SystemManagerProxy.managerClassName = "com.renmenix.system.bo.CacheSystemManager";
		SystemManagerProxy proxy = new SystemManagerProxy();
		assertEquals("true", proxy.login(user.getLoginName(), user.getPassword(), "3"));
		assertEquals("false", proxy.login(user.getLoginName(), "wrong", "3"));
		assertEquals("false;reason=appID必须为数字！", proxy.login(user.getLoginName(), user.getPassword(), ""));
		assertEquals("false;reason=appID必须为数字！", proxy.login(user.getLoginName(), user.getPassword(), "3a"));
	}

	/**
	 * A manager class that is neither of the two falls back to SystemManagerImpl, as in SystemFactory.
	 */
	@Test
	public void otherManagerClassLogsInThroughSystemManagerImpl() throws Exception {
		Field instance = SystemManagerProxy.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object kept = instance.get(null);
		String keptName = SystemManagerProxy.managerClassName;
		instance.set(null, null);
		SystemManagerProxy.managerClassName = "com.renmenix.system.bo.OtherSystemManager";
		try {
			assertEquals("true", new SystemManagerProxy().login("admin", new MD5().getMD5ofStr("111111"), "0"));
		} finally {
			instance.set(null, kept);
			SystemManagerProxy.managerClassName = keptName;
		}
	}
}
