/*
 * Carries the attributes of one broker as a mutable bean: personal and certificate data,
 * qualification details, contact fields, status codes, an audit time and a display level. Every
 * setter stores its argument unchanged and every getter returns it, so nothing is validated or
 * computed, and unset fields stay null, 0 or false. The class holds no branch or institution ID
 * itself; the relation classes in this package pair BrokerID with those. BrokerID is the only
 * field toString reports.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class BrokerVO extends SystemElementVO {
    protected String pName;
    /**
     * RoleCode, Sex, CertificateType and EducationGrade are int codes that are never checked here.
     * An unset code reads as 0.
     */
    protected int pRoleCode;
    protected int pSex;
    protected Date pBirthDate;
    protected int pCertificateType;
    protected String pCertificateNumber;
    protected int pEducationGrade;
    /**
     * KeyCode and PhotoPath are plain strings. The path is kept as text only, and no file is read
     * or checked here.
     */
    protected String pKeyCode;
    protected String pPhotoPath;
    protected String pAddress;
    protected String pTelephone;
    protected int pQualificationType;
    protected String pQualificationNumber;
    protected String pQualificationGrade;
    /**
     * This field can be read through either getRedFlagMan or isRedFlagMan, and both return the
     * same value.
     */
    protected boolean pRedFlagMan;
    protected int pState;
    protected boolean pValid;
    protected Date pModifiedTime;
    protected long pBrokerID;

    protected String pNationQualificationNumber;
    protected String pDescription;
    protected int pType;
    protected int pKeyState;
    protected String pICNumber;
    /**
     * GrantDate and JoinDate are held by reference like the other Dates, so a caller's later
     * change to a Date it passed in shows up here.
     */
    protected Date pGrantDate;
    protected Date pJoinDate;
    protected String pHeadship;
    protected String pJoinProcess;
    /**
     * FourInsurance is a String here but a boolean in BranchVO, so a value moving between the two
     * classes has to be converted.
     */
    protected String pFourInsurance;
    /**
     * NationCode is an int code, while NationQualificationNumber is stored as text.
     */
    protected int pNationCode;
    protected String pEmail;
    //表示该经纪人展示的等级
    protected int pDisplayControl;

    public void setName(String Name){
        pName = Name;
    }

    public String getName(){
        return pName;
    }

    public void setRoleCode(int RoleCode){
        pRoleCode = RoleCode;
    }

    public int getRoleCode(){
        return pRoleCode;
    }

    public void setSex(int Sex){
        pSex = Sex;
    }

    public int getSex(){
        return pSex;
    }

    public void setBirthDate(Date BirthDate){
        pBirthDate = BirthDate;
    }

    public Date getBirthDate(){
        return pBirthDate;
    }

    public void setCertificateType(int CertificateType){
        pCertificateType = CertificateType;
    }

    public int getCertificateType(){
        return pCertificateType;
    }

    public void setCertificateNumber(String CertificateNumber){
        pCertificateNumber = CertificateNumber;
    }

    public String getCertificateNumber(){
        return pCertificateNumber;
    }

    public void setEducationGrade(int EducationGrade){
        pEducationGrade = EducationGrade;
    }

    public int getEducationGrade(){
        return pEducationGrade;
    }

    public void setKeyCode(String KeyCode){
        pKeyCode = KeyCode;
    }

    public String getKeyCode(){
        return pKeyCode;
    }

    public void setPhotoPath(String PhotoPath){
        pPhotoPath = PhotoPath;
    }

    public String getPhotoPath(){
        return pPhotoPath;
    }

    public void setAddress(String Address){
        pAddress = Address;
    }

    public String getAddress(){
        return pAddress;
    }

    public void setTelephone(String Telephone){
        pTelephone = Telephone;
    }

    public String getTelephone(){
        return pTelephone;
    }

    public void setQualificationType(int QualificationType){
        pQualificationType = QualificationType;
    }

    public int getQualificationType(){
        return pQualificationType;
    }

    public void setQualificationNumber(String QualificationNumber){
        pQualificationNumber = QualificationNumber;
    }

    public String getQualificationNumber(){
        return pQualificationNumber;
    }

    public void setQualificationGrade(String QualificationGrade){
        pQualificationGrade = QualificationGrade;
    }

    public String getQualificationGrade(){
        return pQualificationGrade;
    }

    public void setRedFlagMan(boolean RedFlagMan){
        pRedFlagMan = RedFlagMan;
    }

    public boolean getRedFlagMan(){
        return pRedFlagMan;
    }

    public boolean isRedFlagMan(){
        return pRedFlagMan;
    }

    public void setState(int State){
        pState = State;
    }

    public int getState(){
        return pState;
    }

    public void setValid(boolean Valid){
        pValid = Valid;
    }

    public boolean getValid(){
        return pValid;
    }

    /**
     * Returns the same field as getValid, so the two accessors cannot disagree.
     */
    public boolean isValid(){
        return pValid;
    }

    public void setModifiedTime(Date ModifiedTime){
        pModifiedTime = ModifiedTime;
    }

    public Date getModifiedTime(){
        return pModifiedTime;
    }

    public void setBrokerID(long BrokerID){
        pBrokerID = BrokerID;
    }

    public long getBrokerID(){
        return pBrokerID;
    }

    public void setNationQualificationNumber(String NationQualificationNumber){
        pNationQualificationNumber = NationQualificationNumber;
    }

    public String getNationQualificationNumber(){
        return pNationQualificationNumber;
    }

    public void setDescription(String Description){
        pDescription = Description;
    }

    public String getDescription(){
        return pDescription;
    }

    public void setType(int Type){
        pType = Type;
    }

    public int getType(){
        return pType;
    }

    /**
     * Uses the runtime class name. With a BrokerID of 1001 the result is the class name followed
     * by (BrokerID = 1001), and the name and every other field are left out.
     */
    public String toString(){
      return new StringBuffer(getClass().getName()).append("(").append("BrokerID = ").append(pBrokerID).append(")").toString();
    }

    /**
     * KeyState is an int code kept apart from State. The two are set and read independently, and
     * neither affects the other.
     */
    public void setKeyState(int KeyState){
        pKeyState = KeyState;
    }

    public int getKeyState(){
        return pKeyState;
    }

    public void setICNumber(String ICNumber){
        pICNumber = ICNumber;
    }

    public String getICNumber(){
        return pICNumber;
    }

    public void setGrantDate(Date GrantDate){
        pGrantDate = GrantDate;
    }

    public Date getGrantDate(){
        return pGrantDate;
    }

    public void setJoinDate(Date JoinDate){
        pJoinDate = JoinDate;
    }

    public Date getJoinDate(){
        return pJoinDate;
    }

    public void setHeadship(String Headship){
        pHeadship = Headship;
    }

    public String getHeadship(){
        return pHeadship;
    }

    public void setJoinProcess(String JoinProcess){
        pJoinProcess = JoinProcess;
    }

    public String getJoinProcess(){
        return pJoinProcess;
    }

    /**
     * Stores the text as given, including null. Nothing here maps the text to a yes or no value.
     */
    public void setFourInsurance(String FourInsurance){
        pFourInsurance = FourInsurance;
    }

    public String getFourInsurance(){
        return pFourInsurance;
    }

    public void setNationCode(int NationCode){
        pNationCode = NationCode;
    }

    public int getNationCode(){
        return pNationCode;
    }

    public void setEmail(String Email){
        pEmail = Email;
    }

    public String getEmail(){
        return pEmail;
    }

	/**
	 * Stores the display level as given, with no range check. A broker whose level was never set
	 * keeps 0.
	 */
	public void setDisplayControl(int displayControl) {
		pDisplayControl = displayControl;
	}

	public int getDisplayControl() {
		return pDisplayControl;
	}
	
}
