/*
 * Queries the operation, system and data-move log tables for paged search screens, counts logins
 * per day, per hour or per app, and has two small maintenance calls. Each search method builds a
 * WHERE fragment and a value list in step, and bindValues binds them to the placeholders in that
 * order. A clause and its value must therefore be appended together. The sort key is limited to
 * identifier-like characters, and the direction to ASC or DESC. The stat methods and getConfigVOID
 * have no catch, while the others wrap failures in DAOException.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LogDAO extends SystemDAO {

	// 按顺序把查询条件的值绑定到SQL的占位符上
	private void bindValues(PreparedSQL sql, List values) {
		for (int i = 0; i < values.size(); i++) {
			sql.setValue(i + 1, (String) values.get(i));
		}
	}

	public DataGrid getOperationLogList(String startTime, String endTime, String appID, String loginName, String userName,
									 int rows, int page, String okey, String order) {
		String strSql = "";
		String whereSql = "";
		List values = new ArrayList();
		try {
			// The pattern allows only letters, digits, _ . $ and #. A qualified name like d.Time
			// passes, but any space, comma or quote drops the whole ORDER BY. The direction is
			// trimmed for the check but appended untrimmed.
			if (okey != null && okey.matches("[A-Za-z0-9_.$#]+")) {
				strSql = strSql + " ORDER BY " + okey;
				if (order != null && order.trim().matches("(?i)ASC|DESC")) {
					strSql = strSql + " " + order;
				}
			}
			if ((loginName != null) && (!loginName.equals(""))) {
				whereSql = whereSql + " and  b.LoginName like ?";
				// The % signs on both sides make this a substring match: "zh" becomes "%zh%".
				values.add("%" + loginName + "%");
			}
			if ((userName != null) &&  (!userName.equals(""))) {
				whereSql = whereSql + " and b.DisplayName like ?";
				values.add("%" + userName + "%");
			}
			if ((appID != null) && (!appID.equals(""))) {
				whereSql = whereSql + " and d.appID=?";
				values.add(appID);
			}
			if(startTime != null && !startTime.equals("")){
				// Both sides are cut to whole days, so the time of day on d.Time is ignored and
				// the start day is inclusive. The bound text must be in yyyy-MM-dd form.
				whereSql = whereSql + " and to_date(to_char(d.Time,'yyyy-MM-dd'),'yyyy-MM-dd') >= to_date(?,'yyyy-MM-dd')";
				values.add(startTime);
			}
			if(endTime != null && !endTime.equals("")){
				// The end day is inclusive for the same reason.
				whereSql = whereSql + " and  to_date(?,'yyyy-MM-dd')>=to_date(to_char(d.Time,'yyyy-MM-dd'),'yyyy-MM-dd') ";
				values.add(endTime);
			}
			PreparedSQL sql = new PreparedSQL();
			// The three tables are joined in the base WHERE clause, so the fragment, which starts
			// with " and", appends directly. ORDER BY has to come last.
			sql.setSQL(new StringBuffer("select  d.LogID,c.Name,b.LoginName,b.DISPLAYNAME ,d.Operation,d.Time ").append(
						"         from SM_USER_T b,SM_APP_T c,SM_OP_LOG_T d ").append(
						"       where d.AppID=c.AppID and d.UserID=b.UserID ").append(whereSql)
						.append(strSql).toString());
			bindValues(sql, values);
			// There are 6 columns, matching the select list.
			DataGrid dg = new BasicDataGrid(6);
			// page is not clamped here, so callers pass 1 or more. Page 1 with 15 rows reads rows
			// 0 to 14.
			select(sql, ((page - 1) * rows), rows, dg);
			return dg;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	// 系统日志，应用名称为中文，根据姓名，日期查询
	public DataGrid getSystemLogList(String startTime, String endTime, String loginName, String userName,
									 int rows, int page, String okey, String order,String appID) {
		String strSql = "";
		String whereSql = "";
		List values = new ArrayList();
		try {
			if (okey != null && okey.matches("[A-Za-z0-9_.$#]+")) {
				strSql = strSql + " ORDER BY " + okey;
				if (order != null && order.trim().matches("(?i)ASC|DESC")) {
					strSql = strSql + " " + order;
				}
			}
			if (loginName != null && (!loginName.equals(""))) {
				whereSql = whereSql + " and b.LoginName like ?";
				values.add("%" + loginName + "%");
			}
			if (userName != null && (!userName.equals(""))) {
				whereSql = whereSql + " and b.DisplayName like ?";
				values.add("%" + userName + "%");
			}
			if(startTime != null && !startTime.equals("")){
				whereSql = whereSql + " and to_date(to_char(c.Time,'yyyy-MM-dd'),'yyyy-MM-dd') >= to_date(?,'yyyy-MM-dd')";
				values.add(startTime);
			}
			if(endTime != null && !endTime.equals("")){
				whereSql = whereSql + " and  to_date(?,'yyyy-MM-dd')>=to_date(to_char(c.Time,'yyyy-MM-dd'),'yyyy-MM-dd') ";
				values.add(endTime);
			}
			if (appID != null && (!appID.equals(""))) {
				// appID is the last parameter, and its clause is also appended last, which keeps
				// it in step with its bind value.
				whereSql = whereSql + " and c.appID = ?";
				values.add(appID);
			}
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL(new StringBuffer("select  c.LogID,b.LoginName,b.DISPLAYNAME,c.Content,c.Time,a.name,c.REMOTEADDR ")
						.append("         from SM_USER_T b,SM_SYSTEM_LOG_T c,sm_app_t a")
						.append("        where  c.UserID=b.UserID and a.appid=c.appid").append(whereSql)
						.append(strSql).toString());
			bindValues(sql, values);
			// There are 7 columns, the last two being the app name and the remote address.
			DataGrid dg = new BasicDataGrid(7);
			select(sql, ((page - 1) * rows), rows, dg);
			return dg;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	/**
	 * 获取所有应用的ID和名称
	 * @return 两列的表格：appID, name
	 */
	public DataGrid getAppName() {
		String str = "";
		try {
			PreparedSQL sql=new PreparedSQL();
			sql.setSQL("select appID,name from SM_APP_T");
			DataGrid dg=new BasicDataGrid(2);
			select(sql,dg);
			return dg;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	public DataGrid statDailyLoginTimes(String from, String to) {
		StringBuffer sql = new StringBuffer();
		List values = new ArrayList();
		// Grouping by the yyyymmdd text gives one row per calendar day.
		sql.append("select to_char(time,'yyyymmdd') As Day, count(*) As LoginCount \r\n");
		sql.append("from sm_system_log_t \r\n");
		sql.append("where LogType='LOGIN' \r\n");
		if (from != null) {
			// from and to are compared as yyyymmdd text. Fixed-width digits sort the same way as
			// dates, and both bounds are inclusive. Only null leaves a side open; unlike the
			// search methods, an empty string is still bound.
			sql.append("and to_char(time,'yyyymmdd')>=? ");
			values.add(from);
		}
		if (to != null) {
			sql.append("and to_char(time,'yyyymmdd')<=? ");
			values.add(to);
		}
		sql.append("group by to_char(time,'yyyymmdd')");
		PreparedSQL preparedSql = new PreparedSQL();
		preparedSql.setSQL(sql.toString());
		bindValues(preparedSql, values);
		// 结果集为最多100行2列的二维表格
		DataGrid dg = new BasicDataGrid(2);
		// Only the first 100 groups are read. There is no ORDER BY, so which 100 days come back is
		// up to the database.
		select(preparedSql, 0, 100, dg);
		return dg;
	}

	public DataGrid statHourlyLoginTimes(String date) {
		StringBuffer sql = new StringBuffer();
		List values = new ArrayList();
		sql.append("select to_char(time,'HH24') As Hour, count(*) As LoginCount \r\n");
		sql.append("from sm_system_log_t \r\n");
		sql.append("where LogType='LOGIN' \r\n");
		if (date != null) {
			// A null date counts logins across all days, grouped only by hour.
			sql.append("and to_char(time,'yyyymmdd')=? ");
			values.add(date);
		}
		sql.append("group by to_char(time,'HH24')");
		PreparedSQL preparedSql = new PreparedSQL();
		preparedSql.setSQL(sql.toString());
		bindValues(preparedSql, values);
		// 结果集为每小时一行、2列的二维表格
		DataGrid dg = new BasicDataGrid(2);
		// There is no row limit. HH24 grouping gives at most 24 rows, labelled "00" to "23".
		select(preparedSql, dg);
		return dg;
	}

	// 数据日志表查询
	public DataGrid getDataMoveLogList(String appname, String startTime, String endTime, String operationType,String operationResult, String selfTableName,
									   int rows, int page, String okey, String order) {

		String strSql = "";
		String whereSql = "";
		List values = new ArrayList();
		try {
			if (okey != null && okey.matches("[A-Za-z0-9_.$#]+")) {
				strSql = strSql + " ORDER BY " + okey;
				if (order != null && order.trim().matches("(?i)ASC|DESC")) {
					strSql = strSql + " " + order;
				}
			}

			if((appname !=null) && (!appname.equals(""))){
				// The text is matched as a substring of d.appID, not of the app name.
				whereSql = whereSql +" and  d.appID like ?";
				values.add("%" + appname + "%");
			}
			if (selfTableName != null && (!selfTableName.equals(""))) {
				whereSql = whereSql + " and  a.SELFTABLENAME like ?";
				values.add("%" + selfTableName + "%");
			}
			if(operationType !=null && (!operationType.equals(""))){
				whereSql = whereSql +" and a.operationType=?";
				values.add(operationType);
			}
			if(operationResult !=null && (!operationResult.equals(""))){
				whereSql = whereSql +" and a.operationResult=?";
				values.add(operationResult);
			}

			if(startTime != null && !startTime.equals("")){
				whereSql = whereSql + " and to_date(to_char(a.CREATETIME,'yyyy-MM-dd'),'yyyy-MM-dd') >= to_date(?,'yyyy-MM-dd')";
				values.add(startTime);
			}
			if(endTime != null && !endTime.equals("")){
				// The end day is inclusive, and both sides are cut to whole days, as with the
				// start time.
				whereSql = whereSql +" and to_date(to_char(a.CREATETIME,'yyyy-MM-dd'),'yyyy-MM-dd') <= to_date(?,'yyyy-MM-dd')";
				values.add(endTime);
			}

			PreparedSQL sql = new PreparedSQL();
			// The (+) marks Oracle outer joins, so log rows with no matching type or result are
			// kept with null names. The join on appID is inner, so rows with no matching app are
			// dropped.
			sql.setSQL(new StringBuffer("select d.name,a.DESCRIPTION, c.NAME OPERATIONTYPE, b.NAME OPERATIONRESULT, a.SELFTABLENAME,a.SELFTABLEPKNAME, a.SELFTABLEPKVALUE, a.CREATETIME ").append("from SM_INTERFACE_LOG_T a,SM_DM_OPERATIONRESULT_T b,SM_DM_OPERATIONTYPE_T c,SM_APP_T d ") .append("where a.OPERATIONTYPE=c.ID(+) and a.OPERATIONRESULT=b.ID(+) and a.appID=d.appID ")
					.append(whereSql).append(strSql).toString());
			bindValues(sql, values);

			DataGrid dg = new BasicDataGrid(8);
			select(sql, ((page - 1) * rows), rows, dg);
			return dg;

		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	public DataGrid getConfigVOID(){
		DataGrid dg = new BasicDataGrid(1);
		// Returns the ids of all interface config rows as a one-column grid.
		String sql ="select id from SM_INTERFACE_CONFIG_T";
		select(sql,dg);
		if(dg!=null){
			return dg ;
		}else{
			return null;
		}
	}
	
	public int getCountLogin(String appID){
		int count = 0 ;
		try {
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("select count(*) from SM_SYSTEM_LOG_T where logtype='LOGIN' and appID=? and RESULT='成功'");
			// String.valueOf turns a null appID into the text "null" instead of binding a null.
			sql.setValue(1, String.valueOf(appID));
			DataGrid dg = new BasicDataGrid(1);
			select(sql,dg);
			// count(*) always yields exactly one row, so cell (0,0) is present even when the count
			// is zero.
			count = Integer.parseInt(StringUtil.format((Object) dg.getCellData(0, 0)));
			return count ;
		}catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	public boolean delDataLog(){
		boolean result = false;
		try { 
			String sql ="delete from SM_INTERFACE_LOG_T";
			// Deletes every row in SM_INTERFACE_LOG_T. The method returns true or throws; it never
			// returns false.
			execute(sql);
			result= true;
			return result;
		}catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
}
