/*
 * Holds one code-table item as three mutable fields (ID, name and validity flag) behind the
 * CodeItem accessors; each getter returns its field and each setter overwrites it without any
 * check.
 */
package com.renmenix.system.common;

import com.renmenix.system.interfaces.util.CodeItem;

/**
 * 标准代码表项的基本实现。
 */
public class CodeItemImpl implements CodeItem {

	protected String m_szID;
	protected String m_szName;
	protected boolean m_bValid;

	public CodeItemImpl() {
	}

	public String getID() {
		return m_szID;
	}

	public void setID(String id) {
		m_szID = id;
	}

	public String getName() {
		return m_szName;
	}

	public void setName(String name) {
		m_szName = name;
	}

	public boolean isValid() {
		return m_bValid;
	}

	public void setValid(boolean valid) {
		m_bValid = valid;
	}

}
