/*
 * Reads the SM_INTERFACE_CONFIG_T table in three ways: a paged, optionally sorted 11-column grid,
 * a list of InterfaceConfigVO filtered by a caller-supplied SQL fragment, and the largest ID. Each
 * method wraps any exception in a DAOException that carries only the exception's text.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.vo.InterfaceConfigVO;

import java.util.List;

public class InterfaceConfigDAO extends SystemDAO {
	/**
	 * Column names that getConfigInfo accepts as a sort key. They match its select list, so
	 * sorting is only ever by a returned column.
	 */
	private static final String[] SORT_COLUMNS = { "ID", "APPID", "INTERFACENAME", "DESCRIPTION", "ENTRYCLASSPATH", "DBDRIVER",
			"DBDATASOURCE", "DBUSERNAME", "DBPASSWORD", "DBURL", "VALID" };

	/**
	 * The match ignores case and surrounding spaces, so " appid " matches APPID. okey must not be
	 * null; getConfigInfo checks that before calling.
	 */
	private static boolean isSortColumn(String okey) {
		for (int i = 0; i < SORT_COLUMNS.length; i++) {
			if (SORT_COLUMNS[i].equalsIgnoreCase(okey.trim())) {
				return true;
			}
		}
		return false;
	}
	// 获取配置信息列表
	public DataGrid getConfigInfo(int rows, int page, String okey, String order) {
		try {
			String strSql = "";
			if (okey != null && (!okey.equals("")) && isSortColumn(okey)) {
				// An unknown or empty key adds no ORDER BY at all. The key is appended as the
				// caller gave it, spaces included, and the direction is added only when it is ASC
				// or DESC.
				strSql = strSql + " ORDER BY " + okey;
				if (order != null && (order.trim().equalsIgnoreCase("ASC") || order.trim().equalsIgnoreCase("DESC"))) {
					strSql = strSql + " " + order;
				}
			}
			// 分页功能
			if (page < 1) {
				page = 1;
			}
			// There are 11 columns, one for each column in the select list below.
			DataGrid dg = new BasicDataGrid(11);
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL(new StringBuffer("SELECT ID, APPID, INTERFACENAME, DESCRIPTION, ENTRYCLASSPATH, DBDRIVER, DBDATASOURCE, DBUSERNAME, DBPASSWORD, DBURL, VALID  FROM SM_INTERFACE_CONFIG_T ").append(strSql).toString());
			// The offset is (page-1)*rows, so page 3 with 20 rows skips 40 rows and reads 20.
			select(sql, (page - 1) * rows, rows, dg);
			return dg;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	// 按条件查询接口配置列表
	public List getConfigInfoList(String condition) {
		try {
			String strSql = "";
			PreparedSQL sql = new PreparedSQL();
			// The "where 1=1" lets an optional condition be joined with a leading "and" without
			// checking whether a WHERE clause already exists.
			strSql = " select *  FROM SM_INTERFACE_CONFIG_T where 1=1 ";
			if(condition!=null&&condition.length()>0){
				strSql  = strSql + "and " + condition;
				
			}
			sql.setSQL(strSql);
			List list = select(sql, InterfaceConfigVO.class);
			return list;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	public int getMaxID(){
		try{
			DataGrid dg = new BasicDataGrid(1);
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("select max(id) from SM_INTERFACE_CONFIG_T");
			select(sql, dg);
			if (dg == null || dg.getCellData(0, 0) == null) {
				// max(id) on an empty table gives a NULL cell, which is returned as 0.
				return 0;
			} else {
				// The cell is formatted to text and then parsed. Text that is not an integer
				// throws here, and the catch below turns it into a DAOException.
				int maxid = Integer.parseInt(StringUtil.format((Object) dg.getCellData(0, 0)));
				return maxid;
			}
		}catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
}
