/*
 * Runs queries on a named connection pool, "platform" by default, and counts database sessions per
 * client machine and schema from Oracle's v$session view.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.AbstractRdbDAO;
import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;

import java.sql.Connection;

public class DatabaseDAO extends AbstractRdbDAO {
	public void setPoolName(String pool_name) {
		this.pool_name = pool_name;
	}

	public DatabaseDAO(String pool_name) {
		this.pool_name = pool_name;
	}

	public DatabaseDAO() {
		this.pool_name = "platform";
	}

	protected String pool_name;

	/**
	 * Asks the framework connection factory on every call, so setPoolName affects only later
	 * connections.
	 */
	@Override
	public Connection getConnection() {
		return NKFrameworkContext.getConnectionFactory().getConnection(
				pool_name);
	}
	
	public DataGrid statSessionsGroupByMachineAndSchema() {
		String sql = "select Machine, SchemaName, count(*) As SessionCount from v$session group by Machine, SchemaName";
		DataGrid grid = new BasicDataGrid(3);
		this.select(sql, grid); 
		return grid;

	}
}
