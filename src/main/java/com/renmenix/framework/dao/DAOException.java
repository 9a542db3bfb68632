package com.renmenix.framework.dao;

import com.renmenix.framework.NKException;

/**
 * 数据访问异常。
 */
public class DAOException extends NKException {

	public DAOException(String message) {
		super(message);
	}
}
