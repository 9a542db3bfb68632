package com.renmenix.framework.dao;

/**
 * 查询条件：每个条件是一段完整的 SQL，以回车换行结束。
 */
public interface Filter {

	public String toFilterString();
}
