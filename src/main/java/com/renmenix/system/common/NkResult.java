/*
 * Adds a batch error text and an ok flag, false by default, to SysErrorImpl through plain getters
 * and setters.
 */
package com.renmenix.system.common;

public class NkResult extends SysErrorImpl {
	String batchError;
	boolean ok;

	public String getBatchError() {
		return batchError;
	}

	public void setBatchError(String batchError) {
		this.batchError = batchError;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}
}
