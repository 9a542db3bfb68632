/*
 * Holds one organization record as a mutable bean: each protected field is written by a setter and
 * read back by a getter with no checks, conversion or copying, so Date values and the member list
 * are shared with callers. It extends TreeVO, whose pTreeID field toString reads, and implements
 * the Organization interface. getOrganizationHumanList creates its list on the first call and
 * keeps it, so later calls see the same instance and any entries added through it. The valid flag
 * can be read under two names, getValid and isValid.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.Organization;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrganizationVO extends TreeVO implements Organization {
	/**
	 * Numeric fields start at 0 and the flag at false until a setter runs, so a stored 0 cannot be
	 * told apart from a value that was never set.
	 */
	protected int pOrgID;
	protected int pType;
	protected String pName;
	protected String pShortName;
	protected String pCode;
	protected int pRegionID;
	protected String pAddress;
	protected String pZip;
	protected String pLinkman;
	protected String pTelephone;
	protected String pFax;
	protected String pEmail;
	protected String pWebsite;
	protected String pDescription;
	protected String pLicenceNo;
	/**
	 * Date fields hold the reference that was passed in, so changing the caller's Date afterwards
	 * also changes what this object returns.
	 */
	protected Date pLicenceStartDate;
	protected Date pLicenceEndDate;
	/**
	 * Held as a bare double next to pCurrencyUnit; this class applies no unit or rounding to it.
	 */
	protected double pRegisterFund;
	protected int pCurrencyUnit;
	protected String pJuridicalPerson;
	protected int pRegisterRegionID;
	protected Date pCreatedTime;
	protected Date pModifiedTime;
	protected int pState;
	protected int pApplyPurpose;
	protected int pSourceAppID;
	protected int pOldOrgID;
	protected boolean pValid;
	/**
	 * Starts null and has no setter; only getOrganizationHumanList fills it, so code that reads
	 * the field directly must allow for null.
	 */
	protected List OrganizationHumanList = null;
	/**
	 * Unlike the other fields it has no p prefix; here it is read and written only through
	 * setFatherCode and getFatherCode.
	 */
	protected String fatherCode;
    protected Date pPlatformModifiedTime;

	/**
	 * 设置 orgid
	 */
	public void setOrgID(int OrgID) {
		// Stored without validation, so any int is accepted, including 0 or a negative value.
		this.pOrgID = OrgID;
	}

	/**
	 * 获取 orgid
	 */
	public int getOrgID() {
		return this.pOrgID;
	}

	/**
	 * 设置 type
	 */
	public void setType(int Type) {
		this.pType = Type;
	}

	/**
	 * 获取 type
	 */
	public int getType() {
		return this.pType;
	}

	/**
	 * 设置 name
	 */
	public void setName(String Name) {
		this.pName = Name;
	}

	/**
	 * 获取 name
	 */
	public String getName() {
		return this.pName;
	}

	/**
	 * 设置 shortname
	 */
	public void setShortName(String ShortName) {
		this.pShortName = ShortName;
	}

	/**
	 * 获取 shortname
	 */
	public String getShortName() {
		return this.pShortName;
	}

	/**
	 * 设置 code
	 */
	public void setCode(String Code) {
		this.pCode = Code;
	}

	/**
	 * 获取 code
	 */
	public String getCode() {
		return this.pCode;
	}

	/**
	 * 设置 regionid
	 */
	public void setRegionID(int RegionID) {
		this.pRegionID = RegionID;
	}

	/**
	 * 获取 regionid
	 */
	public int getRegionID() {
		return this.pRegionID;
	}

	/**
	 * 设置 address
	 */
	public void setAddress(String Address) {
		this.pAddress = Address;
	}

	/**
	 * 获取 address
	 */
	public String getAddress() {
		return this.pAddress;
	}

	/**
	 * 设置 zip
	 */
	public void setZip(String Zip) {
		this.pZip = Zip;
	}

	/**
	 * 获取 zip
	 */
	public String getZip() {
		return this.pZip;
	}

	/**
	 * 设置 linkman
	 */
	public void setLinkman(String Linkman) {
		this.pLinkman = Linkman;
	}

	/**
	 * 获取 linkman
	 */
	public String getLinkman() {
		return this.pLinkman;
	}

	/**
	 * 设置 telephone
	 */
	public void setTelephone(String Telephone) {
		this.pTelephone = Telephone;
	}

	/**
	 * 获取 telephone
	 */
	public String getTelephone() {
		return this.pTelephone;
	}

	/**
	 * 设置 fax
	 */
	public void setFax(String Fax) {
		this.pFax = Fax;
	}

	/**
	 * 获取 fax
	 */
	public String getFax() {
		return this.pFax;
	}

	/**
	 * 设置 email
	 */
	public void setEmail(String Email) {
		this.pEmail = Email;
	}

	/**
	 * 获取 email
	 */
	public String getEmail() {
		return this.pEmail;
	}

	/**
	 * 设置 website
	 */
	public void setWebsite(String Website) {
		this.pWebsite = Website;
	}

	/**
	 * 获取 website
	 */
	public String getWebsite() {
		return this.pWebsite;
	}

	/**
	 * 设置 description
	 */
	public void setDescription(String Description) {
		this.pDescription = Description;
	}

	/**
	 * 获取 description
	 */
	public String getDescription() {
		return this.pDescription;
	}

	/**
	 * 设置 licenceno
	 */
	public void setLicenceNo(String LicenceNo) {
		this.pLicenceNo = LicenceNo;
	}

	/**
	 * 获取 licenceno
	 */
	public String getLicenceNo() {
		return this.pLicenceNo;
	}

	/**
	 * 设置 licencestartdate
	 */
	public void setLicenceStartDate(Date LicenceStartDate) {
		this.pLicenceStartDate = LicenceStartDate;
	}

	/**
	 * 获取 licencestartdate
	 */
	public Date getLicenceStartDate() {
		return this.pLicenceStartDate;
	}

	/**
	 * 设置 licenceenddate
	 */
	public void setLicenceEndDate(Date LicenceEndDate) {
		this.pLicenceEndDate = LicenceEndDate;
	}

	/**
	 * 获取 licenceenddate
	 */
	public Date getLicenceEndDate() {
		return this.pLicenceEndDate;
	}

	/**
	 * 设置 registerfund
	 */
	public void setRegisterFund(double RegisterFund) {
		this.pRegisterFund = RegisterFund;
	}

	/**
	 * 获取 registerfund
	 */
	public double getRegisterFund() {
		return this.pRegisterFund;
	}

	/**
	 * 设置 currencyunit
	 */
	public void setCurrencyUnit(int CurrencyUnit) {
		this.pCurrencyUnit = CurrencyUnit;
	}

	/**
	 * 获取 currencyunit
	 */
	public int getCurrencyUnit() {
		return this.pCurrencyUnit;
	}

	/**
	 * 设置 juridicalperson
	 */
	public void setJuridicalPerson(String JuridicalPerson) {
		this.pJuridicalPerson = JuridicalPerson;
	}

	/**
	 * 获取 juridicalperson
	 */
	public String getJuridicalPerson() {
		return this.pJuridicalPerson;
	}

	/**
	 * 设置 registerregionid
	 */
	public void setRegisterRegionID(int RegisterRegionID) {
		this.pRegisterRegionID = RegisterRegionID;
	}

	/**
	 * 获取 registerregionid
	 */
	public int getRegisterRegionID() {
		return this.pRegisterRegionID;
	}

	/**
	 * 设置 createdtime
	 */
	public void setCreatedTime(Date CreatedTime) {
		this.pCreatedTime = CreatedTime;
	}

	/**
	 * 获取 createdtime
	 */
	public Date getCreatedTime() {
		return this.pCreatedTime;
	}

	/**
	 * 设置 modifiedtime
	 */
	public void setModifiedTime(Date ModifiedTime) {
		this.pModifiedTime = ModifiedTime;
	}

	/**
	 * 获取 modifiedtime
	 */
	public Date getModifiedTime() {
		return this.pModifiedTime;
	}

	/**
	 * 设置 state
	 */
	public void setState(int State) {
		this.pState = State;
	}

	/**
	 * 获取 state
	 */
	public int getState() {
		return this.pState;
	}

	/**
	 * 设置 applypurpose
	 */
	public void setApplyPurpose(int ApplyPurpose) {
		this.pApplyPurpose = ApplyPurpose;
	}

	/**
	 * 获取 applypurpose
	 */
	public int getApplyPurpose() {
		return this.pApplyPurpose;
	}

	/**
	 * 设置 sourceappid
	 */
	public void setSourceAppID(int SourceAppID) {
		this.pSourceAppID = SourceAppID;
	}

	/**
	 * 获取 sourceappid
	 */
	public int getSourceAppID() {
		return this.pSourceAppID;
	}

	/**
	 * 设置 oldorgid
	 */
	public void setOldOrgID(int OldOrgID) {
		this.pOldOrgID = OldOrgID;
	}

	/**
	 * 获取 oldorgid
	 */
	public int getOldOrgID() {
		return this.pOldOrgID;
	}

	/**
	 * 设置 valid
	 */
	public void setValid(boolean Valid) {
		this.pValid = Valid;
	}

	/**
	 * 获取 valid
	 */
	public boolean getValid() {
		return this.pValid;
	}

	/**
	 * 获取 valid
	 */
	public boolean isValid() {
		// Returns the same field as getValid. The is-prefixed form is the usual bean name for a
		// boolean property, so the two can never disagree.
		return this.pValid;
	}

	/**
	 * 输出简单形式信息
	 */
	public String toString() {
		// Builds [orgID,treeID,name]. For example, org 12 in tree node 5 named Sales gives
		// [12,5,Sales]. A null name is appended as the text null, so unset fields do not make this
		// throw.
		StringBuffer sb = new StringBuffer("[");
		sb.append(pOrgID).append(",");
		sb.append(pTreeID).append(",");
		sb.append(pName);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * 引用 OrganizationHuman 集合
	 */
	public List getOrganizationHumanList() {
		// The first call stores a new empty ArrayList and returns it, and every later call returns
		// that same list. It is therefore never null from here, and edits made through it persist
		// on this object. The list is raw, so element types are not checked.
		if (this.OrganizationHumanList == null) {
			this.OrganizationHumanList = new ArrayList();
		}
		return OrganizationHumanList;
	}
	/**
	 * Plain setter with no check; null is stored as it is.
	 */
	public void setFatherCode(String FatherCode) {
		this.fatherCode = FatherCode;
	}

	public String getFatherCode() {
		return fatherCode;
	}

	/**
	 * Kept apart from pModifiedTime; neither setter updates the other.
	 */
	public void setPlatformModifiedTime(Date PlatformModifiedTime) {
		this.pPlatformModifiedTime = PlatformModifiedTime;
	}

	public Date getPlatformModifiedTime() {
		return pPlatformModifiedTime;
	}
}
