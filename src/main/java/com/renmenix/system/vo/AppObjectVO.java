/*
 * Value object for an application object that sits in a tree through TreeVO, such as a menu or
 * page entry identified by type and code. It carries an authority level and a role list that is
 * created on demand.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.AppObject;

import java.util.ArrayList;
import java.util.List;

public class AppObjectVO extends TreeVO implements AppObject {
	protected int pAppID;

	protected int pObjectID;

	protected String pObjectType;

	protected String pCode;

	protected String pName;

	protected String pIcon;

	protected String pLink;

	protected int pAuthorityLevel;

	/**
	 * Stays null until getObjectRoleList is first called. There is no setter, so callers fill the
	 * returned list directly.
	 */
	protected List ObjectRoleList = null;

	public void setAppID(int AppID) {
		pAppID = AppID;
	}

	public int getAppID() {
		return pAppID;
	}

	public void setObjectID(int ObjectID) {
		pObjectID = ObjectID;
	}

	public int getObjectID() {
		return pObjectID;
	}

	public void setObjectType(String ObjectType) {
		pObjectType = ObjectType;
	}

	public String getObjectType() {
		return pObjectType;
	}

	public void setCode(String Code) {
		pCode = Code;
	}

	public String getCode() {
		return pCode;
	}

	public void setName(String Name) {
		pName = Name;
	}

	public String getName() {
		return pName;
	}

	public void setIcon(String Icon) {
		pIcon = Icon;
	}

	public String getIcon() {
		return pIcon;
	}

	public void setLink(String Link) {
		pLink = Link;
	}

	public String getLink() {
		return pLink;
	}

	public int getAuthorityLevel() {
		return pAuthorityLevel;
	}

	public void setAuthorityLevel(int AuthorityLevel) {
		pAuthorityLevel = AuthorityLevel;
	}

	/**
	 * Uses the inherited pTreeID. ObjectID 5, tree id 12 and name "Home" give "[5,12,Home]".
	 */
	public String toString() {
		return new StringBuffer("[").append(pObjectID).append(",").append(
				pTreeID).append(",").append(pName).append("]").toString();
	}

	public List getObjectRoleList() {
		// Lazy creation means the getter never returns null, and later calls return the same list.
		if (ObjectRoleList == null) {
			ObjectRoleList = new ArrayList();
		}
		return ObjectRoleList;
	}
}
