/*
 * Reads operation-authority rows that link roles to objects, returning them as value-object lists,
 * single objects, flags or paged grids through the select helpers inherited from SystemDAO.
 * Methods that map rows to value objects load the target class once into a static field and reuse
 * it afterwards. Sort keys and directions pass checkIdentifier and checkDirection before being
 * appended to the SQL text, while every other input is bound as a parameter. Exceptions inside try
 * blocks are rethrown as DAOException carrying the original text.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.vo.OperationAuthorityVO;

import java.util.List;

public class AuthorityDAO extends SystemDAO{
	
	/**
	 * Cached OperationAuthorityVO class, filled on first use; it is not synchronized, so
	 * concurrent first calls may each run Class.forName and store the same class.
	 */
	static Class operationAuthorityVOClass = null;

	/**
	 * Accepts a letter followed by letters, digits, _, $ or #, with at most one dot-qualified
	 * part: "a.roleid" passes, while "roleid desc" or "a.b.c" throws.
	 */
	private static String checkIdentifier(String name) {
		if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*)?")) {
			throw new DAOException("Invalid identifier: " + name);
		}
		return name;
	}

	/**
	 * Allows blank, ASC or DESC in any case after trimming, but returns the untrimmed input;
	 * callers rule out null first, since trim would fail on it.
	 */
	private static String checkDirection(String order) {
		String direction = order.trim();
		if (direction.length() > 0 && !direction.equalsIgnoreCase("ASC") && !direction.equalsIgnoreCase("DESC")) {
			throw new DAOException("Invalid sort direction: " + order);
		}
		return order;
	}

	public List getAuthorityList(String appId)
	{
		try{
			PreparedSQL sql = new PreparedSQL();
			// Both placeholders take appId, so objects and roles are each narrowed to the
			// application before being joined with the grants.
			sql.setSQL("select b.* from (select * from sm_object_t where appid=?)" +
					" a,sm_op_authority_t b,(select * from sm_role_t where appid=?) c" +
					" where a.objectid=b.objectid and c.roleid= b.roleid");
			sql.setValue(1,appId);
			sql.setValue(2,appId);
			
			System.out.println(sql.toString());
			
			Class clazz = null;
			if (operationAuthorityVOClass != null) {
				clazz = operationAuthorityVOClass;
			} else {
				try {
					clazz = Class
							.forName("com.renmenix.system.vo.OperationAuthorityVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				operationAuthorityVOClass = clazz;
			}
			
			List list =  this.select(sql, clazz);
			
			return list;
		}catch(Exception e){
			 throw new DAOException(e.toString());
		}
	}
	
	/**
	 * True when any grant on the object belongs to one of the user's roles, has valid = 1, a
	 * positive code and a start/end window containing SYSDATE. This method has no try block, so
	 * select failures propagate unwrapped.
	 */
	public boolean canAccessObjectByUserID(int objectID , int userID){
		PreparedSQL sql = new PreparedSQL();
		sql.setSQL("select * from sm_op_authority_t t1 "
				+"where t1.objectid = ? "
				+"and t1.valid = 1 "
				+"and t1.code > 0 "
				+"and SYSDATE between starttime and endtime "
				+"and t1.roleid in (select roleid from sm_r_role_user_t where userid = ?)");
		sql.setValue(1, objectID);
		sql.setValue(2, userID);
		Class clazz = null;
		if (operationAuthorityVOClass != null) {
			clazz = operationAuthorityVOClass;
		} else {
			try {
				clazz = Class
						.forName("com.renmenix.system.vo.OperationAuthorityVO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			operationAuthorityVOClass = clazz;
		}
		
		List list =  this.select(sql, clazz);
		if(list.size() > 0){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Applies the same valid, code and time-window filters, matching the object by LINK instead of
	 * ID; returns the first row or null, and the query fixes no row order.
	 */
	public OperationAuthorityVO getAuthorityByUserIDAndUrl(int userID , String url){
		try{
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("SELECT t1.* "
					+ "  FROM sm_op_authority_t t1, sm_object_t t2, sm_role_t t3 "
					+ " WHERE t1.valid = 1 "
					+ "   AND t1.code > 0 "
					+ "   AND SYSDATE BETWEEN starttime AND endtime "
					+ "   AND t2.LINK = ? "
					+ "   AND t3.roleid IN (SELECT roleid "
					+ "                       FROM sm_r_role_user_t "
					+ "                      WHERE userid = ?) "
					+ "   AND t1.ObjectID = t2.ObjectID "
					+ "   AND t1.RoleID  = t3.RoleID");
			sql.setValue(1, url);
			sql.setValue(2, userID);
			Class clazz = null;
			if (operationAuthorityVOClass != null) {
				clazz = operationAuthorityVOClass;
			} else {
				try {
					clazz = Class
							.forName("com.renmenix.system.vo.OperationAuthorityVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				operationAuthorityVOClass = clazz;
			}
			
			List result = this.select(sql, clazz);
			if(result != null && result.size() > 0){
				return (OperationAuthorityVO)result.get(0);
			}
			else{
				return null;
			}
		}catch(Exception e){
			throw new DAOException(e.toString());
		}	
	}
	public DataGrid getAuthorityByRoleID(String roleID,int page,int rows,String okey,String order){
		try{
			String strSql="";
			if(okey!=null&&!okey.equals("")){
				strSql=new StringBuffer(strSql).append(" ORDER BY ").append(checkIdentifier(okey)).toString();
				// A direction is appended only when a sort key exists; a direction on its own is
				// ignored.
				if(order!=null&&!order.equals("")){
					strSql=new StringBuffer(strSql).append(" ").append(checkDirection(order)).toString();
				}
			}
			// Clamping keeps the offset (page - 1) * rows from going negative: page 3 with 20 rows
			// skips 40 rows and reads the next 20.
			if(page<1){
				page=1;
			}
			
			PreparedSQL sql = new PreparedSQL();
			// Six columns, matching the grid width below: application name from a scalar subquery,
			// object code and name, grant code as cando, start and end time.
			sql.setSQL(new StringBuffer("SELECT (SELECT NAME           FROM sm_app_t          WHERE appid = b.appid) AS appname, b.code, b.NAME, a.code as cando,")
						.append("        a.starttime, a.endtime   FROM sm_op_authority_t a, sm_object_t b  WHERE a.objectid = b.objectid AND a.valid=1 AND a.roleid = ? ").append(strSql).toString());
			sql.setValue(1, roleID);
			
			
			DataGrid grid = new BasicDataGrid(6);
			
			this.select(sql, (page - 1) * rows, rows, grid); 

			return grid;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
		
	}
	public DataGrid getAuthorityRoleList(String objectID, int page, int rows,String okey,String order)
	{
		try{
			
		
		
		String strSql="";
		if(okey!=null&&!okey.equals("")){
			strSql=new StringBuffer(strSql).append(" ORDER BY ").append(checkIdentifier(okey)).toString();
			if(order!=null&&!order.equals("")){
				strSql=new StringBuffer(strSql).append(" ").append(checkDirection(order)).toString();
			}
		}
		
		if(page<1){
			page=1;
		}
		
		
		PreparedSQL sql = new PreparedSQL();
		// The CASE turns grant code 0 or 1 into a display label and any other code into an empty
		// string.
		sql.setSQL(new StringBuffer("SELECT b.authorityid,c.Name,c.code,CASE WHEN b.code=0 THEN '不允许' WHEN b.code=1 THEN '允许' ELSE '' END as operation,b.valid from SM_OBJECT_T a,SM_OP_AUTHORITY_T b,SM_ROLE_T c where a.objectid = ? and a.objectid = b.objectid and b.roleID = c.roleID").append(strSql).toString());
		sql.setValue(1, objectID);
		

		DataGrid grid = new BasicDataGrid(6);
		
		this.select(sql, (page - 1) * rows, rows, grid); 

		return grid;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
	}
	
	static Class roleVOClass = null;
	/**
	 * Roles of the application with the given valid flag that hold no grant on the object yet,
	 * ordered by treeid; appID is bound twice, for the outer filter and the subquery.
	 */
	public List getCanAuthorityRoleList(String appID, String objectID, String valid)
	{
		try{
		PreparedSQL sql = new PreparedSQL();
			sql.setSQL("select * from SM_ROLE_T a  where " +
				"a.appID=? and a.valid=? " +
				"and a.roleID not in (  select c.roleID from SM_OBJECT_T b,SM_OP_AUTHORITY_T c " +
				"where b.appID=? and c.objectID = b.objectID and b.objectid=? ) order by a.treeid asc");
		sql.setValue(1, appID);
		sql.setValue(2, valid);
		sql.setValue(3, appID);
		sql.setValue(4, objectID);
		Class clazz = null;
		if (roleVOClass != null) {
			clazz = roleVOClass;
		} else {
			try {
				clazz = Class.forName("com.renmenix.system.vo.RoleVO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			roleVOClass = clazz;
		}
		
		List list =  this.select(sql, clazz);

		return list;
		}catch(Exception e){
			throw new DAOException(e.toString());
		}
		
	}
}
