/*
 * Value object for a registered application, exposed through Application. It holds identity
 * fields, an entry, start and stop times, a status, and three trees of menus, pages and roles,
 * each built on first access.
 */
package com.renmenix.system.vo;

import com.renmenix.system.common.TreeMap;
import com.renmenix.system.interfaces.oi.Application;

import java.util.Date;

public class ApplicationVO extends SystemElementVO implements Application {
	protected int pAppID;

	protected String pName;

	protected String pShortName;

	protected String pCode;

	protected String pStructure;

	protected String pEntry;

	protected Date pStartTime;

	protected Date pStopTime;

	/**
	 * Status is a plain int with no values checked here.
	 */
	protected int pStatus;

	protected String pDescription;

	/**
	 * TreeMap here is com.renmenix.system.common.TreeMap, not java.util.TreeMap.
	 */
	protected TreeMap AppMenuTree = null;

	protected TreeMap AppPageTree = null;

	protected TreeMap AppRoleTree = null;
	/**
	 * Stored and returned as given; nothing in this class reads it.
	 */
	protected String pSwitchCssPath;

	public void setAppID(int AppID) {
		pAppID = AppID;
	}

	public int getAppID() {
		return pAppID;
	}

	public void setName(String Name) {
		pName = Name;
	}

	public String getName() {
		return pName;
	}

	public void setShortName(String ShortName) {
		pShortName = ShortName;
	}

	public String getShortName() {
		return pShortName;
	}

	public void setCode(String Code) {
		pCode = Code;
	}

	public String getCode() {
		return pCode;
	}

	public void setStructure(String Structure) {
		pStructure = Structure;
	}

	public String getStructure() {
		return pStructure;
	}

	public void setEntry(String Entry) {
		pEntry = Entry;
	}

	public String getEntry() {
		return pEntry;
	}

	public void setStartTime(Date StartTime) {
		pStartTime = StartTime;
	}

	public Date getStartTime() {
		return pStartTime;
	}

	public void setStopTime(Date StopTime) {
		pStopTime = StopTime;
	}

	public Date getStopTime() {
		return pStopTime;
	}

	public void setStatus(int Status) {
		pStatus = Status;
	}

	public int getStatus() {
		return pStatus;
	}

	public void setDescription(String Description) {
		pDescription = Description;
	}

	public String getDescription() {
		return pDescription;
	}

	/**
	 * Each tree getter creates its map on first call and returns that same instance afterwards, so
	 * callers can populate it in place.
	 */
	public TreeMap getAppMenuTree() {
		if (AppMenuTree == null) {
			AppMenuTree = new TreeMap();
		}
		return AppMenuTree;
	}

	public TreeMap getAppPageTree() {
		if (AppPageTree == null) {
			AppPageTree = new TreeMap();
		}
		return AppPageTree;
	}

	public TreeMap getAppRoleTree() {
		if (AppRoleTree == null) {
			AppRoleTree = new TreeMap();
		}
		return AppRoleTree;
	}

	/**
	 * String.valueOf guards a null code only. Code "OA" and name "Office" give "OA(Office)", and a
	 * null code gives "null(Office)".
	 */
	public String toString() {
		return new StringBuffer(String.valueOf(pCode)).append("(").append(
				pName).append(")").toString();
	}

	public String getSwitchCssPath() {
		return pSwitchCssPath;
	}

	public void setSwitchCssPath(String SwitchCssPath) {
		pSwitchCssPath = SwitchCssPath;
	}

}
