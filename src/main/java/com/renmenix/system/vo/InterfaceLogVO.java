package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.InterfaceLog;

/**
 * 接口日志对象
 */
public class InterfaceLogVO extends SystemElementVO implements InterfaceLog{
	/**
	 *日志ID
	 */
	protected int pLogID;
	/**
	 *操作类型
	 */
	protected int pOperationType;
	/**
	 *子系统ID
	 */
	protected int pAppID;
	/**
	 *创建时间
	 */
	protected java.util.Date pCreateTime;
	/**
	 *操作结果
	 */
	protected int pOperationResult;
	/**
	 *描述
	 */
	protected String pDescription;
	/**
	 *子系统表描述
	 */
	protected String pSelfTableDescription;
	/**
	 *子系统表主键名
	 */
	protected String pSelfTablePKName;
	/**
	 *子系统表名
	 */
	protected String pSelfTableName;
	/**
	 *子系统表数据记录主键值
	 */
	protected String pSelfTablePKValue;

	/**
	 * 设置 日志ID
	 */
	public  void setLogID(int LogID){
		// Returns 0 until it is set, since an int field starts at 0.
		this.pLogID = LogID;
	}
	
	/**
	 * 获取 日志ID
	 */
	public int getLogID(){
		return this.pLogID;
	}

	/**
	 * 设置 操作类型
	 */
	public  void setOperationType(int OperationType){
		this.pOperationType = OperationType;
	}
	
	/**
	 * 获取 操作类型
	 */
	public int getOperationType(){
		return this.pOperationType;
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
	 * 设置 创建时间
	 */
	public  void setCreateTime(java.util.Date CreateTime){
		// Named CreateTime here, while other classes in this package use CreatedTime. Mapping code
		// must use the exact accessor name.
		this.pCreateTime = CreateTime;
	}
	
	/**
	 * 获取 创建时间
	 */
	public java.util.Date getCreateTime(){
		return this.pCreateTime;
	}
	

	/**
	 * 设置 操作结果
	 */
	public  void setOperationResult(int OperationResult){
		this.pOperationResult = OperationResult;
	}
	
	/**
	 * 获取 操作结果
	 */
	public int getOperationResult(){
		return this.pOperationResult;
	}

	/**
	 * 设置 描述
	 */
	public  void setDescription(String Description){
		this.pDescription = Description;
	}
	
	/**
	 * 获取 描述
	 */
	public String getDescription(){
		return this.pDescription;
	}

	/**
	 * 设置 子系统表描述
	 */
	public  void setSelfTableDescription(String SelfTableDescription){
		this.pSelfTableDescription = SelfTableDescription;
	}
	
	/**
	 * 获取 子系统表描述
	 */
	public String getSelfTableDescription(){
		return this.pSelfTableDescription;
	}

	/**
	 * 设置 子系统表主键名
	 */
	public  void setSelfTablePKName(String SelfTablePKName){
		this.pSelfTablePKName = SelfTablePKName;
	}
	
	/**
	 * 获取 子系统表主键名
	 */
	public String getSelfTablePKName(){
		return this.pSelfTablePKName;
	}

	/**
	 * 设置 子系统表名
	 */
	public  void setSelfTableName(String SelfTableName){
		// Table name, key column name and key value together point to the subsystem record this
		// entry is about. Set all three or none.
		this.pSelfTableName = SelfTableName;
	}
	
	/**
	 * 获取 子系统表名
	 */
	public String getSelfTableName(){
		return this.pSelfTableName;
	}

	/**
	 * 设置 子系统表数据记录主键值
	 */
	public  void setSelfTablePKValue(String SelfTablePKValue){
		// The key value is held as a String whatever the column type, so a numeric key must be
		// converted to and from text.
		this.pSelfTablePKValue = SelfTablePKValue;
	}
	
	/**
	 * 获取 子系统表数据记录主键值
	 */
	public String getSelfTablePKValue(){
		return this.pSelfTablePKValue;
	}
	
}
