package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.Organization;

/**
 * 外部组织对象对象扩展类
 */
public class OrganizationOuterVO extends TreeVO implements Organization{
	/**
	 *组织机构ID
	 */
	protected int pOrgID;
	/**
	 *机构类型
	 */
	protected int pType;
	/**
	 *机构名称
	 */
	protected String pName;
	/**
	 *机构简称
	 */
	protected String pShortName;
	/**
	 *机构代码
	 */
	protected String pCode;
	/**
	 *机构所在地区
	 */
	protected int pRegionID;
	/**
	 *机构地址
	 */
	protected String pAddress;
	/**
	 *邮编
	 */
	protected String pZip;
	/**
	 *联系人
	 */
	protected String pLinkman;
	/**
	 *联系电话
	 */
	protected String pTelephone;
	/**
	 *传真号
	 */
	protected String pFax;
	/**
	 *电子邮件地址
	 */
	protected String pEmail;
	/**
	 *网站
	 */
	protected String pWebsite;
	/**
	 *机构描述
	 */
	protected String pDescription;
	/**
	 *营业执照号
	 */
	protected String pLicenceNo;
	/**
	 *成立时间
	 */
	protected java.util.Date pLicenceStartDate;
	/**
	 *歇业时间
	 */
	protected java.util.Date pLicenceEndDate;
	/**
	 *注册金额
	 */
	protected double pRegisterFund;
	/**
	 *货币单位
	 */
	protected int pCurrencyUnit;
	/**
	 *法人
	 */
	protected String pJuridicalPerson;
	/**
	 *代办公司注册登记所在地区
	 */
	protected int pRegisterRegionID;
	/**
	 *创建时间
	 */
	protected java.util.Date pCreatedTime;
	/**
	 *修改时间
	 */
	protected java.util.Date pModifiedTime;
	/**
	 *公司状态
	 */
	protected int pState;
	/**
	 *申请目的
	 */
	protected int pApplyPurpose;
	/**
	 *来源子系统
	 */
	protected int pSourceAppID;
	/**
	 *原机构ID
	 */
	protected int pOldOrgID;
	/**
	 *是否有效
	 */
	protected boolean pValid;
	
	/**
	 * Stays null until getOrganizationHumanList is first called. Code that reads this field
	 * directly must handle null.
	 */
	protected java.util.List OrganizationHumanList=null;
	
	/**
	 * Stored as a plain string. This class does not relate it to any tree field.
	 */
	protected String fatherCode;
	
	/**
     * 平台中记录的最后一次修改时间
     */
    protected java.util.Date pPlatformModifiedTime;
    
    /**
     * A String key, unlike the int pOrgID. Both are kept side by side, and neither is derived from
     * the other.
     */
    protected String pPlatformID;

	/**
	 * 设置 组织机构ID
	 */
	public  void setOrgID(int OrgID){
		this.pOrgID = OrgID;
	}
	
	/**
	 * 获取 组织机构ID
	 */
	public int getOrgID(){
		return this.pOrgID;
	}

	/**
	 * 设置 机构类型
	 */
	public  void setType(int Type){
		this.pType = Type;
	}
	
	/**
	 * 获取 机构类型
	 */
	public int getType(){
		return this.pType;
	}

	/**
	 * 设置 机构名称
	 */
	public  void setName(String Name){
		this.pName = Name;
	}
	
	/**
	 * 获取 机构名称
	 */
	public String getName(){
		return this.pName;
	}

	/**
	 * 设置 机构简称
	 */
	public  void setShortName(String ShortName){
		this.pShortName = ShortName;
	}
	
	/**
	 * 获取 机构简称
	 */
	public String getShortName(){
		return this.pShortName;
	}

	/**
	 * 设置 机构代码
	 */
	public  void setCode(String Code){
		this.pCode = Code;
	}
	
	/**
	 * 获取 机构代码
	 */
	public String getCode(){
		return this.pCode;
	}

	/**
	 * 设置 机构所在地区
	 */
	public  void setRegionID(int RegionID){
		this.pRegionID = RegionID;
	}
	
	/**
	 * 获取 机构所在地区
	 */
	public int getRegionID(){
		return this.pRegionID;
	}

