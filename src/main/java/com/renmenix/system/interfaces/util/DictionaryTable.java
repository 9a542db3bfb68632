package com.renmenix.system.interfaces.util;

import java.util.List;
import java.util.Map;

/**
 * <p>Description: 字典表</p>
 */
public interface DictionaryTable {
	/**
	 * 获得字典表名称
	 * @return 字典表名称
	 */
	public String getTableName();

	/**
	 * 获得字典代码列表
	 * @return 字典代码列表
	 */
	public List getCodeItemList();
	
	
    /**
     * 获得字典代码
     * @return 字典代码
     */
    public Map getCodeItemMap();
}
