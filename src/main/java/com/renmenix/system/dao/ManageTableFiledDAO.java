/*
 * Maintains SM_MANAGE_TABLEFIELD_T, whose rows pair a table name (PTTABLENAME) with a field name
 * (PTTABLEFIELD). It deletes one field entry or all entries for a table, and lists the editable
 * fields (ISEDIT=1) of SM_HUMAN_T and of SM_USER_T as one-column grids. The boolean methods return
 * true once the statement runs and throw DAOException otherwise.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;

/**
  这个DAO为遍历配置信息表使用
 */
public class ManageTableFiledDAO extends SystemDAO {

	public boolean delManageField(String tablename,String filedname){
		boolean result =false;
		try {
			PreparedSQL sql =new PreparedSQL();
			sql.setSQL("delete from SM_MANAGE_TABLEFIELD_T where PTTABLENAME=? and PTTABLEFIELD=? ");
			sql.setValue(1,tablename);
			sql.setValue(2,filedname);
			// Deleting a table and field pair that has no row still returns true.
			execute(sql);
			result =true;
			return result;
		}catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	public DataGrid getHumanFiledName(){
			DataGrid dg =new BasicDataGrid(1);
			try {
				PreparedSQL sql=new PreparedSQL();
				// Only fields with ISEDIT=1 are listed; fields with any other value are left out.
				sql.setSQL("select PTTABLEFIELD from SM_MANAGE_TABLEFIELD_T where PTTABLENAME='SM_HUMAN_T' and ISEDIT=1 ");
				select(sql,dg);
				return dg;
			}catch (Exception e) {
				throw new DAOException(e.toString());
			}
	}
	public DataGrid getUserFiledName(){
			DataGrid dg =new BasicDataGrid(1);
			try {
				PreparedSQL sql=new PreparedSQL();
				sql.setSQL("select PTTABLEFIELD from SM_MANAGE_TABLEFIELD_T where PTTABLENAME='SM_USER_T' and ISEDIT=1 ");
				select(sql,dg);
				return dg;
			}catch (Exception e) {
				throw new DAOException(e.toString());
			}	
	}
        /**
         * 删除表里面的全部的字段
         * @param tablename
         * @return
         */
	public boolean delAll(String tablename){
		boolean result =false;
		try {
			PreparedSQL sql=new PreparedSQL();
			sql.setSQL("delete from SM_MANAGE_TABLEFIELD_T where PTTABLENAME=? ");
			sql.setValue(1,tablename);
			// A table name with no entries still returns true.
			execute(sql);
			result=true;
			return result;
		}catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
}
