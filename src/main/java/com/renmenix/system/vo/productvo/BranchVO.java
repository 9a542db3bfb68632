/*
 * Carries the full set of attributes of one branch as a mutable bean: identity and licence data,
 * region and bank codes, contact details, state codes, audit fields and a display level. Every
 * setter stores its argument unchanged and every getter returns it. No field is validated,
 * defaulted or derived from another, so callers decide which fields are filled. The branch is tied
 * to its institution only by the InstitutionID number, and toString reports nothing but BranchID.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class BranchVO extends SystemElementVO {
    protected String pName;
    protected String pShortName;
    protected String pCode;
    protected String pLicenceNumber;
    /**
     * The two licence dates are stored independently of each other, and either may be null. No
     * ordering between them is enforced here.
     */
    protected Date pLicenceEndDate;
    protected Date pLicenceStartDate;

    /**
     * Region fields are int codes, so a region that was never set reads as 0, not null.
     */
    protected int pRegionID;
    protected int pBusinessRegionID;

    protected String pOfficeAddress;
    protected String pOfficeZip;
    protected String pLinkman;
    protected String pTelephone;
    protected String pFax;
    protected String pEmail;
    protected String pWebsite;
    protected String pQualificationGrade;
    protected String pQualificationNumber;
    /**
     * This field is a boolean here, while BrokerVO keeps its field of the same name as a String,
     * so a value cannot be copied from one class to the other without converting it.
     */
    protected boolean pFourInsurance;

    /**
     * The bank location is kept as two int codes, one for the province and one for the city. They
     * are separate from the bank name and account text below.
     */
    protected int pBankInProvince;
    protected int pBankInCity;

    protected String pBankName;
    protected String pBankAccounts;
    protected String pDescription;
    /**
     * StartDate and EndDate are distinct from the licence dates above. Like them, they are held by
     * reference, so changing a Date after passing it in changes this object too.
     */
    protected Date pStartDate;
    protected Date pEndDate;
    /**
     * State, BranchType, BranchKind, KeyState and Type2 are plain int codes whose values this
     * class never checks. An unset code reads as 0.
     */
    protected int pState;
    protected int pBranchType;
    protected boolean pValid;

    /**
     * Operator, OperateDate and ModifiedTime are audit fields. Nothing here fills them
     * automatically, so they change only when a caller sets them.
     */
    protected int pOperator;
    protected Date pOperateDate;
    protected Date pModifiedTime;
    /**
     * BranchID identifies this branch and is the only value toString shows. InstitutionID links
     * the branch to its institution by number alone.
     */
    protected long pBranchID;
    protected long pInstitutionID;

    /**
     * Type is a long, unlike the int Type2 below, so its setter and getter take and return long.
     */
    protected long pType;
    protected String pBackupCertificateNumber;
    protected String pHeadship;
    protected Date pEnrollmentTime;
    protected String pRegisterAddress;
    protected String pManager;
    protected String pServiceTel;
    protected int pBranchKind;
    protected int pKeyState;
    protected int pType2;
    //表示该机构展示的等级
    protected int pDisplayControl;

    public void setName(String Name){
        pName = Name;
    }

    public String getName(){
        return pName;
    }

    public void setShortName(String ShortName){
        pShortName = ShortName;
    }

    public String getShortName(){
        return pShortName;
    }

    public void setCode(String Code){
        pCode = Code;
    }

    public String getCode(){
        return pCode;
    }

    public void setLicenceNumber(String LicenceNumber){
        pLicenceNumber = LicenceNumber;
    }

    public String getLicenceNumber(){
        return pLicenceNumber;
    }

    public void setLicenceEndDate(Date LicenceEndDate){
        pLicenceEndDate = LicenceEndDate;
    }

    public Date getLicenceEndDate(){
        return pLicenceEndDate;
    }

    public void setLicenceStartDate(Date LicenceStartDate){
        pLicenceStartDate = LicenceStartDate;
    }

    public Date getLicenceStartDate(){
        return pLicenceStartDate;
    }

    public void setRegionID(int RegionID){
        pRegionID = RegionID;
    }

    public int getRegionID(){
        return pRegionID;
    }

    public void setBusinessRegionID(int BusinessRegionID){
        pBusinessRegionID = BusinessRegionID;
    }

    public int getBusinessRegionID(){
        return pBusinessRegionID;
    }

    public void setOfficeAddress(String OfficeAddress){
        pOfficeAddress = OfficeAddress;
    }

    public String getOfficeAddress(){
        return pOfficeAddress;
    }

    public void setOfficeZip(String OfficeZip){
        pOfficeZip = OfficeZip;
    }

    public String getOfficeZip(){
        return pOfficeZip;
    }

    public void setLinkman(String Linkman){
        pLinkman = Linkman;
    }

    public String getLinkman(){
        return pLinkman;
    }

    public void setTelephone(String Telephone){
        pTelephone = Telephone;
    }

    public String getTelephone(){
        return pTelephone;
    }

    public void setFax(String Fax){
        pFax = Fax;
    }

    public String getFax(){
        return pFax;
    }

    public void setEmail(String Email){
        pEmail = Email;
    }

    public String getEmail(){
        return pEmail;
    }

    public void setWebsite(String Website){
        pWebsite = Website;
    }

    public String getWebsite(){
        return pWebsite;
    }

    public void setQualificationGrade(String QualificationGrade){
        pQualificationGrade = QualificationGrade;
    }

    public String getQualificationGrade(){
        return pQualificationGrade;
    }

    public void setQualificationNumber(String QualificationNumber){
        pQualificationNumber = QualificationNumber;
    }

    public String getQualificationNumber(){
        return pQualificationNumber;
    }

    public void setFourInsurance(boolean FourInsurance){
        pFourInsurance = FourInsurance;
    }

    public boolean getFourInsurance(){
        return pFourInsurance;
    }

    /**
     * Returns the same field as getFourInsurance, so both bean naming styles agree.
     */
    public boolean isFourInsurance(){
        return pFourInsurance;
    }

    public void setBankInProvince(int BankInProvince){
        pBankInProvince = BankInProvince;
    }

    public int getBankInProvince(){
        return pBankInProvince;
    }

    public void setBankInCity(int BankInCity){
        pBankInCity = BankInCity;
    }

    public int getBankInCity(){
        return pBankInCity;
    }

    public void setBankName(String BankName){
        pBankName = BankName;
    }

    public String getBankName(){
        return pBankName;
    }

    public void setBankAccounts(String BankAccounts){
        pBankAccounts = BankAccounts;
    }

    public String getBankAccounts(){
        return pBankAccounts;
    }

    public void setDescription(String Description){
        pDescription = Description;
    }

    public String getDescription(){
        return pDescription;
    }

    public void setStartDate(Date StartDate){
        pStartDate = StartDate;
    }

    public Date getStartDate(){
        return pStartDate;
    }

    public void setEndDate(Date EndDate){
        pEndDate = EndDate;
    }

    public Date getEndDate(){
        return pEndDate;
    }

    public void setState(int State){
        pState = State;
    }

    public int getState(){
        return pState;
    }

    public void setBranchType(int BranchType){
        pBranchType = BranchType;
    }

    public int getBranchType(){
        return pBranchType;
    }

    public void setValid(boolean Valid){
        pValid = Valid;
    }

    public boolean getValid(){
        return pValid;
    }

    /**
     * isValid and getValid return the same field, so the two can never disagree.
     */
    public boolean isValid(){
        return pValid;
    }

    public void setOperator(int Operator){
        pOperator = Operator;
    }

    public int getOperator(){
        return pOperator;
    }

    public void setOperateDate(Date OperateDate){
        pOperateDate = OperateDate;
    }

    public Date getOperateDate(){
        return pOperateDate;
    }

    public void setModifiedTime(Date ModifiedTime){
        pModifiedTime = ModifiedTime;
    }

    public Date getModifiedTime(){
        return pModifiedTime;
    }

    public void setBranchID(long BranchID){
        pBranchID = BranchID;
    }

    public long getBranchID(){
        return pBranchID;
    }

    public void setInstitutionID(long InstitutionID){
        pInstitutionID = InstitutionID;
    }

    public long getInstitutionID(){
        return pInstitutionID;
    }

    /**
     * Takes a long, so an int argument widens automatically with no loss.
     */
    public void setType(long Type){
        pType = Type;
    }

    public long getType(){
        return pType;
    }

    public void setBackupCertificateNumber(String BackupCertificateNumber){
        pBackupCertificateNumber = BackupCertificateNumber;
    }

    public String getBackupCertificateNumber(){
        return pBackupCertificateNumber;
    }

    public void setHeadship(String Headship){
        pHeadship = Headship;
    }

    public String getHeadship(){
        return pHeadship;
    }

    public void setEnrollmentTime(Date EnrollmentTime){
        pEnrollmentTime = EnrollmentTime;
    }

    public Date getEnrollmentTime(){
        return pEnrollmentTime;
    }

    public void setRegisterAddress(String RegisterAddress){
        pRegisterAddress = RegisterAddress;
    }

    public String getRegisterAddress(){
        return pRegisterAddress;
    }

    public void setManager(String Manager){
        pManager = Manager;
    }

    public String getManager(){
        return pManager;
    }

    public void setServiceTel(String ServiceTel){
        pServiceTel = ServiceTel;
    }

    public String getServiceTel(){
        return pServiceTel;
    }

    public void setBranchKind(int BranchKind){
        pBranchKind = BranchKind;
    }

    public int getBranchKind(){
        return pBranchKind;
    }

    public void setKeyState(int KeyState){
        pKeyState = KeyState;
    }

    public int getKeyState(){
        return pKeyState;
    }

    public void setType2(int Type2){
        pType2 = Type2;
    }

    public int getType2(){
        return pType2;
    }

    /**
     * Built from the runtime class name, so a subclass reports its own name. With a BranchID of 7
     * the result is the class name followed by (BranchID = 7). No other field is included, so two
     * branches with equal IDs print the same.
     */
    public String toString(){
      return new StringBuffer(getClass().getName()).append("(").append("BranchID = ").append(pBranchID).append(")").toString();
    }

	/**
	 * Stores the display level as given, with no range check. A branch whose level was never set
	 * keeps 0.
	 */
	public void setDisplayControl(int displayControl) {
		pDisplayControl = displayControl;
	}

	public int getDisplayControl() {
		return pDisplayControl;
	}
}
