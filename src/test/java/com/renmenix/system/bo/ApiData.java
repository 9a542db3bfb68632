/*
 * Builds the shared fixture in one static initializer, which runs once when a test first touches
 * any field. Each step reads IDs that earlier inserts put into the VOs, and this fixes the order
 * of the block. Names carry the suffix T so that repeated runs against the same database do not
 * collide. The private helpers fill the common fields of a VO and return it, so each insert call
 * can build its child inline.
 */
package com.renmenix.system.bo;

import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.GroupVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.NoteVO;
import com.renmenix.system.vo.OperationAuthorityVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;
import com.renmenix.system.vo.TreeVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data for the SystemManager tests, made once through the BOs and the API as the pages make it:
 * an application with roles 0001, 00010001, 0002 and menus of the same shape plus a page, three
 * organizations and three groups of that shape, two humans (one user each) in the sub-organization
 * and sub-group, and a note for the application.
 */
public class ApiData {
	/**
	 * Passed to registerUser as the password of both users; it has the 32-character uppercase hex
	 * form that MD5.getMD5ofStr produces.
	 */
	public static final String PW = "96E79218965EB72C92A549DD5A330112";
	/**
	 * Part of the nanosecond clock written in base 36, at most six characters long because 36^5 is
	 * below 10^8 and 36^6 is not; for example, 12345678 becomes "7clzi".
	 */
	public static final String T = Long.toString(System.nanoTime() % 100000000L, 36);
	public static ApplicationVO app = new ApplicationVO();
	public static RoleVO r1 = new RoleVO(), r1a = new RoleVO(), r2 = new RoleVO();
	public static AppObjectVO m1 = new AppObjectVO(), m1a = new AppObjectVO(), m2 = new AppObjectVO(), page = new AppObjectVO();
	public static OrganizationVO o1 = new OrganizationVO(), o1a = new OrganizationVO(), o2 = new OrganizationVO();
	public static GroupVO g1 = new GroupVO(), g1a = new GroupVO(), g2 = new GroupVO();
	public static HumanVO h1 = new HumanVO(), h2 = new HumanVO();
	/**
	 * Left null until the static block registers the two users.
	 */
	public static SysUserVO u1, u2;

