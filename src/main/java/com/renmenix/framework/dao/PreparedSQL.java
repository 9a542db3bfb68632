package com.renmenix.framework.dao;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 带参数的 SQL 语句，参数序号从 1 开始。
 */
public class PreparedSQL {

	private String m_szSQL;
	private Map m_pValues = new HashMap();

	public PreparedSQL() {
	}

	public void setSQL(String sql) {
		m_szSQL = sql;
	}

	public String getSQL() {
		return m_szSQL;
	}

	/**
	 * 清除语句和参数，以便重用。
	 */
	public void clear() {
		m_szSQL = null;
		m_pValues.clear();
	}

	/**
	 * 设置字符串参数，null 为 SQL NULL。
	 */
	public void setValue(int index, String value) {
		m_pValues.put(new Integer(index), value);
	}

	public void setValue(int index, int value) {
		m_pValues.put(new Integer(index), new Integer(value));
	}

	public void setValue(int index, long value) {
		m_pValues.put(new Integer(index), new Long(value));
	}

	/**
	 * 设置日期参数（保留时间），null 为 SQL NULL。
	 */
	public void setValue(int index, Date value) {
		m_pValues.put(new Integer(index), value == null ? null : new Timestamp(value.getTime()));
	}

	/**
	 * 把参数绑定到语句上。
	 */
	void bind(PreparedStatement ps) throws SQLException {
		for (Iterator i = m_pValues.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			int index = ((Integer) e.getKey()).intValue();
			if (e.getValue() == null)
				ps.setNull(index, Types.VARCHAR);
			else
				ps.setObject(index, e.getValue());
		}
	}

	public String toString() {
		return new StringBuffer(String.valueOf(m_szSQL)).append(" ").append(m_pValues).toString();
	}
}
