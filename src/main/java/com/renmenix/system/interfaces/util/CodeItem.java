package com.renmenix.system.interfaces.util;

/**
 * <p>Description: 标准代码表项
 * 标准码表中存储的所有项必须要实现该接口</p>
 */
public interface CodeItem {
	/**
	 * 获得标准代码表项ID
	 * @return 标准代码表项ID
	 */
	public String getID();

	/**
	 * 获得标准代码表项名称
	 * @return 标准代码表项名称
	 */
    public String getName();

	/**
	 * 获得标准代码表项是否有效
	 * @return 标准代码表项是否有效
	 */
    public boolean isValid();
}
