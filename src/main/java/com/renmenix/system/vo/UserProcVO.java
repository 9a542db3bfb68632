/*
 * Plain data holder for one record that SystemVOMapping registers under SM_USER_KEY_LOG_T, keyed
 * on RecordID with SEQ_SM_USER_KEY_LOG as its sequence argument; every accessor only reads or
 * overwrites its field, without checks.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.UserProc;

import java.io.Serializable;
import java.util.Date;

public class UserProcVO extends SystemElementVO implements UserProc,
		Serializable {
	/**
	 * Matches the RecordID key name in this class's mapping entry; it stays 0 until set.
	 */
	protected int pRecordID;
	protected int pUserID;
	protected String pOperator;
	protected Date pOperateTime;
	protected String pDescription;
	protected String pPasswordSequence;
	protected int pRegionID;
	protected int pSequenceNo;
	protected int pCityNo;

	public UserProcVO() {
	}

	public void setRecordID(int RecordID) {
		pRecordID = RecordID;
	}

	public int getRecordID() {
		return pRecordID;
	}

	public void setUserID(int UserID) {
		pUserID = UserID;
	}

	public int getUserID() {
		return pUserID;
	}

	public void setOperator(String Operator) {
		pOperator = Operator;
	}

	public String getOperator() {
		return pOperator;
	}

	/**
	 * Stores the caller's Date reference as it is, and getOperateTime returns that same object, so
	 * changing the Date afterwards changes this record's time; null is accepted and returned
	 * unchanged.
	 */
	public void setOperateTime(Date OperateTime) {
		pOperateTime = OperateTime;
	}

	public Date getOperateTime() {
		return pOperateTime;
	}

	public void setDescription(String Description) {
		pDescription = Description;
	}

	public String getDescription() {
		return pDescription;
	}

	public void setPasswordSequence(String PasswordSequence) {
		pPasswordSequence = PasswordSequence;
	}

	public String getPasswordSequence() {
		return pPasswordSequence;
	}

	public void setRegionID(int RegionID) {
		pRegionID = RegionID;
	}

	public int getRegionID() {
		return pRegionID;
	}

	public void setSequenceNo(int SequenceNo) {
		pSequenceNo = SequenceNo;
	}

	public int getSequenceNo() {
		return pSequenceNo;
	}

	public void setCityNo(int CityNo) {
		pCityNo = CityNo;
	}

	public int getCityNo() {
		return pCityNo;
	}
}
