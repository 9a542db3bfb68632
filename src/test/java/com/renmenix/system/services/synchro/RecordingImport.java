package com.renmenix.system.services.synchro;

import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.system.bo.InterfaceConfigBO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.vo.InterfaceConfigVO;
import com.renmenix.system.vo.InterfaceLogVO;

import java.util.List;

/**
 * The import plug-in of the tests: adds one log entry naming its configuration and succeeds.
 */
public class RecordingImport extends AbstractImportClass {

	protected int execute() {
		logList.addLog(OPERATION_TYPE_ADD_ONE, BM_SUCCESS, "人员", "SM_HUMAN_T", "HUMANID", "0",
				interfaceConfigVO.getInterfaceName() + " imported");
		return BM_SUCCESS;
	}

	/**
	 * Stores a valid configuration of application 0 through InterfaceConfigBO.
	 */
	public static InterfaceConfigVO configure(String name, String entryClassPath) {
		InterfaceConfigVO vo = new InterfaceConfigVO();
		vo.setAppID(0);
		vo.setInterfaceName(name);
		vo.setEntryClassPath(entryClassPath);
		vo.setValid(true);
		if (!new InterfaceConfigBO().insertConfigInfo(vo))
			throw new IllegalStateException("configuration not stored: " + name);
		return vo;
	}

	/**
	 * The interface log rows whose description starts with name, in the order written.
	 */
	public static List logRows(String name) {
		SystemDAO dao = new SystemDAO();
		dao.open();
		try {
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("SELECT * FROM SM_INTERFACE_LOG_T WHERE DESCRIPTION LIKE ? ORDER BY LOGID");
			sql.setValue(1, name + "%");
			return dao.select(sql, InterfaceLogVO.class);
		} finally {
			dao.close();
		}
	}
}
