package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.Human;

import java.util.Date;

/**
 * 自然人对象
 */
public class HumanVO extends SystemElementVO implements Human{
	/**
	 *用户照片URL
	 */
	protected String pPhotoUrl;
	/**
	 *自然人ID
	 */
	protected int pHumanID;
	/**
	 *自然人种类
	 */
	protected int pType;
	/**
	 *姓名
	 */
	protected String pName;
	/**
	 *性别
	 */
	protected String pSex;
	/**
	 *出生日期
	 */
	protected Date pBirthDate;
	/**
	 *证件类型
	 */
	protected int pCertificateType;
	/**
	 *证件号码
	 */
	protected String pCertificateCode;
	/**
	 *证件发放地址
	 */
	protected String pCertificateAddr;
	/**
	 *国籍
	 */
	protected String pNationality;
	/**
	 *省份
	 */
	protected String pProvince;
	/**
	 *联系地址
	 */
	protected String pAddress;
	/**
	 *邮编
	 */
	protected String pZip;
	/**
	 *手机
	 */
	protected String pMobile;
	/**
	 *电话
	 */
	protected String pTelephone;
	/**
	 *传真
	 */
	protected String pFax;
	/**
	 *电子邮箱
	 */
	protected String pEmail;
	/**
	 *自然人描述
	 */
	protected String pDescription;
	/**
	 *创建时间
	 */
	protected Date pCreatedTime;
	/**
	 *修改时间
	 */
	protected Date pModifiedTime;
	/**
	 *自然人状态
	 */
	protected int pState;
	/**
	 *来源子系统
	 */
	protected int pSourceAppID;
	/**
	 *申请目的
	 */
	protected int pApplyPurpose;
	/**
	 *原自然人ID
	 */
	protected int pOldHumanID;
	/**
	 *是否有效
	 */
	protected boolean pValid;
	
	/**
	 * 所有构成它的人员机构关系
	 */
	protected java.util.List HumanOrganizationList=null;
	
	/**
	 * 所有构成它的人员用户关系
	 */
	protected java.util.List HumanUserList=null;
	
	/**
	 * 所有构成它的人员角色关系
	 */
	protected java.util.List HumanRoleList=null;
	
	/**
     * 平台中记录的最后一次修改时间
     */
    protected java.util.Date pPlatformModifiedTime;

    /**
     * 设置 用户照片URL
     */
	public  void setPhotoUrl(String PhotoURL){
		// Stores the URL exactly as given. Nothing here checks the format or rejects null.
		this.pPhotoUrl = PhotoURL;
	}
	
	/**
	 * 获取 用户照片URL
	 */
	public String getPhotoUrl(){
		return this.pPhotoUrl;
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
		// Returns 0 until setHumanID is called, since an int field starts at 0.
		return this.pHumanID;
	}

	/**
	 * 设置 自然人种类
	 */
	public  void setType(int Type){
		this.pType = Type;
	}
	
	/**
	 * 获取 自然人种类
	 */
	public int getType(){
		return this.pType;
	}

	/**
	 * 设置 姓名
	 */
	public  void setName(String Name){
		this.pName = Name;
	}
	
	/**
	 * 获取 姓名
	 */
	public String getName(){
		return this.pName;
	}

	/**
	 * 设置 性别
	 */
	public  void setSex(String Sex){
		this.pSex = Sex;
	}
	
	/**
	 * 获取 性别
	 */
	public String getSex(){
		return this.pSex;
	}

	/**
	 * 设置 出生日期
	 */
	public  void setBirthDate(java.util.Date BirthDate){
		// Keeps a reference to the caller's Date, not a copy. Changing that Date object later also
		// changes this birth date.
		this.pBirthDate = BirthDate;
	}
	
	/**
	 * 获取 出生日期
	 */
	public java.util.Date getBirthDate(){
		return this.pBirthDate;
	}

	/**
	 * 设置 证件类型
	 */
	public  void setCertificateType(int CertificateType){
		this.pCertificateType = CertificateType;
	}
	
	/**
	 * 获取 证件类型
	 */
	public int getCertificateType(){
		return this.pCertificateType;
	}

	/**
	 * 设置 证件号码
	 */
	public  void setCertificateCode(String CertificateCode){
		this.pCertificateCode = CertificateCode;
	}
	
	/**
	 * 获取 证件号码
	 */
	public String getCertificateCode(){
		return this.pCertificateCode;
	}

	/**
	 * 设置 证件发放地址
	 */
	public  void setCertificateAddr(String CertificateAddr){
		this.pCertificateAddr = CertificateAddr;
	}
	
