package com.renmenix.system.interfaces.util;

/**
 * <p>Description: 树项</p>
 */
public interface TreeItem {
	/**
	 * 获得节点项的唯一键值(编码)
	 * @return 唯一键值(编码)
	 */
 	public String getKey();

	/**
	 * 获得节点值
	 * @return 节点值
	 */
    public Object getValue();
}
