/*
 * Pairs whatever it inherits from ExtendInfoVO with an organization ID, through one plain setter
 * and getter.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.OrgAttr;

/**
 * 机构其他属性对象
 */
public class OrgAttrVO extends ExtendInfoVO implements OrgAttr{
	/**
	 *机构ID
	 */
	protected int pOrgID;

	/**
	 * 设置 机构ID
	 */
	public  void setOrgID(int OrgID){
		this.pOrgID = OrgID;
	}
	
	/**
	 * 获取 机构ID
	 */
	public int getOrgID(){
		return this.pOrgID;
	}
	
}
