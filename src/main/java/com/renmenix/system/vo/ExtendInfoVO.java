/*
 * Value object for one extension attribute, exposed through ExtendInfo: an id, a code, a display
 * name and a string value. HumanAttrVO builds on it.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.ExtendInfo;

public class ExtendInfoVO extends SystemElementVO implements ExtendInfo {
	protected int pAttributeID;

	protected String pCode;

	protected String pName;

	/**
	 * Every value is held as a string whatever it represents.
	 */
	protected String pValue;

	public void setAttributeID(int AttributeID) {
		pAttributeID = AttributeID;
	}

	public int getAttributeID() {
		return pAttributeID;
	}

	public void setCode(String Code) {
		pCode = Code;
	}

	public String getCode() {
		return pCode;
	}

	public void setName(String Name) {
		pName = Name;
	}

	public String getName() {
		return pName;
	}

	public void setValue(String Value) {
		pValue = Value;
	}

	public String getValue() {
		return pValue;
	}
}
