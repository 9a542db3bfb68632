/*
 * Business layer over LogDAO for reading operation, system and data-move logs and login
 * statistics, and for running configured import classes. Each method clears the inherited Error
 * record, opens the DAO, delegates to it and closes it in a finally block. Failures are written
 * into Error and do not propagate. The caller gets null, false, 0 or the list built so far instead
 * of an exception. doExecute and DataMove fetch an InterfaceConfigVO from SystemFactory's
 * import-class manager, load its entry class by name, instantiate it as an AbstractImportClass,
 * hand it the config and call its doExecute.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.dao.LogDAO;
import com.renmenix.system.interfaces.ImportClassManager;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.services.synchro.AbstractImportClass;
import com.renmenix.system.vo.InterfaceConfigVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统日志管理业务逻辑处理类。
 */
public class LogBO extends SystemBO {

	/**
	 * 构造方法。
	 */
	public LogBO() {
		// Every method below casts dao to LogDAO, so the DAO set here must remain a LogDAO.
		super.setDAO(new LogDAO());
	}

	/**
	 * 获取一定时间内的[操作日志]清单。
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param appID
	 *            应用上下文ID
	 * @param loginName
	 *            登录帐号
	 * @param userName
	 *            用户名
	 * @param rows
	 *            每页行数
	 * @param page
	 *            页码
	 * @param okey
	 *            排序栏目
	 * @param order
	 *            排序方式(asc, desc)
	 * @return DataGrid
	 */
	public DataGrid getOperationLogList(String startTime, String endTime,
			String appID, String loginName, String userName, int rows,
			int page, String okey, String order) {
		// Clearing first means Error only describes a failure from this call, not one left over
		// from an earlier call.
		Error.clear();
		DataGrid grid = null;
		try {

			this.checkDAO();
			dao.open();
			grid = ((LogDAO) dao).getOperationLogList(startTime, endTime,
					appID, loginName, userName, rows, page, okey, order);

		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取时间错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("startTime = " + startTime);
			Error.appendDetailLN("endTime = " + endTime);
			Error.appendDetailLN("rows = " + rows);
			Error.appendDetailLN("page = " + page);
			Error.appendDetailLN("okey = " + okey);
			Error.appendDetailLN("order = " + order);
			e.printStackTrace();
		} finally {
			// Runs on both the success and exception paths, so the connection opened above is
			// released either way.
			dao.close();
		}

		// Stays null when the query failed; callers must tell that apart from an empty result by
		// checking Error.
		return grid;
	}

	/**
	 * 获取一定时间内的[系统日志]清单。
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param loginName
	 *            登录帐号
	 * @param userName
	 *            用户名
	 * @param rows
	 *            每页行数
	 * @param page
	 *            页码
	 * @param okey
	 *            排序栏目
	 * @param order
	 *            排序方式(asc, desc)
	 * @param appID
	 *            应用上下文ID
	 * @return DataGrid
	 */
	public DataGrid getSystemLogList(String startTime, String endTime,
			String loginName, String userName, int rows, int page, String okey,
			String order, String appID) {
		Error.clear();
		DataGrid grid = null;
		try {

			this.checkDAO();
			dao.open();
			// Unlike getOperationLogList, appID is passed last here, matching this DAO method's
			// own parameter order.
			grid = ((LogDAO) dao).getSystemLogList(startTime, endTime,
					loginName, userName, rows, page, okey, order, appID);

		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取时间错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("startTime = " + startTime);
			Error.appendDetailLN("endTime = " + endTime);
			Error.appendDetailLN("rows = " + rows);
			Error.appendDetailLN("page = " + page);
			Error.appendDetailLN("okey = " + okey);
			Error.appendDetailLN("order = " + order);
			e.printStackTrace();
		} finally {
			dao.close();
		}

		return grid;
	}

