/*
 * Pairs a property name with its Java type; both are fixed at construction.
 */
package com.renmenix.framework.vo;

/**
 * VO 的一个属性：名称和类型。
 */
public class VOProperty {

	private Class m_pType;
	private String m_szName;

	public VOProperty(Class type, String name) {
		m_pType = type;
		m_szName = name;
	}

	public String getName() {
		return m_szName;
	}

	public Class getType() {
		return m_pType;
	}
}
