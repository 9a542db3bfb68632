/*
 * Holds one row that links an organization ID to a role ID under its own relation ID, with plain
 * setters and getters. Its table name, key and sequence come from the inherited SystemElementVO
 * lookups, keyed on this class's name.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.RoleOrg;

public class RoleOrgVO extends SystemElementVO implements RoleOrg {
	protected int pRelationID;
	protected int pOrgID;
	protected int pRoleID;

	/**
	 * 设置 relationid
	 */
	public void setRelationID(int RelationID) {
		this.pRelationID = RelationID;
	}

	/**
	 * 获取 relationid
	 */
	public int getRelationID() {
		return this.pRelationID;
	}

	/**
	 * 设置 orgid
	 */
	public void setOrgID(int OrgID) {
		this.pOrgID = OrgID;
	}

	/**
	 * 获取 orgid
	 */
	public int getOrgID() {
		return this.pOrgID;
	}

	/**
	 * 设置 roleid
	 */
	public void setRoleID(int RoleID) {
		this.pRoleID = RoleID;
	}

	/**
	 * 获取 roleid
	 */
	public int getRoleID() {
		return this.pRoleID;
	}
}
