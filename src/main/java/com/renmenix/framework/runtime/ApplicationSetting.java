package com.renmenix.framework.runtime;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组应用设置：按名称保存的参数，同一名称可以有多个值。
 */
public class ApplicationSetting {

	private String m_szName;
	private List m_pNames = new ArrayList();
	private List m_pValues = new ArrayList();

	public ApplicationSetting(String name) {
		m_szName = name;
	}

	public String getName() {
		return m_szName;
	}

	void addParameter(String name, String value) {
		m_pNames.add(name);
		m_pValues.add(value);
	}

	/**
	 * 参数的（第一个）值，没有时为 null。
	 */
	public String getParameter(String name) {
		int i = m_pNames.indexOf(name);
		return i < 0 ? null : (String) m_pValues.get(i);
	}

	/**
	 * 参数的值，其中的 ${name} 替换为同名的系统属性（如 ${user.dir}）。
	 */
	public String getParameter2(String name) {
		String value = getParameter(name);
		if (value == null)
			return null;
		StringBuffer buf = new StringBuffer();
		int start = 0;
		int pos;
		while ((pos = value.indexOf("${", start)) >= 0) {
			int end = value.indexOf('}', pos);
			if (end < 0)
				break;
			buf.append(value.substring(start, pos));
			buf.append(System.getProperty(value.substring(pos + 2, end), ""));
			start = end + 1;
		}
		buf.append(value.substring(start));
		return buf.toString();
	}

	/**
	 * 参数的全部值，没有时为 null。
	 */
	public String[] getParameters(String name) {
		List list = new ArrayList();
		for (int i = 0; i < m_pNames.size(); i++) {
			if (name.equals(m_pNames.get(i)))
				list.add(m_pValues.get(i));
		}
		if (list.size() == 0)
			return null;
		return (String[]) list.toArray(new String[list.size()]);
	}
}
