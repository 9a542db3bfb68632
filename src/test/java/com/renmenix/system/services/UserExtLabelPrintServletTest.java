/*
 * Tests the label-printing servlet. Each test builds a human and its user through HumanBO and
 * UserBO, calls the servlet with the user IDs and a password sequence, and splits the output on
 * "<page>". The text before the first marker is one extra part, so one user gives 2 parts and two
 * users give 3. Codes carry System.nanoTime so that repeated runs do not meet rows left by earlier
 * runs.
 */
package com.renmenix.system.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenix.system.bo.HumanBO;
import com.renmenix.system.bo.UserBO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.SysUserVO;
import com.renmenix.system.vo.UserExtVO;

import javax.servlet.http.HttpServlet;

import org.junit.Test;

/**
 * 标签打印 UserExtLabelPrintServlet?userID=..&passwordSequence=..，数据经 BO 建立。
 */
public class UserExtLabelPrintServletTest {
	private final HttpServlet m_pServlet;

	/**
	 * JUnit 4 creates a new instance for each test method, so every test gets a freshly
	 * initialised servlet.
	 */
	public UserExtLabelPrintServletTest() throws Exception {
		m_pServlet = NKSystemNavigatorTest.init(new UserExtLabelPrintServlet());
	}

	/** 建人员及其用户，登记密码序列号后申报，即得扩展信息和一行制卡日志；返回用户 ID */
	private int labelUser(String certificateCode, String passwordSequence) {
		HumanBO hbo = new HumanBO();
		HumanVO human = new HumanVO();
		human.setType(1);
		human.setName("标签");
		human.setCertificateType(1);
		human.setCertificateCode(certificateCode);
		human.setValid(true);
		assertTrue(hbo.insertHumanInfo(human, true));
		UserBO ubo = new UserBO();
		SysUserVO user = ubo.getUserByLoginName(String.valueOf(
				hbo.getUserGridByhumanID(human.getHumanID(), 1, 1, "", "").getCellData(2, 0)));
		assertTrue(ubo.editUser(user, passwordSequence, "0", 0));
		ubo.getCaReportList("0", "", "", passwordSequence, "", "");
		return user.getUserID();
	}

	@Test
	public void printRecordsAndAnswersOnePagePerRow() throws Exception {
		String code = "L" + System.nanoTime();
		int userID = labelUser(code, code + "-S");

		String[] pages = NKSystemNavigatorTest.run(m_pServlet, "userID=" + userID + "&passwordSequence=" + code + "-P").split("<page>");
		assertEquals(2, pages.length);
		// The certificate code has to be printed as the last DrawText argument on the single page.
		assertTrue(pages[1].contains("DrawText 300,600,\"") && pages[1].contains(code + "\"</script>"));

		UserExtVO ext = new UserExtVO();
		ext.setUserID(userID);
		// After printing, the user's extension row must have state 2.
		assertEquals(2, ((UserExtVO) new UserBO().find(ext)).getState());
	}

	@Test
	public void eachPageHoldsOnlyItsOwnRow() throws Exception {
		String code = "M" + System.nanoTime();
		String users = labelUser(code + "A", code + "-S") + "," + labelUser(code + "B", code + "-S");

		String[] pages = NKSystemNavigatorTest.run(m_pServlet, "userID=" + users + "&passwordSequence=" + code + "-P").split("<page>");
		// Two comma-separated IDs give a leading part plus one page per user.
		assertEquals(3, pages.length);
		assertTrue(pages[1].contains(code + "A\"</script>"));
		assertTrue(pages[2].contains(code + "B\"</script>"));
		// Guards against rows leaking from one page into the next.
		assertFalse(pages[2].contains(code + "A"));
	}
}
