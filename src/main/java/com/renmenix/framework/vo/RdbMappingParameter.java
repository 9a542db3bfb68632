/*
 * Holds the table name, primary key field names, sequence name and ID field for one VO class. All
 * four are set once by the package-private constructor, which RdbMapping.set calls.
 */
package com.renmenix.framework.vo;

import java.io.Serializable;

/**
 * 一个 VO 类对应的表、主键、序列和 ID 属性。
 */
public class RdbMappingParameter implements Serializable {

	private String m_szTableName;
	private String[] m_pPKFieldNames;
	private String m_szSequenceName;
	private String m_szIDFieldName;

	RdbMappingParameter(String table, String[] pkFieldNames, String sequence, String idField) {
		m_szTableName = table;
		m_pPKFieldNames = pkFieldNames;
		m_szSequenceName = sequence;
		m_szIDFieldName = idField;
	}

	public String getTableName() {
		return m_szTableName;
	}

	public String[] getPKFieldNames() {
		// The stored array itself is returned, so a caller that changes it also changes the
		// mapping.
		return m_pPKFieldNames;
	}

	public String getSequenceName() {
		return m_szSequenceName;
	}

	public String getIDFieldName() {
		return m_szIDFieldName;
	}
}
