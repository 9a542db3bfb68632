/*
 * Row object for a dictionary table whose name is chosen per instance, either through the
 * constructor or setTableName. Each row holds a string ID, a name and an int validity flag.
 */
package com.renmenix.system.vo;

import com.renmenix.framework.vo.AbstractRdbVO;

public class DictionaryVO extends AbstractRdbVO {
	protected String tableName;

	protected String pID;

	protected String pName;

	protected int pValid;

	public DictionaryVO() {
		super();
	}

	public DictionaryVO(String tableName) {
		super();
		this.tableName = tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return this.tableName;
	}

	/**
	 * A fixed single-column key named "ID", whichever table the instance points to.
	 */
	public String[] getPrimaryKeyFieldNames() {
		return new String[] { "ID" };
	}

	/**
	 * Both return null, so no sequence or generated ID column is declared for these rows.
	 */
	public String getSequenceName() {
		return null;
	}

	public String getIDFieldName() {
		return null;
	}

	public String getID() {
		return pID;
	}

	public void setID(String ID) {
		pID = ID;
	}

	public String getName() {
		return pName;
	}

	public void setName(String name) {
		pName = name;
	}

	public int getValid() {
		return pValid;
	}

	public void setValid(int valid) {
		pValid = valid;
	}
}
