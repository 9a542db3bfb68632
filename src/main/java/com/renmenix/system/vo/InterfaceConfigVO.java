/*
 * Holds the settings for one interface of a subsystem: its identifiers, name, description, the
 * full path of its entry class, and the JDBC driver, datasource, user name, password and URL used
 * to reach the interface's definition database, plus a validity flag. Every setter only assigns
 * its field and every getter only returns it, with no checks or conversion. So each value reads
 * back exactly as it was last set, or as the Java default (0, null or false) if it was never set.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.InterfaceConfig;

/**
 * 接口配置对象
 */
public class InterfaceConfigVO extends SystemElementVO implements InterfaceConfig{
	/**
	 *接口配置ID
	 */
	protected long pID;
	/**
	 *子系统ID
	 */
	protected int pAppID;
	/**
	 *接口名称
	 */
	protected String pInterfaceName;
	/**
	 *接口描述
	 */
	protected String pDescription;
	/**
	 *接口入口类的全路径
	 */
	protected String pEntryClassPath;
	/**
	 *接口定义库所用的JDBC驱动，用于连接此接口所对应的定义库
	 */
	protected String pDBDriver;
	/**
	 *接口定义库所用的JDBC数据源，用于连接此接口所对应的定义库
	 */
	protected String pDBDatasource;
	/**
	 *接口定义库所用的JDBC用户名，用于连接此接口所对应的定义库
	 */
	protected String pDBUserName;
	/**
	 *接口定义库所用的JDBC密码，用于连接此接口所对应的定义库
	 */
	protected String pDBPassword;
	/**
	 *接口定义库所用的JDBCURL，用于连接此接口所对应的定义库
	 */
	protected String pDBURL;
	
	/**
	 * 指示该对象是否有效
	 */
	boolean pValid;
	
	/**
	 * 设置 接口配置ID
	 */
	public  void setID(long ID){
		// The configuration ID is a long, unlike the int subsystem ID, so values beyond the int
		// range survive a set and a get.
		this.pID = ID;
	}
	
	/**
	 * 获取 接口配置ID
	 */
	public long getID(){
		return this.pID;
	}

	/**
	 * 设置 子系统ID
	 */
	public  void setAppID(int AppID){
		this.pAppID = AppID;
	}
	
	/**
	 * 获取 子系统ID
	 */
	public int getAppID(){
		return this.pAppID;
	}

	/**
	 * 设置 接口名称
	 */
	public  void setInterfaceName(String InterfaceName){
		this.pInterfaceName = InterfaceName;
	}
	
	/**
	 * 获取 接口名称
	 */
	public String getInterfaceName(){
		return this.pInterfaceName;
	}

	/**
	 * 设置 接口描述
	 */
	public  void setDescription(String Description){
		this.pDescription = Description;
	}
	
	/**
	 * 获取 接口描述
	 */
	public String getDescription(){
		return this.pDescription;
	}

	/**
	 * 设置 接口入口类的全路径
	 */
	public  void setEntryClassPath(String EntryClassPath){
		this.pEntryClassPath = EntryClassPath;
	}
	
	/**
	 * 获取 接口入口类的全路径
	 */
	public String getEntryClassPath(){
		return this.pEntryClassPath;
	}

	/**
	 * 设置 接口定义库所用的JDBC驱动，用于连接此接口所对应的定义库
	 */
	public  void setDBDriver(String DBDriver){
		this.pDBDriver = DBDriver;
	}
	
	/**
	 * 获取 接口定义库所用的JDBC驱动，用于连接此接口所对应的定义库
	 */
	public String getDBDriver(){
		return this.pDBDriver;
	}

	/**
	 * 设置 接口定义库所用的JDBC数据源，用于连接此接口所对应的定义库
	 */
	public  void setDBDatasource(String DBDatasource){
		this.pDBDatasource = DBDatasource;
	}
	
	/**
	 * 获取 接口定义库所用的JDBC数据源，用于连接此接口所对应的定义库
	 */
	public String getDBDatasource(){
		return this.pDBDatasource;
	}

	/**
	 * 设置 接口定义库所用的JDBC用户名，用于连接此接口所对应的定义库
	 */
	public  void setDBUserName(String DBUserName){
		this.pDBUserName = DBUserName;
	}
	
	/**
	 * 获取 接口定义库所用的JDBC用户名，用于连接此接口所对应的定义库
	 */
	public String getDBUserName(){
		return this.pDBUserName;
	}

	/**
	 * 设置 接口定义库所用的JDBC密码，用于连接此接口所对应的定义库
	 */
	public  void setDBPassword(String DBPassword){
		// The password is kept and returned as the plain string given; nothing here encodes or
		// hides it.
		this.pDBPassword = DBPassword;
	}
	
	/**
	 * 获取 接口定义库所用的JDBC密码，用于连接此接口所对应的定义库
	 */
	public String getDBPassword(){
		return this.pDBPassword;
	}

	/**
	 * 设置 接口定义库所用的JDBCURL，用于连接此接口所对应的定义库
	 */
	public  void setDBURL(String DBURL){
		this.pDBURL = DBURL;
	}
	
	/**
	 * 获取 接口定义库所用的JDBCURL，用于连接此接口所对应的定义库
	 */
	public String getDBURL(){
		return this.pDBURL;
	}

	/**
	 * 设置 是否有效
	 */
	public  void setValid(boolean Valid){
		// pValid has no access modifier, so apart from this setter only code in the same package
		// can change it.
		this.pValid = Valid;
	}
	
	/**
	 * 获取 是否有效
	 */
	public boolean getValid(){
		return this.pValid;
	}

	/**
	 * 获取 是否有效
	 */
	public boolean isValid(){
		// Reads the same field as getValid, so the two always return the same answer.
		return this.pValid;
	}
	
}
