package com.renmenix.framework.bo;

import com.renmenix.framework.NKError;
import com.renmenix.framework.NKException;
import com.renmenix.framework.dao.AbstractRdbDAO;
import com.renmenix.framework.runtime.User;
import com.renmenix.framework.vo.AbstractRdbVO;
import com.renmenix.framework.vo.AbstractVO;

/**
 * 关系数据库上的业务对象：持有 DAO、当前用户、错误信息和分页设置（第 1 页，每页 20 行，不指定排序）。
 */
public class AbstractRdbBO {

	/**
	 * 最近一次操作的错误信息。
	 */
	public NKError Error = new NKError();

	protected AbstractRdbDAO dao = null;

	protected User user = null;

	public AbstractRdbBO() {
	}

	public void setDAO(AbstractRdbDAO dao) {
		this.dao = dao;
	}

	/**
	 * 检查是否已设置 DAO。
	 */
	public void checkDAO() {
		if (dao == null)
			throw new NKException("DAO of " + getClass().getName() + " is not set.");
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public int getCurrentPage() {
		return 1;
	}

	public int getRowCountPerPage() {
		return 20;
	}

	public String getOrderKey() {
		return null;
	}

	public String getOrderType() {
		return null;
	}

	/**
	 * 按主键读取记录填入 vo 并返回它；没有记录或出错时为 null，错误记在 Error 中。
	 */
	public AbstractVO find(AbstractRdbVO vo) {
		Error.clear();
		try {
			checkDAO();
			dao.open();
			return dao.select(vo);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取数据失败。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.appendDetailLN(new StringBuffer("vo=").append(vo).toString());
			return null;
		} finally {
			if (dao != null)
				dao.close();
		}
	}
}
