/*
 * Business layer over ManageTableFiledDAO for recording which fields of a table are managed and
 * editable, and for listing the human and user field names. The two write methods commit on
 * success and roll back on any exception. The two read methods only query. Every method clears
 * Error first and closes the DAO in a finally block.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.ManageTableFiledDAO;
import com.renmenix.system.vo.ManageTableFieldVO;

public class ManageTableFiledBO extends SystemBO {

	/*
	 * 构造方法 .
	 */
	public ManageTableFiledBO() {
		// The methods below cast dao to ManageTableFiledDAO, so that type must be kept here.
		super.setDAO(new ManageTableFiledDAO());
	}

	/**
	 * 重新设置指定表的管理字段：先删除原有记录，再逐个添加。
	 * 
	 * @param tablename
	 *            表名
	 * @param filednames
	 *            字段名数组
	 * @return boolean 成功(true),失败(false)
	 */
	public boolean addManageFiled(String tablename, String[] filednames) {

		Error.clear();
		boolean rs = false;

		try {

			dao.open();

			// One VO is reused for every insert; its fields are overwritten and setNextID is
			// called on each pass before insert.
			ManageTableFieldVO vo = new ManageTableFieldVO();

			((ManageTableFiledDAO) dao).delAll(tablename);

			// A null array or a null element throws here, and the catch rolls back the delAll as
			// well, leaving the old fields intact.
			for (int i = 0; i < filednames.length; i++) {

				String filedname = "";
				filedname = filednames[i];

				// Empty names are skipped, so an array of only empty strings just clears the
				// table's managed fields.
				if (!filedname.equals("")) {

					vo.setPTtablename(tablename);
					vo.setPTtablefield(filedname);
					vo.setIsEdit(true);
					dao.setNextID(vo);
					dao.insert(vo);
				}
			}

			// The delete and all the inserts are committed together, so the replacement is
			// all-or-nothing.
			dao.commit();
			rs = true;

		} catch (Exception e) {
			// This class reports failures with code 0 rather than the -1000 used in LogBO.
			Error.setCode(0);
			Error.setDescription("发生异常.");
			Error.setReason("发生异常:" + e.toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
			Error.setDetail("institutionID0");
			e.printStackTrace();
			dao.rollback();
		} finally {
			dao.close();
		}
		return rs;
	}
	
	
	
	/**
	 * 删除指定表的某个管理字段
	 * 
	 * @param tablename
	 *            表名
	 * @param filedname
	 *            字段名
	 * @return boolean
	 */
	public boolean delManageField( String tablename,String filedname) {
		Error.clear();
		boolean rs = false;

		try {

			dao.open();
			rs = ((ManageTableFiledDAO) dao).delManageField(tablename, filedname);

			dao.commit();

		} catch (Exception e) {
			Error.setCode(0);
			Error.setDescription("发生异常.");
			Error.setReason("发生异常:" + e.toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
			Error.setDetail("institutionID0");
			e.printStackTrace();
			dao.rollback();
		} finally {
			dao.close();
		}

		return rs;

	}


	/**
	 * 获取人员字段名称列表
	 * 
	 * @return DataGrid
	 */
	public DataGrid getHumanFiledName() {

		Error.clear();
		DataGrid grid = null;
		

		try {
			dao.open();
			// grid stays null when the query throws.
			grid = ((ManageTableFiledDAO) dao).getHumanFiledName();

		} catch (Exception e) {// 异常

			Error.setCode(-1000);
			Error.setDescription("发生异常。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return grid;
	}


	/**
	 * 获取用户字段名称列表
	 * 
	 * @return DataGrid
	 */
	public DataGrid getUserFiledName() {

		Error.clear();
		DataGrid grid = null;
		

		try {
			dao.open();
			grid = ((ManageTableFiledDAO) dao).getUserFiledName();

		} catch (Exception e) {// 异常

			Error.setCode(-1000);
			Error.setDescription("发生异常。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return grid;
	}


}
