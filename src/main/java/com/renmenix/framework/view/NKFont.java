/*
 * Holds a font face and a point size, and renders them as a CSS fragment that the HTML list view
 * adds to cell styles.
 */
package com.renmenix.framework.view;

import com.renmenix.framework.NKObject;

/**
 * 字体：字体名和以磅为单位的字号。
 */
public class NKFont extends NKObject {

	protected String m_szFace;
	protected double m_dSize;

	public NKFont(String face, double sizePt) {
		m_szFace = face;
		m_dSize = sizePt;
	}

	public String getFace() {
		return m_szFace;
	}

	public double getSize() {
		return m_dSize;
	}

	/**
	 * CSS 写法，如 font-family:'宋体';font-size:10.5pt，未经 HTML 转义。
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		// A null or empty face leaves out font-family, so only font-size is written.
		if (m_szFace != null && m_szFace.length() > 0)
			buf.append("font-family:'").append(m_szFace).append("';");
		buf.append("font-size:");
		// Whole sizes print without a fraction: 12.0 gives 12pt and 10.5 gives 10.5pt.
		if (m_dSize == Math.floor(m_dSize))
			buf.append((long) m_dSize);
		else
			buf.append(m_dSize);
		return buf.append("pt").toString();
	}
}
