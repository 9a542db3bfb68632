/*
 * Reads configuration entries in SM_CONF_T for one application, either as ConfVO lists or as a
 * paged three-column grid, and checks names for uniqueness within that application. The ConfVO
 * class is loaded once into a static field and reused. Sort input passes checkIdentifier and
 * checkDirection before being appended, and errors are rethrown as DAOException.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;

import java.util.ArrayList;
import java.util.List;

public class ConfDAO extends SystemDAO{
	/**
	 * Cached ConfVO class, set on the first getConfByAppID call and reused after that.
	 */
	static Class confVOClass = null;

	private static String checkIdentifier(String name) {
		if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*)?")) {
			throw new DAOException("Invalid identifier: " + name);
		}
		return name;
	}

	private static String checkDirection(String order) {
		String direction = order.trim();
		if (direction.length() > 0 && !direction.equalsIgnoreCase("ASC") && !direction.equalsIgnoreCase("DESC")) {
			throw new DAOException("Invalid sort direction: " + order);
		}
		return order;
	}

	public List getConfByAppID(String appID)
	{
		List list = new ArrayList();
		try{
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("SELECT * FROM SM_CONF_T WHERE APPID=?");
			sql.setValue(1,appID);
			
			Class clazz = null;
			if (confVOClass != null) {
				clazz = confVOClass;
			} else {
				try {
					clazz = Class
							.forName("com.renmenix.system.vo.ConfVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				confVOClass = clazz;
			}
			
			list=this.select(sql, clazz);  
			
			return list;
		}catch(Exception e){
			 throw new DAOException(e.toString());
		}
	}
	public DataGrid getConfListByAppQuery(String appID,int page,int rows,String okey, String order){
		try{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT a.functionid, a.NAME, a.LINK \r\n");
			sql.append("  FROM sm_conf_t a, sm_app_t b \r\n");
			sql.append(" WHERE a.appid = b.appid AND b.appid = ? \r\n");
			if (okey != null && !okey.equals("")) {
				// The trailing space keeps the direction appended next as a separate word, giving
				// for example " ORDER BY name DESC".
				sql.append(new StringBuffer(" ORDER BY ").append(checkIdentifier(okey)).append(" ").toString());
				if (order != null && !order.equals("")) {
					sql.append(new StringBuffer().append(checkDirection(order)).toString());
				}
			}
			// Clamping keeps the offset non-negative: page 1 with 10 rows reads from offset 0.
			if (page < 1) {
				page = 1;
			}
			PreparedSQL prepared = new PreparedSQL();
			prepared.setSQL(sql.toString());
			prepared.setValue(1, appID);
			DataGrid grid = new BasicDataGrid(3);
			this.select(prepared, (page-1)*rows, rows, grid);
			return grid;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}

	/**
	 * 根据名称获得 增加是, 验证各个字段的重复性
	 * @param name
	 * @param appID
	 * @throws DAOException
	 */
	public boolean ifConfAdd(String name,String appID){
		// True when no entry in the application already uses this name, false when one does.
		boolean result = false;
		try{
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("SELECT name FROM SM_CONF_T WHERE name = ? AND appID = ?");
			sql.setValue(1, name);
			sql.setValue(2, appID);
			DataGrid grid = new BasicDataGrid(1);
			this.select(sql, grid);
			if(grid!=null && grid.getRowCount()>0) result=false;else result=true;
			return result;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}


	/**
	 * 根据名称获得
	 * 编辑时,验证各个字段的重复性
	 * @param functionID
	 * @param name
	 * @param appID
	 * @throws DAOException
	 */
	public boolean ifConfEdit(int functionID,String name,String appID){
		// Excludes the entry's own functionID, so saving an entry under its unchanged name still
		// returns true.
		boolean result = false;
		try{
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("SELECT name FROM SM_CONF_T WHERE name = ? AND functionID <> ? AND appID = ?");
			sql.setValue(1, name);
			sql.setValue(2, functionID);
			sql.setValue(3, appID);
			DataGrid grid = new BasicDataGrid(1);
			this.select(sql, grid);
			if(grid!=null && grid.getRowCount()>0) result=false;else result=true;
			return result;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
}
