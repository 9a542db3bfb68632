/*
 * Value object linking a user id to a human id, with creation time, operator type and creator.
 * Unlike some siblings it implements no interface.
 */
package com.renmenix.system.vo;

import java.util.Date;

public class HRUserVO extends SystemElementVO {
	protected int pUserID;

	protected int pHumanID;

	protected Date pCreateTime;

	protected String pOperatorType;

	protected int pCreator;

	public void setUserID(int UserID) {
		pUserID = UserID;
	}

	public int getUserID() {
		return pUserID;
	}

	public void setHumanID(int HumanID) {
		pHumanID = HumanID;
	}

	public int getHumanID() {
		return pHumanID;
	}

	public void setCreateTime(Date Time) {
		pCreateTime = Time;
	}

	public Date getCreateTime() {
		return pCreateTime;
	}

	public void setOperatorType(String OperatorType) {
		pOperatorType = OperatorType;
	}

	public String getOperatorType() {
		return pOperatorType;
	}

	/**
	 * The argument is named Operator, but it is stored as the creator id.
	 */
	public void setCreator(int Operator) {
		pCreator = Operator;
	}

	public int getCreator() {
		return pCreator;
	}
}
