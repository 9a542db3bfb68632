package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.OrgHumanRelation;

/**
 * 自然人机构关系对象
 */
public class OrgHumanRelationVO extends SystemElementVO implements OrgHumanRelation{
	/**
	 *人员机构关系ID
	 */
	protected int pRelationID;
	/**
	 *机构ID
	 */
	protected int pOrgID;
	/**
	 *自然人ID
	 */
	protected int pHumanID;
	/**
	 *排序号
	 */
	protected int pOrderID;
	/**
	 *职位
	 */
	protected String pPosition;
	/**
	 *是否默认机构
	 */
	protected int pDefaultOrg;
	/**
	 *开始日期
	 */
	protected java.util.Date pStartDate;
	/**
	 *结束日期
	 */
	protected java.util.Date pEndDate;
	/**
	 *是否有效
	 */
	protected boolean pValid;
	
	/**
     * 平台中记录的最后一次修改时间
     */
    protected java.util.Date pPlatformModifiedTime;
	
	/**
	 * 设置 人员机构关系ID
	 */
	public  void setRelationID(int RelationID){
		this.pRelationID = RelationID;
	}
	
	/**
	 * 获取 人员机构关系ID
	 */
	public int getRelationID(){
		return this.pRelationID;
	}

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

	/**
	 * 设置 自然人ID
	 */
	public  void setHumanID(int HumanID){
		this.pHumanID = HumanID;
	}
	
	/**
	 * 获取 自然人ID
	 */
	public int getHumanID(){
		return this.pHumanID;
	}

	/**
	 * 设置 排序号
	 */
	public  void setOrderID(int OrderID){
		// The order number is stored as given. Nothing here keeps it unique among the relations of
		// one organization.
		this.pOrderID = OrderID;
	}
	
	/**
	 * 获取 排序号
	 */
	public int getOrderID(){
		return this.pOrderID;
	}

	/**
	 * 设置 职位
	 */
	public  void setPosition(String Position){
		this.pPosition = Position;
	}
	
	/**
	 * 获取 职位
	 */
	public String getPosition(){
		return this.pPosition;
	}

	/**
	 * 设置 是否默认机构
	 */
	public  void setDefaultOrg(int DefaultOrg){
		// Held as an int, not a boolean, and the value is stored without checking its range.
		this.pDefaultOrg = DefaultOrg;
	}
	
	/**
	 * 获取 是否默认机构
	 */
	public int getDefaultOrg(){
		return this.pDefaultOrg;
	}

	/**
	 * 设置 开始日期
	 */
	public  void setStartDate(java.util.Date StartDate){
		this.pStartDate = StartDate;
	}
	
	/**
	 * 获取 开始日期
	 */
	public java.util.Date getStartDate(){
		return this.pStartDate;
	}
	

	/**
	 * 设置 结束日期
	 */
	public  void setEndDate(java.util.Date EndDate){
		// Nothing checks the end date against the start date. A null end date is stored as null.
		this.pEndDate = EndDate;
	}
	
	/**
	 * 获取 结束日期
	 */
	public java.util.Date getEndDate(){
		return this.pEndDate;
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
		return this.pValid;
	}
	
	/**
	 * Shows only the position. A null position prints as "[null]".
	 */
	public String toString(){
		return new StringBuffer("[").append(pPosition).append("]").toString();
	}
	
	/**
     * 设置 平台中记录的最后一次修改时间
     */
	public  void setPlatformModifiedTime(java.util.Date PlatformModifiedTime){
		// Kept apart from the start and end dates. The caller's Date is stored by reference.
		this.pPlatformModifiedTime = PlatformModifiedTime;
	}
	
	/**
	 * 获取 平台中记录的最后一次修改时间
	 */
	public java.util.Date getPlatformModifiedTime(){
		return this.pPlatformModifiedTime;
	}
	
}
