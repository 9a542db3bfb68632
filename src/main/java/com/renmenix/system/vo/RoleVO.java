/*
 * Holds one role: application ID, role ID, code, name, description and valid flag, each set and
 * read directly with no checks. It extends TreeVO and implements Role. Three member lists, for
 * users, menus and pages, are created empty on first access and then kept, so every caller of a
 * given getter works on the same list.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.Role;

import java.util.ArrayList;
import java.util.List;

public class RoleVO extends TreeVO implements Role {
	protected int pAppID;
	protected int pRoleID;
	protected String pCode;
	protected String pName;
	protected String pDescription;
	protected boolean pValid;
	/**
	 * All three lists start null and have no setters; only their getters create them, so direct
	 * reads of these fields may see null.
	 */
	protected List RoleUserList = null;
	protected List RoleMenuList = null;
	protected List RolePageList = null;

	/**
	 * 设置 appid
	 */
	public void setAppID(int AppID) {
		this.pAppID = AppID;
	}

	/**
	 * 获取 appid
	 */
	public int getAppID() {
		return this.pAppID;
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

	/**
	 * 设置 code
	 */
	public void setCode(String Code) {
		this.pCode = Code;
	}

	/**
	 * 获取 code
	 */
	public String getCode() {
		return this.pCode;
	}

	/**
	 * 设置 name
	 */
	public void setName(String Name) {
		this.pName = Name;
	}

	/**
	 * 获取 name
	 */
	public String getName() {
		return this.pName;
	}

	/**
	 * 设置 description
	 */
	public void setDescription(String Description) {
		this.pDescription = Description;
	}

	/**
	 * 获取 description
	 */
	public String getDescription() {
		return this.pDescription;
	}

	/**
	 * 设置 valid
	 */
	public void setValid(boolean Valid) {
		this.pValid = Valid;
	}

	/**
	 * 获取 valid
	 */
	public boolean getValid() {
		return this.pValid;
	}

	/**
	 * 获取 valid
	 */
	public boolean isValid() {
		return this.pValid;
	}

	/**
	 * 输出简单形式信息
	 */
	public String toString() {
		// Yields [roleID,treeID,name]. For example, role 7 in tree node 3 named Admin gives
		// [7,3,Admin]; a null name prints as null.
		StringBuffer sb = new StringBuffer("[");
		sb.append(pRoleID).append(",");
		sb.append(pTreeID).append(",");
		sb.append(pName);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * 引用 RoleUser 集合
	 */
	public List getRoleUserList() {
		if (this.RoleUserList == null) {
			this.RoleUserList = new ArrayList();
		}
		return RoleUserList;
	}

	/**
	 * 引用 RoleMenu 集合
	 */
	public List getRoleMenuList() {
		if (this.RoleMenuList == null) {
			this.RoleMenuList = new ArrayList();
		}
		return RoleMenuList;
	}

	/**
	 * 引用 RolePage 集合
	 */
	public List getRolePageList() {
		if (this.RolePageList == null) {
			this.RolePageList = new ArrayList();
		}
		return RolePageList;
	}
}
