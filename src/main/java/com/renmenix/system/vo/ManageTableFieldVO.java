package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.ManageTableField;

/**
 * 管理表列对象
 */
public class ManageTableFieldVO extends SystemElementVO implements ManageTableField{
	/**
	 *主键
	 */
	protected int pID;
	/**
	 *平台表名
	 */
	protected String pPTtablename;
	/**
	 *平台表列名
	 */
	protected String pPTtablefield;
	/**
	 *是否可修改
	 */
	protected boolean pIsEdit;

	/**
	 * 设置 主键
	 */
	public  void setID(int ID){
		this.pID = ID;
	}
	
	/**
	 * 获取 主键
	 */
	public int getID(){
		return this.pID;
	}

	/**
	 * 设置 平台表名
	 */
	public  void setPTtablename(String pttablename){
		// The accessor spelling is PTtablename, and mapping code must match it exactly.
		this.pPTtablename = pttablename;
	}
	
	/**
	 * 获取 平台表名
	 */
	public String getPTtablename(){
		return this.pPTtablename;
	}

	/**
	 * 设置 平台表列名
	 */
	public  void setPTtablefield(String pttablefield){
		this.pPTtablefield = pttablefield;
	}
	
	/**
	 * 获取 平台表列名
	 */
	public String getPTtablefield(){
		return this.pPTtablefield;
	}

	/**
	 * 设置 是否可修改
	 */
	public  void setIsEdit(boolean isedit){
		this.pIsEdit = isedit;
	}
	
	/**
	 * 获取 是否可修改
	 */
	public boolean getIsEdit(){
		// Named getIsEdit rather than isEdit, so bean introspection sees the property as "isEdit",
		// not "edit".
		return this.pIsEdit;
	}
	
}
