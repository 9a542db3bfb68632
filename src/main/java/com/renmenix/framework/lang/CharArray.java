package com.renmenix.framework.lang;

/**
 * 可增长的字符序列，用于拼接多行文本（如 SQL）。
 */
public class CharArray {

	private StringBuffer m_pBuffer = new StringBuffer();

	public CharArray() {
	}

	public CharArray append(String s) {
		m_pBuffer.append(s);
		return this;
	}

	/**
	 * 追加一行文本及换行。
	 */
	public CharArray appendln(String s) {
		m_pBuffer.append(s).append("\r\n");
		return this;
	}

	public void clear() {
		m_pBuffer.setLength(0);
	}

	public String toString() {
		return m_pBuffer.toString();
	}
}
