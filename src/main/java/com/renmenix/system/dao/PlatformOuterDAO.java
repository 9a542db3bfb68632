/*
 * Updates user passwords in SM_USER_T on a connection pool chosen by name, by default
 * "outerplatform". getConnection looks the pool up in the framework connection factory on every
 * call, so setPoolName only affects connections taken afterwards. Both updatePassword overloads
 * return true after the update runs, or throw DAOException.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.AbstractRdbDAO;
import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.runtime.NKFrameworkContext;

import java.sql.Connection;
import java.util.Date;

public class PlatformOuterDAO extends AbstractRdbDAO {
	protected String pool_name = null;
	public void setPoolName(String pool_name) {
		this.pool_name = pool_name;
	}

	public PlatformOuterDAO(String pool_name) {
		this.pool_name = pool_name;
	}

	public PlatformOuterDAO() {
		this.pool_name = "outerplatform";
	}

	public Connection getConnection() {
		// The pool is resolved by name each time, so a pool name that is null or unknown shows up
		// only when a connection is requested.
		return NKFrameworkContext.getConnectionFactory().getConnection(pool_name);
	}

	public boolean updatePassword(int userID, String newPassword) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// PLATFORMMODIFIEDTIME is set from the database clock here, whereas the other overload
			// takes the time from the caller.
			sql.setSQL("update SM_USER_T set Password=?,PLATFORMMODIFIEDTIME=sysdate where userID=?");
			sql.setValue(1, newPassword);
			sql.setValue(2, userID);
			execute(sql);
			result = true;
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	public boolean updatePassword(int userID, String newPassword,
								  String newSourcePassword, Date date) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("update SM_USER_T set Password=?,sourcepsd=?,PLATFORMMODIFIEDTIME=? where userID=?");
			sql.setValue(1, newPassword);
			sql.setValue(2, newSourcePassword);
			sql.setValue(3, date);
			sql.setValue(4, userID);
			execute(sql);
			result = true;
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	public boolean isDaoNull() {
		// Checks only the inherited conn field; it does not call getConnection.
		if (conn == null) {
			return true;
		} else {
			return false;
		}
	}

}