	static {
		app.setName("app" + T); app.setShortName("2"); app.setCode("app" + T); app.setStatus(1);
		ApplicationBO abo = new ApplicationBO();
		abo.addApplication(app);
		RoleBO rbo = new RoleBO();
		// A role with an empty tree ID is passed as the parent for top-level roles; r1 and r2 go
		// under it and r1a goes under r1.
		RoleVO rroot = new RoleVO();
		rroot.setAppID(app.getAppID());
		rbo.insertRole((RoleVO) root(rroot), role(r1, "sales"));
		rbo.insertRole(r1, role(r1a, "salesManager"));
		rbo.insertRole(rroot, role(r2, "service"));
		AppObjectVO mroot = object(new AppObjectVO(), "MENU", null);
		abo.insertObject((AppObjectVO) root(mroot), object(m1, "MENU", "m1.jsp"));
		abo.insertObject(m1, object(m1a, "MENU", "m1a.jsp"));
		abo.insertObject(mroot, object(m2, "MENU", "m2.jsp"));
		// The page gets its own PAGE root, separate from the menu root.
		abo.insertObject((AppObjectVO) root(object(new AppObjectVO(), "PAGE", null)), object(page, "PAGE", "page" + T + ".jsp"));
		List list = new ArrayList();
		// r1 may use m1 and m1a, and r2 may use m2 and the page; these rows need the role and
		// object IDs set by the inserts above.
		list.add(authority(r1, m1)); list.add(authority(r1, m1a)); list.add(authority(r2, m2)); list.add(authority(r2, page));
		new AuthorityBO().addAuthority(list);
		OrganizationBO obo = new OrganizationBO();
		OrganizationVO oroot = (OrganizationVO) root(new OrganizationVO());
		obo.insertNewTreeID(oroot, org(o1, "org"), "0");
		obo.insertNewTreeID(o1, org(o1a, "dept"), "0");
		obo.insertNewTreeID(oroot, org(o2, "branch"), "0");
		HumanBO hbo = new HumanBO();
		hbo.insertHumanInfo(human(h1, "zhang", 501), false);
		hbo.insertHumanInfo(human(h2, "li", 502), false);
		String[] humans = new String[] { String.valueOf(h1.getHumanID()), String.valueOf(h2.getHumanID()) };
		// Both humans are placed only in o1a here, and further down only in g1a.
		hbo.insertHumanOrganization(String.valueOf(o1a.getOrgID()), humans);
		GroupBO gbo = new GroupBO();
		GroupVO groot = (GroupVO) root(new GroupVO());
		gbo.insertNewTreeID(groot, group(g1, "team"));
		gbo.insertNewTreeID(g1, group(g1a, "teamA"));
		gbo.insertNewTreeID(groot, group(g2, "teamB"));
		gbo.insertHumanGroup(String.valueOf(g1a.getGroupID()), humans);
		SystemManagerImpl api = new SystemManagerImpl();
		// Each user is tied to its human's ID and to the fixture application; both name arguments
		// get the same text.
		u1 = (SysUserVO) api.registerUser(0, 0, "zhang" + T, "zhang" + T, PW, app.getAppID(), 1, h1.getHumanID());
		u2 = (SysUserVO) api.registerUser(0, 0, "li" + T, "li" + T, PW, app.getAppID(), 1, h2.getHumanID());
		UserBO ubo = new UserBO();
		// u1 ends up in roles r1 and r2, and u2 in r1 only.
		ubo.insertRoleUser(String.valueOf(r1.getRoleID()), new String[] { String.valueOf(u1.getUserID()), String.valueOf(u2.getUserID()) });
		ubo.insertRoleUser(String.valueOf(r2.getRoleID()), new String[] { String.valueOf(u1.getUserID()) });
		NoteVO note = new NoteVO();
		note.setTitle("note" + T); note.setValid(true); note.setAppIDs(String.valueOf(app.getAppID()));
		// The note runs from one day before now to one day after, since 86400000 ms is 24 hours.
		note.setStartDate(new Date(System.currentTimeMillis() - 86400000L));
		note.setEndDate(new Date(System.currentTimeMillis() + 86400000L));
		new NoteBO().addNote(note);
	}

	private static TreeVO root(TreeVO vo) {
		// An empty tree ID marks the VO as a root parent in the insert calls above.
		vo.setTreeID("");
		return vo;
	}

	private static RoleVO role(RoleVO vo, String code) {
		vo.setAppID(app.getAppID()); vo.setCode(code + T); vo.setName(code + T); vo.setValid(true);
		return vo;
	}

	private static AppObjectVO object(AppObjectVO vo, String type, String link) {
		// Code, name and link all take the link text, so the two roots have null in all three.
		vo.setAppID(app.getAppID()); vo.setObjectType(type); vo.setCode(link); vo.setName(link); vo.setLink(link);
		vo.setAuthorityLevel(2);
		return vo;
	}

	private static OperationAuthorityVO authority(RoleVO role, AppObjectVO object) {
		OperationAuthorityVO vo = new OperationAuthorityVO();
		vo.setRoleID(role.getRoleID()); vo.setObjectID(object.getObjectID()); vo.setCode(1); vo.setValid(true);
		// The authorities run from the epoch until one day from now.
		vo.setStartTime(new Date(0)); vo.setEndTime(new Date(System.currentTimeMillis() + 86400000L));
		return vo;
	}

	private static OrganizationVO org(OrganizationVO vo, String name) {
		vo.setName(name + T); vo.setCode(name + T); vo.setType(0); vo.setValid(true); vo.setSourceAppID(app.getAppID());
		return vo;
	}

	private static HumanVO human(HumanVO vo, String name, int oldHumanID) {
		vo.setName(name + T); vo.setType(1); vo.setValid(true); vo.setSourceAppID(app.getAppID()); vo.setOldHumanID(oldHumanID);
		return vo;
	}

	private static GroupVO group(GroupVO vo, String name) {
		vo.setName(name + T); vo.setCode(name + T);
		return vo;
	}
}
