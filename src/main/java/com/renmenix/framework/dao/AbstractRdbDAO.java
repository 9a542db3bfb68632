package com.renmenix.framework.dao;

import com.renmenix.framework.lang.ByteArray;
import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.vo.AbstractRdbVO;
import com.renmenix.framework.vo.AbstractVO;
import com.renmenix.framework.vo.VOUtil;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 关系数据库的数据访问对象：管理连接与事务（不自动提交），执行 SQL，在记录与 VO 之间转换。
 */
public class AbstractRdbDAO {

	/**
	 * 默认连接池的名称。
	 */
	public static final String DEFAULT_POOL = "platform";

	/**
	 * 当前连接，未打开或没有连接时为 null。
	 */
	protected Connection conn = null;

	/**
	 * 由 TransactionRdbDAO.createDAO 创建时，共用其连接和事务的父对象。
	 */
	AbstractRdbDAO m_pParent = null;

	public AbstractRdbDAO() {
	}

	/**
	 * 从连接池取得新连接，默认为 platform 池；没有连接时为 null。
	 */
	public Connection getConnection() {
		return NKFrameworkContext.getConnectionFactory().getConnection(DEFAULT_POOL);
	}

	/**
	 * 打开连接；已经打开时继续使用原来的连接。
	 */
	public void open() {
		if (m_pParent != null) {
			m_pParent.open();
			return;
		}
		if (conn != null)
			return;
		Connection c = getConnection();
		if (c == null)
			return;
		try {
			c.setAutoCommit(false);
		} catch (SQLException e) {
			throw new DAOException(e.toString());
		}
		conn = c;
	}

	/**
	 * 提交未提交的工作并关闭连接；可以重复调用。
	 */
	public void close() {
		if (m_pParent != null || conn == null)
			return;
		try {
			conn.commit();
		} catch (SQLException e) {
			System.out.println(new StringBuffer("[AbstractRdbDAO]close():").append(e).toString());
		}
		try {
			conn.close();
		} catch (SQLException e) {
		}
		conn = null;
	}

	public void commit() {
		try {
			Connection c = connection();
			if (c != null)
				c.commit();
		} catch (SQLException e) {
			throw new DAOException(e.toString());
		}
	}

	public void rollback() {
		try {
			Connection c = connection();
			if (c != null)
				c.rollback();
		} catch (SQLException e) {
			throw new DAOException(e.toString());
		}
	}

	/**
	 * 当前使用的连接（共用事务时为父对象的连接）。
	 */
	Connection connection() {
		return m_pParent != null ? m_pParent.connection() : conn;
	}

	private Connection openedConnection() {
		Connection c = connection();
		if (c == null)
			throw new DAOException("Database connection is not open.");
		return c;
	}

	private PreparedStatement prepare(PreparedSQL sql) throws SQLException {
		PreparedStatement ps = openedConnection().prepareStatement(sql.getSQL());
		sql.bind(ps);
		return ps;
	}

	private DAOException error(Exception e, Object sql) {
		return new DAOException(new StringBuffer(e.toString()).append(" SQL: ").append(sql).toString());
	}

	/**
	 * 数据库的当前时间。
	 */
	public Date getSysDate() {
		Object[] data = selectRow("SELECT SYSDATE FROM DUAL", true);
		return (Date) data[0];
	}

	/**
	 * 执行更新语句，返回影响的行数。
	 */
	public int execute(PreparedSQL sql) {
		PreparedStatement ps = null;
		try {
			ps = prepare(sql);
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw error(e, sql);
		} finally {
			close(ps);
		}
	}

	public int execute(String sql) {
		Statement st = null;
		try {
			st = openedConnection().createStatement();
			return st.executeUpdate(sql);
		} catch (SQLException e) {
			throw error(e, sql);
		} finally {
			close(st);
		}
	}

	/**
	 * 第一行记录各列的文本值，没有记录时为 null。
	 */
	public Object[] select(String sql) {
		return selectRow(sql, false);
	}

	private Object[] selectRow(String sql, boolean objects) {
		Statement st = null;
		try {
			st = openedConnection().createStatement();
			ResultSet rs = st.executeQuery(sql);
			if (!rs.next())
				return null;
			int count = rs.getMetaData().getColumnCount();
			Object[] data = new Object[count];
			for (int i = 0; i < count; i++)
				data[i] = objects ? rs.getObject(i + 1) : rs.getString(i + 1);
			return data;
		} catch (SQLException e) {
			throw error(e, sql);
		} finally {
			close(st);
		}
	}

