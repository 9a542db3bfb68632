package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.OperationAuthority;

/**
 * 操作权限对象
 */
public class OperationAuthorityVO extends SystemElementVO implements OperationAuthority{
	/**
	 *操作权限ＩＤ
	 */
	protected int pAuthorityID;
	/**
	 *角色ID
	 */
	protected int pRoleID;
	/**
	 *授权对象
	 */
	protected int pObjectID;
	/**
	 *权限控制码
	 */
	protected int pCode;
	/**
	 *使用开始时间
	 */
	protected java.util.Date pStartTime;
	/**
	 *使用结束时间
	 */
	protected java.util.Date pEndTime;
	/**
	 *是否有效
	 */
	protected boolean pValid;

	/**
	 * 设置 操作权限ＩＤ
	 */
	public  void setAuthorityID(int AuthorityID){
		this.pAuthorityID = AuthorityID;
	}
	
	/**
	 * 获取 操作权限ＩＤ
	 */
	public int getAuthorityID(){
		return this.pAuthorityID;
	}

	/**
	 * 设置 角色ID
	 */
	public  void setRoleID(int RoleID){
		this.pRoleID = RoleID;
	}
	
	/**
	 * 获取 角色ID
	 */
	public int getRoleID(){
		return this.pRoleID;
	}

	/**
	 * 设置 授权对象
	 */
	public  void setObjectID(int ObjectID){
		this.pObjectID = ObjectID;
	}
	
	/**
	 * 获取 授权对象
	 */
	public int getObjectID(){
		return this.pObjectID;
	}

	/**
	 * 设置 权限控制码
	 */
	public  void setCode(int Code){
		// An int code stored as given. Its values are not checked here.
		this.pCode = Code;
	}
	
	/**
	 * 获取 权限控制码
	 */
	public int getCode(){
		return this.pCode;
	}

	/**
	 * 设置 使用开始时间
	 */
	public  void setStartTime(java.util.Date StartTime){
		// Start and end are stored as given. Nothing checks that the start comes before the end,
		// and pValid is not derived from these times.
		this.pStartTime = StartTime;
	}
	
	/**
	 * 获取 使用开始时间
	 */
	public java.util.Date getStartTime(){
		return this.pStartTime;
	}
	

	/**
	 * 设置 使用结束时间
	 */
	public  void setEndTime(java.util.Date EndTime){
		this.pEndTime = EndTime;
	}
	
	/**
	 * 获取 使用结束时间
	 */
	public java.util.Date getEndTime(){
		return this.pEndTime;
	}
	

	/**
	 * 设置 是否有效
	 */
	public  void setValid(boolean Valid){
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
		// Returns the same field as getValid.
		return this.pValid;
	}
	
}
