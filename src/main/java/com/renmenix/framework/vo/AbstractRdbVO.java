package com.renmenix.framework.vo;

/**
 * 对应数据库表中一行记录的值对象。
 */
public abstract class AbstractRdbVO extends AbstractVO {

	public AbstractRdbVO() {
	}

	public abstract String getTableName();

	public abstract String[] getPrimaryKeyFieldNames();

	/**
	 * 生成 ID 的序列名，没有时为 null。
	 */
	public abstract String getSequenceName();

	/**
	 * 由序列生成的 ID 属性名，没有时为 null。
	 */
	public abstract String getIDFieldName();
}