	/**
	 * 设置 机构地址
	 */
	public  void setAddress(String Address){
		this.pAddress = Address;
	}
	
	/**
	 * 获取 机构地址
	 */
	public String getAddress(){
		return this.pAddress;
	}

	/**
	 * 设置 邮编
	 */
	public  void setZip(String Zip){
		this.pZip = Zip;
	}
	
	/**
	 * 获取 邮编
	 */
	public String getZip(){
		return this.pZip;
	}

	/**
	 * 设置 联系人
	 */
	public  void setLinkman(String Linkman){
		this.pLinkman = Linkman;
	}
	
	/**
	 * 获取 联系人
	 */
	public String getLinkman(){
		return this.pLinkman;
	}

	/**
	 * 设置 联系电话
	 */
	public  void setTelephone(String Telephone){
		this.pTelephone = Telephone;
	}
	
	/**
	 * 获取 联系电话
	 */
	public String getTelephone(){
		return this.pTelephone;
	}

	/**
	 * 设置 传真号
	 */
	public  void setFax(String Fax){
		this.pFax = Fax;
	}
	
	/**
	 * 获取 传真号
	 */
	public String getFax(){
		return this.pFax;
	}

	/**
	 * 设置 电子邮件地址
	 */
	public  void setEmail(String Email){
		this.pEmail = Email;
	}
	
	/**
	 * 获取 电子邮件地址
	 */
	public String getEmail(){
		return this.pEmail;
	}

	/**
	 * 设置 网站
	 */
	public  void setWebsite(String Website){
		this.pWebsite = Website;
	}
	
	/**
	 * 获取 网站
	 */
	public String getWebsite(){
		return this.pWebsite;
	}

	/**
	 * 设置 机构描述
	 */
	public  void setDescription(String Description){
		this.pDescription = Description;
	}
	
	/**
	 * 获取 机构描述
	 */
	public String getDescription(){
		return this.pDescription;
	}

	/**
	 * 设置 营业执照号
	 */
	public  void setLicenceNo(String LicenceNo){
		this.pLicenceNo = LicenceNo;
	}
	
	/**
	 * 获取 营业执照号
	 */
	public String getLicenceNo(){
		return this.pLicenceNo;
	}

	/**
	 * 设置 成立时间
	 */
	public  void setLicenceStartDate(java.util.Date LicenceStartDate){
		// Stored by reference, not copied. Nothing checks it against the closing date.
		this.pLicenceStartDate = LicenceStartDate;
	}
	
	/**
	 * 获取 成立时间
	 */
	public java.util.Date getLicenceStartDate(){
		return this.pLicenceStartDate;
	}
	

	/**
	 * 设置 歇业时间
	 */
	public  void setLicenceEndDate(java.util.Date LicenceEndDate){
		// May be null for an organization that is still open. Nothing here compares it with the
		// start date.
		this.pLicenceEndDate = LicenceEndDate;
	}
	
	/**
	 * 获取 歇业时间
	 */
	public java.util.Date getLicenceEndDate(){
		return this.pLicenceEndDate;
	}
	

	/**
	 * 设置 注册金额
	 */
	public  void setRegisterFund(double RegisterFund){
		// Kept as a double, so some decimal amounts such as 0.1 are not exact. Sums of many funds
		// can drift by tiny amounts.
		this.pRegisterFund = RegisterFund;
	}
	
	/**
	 * 获取 注册金额
	 */
	public double getRegisterFund(){
		return this.pRegisterFund;
	}

	/**
	 * 设置 货币单位
	 */
	public  void setCurrencyUnit(int CurrencyUnit){
		// The unit is stored apart from the amount. Converting the amount needs both values.
		this.pCurrencyUnit = CurrencyUnit;
	}
	
	/**
	 * 获取 货币单位
	 */
	public int getCurrencyUnit(){
		return this.pCurrencyUnit;
	}

	/**
	 * 设置 法人
	 */
	public  void setJuridicalPerson(String JuridicalPerson){
		this.pJuridicalPerson = JuridicalPerson;
	}
	