	public int select(String sql, DataGrid grid) {
		PreparedSQL ps = new PreparedSQL();
		ps.setSQL(sql);
		return select(ps, 0, Integer.MAX_VALUE, grid);
	}

	public int select(PreparedSQL sql, DataGrid grid) {
		return select(sql, 0, Integer.MAX_VALUE, grid);
	}

	/**
	 * 把从第 start 行（从 0 开始）起的至多 rows 行记录写入表格，第 i 列写入表格的第 i 列；返回写入的行数。
	 */
	public int select(PreparedSQL sql, int start, int rows, DataGrid grid) {
		PreparedStatement ps = null;
		try {
			ps = prepare(sql);
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			int cols = Math.min(md.getColumnCount(), grid.getColumnCount());
			for (int i = 0; i < cols; i++)
				grid.setColumnCaption(i, md.getColumnLabel(i + 1));
			int row = grid.getRowCount();
			int count = 0;
			for (int i = 0; i < start && rs.next(); i++)
				;
			while (count < rows && rs.next()) {
				for (int i = 0; i < cols; i++)
					grid.setCellData(i, row, rs.getString(i + 1));
				row++;
				count++;
			}
			return count;
		} catch (SQLException e) {
			throw error(e, sql);
		} finally {
			close(ps);
		}
	}

	public List select(String sql, Class voClass) {
		return select(sql, 0, Integer.MAX_VALUE, voClass);
	}

	public List select(PreparedSQL sql, Class voClass) {
		return select(sql, 0, Integer.MAX_VALUE, voClass);
	}

	public List select(String sql, int start, int rows, Class voClass) {
		PreparedSQL ps = new PreparedSQL();
		ps.setSQL(sql);
		return select(ps, start, rows, voClass);
	}

	/**
	 * 每行记录生成一个 VO，从第 start 行（从 0 开始）起至多 rows 个；不会返回 null。
	 */
	public List select(PreparedSQL sql, int start, int rows, Class voClass) {
		List list = new ArrayList();
		PreparedStatement ps = null;
		try {
			ps = prepare(sql);
			ResultSet rs = ps.executeQuery();
			for (int i = 0; i < start && rs.next(); i++)
				;
			while (list.size() < rows && rs.next()) {
				Object vo = voClass.newInstance();
				VOUtil.fill(vo, rs);
				list.add(vo);
			}
			return list;
		} catch (DAOException e) {
			throw e;
		} catch (Exception e) {
			throw error(e, sql);
		} finally {
			close(ps);
		}
	}

	/**
	 * 在表或查询语句 source 上按条件、排序和分页查询。
	 */
	public List select(String source, Filter filter, String orderKey, String orderType, int start, int rows, Class voClass) {
		StringBuffer sql = new StringBuffer("SELECT * FROM ");
		if (source.trim().toUpperCase().startsWith("SELECT"))
			sql.append('(').append(source).append(") T");
		else
			sql.append(source);
		String conditions = filter == null ? "" : filter.toFilterString().trim();
		if (conditions.length() > 0)
			sql.append(" WHERE ").append(conditions.replaceAll("\r\n", " AND "));
		if (orderKey != null && orderKey.length() > 0) {
			sql.append(" ORDER BY ").append(orderKey);
			if (orderType != null)
				sql.append(' ').append(orderType);
		}
		return select(sql.toString(), start, rows, voClass);
	}

	/**
	 * 按主键读取记录填入 vo 并返回它；没有记录时为 null。
	 */
	public AbstractVO select(AbstractRdbVO vo) {
		String[] keys = vo.getPrimaryKeyFieldNames();
		PreparedSQL sql = new PreparedSQL();
		sql.setSQL(new StringBuffer("SELECT * FROM ").append(vo.getTableName()).append(" WHERE ").append(VOUtil.keyCondition(keys)).toString());
		VOUtil.bindKeys(vo, keys, sql, 1);
		PreparedStatement ps = null;
		try {
			ps = prepare(sql);
			ResultSet rs = ps.executeQuery();
			if (!rs.next())
				return null;
			VOUtil.fill(vo, rs);
			return vo;
		} catch (SQLException e) {
			throw error(e, sql);
		} finally {
			close(ps);
		}
	}

