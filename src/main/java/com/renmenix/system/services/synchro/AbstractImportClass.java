/*
 * Base class for import jobs. A subclass implements execute(), which returns BM_SUCCESS or
 * BM_FAILURE and can record per-record entries in logList. doExecute() runs that method, appends
 * one summary entry and sends every collected entry to importManager.writeInterfaceLog in a single
 * call. setConfigVO must be called first: without a config, doExecute only prints its two console
 * lines, and the detailed addLog overload fails because it reads the config's AppID.
 */
package com.renmenix.system.services.synchro;

import com.renmenix.framework.vo.VOUtil;
import com.renmenix.system.interfaces.ImportClassManager;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.vo.InterfaceConfigVO;
import com.renmenix.system.vo.InterfaceLogVO;

import java.util.ArrayList;

public abstract class AbstractImportClass {
	// 日志操作类型
	public static int OPERATION_TYPE_ADD_ONE = 1001;
	public static int OPERATION_TYPE_UPDATE_ONE = 1002;
	public static int OPERATION_TYPE_DELETE_ONE = 1003;
	public static int OPERATION_TYPE_EXCEPTION = 1004;
	public static int OPERATION_TYPE_OVER_ALL = 1000;

	/**
	 * Codes that execute() returns. doExecute copies the matching one into the summary entry's
	 * operation result.
	 */
	public static int BM_FAILURE = 2;
	public static int BM_SUCCESS = 1;

	/**
	 * Obtained from SystemFactory when the instance is constructed. doExecute sets its AppID
	 * before execute() runs and writes the whole log through it afterwards.
	 */
	protected ImportClassManager importManager = SystemFactory
			.getImportClassManager();

	protected InterfaceConfigVO interfaceConfigVO;

	/**
	 * 日志类
	 */
	protected class InterfaceLogList {
		/**
		 * Raw list that holds only InterfaceLogVO objects, which is why the getters below can cast
		 * without checking.
		 */
		private ArrayList arrayLog = new ArrayList();

		public boolean addLog(InterfaceLogVO vo) {
			return arrayLog.add(vo);
		}

		/**
		 * Builds an initialized entry stamped with the configured AppID, so interfaceConfigVO must
		 * already be set or getAppID fails on null.
		 */
		public boolean addLog(int OperationType, int OperationResult,
				String TableDescription, String TableName, String TablePKName,
				String TablePKValue, String Desciption) {
			InterfaceLogVO vo = new InterfaceLogVO();
			VOUtil.initializeVO(vo);
			vo.setDescription(Desciption);
			vo.setOperationType(OperationType);
			vo.setOperationResult(OperationResult);
			vo.setSelfTableDescription(TableDescription);
			vo.setSelfTablePKName(TablePKName);
			vo.setSelfTableName(TableName);
			vo.setSelfTablePKValue(TablePKValue);
			vo.setAppID(interfaceConfigVO.getAppID());
			return arrayLog.add(vo);
		}

		public InterfaceLogVO removeLastLog() {
			// Removes the most recently added entry. On an empty list the index is -1 and
			// ArrayList throws.
			return (InterfaceLogVO) arrayLog.remove(arrayLog.size() - 1);
		}

		public boolean remove(InterfaceLogVO vo) {
			return arrayLog.remove(vo);
		}

		public void clearLog() {
			arrayLog.clear();
		}

		public InterfaceLogVO getLog(int index) {
			Object obj = arrayLog.get(index);
			if (obj != null)
				return (InterfaceLogVO) obj;
			return null;
		}

		public int getCount() {
			return arrayLog.size();
		}

		public InterfaceLogVO[] getInterfaceLogVOs() {
			// Returns null rather than an empty array when nothing was logged. doExecute always
			// adds the summary entry first, so it never receives null.
			if (arrayLog.size() > 0) {
				Object[] objs = arrayLog.toArray();
				InterfaceLogVO[] vos = new InterfaceLogVO[objs.length];
				for (int i = 0; i < objs.length; i++)
					vos[i] = ((InterfaceLogVO) objs[i]);
				return vos;
			}
			return null;
		}
	}

	/**
	 * 日志列表
	 */
	protected InterfaceLogList logList = new InterfaceLogList();

	/**
	 * 构造函数
	 */
	protected AbstractImportClass() {
	}

	/**
	 * 设置接口配置VO
	 */
	public void setConfigVO(InterfaceConfigVO ConfigVO) {
		interfaceConfigVO = ConfigVO;
	}

	/**
	 * 执行导入并记录日志
	 */
	public void doExecute() {
		System.out.println("HDKGJ interface import data Begin!!!");
		if (interfaceConfigVO != null) {
			// Sets the AppID before execute() so the manager is configured for this application
			// while the subclass runs.
			importManager.setAppID(interfaceConfigVO.getAppID());
			// 执行导入
			int result = this.execute();
			// 记录总体结果
			InterfaceLogVO vo = new InterfaceLogVO();
			vo.setAppID(interfaceConfigVO.getAppID());
			vo.setOperationType(OPERATION_TYPE_OVER_ALL);
			// Any return value other than the two codes still adds a summary entry, but with its
			// description and result left unset.
			if (BM_SUCCESS == result) {
				vo.setDescription(new StringBuffer(String.valueOf(
						interfaceConfigVO.getInterfaceName())).append("同步完毕！")
						.toString());
				vo.setOperationResult(BM_SUCCESS);
			} else if (BM_FAILURE == result) {
				vo.setDescription(new StringBuffer(String.valueOf(
						interfaceConfigVO.getInterfaceName())).append("同步失败！")
						.toString());
				vo.setOperationResult(BM_FAILURE);
			}
			logList.addLog(vo);
			// 写日志
			importManager.writeInterfaceLog(logList.getInterfaceLogVOs());
		}
		System.out.println("HDKGJ interface import data End!!!");
	}

	/**
	 * 执行方法 返回执行结果
	 */
	protected abstract int execute();
}