	/**
	 * 获取全部应用名称
	 * 
	 * @return DataGrid
	 */
	public DataGrid getAppName() {

		Error.clear();
		DataGrid grid = null;

		try {
			this.checkDAO();
			dao.open();
			grid = ((LogDAO) dao).getAppName();

		} catch (Exception e) {

			Error.setCode(-1000);
			Error.setDescription("读取时间错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {

			dao.close();
		}
		return grid;
	}

	/**
	 * 按日统计登录次数。
	 * 
	 * @param from
	 *            开始日期(zh-cn)
	 * @param to
	 *            结束日期(zh-cn)
	 * @return DataGrid
	 */
	public DataGrid statDailyLoginTimes(String from, String to) {
		Error.clear();
		// A null or empty start date falls back to StringUtil.date(); an empty end date then
		// copies the start, so an empty input queries a single day.
		if (from == null || from.length() == 0) {
			from = StringUtil.date();
		}

		if (to == null || to.length() == 0) {
			to = from;
		}

		// Dashes are stripped before reaching the DAO, so a "yyyy-MM-dd" input arrives as
		// "yyyyMMdd".
		from = StringUtil.replaceString(from, "-", "");
		to = StringUtil.replaceString(to, "-", "");

		try {

			dao.open();

			LogDAO ldao = (LogDAO) dao;
			// The return happens inside try, but the finally block still closes the DAO before
			// control leaves the method.
			return ldao.statDailyLoginTimes(from, to);

		} catch (Exception e) {

			Error.setCode(-1000);
			Error.setDescription("按日统计日志错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况或检查程序。");

			e.printStackTrace();
			return null;
		} finally {
			dao.close();
		}

	}

	/**
	 * 按小时统计登录次数。
	 * 
	 * @param date
	 *            指定日期(zh-cn)
	 * @return DataGrid
	 */
	public DataGrid statHourlyLoginTimes(String date) {
		Error.clear();

		if (date == null || date.length() == 0) {
			date = StringUtil.date();
		}

		// Same normalisation as statDailyLoginTimes: a missing date means StringUtil.date(), and
		// dashes are removed.
		date = StringUtil.replaceString(date, "-", "");

		try {

			dao.open();
			LogDAO ldao = (LogDAO) dao;
			return ldao.statHourlyLoginTimes(date);

		} catch (Exception e) {

			Error.setCode(-1000);
			Error.setDescription("按小时统计日志错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况或检查程序。");

			e.printStackTrace();
			return null;
		} finally {
			dao.close();
		}

	}

	/**
	 * 获取一定时间内的[数据操作日志]清单。
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param rows
	 *            每页行数
	 * @param page
	 *            页码
	 * @param okey
	 *            排序栏目
	 * @param order
	 *            排序方式(asc, desc)
	 * @return DataGrid
	 */
	public DataGrid getDataMoveLogList(String appname, String startTime,
			String endTime, String operationType, String operationResult,
			String selfTableName, int rows, int page, String okey, String order) {
		Error.clear();
		DataGrid grid = null;
		try {

			this.checkDAO();
			dao.open();
			grid = ((LogDAO) dao).getDataMoveLogList(appname, startTime,
					endTime, operationType, operationResult, selfTableName,
					rows, page, okey, order);

		} catch (Exception e) {

			Error.setCode(-1000);
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			// startTime is recorded under the label "createTime", and endTime is not recorded.
			Error.appendDetailLN("createTime = " + startTime);
			Error.appendDetailLN("rows = " + rows);
			Error.appendDetailLN("page = " + page);
			Error.appendDetailLN("okey = " + okey);
			Error.appendDetailLN("order = " + order);
			e.printStackTrace();
		} finally {
			dao.close();
		}

		return grid;
	}

	/**
	 * 获取接口配置id
	 * 
	 * @return List
	 */
	public List getInterfaceIds() {
		Error.clear();
		List list = new ArrayList();

		try {

			dao.open();
			// Each row's first column holds one interface configuration ID.
			DataGrid grid = ((LogDAO) dao).getConfigVOID();

			if (grid != null) {
				for (int i = 0; i < grid.size(); i++) {

					// IDs are returned as strings; if an exception occurs mid-loop, the IDs added
					// so far are still returned.
					String ConfigId = StringUtil.format((Object) grid.getCellData(0, i));

					list.add(ConfigId);// 记录接口ID

				}
			} else {
				// A null grid yields an empty list with no entry in Error.
				System.out.println("接口列表为空");
			}

		} catch (Exception e) {

			Error.setCode(-1000);
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {
			dao.close();
		}

		return list;
	}

	/**
	 * 测试执行：等待一秒后，id 为 "1" 时返回 true。
	 * 
	 * @param id
	 * @return
	 * @throws InterruptedException
	 */
	public boolean testExecute(String id) throws InterruptedException {

		// The call always blocks for one second before answering; a null id throws
		// NullPointerException from equals.
		Thread.sleep(1000);

		if (id.equals("1")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 执行导入操作
	 * 
	 * @param id
	 * @return
	 */
	public boolean doExecute(String id) {

		Error.clear();
		boolean result = false;
		ImportClassManager importManager;
		Class ImportClass = null;
		AbstractImportClass instanceImportClass = null;
		InterfaceConfigVO configVO = null;
		String classPath;

		importManager = SystemFactory.getImportClassManager();

		// Long.parseLong is outside any try, so a non-numeric id throws NumberFormatException to
		// the caller instead of setting Error.
		configVO = importManager.getInterfaceConfigVO(Long.parseLong(id));
		if (configVO != null) {

			classPath = StringUtil.format(configVO.getEntryClassPath());
			try {

				// A class that cannot be loaded is recorded in Error. The method then returns
				// false.
				ImportClass = Class.forName(classPath);

			} catch (Exception e) {
				System.out.print(e);

				Error.setCode(-1000);
				Error.setReason("发生异常：" + e.toString());
				Error.setDisposal("请检查接口配置的入口类路径。");
			}

			// ImportClass is still null here only when Class.forName failed above.
			if (ImportClass != null) {

				try {
					// newInstance needs an accessible no-argument constructor; a loaded class that
					// is not an AbstractImportClass fails the cast, and that failure is caught
					// below.
					instanceImportClass = (AbstractImportClass) ImportClass
							.newInstance();
					// The config must be set before doExecute so the import instance knows which
					// interface it runs for.
					instanceImportClass.setConfigVO(configVO);
					instanceImportClass.doExecute();
					// true is reached only when the import's doExecute returned without throwing.
					result = true;
				} catch (Exception e) {
					System.out.print(e);

					Error.setCode(-1000);
					Error.setReason("发生异常：" + e.toString());
					Error.setDisposal("请检查数据库连接情况。");
					e.printStackTrace();
				}

			}

		} else {
			// An unknown configuration ID returns false and leaves Error empty.
			System.out.println("此接口配置无效");
		}

		return result;

	}

	/**
	 * 数据移动
	 * 
	 * @return
	 */
	public boolean DataMove() {

		boolean rs = false;
		Error.clear();
		ImportClassManager importManager;
		InterfaceConfigVO configVO = null;
		String classPath;

		try {

			dao.open();
			DataGrid grid = ((LogDAO) dao).getConfigVOID();

			if (grid != null) {
				// A failure while loading or running one interface is recorded in Error, but the
				// loop continues, so Error ends up holding only the last such failure.
				for (int i = 0; i < grid.size(); i++) {

					// A non-numeric ID throws here, which jumps to the outer catch, skips the
					// remaining interfaces and returns false.
					int ConfigVOID = Integer.parseInt(StringUtil
							.format((Object) grid.getCellData(0, i)));

					importManager = SystemFactory.getImportClassManager();

					configVO = importManager.getInterfaceConfigVO(ConfigVOID);

					if (configVO != null) {

						classPath = StringUtil.format(configVO
								.getEntryClassPath());

						Class ImportClass = null;
						try {

							ImportClass = Class.forName(classPath);

						} catch (Exception e) {
							System.out.print(e);

							Error.setCode(-1000);
							Error.setReason("发生异常：" + e.toString());
							Error.setDisposal("请检查接口配置的入口类路径。");
						}

						if (ImportClass != null) {

							AbstractImportClass instanceImportClass = null;
							try {
								instanceImportClass = (AbstractImportClass) ImportClass
										.newInstance();
								instanceImportClass.setConfigVO(configVO);
								instanceImportClass.doExecute();

							} catch (Exception e) {
								System.out.print(e);

								Error.setCode(-1000);
								Error.setReason("发生异常：" + e.toString());
								Error.setDisposal("请检查数据库连接情况。");
								e.printStackTrace();
							}

						}

					}

				}
			}

			// true means the loop finished, not that every import succeeded; check Error for
			// individual failures.
			rs = true;
		} catch (Exception e) {

			Error.setCode(-1000);
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return rs;
	}

	/**
	 * applogin表查询
	 * 
	 * @param appID
	 * @return
	 */
	public int getCountLogin(String appID) {
		Error.clear();
		int i = 0;

		try {

			this.checkDAO();
			dao.open();
			// A failed query returns 0, the same value as a genuine zero count.
			i = ((LogDAO) dao).getCountLogin(appID);

		} catch (Exception e) {

			Error.setCode(-1000);
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return i;
	}

	/**
	 * 删除数据日志
	 */
	public boolean delDataLog() {
		Error.clear();
		boolean rs = false;
		try {
			this.checkDAO();
			dao.open();
			boolean deleted = ((LogDAO) dao).delDataLog();
			// The deletion is committed before rs takes the DAO's result, so a failed commit
			// leaves rs false.
			dao.commit();
			rs = deleted;

		} catch (Exception e) {

			Error.setCode(-1000);
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return rs;

	}

}
