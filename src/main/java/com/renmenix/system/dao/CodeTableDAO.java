/*
 * Manages dictionary tables registered in SM_CODE_TABLE_T: it lists schemas and registered tables,
 * pages and reads rows of a named table, checks values for duplicates, and inserts or updates
 * rows. Table names come from callers and reach the SQL only after checkIdentifier accepts them.
 * The schema before the dot picks the column set: tables in the COMMON schema, compared
 * case-insensitively, use Code and Status where others use ID and Valid. Duplicate checks return
 * true when no conflicting row exists, and errors are rethrown as DAOException.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;

public class CodeTableDAO extends SystemDAO{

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

	/**
	 * 获取数据库实例名称(Schema)的列表
	 */
	public DataGrid getDBUserName(){
		try{
			PreparedSQL sql = new PreparedSQL();
			// DISTINCT collapses repeated schema names, and each name is returned twice, as
			// DBUserID and DBUserName, filling the two grid columns.
			sql.setSQL("select distinct(DBUserName) AS DBUserID,DBUserName from SM_CODE_TABLE_T");
			DataGrid grid = new BasicDataGrid(2);
			this.select(sql, grid); 
			return grid;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	
	/**
	 * 根据实例名称（Schema）获取获取数据库数据表名称的列表
	 * @param DBUserName
	 */
	public DataGrid getDBTableNameByDBUserNameList(String DBUserName,int rows,int page,String okey,String order){
		String whereClause = "";
		String strSql="";
		try{
			if(okey!=null&&!okey.equals("")){
				strSql=new StringBuffer(strSql).append(" ORDER BY ").append(checkIdentifier(okey)).toString();
				// A null order is skipped here, but an empty one reaches checkDirection, which
				// accepts it and appends a lone space.
				if(order!=null){
					strSql=new StringBuffer(strSql).append(" ").append(checkDirection(order)).toString();
				}
			}
			
			// An empty DBUserName drops the WHERE clause and lists every registered table; the
			// parameter is bound only when the placeholder exists, so these two checks must stay
			// in step.
			if(!DBUserName.equals("")){
				whereClause = "where DBUserName=?";
			}

			PreparedSQL sql = new PreparedSQL();
			sql.setSQL(new StringBuffer("select TableID,Name ,DBUserName,DBTableName from SM_CODE_TABLE_T ").append(whereClause).append(strSql).toString());
			
			if(!DBUserName.equals("")){
				sql.setValue(1, DBUserName);
			}
			
			
			DataGrid grid = new BasicDataGrid(4);
			
			// Offset is (page - 1) * rows: page 2 with 15 rows skips the first 15.
			this.select(sql, (page - 1) * rows, rows, grid); 
			
			return grid;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	
	/**
	 * get schema name by table name
	 * @param DBTableName
	 */
	public String getDBUserName(String DBTableName) {
		// Returns the text before the first dot: "COMMON.DIC_SEX" gives "COMMON"; a name with no
		// dot, a leading dot, or null gives "", which counts as non-COMMON.
		if (DBTableName != null) {
			int dotIndex = DBTableName.indexOf('.');
			if (dotIndex > 0) {
				return DBTableName.substring(0, dotIndex);
			}
		}
		return "";
	}

	/**
	 * 数据表是否属于 COMMON 实例（不区分大小写）
	 * @param DBTableName
	 */
	private boolean isFromCommonUser(String DBTableName) {
		String DBUserName = getDBUserName(DBTableName);
		return "COMMON".equalsIgnoreCase(DBUserName);
	}

	/**
	 * 根据数据库实例名称（Schema）和数据表名称获取数据表内的内容
	 * @param DBTableName
	 */
	public DataGrid getInfoByDBTableNameList(String DBTableName,int rows,int page,String okey,String order){
		String strSql="";
		try{
			if(okey!=null&&!okey.equals("")){
				strSql=new StringBuffer(strSql).append(" ORDER BY ").append(checkIdentifier(okey)).toString();
				if(order!=null){
					strSql=new StringBuffer(strSql).append(" ").append(checkDirection(order)).toString();
				}
			}
			PreparedSQL sql = new PreparedSQL();
			// isFromCommonUser handles null by itself, so a null table name gets past it and is
			// then rejected by checkIdentifier.
			if(isFromCommonUser(DBTableName)){
				sql.setSQL(new StringBuffer("select Code AS ID, Name, Status AS Valid from ").append(checkIdentifier(DBTableName)).append(strSql).toString());
			}else{
				sql.setSQL(new StringBuffer("select ID, Name, Valid from ").append(checkIdentifier(DBTableName)).append(strSql).toString());
			}
			
			DataGrid grid = new BasicDataGrid(3);
			
			this.select(sql, (page - 1) * rows, rows, grid); 
			
			return grid;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	
	/**
	 * 根据数据库实例名称（Schema）和数据表名称获取一个数据
	 * @param DBTableName
	 * @param ID
	 */
	public DataGrid getInfoByDBTableName(String DBTableName,String ID){
		try{
			PreparedSQL sql = new PreparedSQL();
			if(isFromCommonUser(DBTableName)){
				// Reads the single row whose key equals ID, keyed on Code for COMMON tables and on
				// ID otherwise; the aliases give both schemas the same three grid columns.
				sql.setSQL(new StringBuffer("select Code as ID, Name, Status as Valid from ").append(checkIdentifier(DBTableName)).append(" where Code =?").toString());
			}else{
				sql.setSQL(new StringBuffer("select ID ,Name,Valid from ").append(checkIdentifier(DBTableName)).append(" where ID =?").toString());
			}
			sql.setValue(1, ID);
			DataGrid grid = new BasicDataGrid(3);
			this.select(sql, grid); 
			return grid;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}	

	/**
	 * 检验输入的数据表名称是否重复
	 * @param DBTableName string
	 */
	public boolean geDBTableNameCode(String tableID,String DBTableName, String pageType){
		boolean result = false;
		try{
			PreparedSQL sql = new PreparedSQL();
			DataGrid grid = new BasicDataGrid(1);
			// Outside the StringUtil.format(10) branch, rows carrying the given tableID are
			// excluded, so that record is not counted as its own duplicate; a null pageType throws
			// and is wrapped.
			if(pageType.equals(StringUtil.format(10))){
				sql.setSQL("select DBTableName from SM_CODE_TABLE_T where DBTableName=?");
				sql.setValue(1, DBTableName);
				this.select(sql, grid);
				if(grid!=null && grid.getRowCount()==0) result=true;
			}else{
				sql.setSQL("select DBTableName from SM_CODE_TABLE_T where DBTableName=? and tableID<>?");
				sql.setValue(1, DBTableName);
				sql.setValue(2, tableID);
				this.select(sql, grid);
				if(grid!=null && grid.getRowCount()==0) result=true;
			}
			return result;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	
	/**
	 * 检验输入的数据表的名称值是否重复
	 * @param name string
	 */
	public boolean getName(String tableID,String name, String pageType){
		boolean result = false;
		try{
			PreparedSQL sql = new PreparedSQL();
			DataGrid grid = new BasicDataGrid(1);
			// Same two-branch check as geDBTableNameCode, applied to the Name column.
			if(pageType.equals(StringUtil.format(10))){
				sql.setSQL("select Name from SM_CODE_TABLE_T where Name=?");
				sql.setValue(1, name);
				this.select(sql, grid);
				if(grid!=null && grid.getRowCount()==0) result=true;
			}else{
				sql.setSQL("select Name from SM_CODE_TABLE_T where Name=? and tableID<>?");
				sql.setValue(1, name);
				sql.setValue(2, tableID);
				this.select(sql, grid);
				if(grid!=null && grid.getRowCount()==0) result=true;
			}
			return result;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}

	/**
	 * 检验字典的ID值是否重复
	 * @param ID string
	 */
	public boolean getDictionaryID(String ID, String tname, String pageType){
		boolean result = false;
		try{
			PreparedSQL sql = new PreparedSQL();
			DataGrid grid = new BasicDataGrid(1);
			// Compares against Code for COMMON tables and ID otherwise; true means no row holds
			// this key.
			if(pageType.equals(StringUtil.format(10))){
				if(isFromCommonUser(tname)){
					sql.setSQL(new StringBuffer("select Code from ").append(checkIdentifier(tname)).append(" where Code=?").toString());
				}else{
					sql.setSQL(new StringBuffer("select ID from ").append(checkIdentifier(tname)).append(" where ID=?").toString());
				}
				
				sql.setValue(1, ID);
				this.select(sql, grid);
				if(grid!=null && grid.getRowCount()==0) result=true;
			}else{
				if(isFromCommonUser(tname)){
					sql.setSQL(new StringBuffer("select Code from ").append(checkIdentifier(tname)).append(" where Code=? and Code<>?").toString());
				}else{
					sql.setSQL(new StringBuffer("select ID from ").append(checkIdentifier(tname)).append(" where ID=? and ID<>?").toString());
				}
				sql.setValue(1, ID);
				sql.setValue(2, ID);
				this.select(sql, grid);
				if(grid!=null && grid.getRowCount()==0) result=true;
			}
			return result;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	/**
	 * 检验输入值是否重复
	 * @param name string
	 */
	public boolean getDictionaryName(String name, String ID,String tname, String pageType){
		boolean result = false;
		try{
			PreparedSQL sql = new PreparedSQL();
			DataGrid grid = new BasicDataGrid(1);
			if(pageType.equals(StringUtil.format(10))){
				// In this branch the name column is the same for every schema, so only the
				// exclusion branch below switches between Code and ID.
				sql.setSQL(new StringBuffer("select name from ").append(checkIdentifier(tname)).append(" where name=?").toString());
				sql.setValue(1, name);
				this.select(sql, grid);
				if(grid!=null && grid.getRowCount()==0) result=true;
			}else{
				if(isFromCommonUser(tname)){
					sql.setSQL(new StringBuffer("select name from ").append(checkIdentifier(tname)).append(" where name=? and Code<>?").toString());
				}else{
					sql.setSQL(new StringBuffer("select name from ").append(checkIdentifier(tname)).append(" where name=? and ID<>?").toString());
				}
				sql.setValue(1, name);
				sql.setValue(2, ID);
				this.select(sql, grid);
				if(grid!=null && grid.getRowCount()==0) result=true;
			}
			return result;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	/** insert
	 * @param ID,dicName,valid,DBTableName 
	 * @throws DAOException
	 */
	public boolean insertDictionaryInfo(String ID,String dicName,String valid,String DBTableName){
		boolean result = false;
		try{
			// An empty valid becomes "0" before binding; a null valid throws here and is wrapped
			// as DAOException.
			if(valid.equals(""))
				valid="0";
			PreparedSQL sql = new PreparedSQL();
			if(isFromCommonUser(DBTableName)){
				// Values bind in column order key, Name, Status or Valid; result turns true only
				// after execute returns.
				sql.setSQL(new StringBuffer("insert into ").append(checkIdentifier(DBTableName)).append("(Code,Name,Status) values(?,?,?)").toString());
			}else{
				sql.setSQL(new StringBuffer("insert into ").append(checkIdentifier(DBTableName)).append("(ID,Name,Valid) values(?,?,?)").toString());
			}
			sql.setValue(1, ID);
			sql.setValue(2, dicName);
			sql.setValue(3, valid);
			this.execute(sql);
			result = true;
			return result;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	/** update
	 * @param ID,dicName,valid,DBTableName 
	 * @throws DAOException
	 */
	public boolean updateDictionaryInfo(String ID,String dicName,String valid,String DBTableName){
		boolean result = false;
		try{
			if(valid.equals(""))
				valid="0";
			PreparedSQL sql = new PreparedSQL();
			if(isFromCommonUser(DBTableName)){
				// The binding order is status, name, then key, so ID goes to the WHERE placeholder
				// last.
				sql.setSQL(new StringBuffer("update ").append(checkIdentifier(DBTableName)).append(" set Status= ? , Name=?  where Code=?").toString());
			}else{
				sql.setSQL(new StringBuffer("update ").append(checkIdentifier(DBTableName)).append(" set valid= ? , Name=?  where ID=?").toString());
			}
			sql.setValue(1, valid);
			sql.setValue(2, dicName);
			sql.setValue(3, ID);
			this.execute(sql);
			result = true;
			return result;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	/**
	 * 验证：某个实例下的表是否存在
	 * @param dbUserName
	 * @param tableName
	 */
	public DataGrid getTableName(String dbUserName,String tableName)
	{
		try{
			PreparedSQL sql = new PreparedSQL();
			// Oracle keeps unquoted owner and table names upper-cased in ALL_TABLES, so both
			// inputs are upper-cased; an empty grid means the table is not visible to this
			// connection.
			sql.setSQL("select TABLE_NAME from all_tables where  owner=? and TABLE_NAME=?");
			sql.setValue(1, dbUserName.toUpperCase());
			sql.setValue(2, tableName.toUpperCase());
			
			DataGrid grid = new BasicDataGrid(1);
			
			this.select(sql, grid); 

			return grid;
		}catch(Exception e){
			 throw new DAOException(e.toString());
		}
	}
}
