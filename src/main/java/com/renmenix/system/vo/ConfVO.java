/*
 * Value object for a configured function link in an application. Unlike most sibling VOs it
 * implements no interface.
 */
package com.renmenix.system.vo;

public class ConfVO extends SystemElementVO {
	protected int pAppID;

	protected int pFunctionID;

	protected String pName;

	protected String pLink;

	public void setAppID(int AppID) {
		pAppID = AppID;
	}

	public int getAppID() {
		return pAppID;
	}

	public void setFunctionID(int FunctionID) {
		pFunctionID = FunctionID;
	}

	public int getFunctionID() {
		return pFunctionID;
	}

	public void setName(String Name) {
		pName = Name;
	}

	public String getName() {
		return pName;
	}

	public void setLink(String Link) {
		pLink = Link;
	}

	public String getLink() {
		return pLink;
	}

}
