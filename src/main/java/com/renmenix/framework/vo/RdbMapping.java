/*
 * Registry from a VO class name to its table, primary keys, sequence and ID field, kept as
 * RdbMappingParameter values in a HashMap.
 */
package com.renmenix.framework.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * VO 类名到数据库表的映射。
 */
public class RdbMapping implements Serializable {

	private Map m_pMap = new HashMap();

	public RdbMapping() {
	}

	public void set(String className, String table, String[] pkFieldNames, String sequence, String idField) {
		// Setting the same class name again replaces the earlier mapping.
		m_pMap.put(className, new RdbMappingParameter(table, pkFieldNames, sequence, idField));
	}

	/**
	 * 类的映射，没有登记时为 null。
	 */
	public RdbMappingParameter get(String className) {
		return (RdbMappingParameter) m_pMap.get(className);
	}
}
