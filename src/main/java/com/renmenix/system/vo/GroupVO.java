/*
 * Value object for a group placed in a tree through TreeVO, exposed through Group, with id, name,
 * code and description.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.Group;

public class GroupVO extends TreeVO implements Group {
	protected int pGroupID;

	protected String pName;

	protected String pDescription;
	protected String pCode;

	public void setGroupID(int GroupID) {
		pGroupID = GroupID;
	}

	public int getGroupID() {
		return pGroupID;
	}

	public void setName(String Name) {
		pName = Name;
	}

	public String getName() {
		return pName;
	}

	public void setDescription(String Description) {
		pDescription = Description;
	}

	public String getDescription() {
		return pDescription;
	}

	/**
	 * Uses the inherited pTreeID. GroupID 3, tree id 7 and name "Admins" give "[3,7,Admins]".
	 */
	public String toString() {
		return new StringBuffer("[").append(pGroupID).append(",").append(
				pTreeID).append(",").append(pName).append("]").toString();
	}
	public void setCode(String Code) {
		pCode = Code;
	}
	public String getCode() {
		return pCode;
	}
}
