/*
 * Serves HumanBOProvisioningTest as an in-memory business plug-in. Every value is built from
 * static fields that the test sets. Organizations are named by code, humans are made up from their
 * ID, and updateHumanState records each reported state in a map. Every getter after
 * getUserListByHumanCertificatecode returns null.
 */
package com.renmenix.system.bo;

import com.renmenix.system.interfaces.BusinessManager;
import com.renmenix.system.interfaces.oi.Human;
import com.renmenix.system.interfaces.oi.OrgHumanRelation;
import com.renmenix.system.interfaces.oi.Organization;
import com.renmenix.system.interfaces.util.Tree;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.OrgHumanRelationVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A business application's plug-in for the tests: company "O"+tag (virtual human 101, employee
 * 102) and, for the timer, company "T"+tag (201, 202). Human x01 is the company itself.
 */
public class TestBusinessManager implements BusinessManager {
	/**
	 * Suffix for every organization and certificate code, set from the test application's ID.
	 */
	static String tag;
	static int appID;
	/**
	 * The one role given to every human the plug-in returns.
	 */
	static int roleID;
	static String employeeName = "employee";
	/**
	 * Maps human ID to the last state reported for it. It is shared by the tests and never
	 * cleared.
	 */
	static Map states = new HashMap();
	/**
	 * When true, getOrgHumanRelationByOrgAndHuman returns null.
	 */
	static boolean noRelation;

	/**
	 * The code doubles as the name, and the organization is marked as coming from appID.
	 */
	public Organization getOrganization(String orgCode) {
		OrganizationVO vo = new OrganizationVO();
		vo.setCode(orgCode);
		vo.setName(orgCode);
		vo.setSourceAppID(appID);
		return vo;
	}

	public Organization getOrganization(int humanID) {
		// IDs below 200 belong to company "O"+tag: 102 maps to "O", 202 to "T".
		return getOrganization((humanID < 200 ? "O" : "T") + tag);
	}

	public Human getHuman(int humanID) {
		HumanVO vo = new HumanVO();
		// An ID ending in 01 (101 or 201) is the company itself, with type 0 and name "company".
		// Every other ID gets type 1 and the current employeeName.
		vo.setType(humanID % 100 == 1 ? 0 : 1);
		vo.setName(humanID % 100 == 1 ? "company" : employeeName);
		// The certificate code is the ID plus tag, so 102 with tag "-7" becomes "102-7".
		vo.setCertificateCode(humanID + tag);
		vo.setSourceAppID(appID);
		vo.setValid(true);
		RoleVO role = new RoleVO();
		role.setRoleID(roleID);
		vo.getHumanRoleList().add(role);
		return vo;
	}

	public OrgHumanRelation getOrgHumanRelation(int humanID) {
		OrgHumanRelationVO vo = new OrgHumanRelationVO();
		vo.setValid(true);
		return vo;
	}

	public boolean updateHumanState(int humanID, int state) {
		states.put(new Integer(humanID), new Integer(state));
		return true;
	}

	public List getAllOrganizationList(int beginStatus, int endStatus) {
		List list = new ArrayList();
		list.add(getOrganization("T" + tag));
		return list;
	}

	/**
	 * Ignores orgCode and always returns humans 201 and 202.
	 */
	public List getHumanListByOrgCode(String orgCode) {
		List list = new ArrayList();
		list.add(getHuman(201));
		list.add(getHuman(202));
		return list;
	}

	public OrgHumanRelation getOrgHumanRelationByOrgAndHuman(String orgCode, String humanCode) {
		// Ignores both codes and returns a valid relation unless noRelation is set.
		return noRelation ? null : getOrgHumanRelation(0);
	}

	public List getUserListByHumanCertificatecode(String certificateCode, int certificateType) {
		SysUserVO vo = new SysUserVO();
		// One valid user whose login name is "T-" plus the certificate code.
		vo.setLoginName("T-" + certificateCode);
		vo.setValid(true);
		List list = new ArrayList();
		list.add(vo);
		return list;
	}

	public List getOrgAttributeList(String orgCode) { return null; }
	public List getHumanAttributeList(int humanID) { return null; }
	public List getHumanAttributeListByHumanCertificatecode(String certificateCode, int certificateType) { return null; }
	public List getHumanEvaluationListByHumanCertificatecode(String certificateCode, int certificateType) { return null; }
	public List getTopOrganizationList(int beginStatus, int endStatus) { return null; }
	public Tree getOrganizationList(String parentCode, int orgType) { return null; }
	public List getOrgEvaluationList(String orgCode) { return null; }
	public List getHumanList(String orgCode, int level) { return null; }
	public List getHumanEvaluationList(int humanID) { return null; }
	public List getOrgHumanRelationList(String orgCode) { return null; }
}
