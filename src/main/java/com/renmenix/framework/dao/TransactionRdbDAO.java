package com.renmenix.framework.dao;

/**
 * 可以创建共用同一连接和事务的其它 DAO 的数据访问对象。
 */
public class TransactionRdbDAO extends AbstractRdbDAO {

	public TransactionRdbDAO() {
	}

	/**
	 * 创建指定类的 DAO，它使用本对象的连接和事务，由本对象打开、提交和关闭。
	 */
	public AbstractRdbDAO createDAO(Class daoClass) {
		try {
			AbstractRdbDAO dao = (AbstractRdbDAO) daoClass.newInstance();
			dao.m_pParent = this;
			return dao;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
}
