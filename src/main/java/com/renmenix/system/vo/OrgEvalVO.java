/*
 * Pairs whatever it inherits from EvaluateInfoVO with an organization ID, through one plain setter
 * and getter.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.OrgEval;

/**
 * 机构评价对象
 */
public class OrgEvalVO extends EvaluateInfoVO implements OrgEval{
	/**
	 *对象ID
	 */
	protected int pOrgID;

	/**
	 * 设置 对象ID
	 */
	public  void setOrgID(int OrgID){
		this.pOrgID = OrgID;
	}
	
	/**
	 * 获取 对象ID
	 */
	public int getOrgID(){
		return this.pOrgID;
	}
	
}