	/**
	 * 获取 证件发放地址
	 */
	public String getCertificateAddr(){
		return this.pCertificateAddr;
	}

	/**
	 * 设置 国籍
	 */
	public  void setNationality(String Nationality){
		this.pNationality = Nationality;
	}
	
	/**
	 * 获取 国籍
	 */
	public String getNationality(){
		return this.pNationality;
	}

	/**
	 * 设置 省份
	 */
	public  void setProvince(String Province){
		this.pProvince = Province;
	}
	
	/**
	 * 获取 省份
	 */
	public String getProvince(){
		return this.pProvince;
	}

	/**
	 * 设置 联系地址
	 */
	public  void setAddress(String Address){
		this.pAddress = Address;
	}
	
	/**
	 * 获取 联系地址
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
	 * 设置 手机
	 */
	public  void setMobile(String Mobile){
		this.pMobile = Mobile;
	}
	
	/**
	 * 获取 手机
	 */
	public String getMobile(){
		return this.pMobile;
	}

	/**
	 * 设置 电话
	 */
	public  void setTelephone(String Telephone){
		this.pTelephone = Telephone;
	}
	
	/**
	 * 获取 电话
	 */
	public String getTelephone(){
		return this.pTelephone;
	}

	/**
	 * 设置 传真
	 */
	public  void setFax(String Fax){
		this.pFax = Fax;
	}
	
	/**
	 * 获取 传真
	 */
	public String getFax(){
		return this.pFax;
	}

	/**
	 * 设置 电子邮箱
	 */
	public  void setEmail(String Email){
		this.pEmail = Email;
	}
	
	/**
	 * 获取 电子邮箱
	 */
	public String getEmail(){
		return this.pEmail;
	}

	/**
	 * 设置 自然人描述
	 */
	public  void setDescription(String Description){
		this.pDescription = Description;
	}
	
	/**
	 * 获取 自然人描述
	 */
	public String getDescription(){
		return this.pDescription;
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
	 * 设置 自然人状态
	 */
	public  void setState(int State){
		this.pState = State;
	}
	
	/**
	 * 获取 自然人状态
	 */
	public int getState(){
		return this.pState;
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
	 * 设置 原自然人ID
	 */
	public  void setOldHumanID(int OldHumanID){
		this.pOldHumanID = OldHumanID;
	}
	
	/**
	 * 获取 原自然人ID
	 */
	public int getOldHumanID(){
		return this.pOldHumanID;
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
		// Returns the same field as isValid. Both names are offered, so a change to one must also
		// be made to the other.
		return this.pValid;
	}

	/**
	 * 获取 是否有效
	 */
	public boolean isValid(){
		return this.pValid;
	}
	
	/**
	 * 获取 所有构成它的人员机构关系
	 */
	public java.util.List getHumanOrganizationList(){
		// Creates the list on first access, so callers never get null and can add to the returned
		// list directly. The field stays null until this getter runs, so code that reads
		// HumanOrganizationList directly must handle null.
		if(HumanOrganizationList==null){
			HumanOrganizationList=new java.util.ArrayList();
		}
		return HumanOrganizationList;
	}
	
	/**
	 * 获取 所有构成它的人员用户关系
	 */
	public java.util.List getHumanUserList(){
		// Same lazy creation as the organization list. The field stays null until this getter is
		// called.
		if(HumanUserList==null){
			HumanUserList=new java.util.ArrayList();
		}
		return HumanUserList;
	}
	
	/**
	 * 获取 所有构成它的人员角色关系
	 */
	public java.util.List getHumanRoleList(){
		// Same lazy creation as the organization list. The field stays null until this getter is
		// called.
		if(HumanRoleList==null){
			HumanRoleList=new java.util.ArrayList();
		}
		return HumanRoleList;
	}
	
	/**
	 * Shows only the name in brackets. A null name prints as "[null]", and a name of "abc" prints
	 * as "[abc]".
	 */
	public String toString(){
		return new StringBuffer("[").append(pName).append("]").toString();
	}
	
	/**
     * 设置 平台中记录的最后一次修改时间
     */
	public  void setPlatformModifiedTime(java.util.Date PlatformModifiedTime){
		// Kept apart from pModifiedTime, so the local modified time and the time recorded by the
		// platform can differ. The caller's Date is stored by reference.
		this.pPlatformModifiedTime = PlatformModifiedTime;
	}
	
	/**
	 * 获取 平台中记录的最后一次修改时间
	 */
	public java.util.Date getPlatformModifiedTime(){
		return this.pPlatformModifiedTime;
	}
}
