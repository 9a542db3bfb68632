/*
 * Value object describing a code table, exposed through CodeTable: an id, a display name, and the
 * database owner and table name.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.CodeTable;

public class CodeTableVO extends SystemElementVO implements CodeTable {
	protected int pTableID;

	/**
	 * Owner and table name are stored separately; this class never joins them into a qualified
	 * name.
	 */
	protected String pDBUserName;

	protected String pDBTableName;

	protected String pName;

	public void setTableID(int TableID) {
		pTableID = TableID;
	}

	public int getTableID() {
		return pTableID;
	}

	public void setDBUserName(String DBUserName) {
		pDBUserName = DBUserName;
	}

	public String getDBUserName() {
		return pDBUserName;
	}

	public void setDBTableName(String DBTableName) {
		pDBTableName = DBTableName;
	}

	public String getDBTableName() {
		return pDBTableName;
	}

	public void setName(String Name) {
		pName = Name;
	}

	public String getName() {
		return pName;
	}
}
