/*
 * Business layer for interface configuration records, using the same pattern throughout: clear
 * Error, check and open the shared dao, call an InterfaceConfigDAO method, commit writes, roll
 * back and record a -1000 error on exception, and close the dao in finally. Read methods return
 * their result from inside the try block and return null on failure. Saving a configuration marked
 * valid first runs updatOtherInterConf, which loads the configurations of every other app, marks
 * each one invalid and saves it back through updataConfigInfo.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.InterfaceConfigDAO;
import com.renmenix.system.vo.InterfaceConfigVO;

import java.util.List;

/**
 * 接口配置业务逻辑层
 */
public class InterfaceConfigBO extends SystemBO {

	/**
	 * 构造函数
	 */
	public InterfaceConfigBO() {
		// The methods below cast dao to InterfaceConfigDAO for the config-specific queries,
		// relying on the instance installed here.
		super.setDAO(new InterfaceConfigDAO());
	}

	/**
	 * 分页获得配置信息表的信息
	 * 
	 * @return DataGrid
	 */
	public DataGrid getConfigInfo(int rows, int page, String okey, String order) {
		Error.clear();
		DataGrid data;
		try {
			checkDAO();
			dao.open();
			data = ((InterfaceConfigDAO) dao).getConfigInfo(rows, page, okey,
							order);
			// Returning inside try still runs the finally block, so the dao is closed before the
			// grid reaches the caller.
			return data;
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("获得配置表信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");

			e.printStackTrace();
			return null;
		} finally {
			dao.close();
		}

	}

	/**
	 * 按条件获得配置信息列表
	 * 
	 * @param condition
	 *            WHERE条件语句
	 * @return List
	 */
	public List getConfigInfoList(String condition) {
		Error.clear();
		List list;
		try {
			checkDAO();
			dao.open();
			// condition is handed to the DAO as a WHERE clause, per the parameter description;
			// updatOtherInterConf builds one such string.
			list = ((InterfaceConfigDAO) dao).getConfigInfoList(condition);
			return list;
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("获得配置表信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");

			e.printStackTrace();
			return null;
		} finally {
			dao.close();
		}

	}

	/**
	 * insertConfigInfo
	 * 
	 * 新增 配置信息
	 * 
	 * @param icVO
	 *            配置信息
	 * 
	 * @return boolean
	 */
	public boolean insertConfigInfo(InterfaceConfigVO icVO) {
		Error.clear();
		boolean result = false;

		try {
			checkDAO();
			dao.open();

			// The new ID is the current maximum plus one, read on the same open dao just before
			// inserting; for example, a highest ID of 7 gives the new record ID 8.
			int maxID = ((InterfaceConfigDAO) dao).getMaxID();
			icVO.setID(maxID + 1);
			dao.insert(icVO);
			dao.commit();
			result = true;
		}

		catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("新增 配置信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("vo=").append(icVO).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * 将其他应用的配置设为无效
	 * 
	 * @param appId
	 */
	public void updatOtherInterConf(int appId) {
		Error.clear();
		InterfaceConfigVO vo = null;
		List list = null;
		String condition = null;
		try {
			checkDAO();
			dao.open();
			// Builds the filter for every other application, e.g. appId 3 gives "appid not in(3)".
			condition = new StringBuffer("appid not in(").append(appId).append(
							")").toString();
			list = ((InterfaceConfigDAO) dao).getConfigInfoList(condition);
			for (int i = 0; i < list.size(); i++) {
				vo = (InterfaceConfigVO) list.get(i);
				// Each record is set invalid before it is saved, so updataConfigInfo sees
				// getValid() as false and does not call back into this method, which ends the
				// recursion.
				vo.setValid(false);
				if (!this.updataConfigInfo(vo)) {
					// A failed save stops the loop; the catch below records the error and rethrows
					// it as a RuntimeException, which updataConfigInfo's own catch turns into a
					// false result when it is the caller.
					throw new Exception("将其他应用的配置设为无效失败。");
				}
			}
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("获得配置表信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");

			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			dao.close();
		}

	}

	/**
	 * updataConfigInfo
	 * 
	 * 修改 配置信息
	 * 
	 * @param icVO
	 *            配置信息
	 * 
	 * @return boolean
	 */
	public boolean updataConfigInfo(InterfaceConfigVO icVO) {
		Error.clear();
		boolean result = false;

		try {
			int appId = icVO.getAppID();
			// Other apps' configurations are invalidated before this record's own open and update;
			// if that step throws, the catch rolls back and the method returns false without
			// updating icVO.
			if (icVO.getValid()) {
				this.updatOtherInterConf(appId);
			}
			checkDAO();
			dao.open();
			dao.update(icVO);
			dao.commit();
			result = true;
		}

		catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("修改 配置信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("vo=").append(icVO).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * delConfigInfo
	 * 
	 * 删除 配置信息
	 * 
	 * @param icVO
	 *            配置信息
	 * 
	 * @return boolean
	 */
	public boolean delConfigInfo(InterfaceConfigVO icVO) {
		Error.clear();
		boolean result = false;
		try {
			checkDAO();
			dao.open();
			// The whole value object goes to the base DAO delete, and success is reported only
			// once the commit completes.
			dao.delete(icVO);
			dao.commit();
			result = true;
		}

		catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("删除 配置信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("vo=").append(icVO).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}
}
