/*
 * Provides operation-log and system-log queries, login statistics, log deletion and a
 * data-synchronisation run, all on top of the LogDAO installed by the constructor. Each method
 * other than DataMove follows one flow: clear Error, open the DAO, make one LogDAO call, record
 * code -1000 with reason and disposal text in Error on any exception, and close the DAO in
 * finally. Callers learn of a failure from the default return value (null, false or 0) together
 * with Error, never from a thrown exception. DataMove also looks up interface configurations and
 * runs the import class named by each one.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.dao.LogDAO;
import com.renmenix.system.interfaces.ImportClassManager;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.services.synchro.AbstractImportClass;
import com.renmenix.system.vo.InterfaceConfigVO;

/**
 * -1000	-	数据库操作异常
*/
public class CopyOfLogBO extends SystemBO {


	/**
	 * The methods below cast dao to LogDAO, so the DAO installed here is the type they rely on.
	 */
	public CopyOfLogBO() {
		super();
		super.setDAO(new LogDAO());
	}

	/**
	 * 根据条件查询相关操作日志信息
	 */
	public DataGrid getOperationLogList(String startTime, String endTime, String appID, String loginName, String userName, int rows, int page, String okey, String order) {
		// Clearing first means that any error left in Error after the call comes from this call.
		Error.clear();
		DataGrid g = null;
		try {
			checkDAO();
			dao.open();
			g = ((LogDAO) dao).getOperationLogList(startTime, endTime, appID, loginName, userName, rows, page, okey, order);
		} catch (Exception e) {
			// On an exception g stays null, which is the failure signal returned to the caller.
			Error.setCode(-1000);
			Error.setDescription("读取时间错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			// The detail lines record the time range, paging and sort values, but not appID,
			// loginName or userName.
			Error.appendDetailLN(new StringBuffer("startTime = ").append(startTime).toString());
			Error.appendDetailLN(new StringBuffer("endTime = ").append(endTime).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
		} finally {
			// Closing in finally releases the DAO whether the query returned or threw.
			dao.close();
		}
		return g;
	}
	
	/**
	 * 根据条件查询相关系统日志信息
	 */
	public DataGrid getSystemLogList(String startTime, String endTime, String loginName, String userName, int rows, int page, String okey, String order,String appID) {
		Error.clear();
		DataGrid g = null;
		try {
			checkDAO();
			dao.open();
			// Same flow as getOperationLogList, but appID is passed last in this method and in the
			// LogDAO call.
			g = ((LogDAO) dao).getSystemLogList(startTime, endTime, loginName, userName, rows, page, okey, order,appID);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取时间错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("startTime = ").append(startTime).toString());
			Error.appendDetailLN(new StringBuffer("endTime = ").append(endTime).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return g;
	}

	/**
	 * 获得系统列表
	*/
	public DataGrid getAppName() {
		Error.clear();
		DataGrid str = null;
		try {
			checkDAO();
			dao.open();
			str = ((LogDAO)dao).getAppName();
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取时间错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return str;
	}
	
	/**
	 * 按日统计系统的登陆次数。
	 */
	public DataGrid statDailyLoginTimes(String from, String to) {
		Error.clear();
		// A missing start defaults to StringUtil.date() and a missing end takes the start, so two
		// null arguments give equal bounds.
		if (from == null || from.length() == 0) {
			from = StringUtil.date();
		}
		if (to == null || to.length() == 0) {
			to = from;
		}
		// Hyphens are stripped from both bounds, so a hyphen-separated value reaches the DAO as
		// one unbroken string.
		from = StringUtil.replaceString(from, "-", "");
		to = StringUtil.replaceString(to, "-", "");
		try {
			dao.open();
			LogDAO ldao = (LogDAO) dao;
			// Returning inside try still runs finally, so the DAO is closed after the result is
			// produced.
			return ldao.statDailyLoginTimes(from, to);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("按日统计日志错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况或检查程序。");
			e.printStackTrace();
			// A failed count returns null with Error set.
			return null;
		} finally {
			dao.close();
		}
	}
	
	/**
	 * 按小时统计系统的登陆次数。
	 */
	public DataGrid statHourlyLoginTimes(String date) {
		Error.clear();
		if (date == null || date.length() == 0) {
			// Uses the same defaulting and hyphen stripping as statDailyLoginTimes, for a single
			// value.
			date = StringUtil.date();
		}
		date = StringUtil.replaceString(date, "-", "");
		try {
			dao.open();
			LogDAO ldao = (LogDAO) dao;
			return ldao.statHourlyLoginTimes(date);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("按小时统计日志错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况或检查程序。");
			e.printStackTrace();
			return null;
		} finally {
			dao.close();
		}
	}
	
	/**
	 * 根据条件查询数据库同步操作日志信息
	 */
	public DataGrid getDataMoveLogList(String appname,String startTime, String endTime, String operationType,String operationResult, String selfTableName,
			                           int rows, int page, String okey, String order) {
		Error.clear();
		DataGrid g = null;
		try {
			checkDAO();
			dao.open();
			g = ((LogDAO) dao).getDataMoveLogList(appname,startTime, endTime, operationType,operationResult, selfTableName,
					   rows, page, okey, order);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			// Detail records startTime under the label createTime, plus the paging and sort
			// values.
			Error.appendDetailLN(new StringBuffer("createTime = ").append(startTime).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return g;
	}
	
	/**
	 * 数据同步操作
	 */
	public boolean DataMove(){
		// rs stays false unless the whole loop below finishes.
		boolean rs = false;
		Error.clear();
		try {
			dao.open();
			// Each row of this grid holds a configuration id; a null grid skips the loop and the
			// method still returns true.
			DataGrid grid = ((LogDAO) dao).getConfigVOID();
			if(grid != null){
				for(int i=0;i<grid.size();i++){
					// getCellData takes column then row, here column 0 of row i; a value that is
					// not an integer throws outside the inner try blocks, which ends the whole
					// loop and makes DataMove return false.
					int ConfigVOID =Integer.parseInt(StringUtil.format((Object) grid.getCellData(0,i))); 
					ImportClassManager  importManager=SystemFactory.getImportClassManager();
					InterfaceConfigVO configVO=importManager.getInterfaceConfigVO(ConfigVOID);
					// An id with no configuration is skipped without recording anything.
					if(configVO!=null){
						String classPath=StringUtil.format(configVO.getEntryClassPath());
						Class ImportClass=null;
						// A class that cannot be loaded is recorded in Error; the row is skipped.
						try{
							ImportClass=Class.forName(classPath);							
						}catch(Exception e){
							System.out.print(e);
							Error.setCode(-1000);
							Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
							Error.setDisposal("请检查接口配置的入口类路径。");
						} 
						// A failed load leaves ImportClass null, so instantiation is tried only
						// for classes that loaded.
						if(ImportClass!=null){
							AbstractImportClass instanceImportClass=null;
							try{
								// The class must extend AbstractImportClass and have an accessible
								// no-argument constructor; otherwise the cast or newInstance
								// throws, the failure goes into Error and the loop moves on to the
								// next row.
								instanceImportClass=(AbstractImportClass)ImportClass.newInstance();
								instanceImportClass.setConfigVO(configVO);
								instanceImportClass.doExecute();
							}catch(Exception e){
								System.out.print(e);
								Error.setCode(-1000);
								Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
								Error.setDisposal("请检查数据库连接情况。");								
								e.printStackTrace();
							} 
						}
					}
				}
			}
			// rs becomes true once the loop completes even when some rows failed inside the inner
			// try blocks, so callers must also check Error.
			rs = true;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		}  finally {
			dao.close();
		}
		return rs;
	}
	/**
	 * 查询用户登录次数。
	 */
	public int getCountLogin(String appID) {
		Error.clear();
		int i = 0;
		try {
			checkDAO();
			dao.open();
			// On failure i stays 0, which looks the same as zero logins; only Error tells the two
			// apart.
			i = ((LogDAO) dao).getCountLogin(appID);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return i;
	}
	/**
	 * 删除日志
	 */
	public boolean delDataLog() {
		Error.clear();
		boolean rs = false;
		try {
			checkDAO();
			dao.open();
			// rs is set only after commit succeeds, so a failed commit returns false even if the
			// delete itself reported true.
			boolean deleted = ((LogDAO) dao).delDataLog();
			dao.commit();
			rs = deleted;
			
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return rs;
	}

}