	/**
	 * 插入 VO 的全部属性，返回影响的行数。
	 */
	public int insert(AbstractVO vo) {
		String[] names = VOUtil.getPropertyNames(vo.getClass());
		StringBuffer cols = new StringBuffer();
		StringBuffer marks = new StringBuffer();
		PreparedSQL sql = new PreparedSQL();
		for (int i = 0; i < names.length; i++) {
			if (i > 0) {
				cols.append(',');
				marks.append(',');
			}
			cols.append(names[i]);
			marks.append('?');
			VOUtil.bind(sql, i + 1, VOUtil.getValue(vo, names[i]));
		}
		sql.setSQL(new StringBuffer("INSERT INTO ").append(((AbstractRdbVO) vo).getTableName()).append(" (").append(cols).append(") VALUES (").append(marks).append(')').toString());
		return execute(sql);
	}

	/**
	 * 按主键更新 VO 的其它属性，返回影响的行数。
	 */
	public int update(AbstractRdbVO vo) {
		String[] keys = vo.getPrimaryKeyFieldNames();
		String[] names = VOUtil.getPropertyNames(vo.getClass());
		StringBuffer sets = new StringBuffer();
		PreparedSQL sql = new PreparedSQL();
		int index = 1;
		for (int i = 0; i < names.length; i++) {
			if (VOUtil.contains(keys, names[i]))
				continue;
			if (index > 1)
				sets.append(',');
			sets.append(names[i]).append("=?");
			VOUtil.bind(sql, index++, VOUtil.getValue(vo, names[i]));
		}
		VOUtil.bindKeys(vo, keys, sql, index);
		sql.setSQL(new StringBuffer("UPDATE ").append(vo.getTableName()).append(" SET ").append(sets).append(" WHERE ").append(VOUtil.keyCondition(keys)).toString());
		return execute(sql);
	}

	/**
	 * 按主键删除记录，返回影响的行数。
	 */
	public int delete(AbstractRdbVO vo) {
		String[] keys = vo.getPrimaryKeyFieldNames();
		PreparedSQL sql = new PreparedSQL();
		sql.setSQL(new StringBuffer("DELETE FROM ").append(vo.getTableName()).append(" WHERE ").append(VOUtil.keyCondition(keys)).toString());
		VOUtil.bindKeys(vo, keys, sql, 1);
		return execute(sql);
	}

	/**
	 * 从 VO 的序列取下一个值，设为它的 ID。
	 */
	public void setNextID(AbstractRdbVO vo) {
		Object[] data = select(new StringBuffer("SELECT ").append(vo.getSequenceName()).append(".NEXTVAL FROM DUAL").toString());
		Method setter = VOUtil.getSetter(vo.getClass(), vo.getIDFieldName());
		if (setter == null)
			throw new DAOException("No setter for ID field " + vo.getIDFieldName() + " of " + vo.getClass().getName());
		VOUtil.invoke(vo, setter, VOUtil.convert(String.valueOf(data[0]), setter.getParameterTypes()[0]));
	}

	/**
	 * 读取满足条件 where 的记录中的二进制大对象，没有记录时为 null。
	 */
	public ByteArray selectBlob(String table, String column, String where) {
		String sql = new StringBuffer("SELECT ").append(column).append(" FROM ").append(table).append(" WHERE ").append(where).toString();
		Statement st = null;
		try {
			st = openedConnection().createStatement();
			ResultSet rs = st.executeQuery(sql);
			if (!rs.next())
				return null;
			ByteArray data = new ByteArray();
			byte[] bytes = rs.getBytes(1);
			if (bytes != null)
				data.readAll(new ByteArrayInputStream(bytes));
			return data;
		} catch (Exception e) {
			throw error(e, sql);
		} finally {
			close(st);
		}
	}

	public boolean updateBlob(String table, String column, String where, ByteArray data) {
		return updateBlob(table, column, where, data.getBytes());
	}

	/**
	 * 更新满足条件 where 的记录中的二进制大对象。
	 */
	public boolean updateBlob(String table, String column, String where, byte[] data) {
		String sql = new StringBuffer("UPDATE ").append(table).append(" SET ").append(column).append("=? WHERE ").append(where).toString();
		PreparedStatement ps = null;
		try {
			ps = openedConnection().prepareStatement(sql);
			ps.setBytes(1, data);
			return ps.executeUpdate() > 0;
		} catch (SQLException e) {
			throw error(e, sql);
		} finally {
			close(ps);
		}
	}

	private static void close(Statement st) {
		if (st != null) {
			try {
				st.close();
			} catch (SQLException e) {
			}
		}
	}
}
