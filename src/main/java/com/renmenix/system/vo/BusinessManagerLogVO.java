/*
 * Value object for a business manager log record, exposed through BusinessManagerLog. It records
 * the org type, the old org id group, and who inserted and last updated the record, with a state
 * flag.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.BusinessManagerLog;

public class BusinessManagerLogVO extends SystemElementVO implements
		BusinessManagerLog {
	protected int pLogID;

	protected int pAppID;

	protected int pOrgType;

	/**
	 * Kept as one string; this class does not split or parse it.
	 */
	protected String pOldOrgIDGroup;

	protected int pInsertUserID;

	/**
	 * Insert and update times are strings here, not Date, so any formatting happens wherever they
	 * are produced.
	 */
	protected String pInsertTime;

	protected int pUpdateUserID;

	protected String pUpdateTime;

	/**
	 * Plain int state with no allowed values enforced.
	 */
	protected int pState;

	public void setLogID(int LogID) {
		pLogID = LogID;
	}

	public int getLogID() {
		return pLogID;
	}

	public void setAppID(int AppID) {
		pAppID = AppID;
	}

	public int getAppID() {
		return pAppID;
	}

	public void setOrgType(int OrgType) {
		pOrgType = OrgType;
	}

	public int getOrgType() {
		return pOrgType;
	}

	public void setOldOrgIDGroup(String OldOrgIDGroup) {
		pOldOrgIDGroup = OldOrgIDGroup;
	}

	public String getOldOrgIDGroup() {
		return pOldOrgIDGroup;
	}

	public void setInsertUserID(int InsertUserID) {
		pInsertUserID = InsertUserID;
	}

	public int getInsertUserID() {
		return pInsertUserID;
	}

	public void setInsertTime(String InsertTime) {
		pInsertTime = InsertTime;
	}

	public String getInsertTime() {
		return pInsertTime;
	}

	public void setUpdateUserID(int UpdateUserID) {
		pUpdateUserID = UpdateUserID;
	}

	public int getUpdateUserID() {
		return pUpdateUserID;
	}

	public void setUpdateTime(String UpdateTime) {
		pUpdateTime = UpdateTime;
	}

	public String getUpdateTime() {
		return pUpdateTime;
	}

	public void setState(int State) {
		pState = State;
	}

	public int getState() {
		return pState;
	}
}
