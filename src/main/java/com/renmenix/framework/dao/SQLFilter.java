package com.renmenix.framework.dao;

/**
 * 由字段、运算符和值组成的 SQL 查询条件。运算符 LIKEIN 表示包含该值。
 */
public class SQLFilter implements Filter {

	private StringBuffer m_pBuffer = new StringBuffer();

	public SQLFilter() {
	}

	/**
	 * 加入一个条件，值作为字符串常量写入。
	 */
	public void add(String column, String op, String value) {
		String v = value == null ? "" : value.replaceAll("'", "''");
		m_pBuffer.append(column);
		if ("LIKEIN".equalsIgnoreCase(op))
			m_pBuffer.append(" LIKE '%").append(v).append("%'");
		else
			m_pBuffer.append(' ').append(op).append(" '").append(v).append('\'');
		m_pBuffer.append("\r\n");
	}

	public void clear() {
		m_pBuffer.setLength(0);
	}

	public String toFilterString() {
		return m_pBuffer.toString();
	}
}
