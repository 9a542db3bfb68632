/*
 * Value object for one application log record, exposed through AppLog. Each setter stores its
 * argument as given, with no checks or conversions.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.AppLog;

import java.util.Date;

public class AppLogVO extends SystemElementVO implements AppLog {
	protected int pLogID;

	protected int pUserID;

	protected int pAppID;

	/**
	 * The Date reference is kept and returned as is, so the caller and this object share the same
	 * mutable instance.
	 */
	protected Date pTime;

	/**
	 * Log type, operation and result are held as free strings rather than codes.
	 */
	protected String pLogType;

	protected String pOperation;

	protected String pContent;

	protected String pResult;

	public void setLogID(int LogID) {
		pLogID = LogID;
	}

	public int getLogID() {
		return pLogID;
	}

	public void setUserID(int UserID) {
		pUserID = UserID;
	}

	public int getUserID() {
		return pUserID;
	}

	public void setAppID(int AppID) {
		pAppID = AppID;
	}

	public int getAppID() {
		return pAppID;
	}

	public void setTime(Date Time) {
		pTime = Time;
	}

	public Date getTime() {
		return pTime;
	}

	public void setLogType(String LogType) {
		pLogType = LogType;
	}

	public String getLogType() {
		return pLogType;
	}

	public void setOperation(String Operation) {
		pOperation = Operation;
	}

	public String getOperation() {
		return pOperation;
	}

	public void setContent(String Content) {
		pContent = Content;
	}

	public String getContent() {
		return pContent;
	}

	public void setResult(String Result) {
		pResult = Result;
	}

	public String getResult() {
		return pResult;
	}
}