	/**
	 * 获取 法人
	 */
	public String getJuridicalPerson(){
		return this.pJuridicalPerson;
	}

	/**
	 * 设置 代办公司注册登记所在地区
	 */
	public  void setRegisterRegionID(int RegisterRegionID){
		// This region is separate from pRegionID, and the two may differ.
		this.pRegisterRegionID = RegisterRegionID;
	}
	
	/**
	 * 获取 代办公司注册登记所在地区
	 */
	public int getRegisterRegionID(){
		return this.pRegisterRegionID;
	}

	/**
	 * 设置 创建时间
	 */
	public  void setCreatedTime(java.util.Date CreatedTime){
		this.pCreatedTime = CreatedTime;
	}
	
	/**
	 * 获取 创建时间
	 */
	public java.util.Date getCreatedTime(){
		return this.pCreatedTime;
	}
	

	/**
	 * 设置 修改时间
	 */
	public  void setModifiedTime(java.util.Date ModifiedTime){
		this.pModifiedTime = ModifiedTime;
	}
	
	/**
	 * 获取 修改时间
	 */
	public java.util.Date getModifiedTime(){
		return this.pModifiedTime;
	}

	/**
	 * 设置 公司状态
	 */
	public  void setState(int State){
		this.pState = State;
	}
	
	/**
	 * 获取 公司状态
	 */
	public int getState(){
		return this.pState;
	}

	/**
	 * 设置 申请目的
	 */
	public  void setApplyPurpose(int ApplyPurpose){
		this.pApplyPurpose = ApplyPurpose;
	}
	
	/**
	 * 获取 申请目的
	 */
	public int getApplyPurpose(){
		return this.pApplyPurpose;
	}

	/**
	 * 设置 来源子系统
	 */
	public  void setSourceAppID(int SourceAppID){
		this.pSourceAppID = SourceAppID;
	}
	
	/**
	 * 获取 来源子系统
	 */
	public int getSourceAppID(){
		return this.pSourceAppID;
	}

	/**
	 * 设置 原机构ID
	 */
	public  void setOldOrgID(int OldOrgID){
		this.pOldOrgID = OldOrgID;
	}
	
	/**
	 * 获取 原机构ID
	 */
	public int getOldOrgID(){
		return this.pOldOrgID;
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
		// Returns the same field as isValid.
		return this.pValid;
	}

	/**
	 * 获取 是否有效
	 */
	public boolean isValid(){
		return this.pValid;
	}
	
	/**
	 * Includes pTreeID from TreeVO. An organization 5 in tree 12 named "Sales" prints as
	 * "[5,12,Sales]", and null fields print as "null".
	 */
	public String toString(){
		return new StringBuffer("[").append(pOrgID).append(",").append(pTreeID).append(",").append(pName).append("]").toString();
	}
	
	/**
	 * Creates the list on first access, so callers never get null and can add to it directly.
	 */
	public java.util.List getOrganizationHumanList(){
		if(OrganizationHumanList==null){
			OrganizationHumanList=new java.util.ArrayList();
		}
		return OrganizationHumanList;
	}

	/**
	 * 设置 父节点code
	 */
	public void setFatherCode(String FatherCode){
		// Stored as given. It is not checked against any parent code.
		this.fatherCode = FatherCode;
	}
	/**
	 * 获取 父节点code
	 */
	public String getFatherCode(){
		return this.fatherCode;
	}
	
	/**
     * 设置 平台中记录的最后一次修改时间
     */
	public  void setPlatformModifiedTime(java.util.Date PlatformModifiedTime){
		this.pPlatformModifiedTime = PlatformModifiedTime;
	}
	
	/**
	 * 获取 平台中记录的最后一次修改时间
	 */
	public java.util.Date getPlatformModifiedTime(){
		return this.pPlatformModifiedTime;
	}
	
	/**
     * 设置 系统间唯一标识id
     */
	public  void setPlatformID(String PlatformID){
		// Stored as given. This class does not check that the ID is unique.
		this.pPlatformID = PlatformID;
	}
	
	/**
	 * 获取 系统间唯一标识id
	 */
	public String getPlatformID(){
		return this.pPlatformID;
	}
}
