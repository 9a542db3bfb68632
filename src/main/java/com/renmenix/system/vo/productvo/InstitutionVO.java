/*
 * Holds one institution record as a mutable bean: each protected field has a public setter that
 * stores its argument unchanged and a getter that returns it, with no validation, conversion or
 * cross-field checks. Until set, fields keep Java defaults (0, 0.0, false or null), so a reader
 * cannot tell an unset int from one explicitly set to 0. Date fields keep the caller's reference,
 * so changing a Date after passing it in, or one returned by a getter, changes what this object
 * holds. Code in the same package or in subclasses can reach the protected fields directly,
 * bypassing the setters.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

/**
 * Adds its own fields and accessors to SystemElementVO and overrides toString.
 */
public class InstitutionVO
  extends SystemElementVO
{
  protected int pRegionID;
  protected int pBusinessRegionID;
  protected String pName;
  protected String pShortName;
  protected String pCode;
  /**
   * Kept as the exact String given to setPassWord and handed back unchanged by getPassWord;
   * nothing in this class transforms it.
   */
  protected String pPassWord;
  protected String pLicenceNo;
  /**
   * The licence start and end dates are set independently, and nothing checks that the start comes
   * before the end or that either is present.
   */
  protected Date pLicenceEndDate;
  protected Date pLicenceStartDate;
  protected int pCurrencyUnit;
  /**
   * A double, so a decimal amount such as 0.1 is held as the nearest binary value; pCurrencyUnit
   * is stored separately and never applied to it here.
   */
  protected double pRegisterMoney;
  protected String pLegalRept;
  protected String pRegisterArea;
  protected String pOfficeAddress;
  protected String pOfficeZip;
  protected String pLinkman;
  protected String pTelephone;
  protected String pFax;
  protected String pEmail;
  protected String pWebsite;
  protected String pQualificationGrade;
  protected String pQualificationNumber;
  protected String pOtherCertificateNumber;
  protected String pEFilePath;
  /**
   * Read through both getFourInsurance and isFourInsurance, which return this same field.
   */
  protected boolean pFourInsurance;
  protected String pServiceTel;
  protected int pBankInProvince;
  protected int pBankInCity;
  protected String pBankName;
  /**
   * Held as one String; this class neither splits nor checks it.
   */
  protected String pBankAccounts;
  protected String pDescription;
  /**
   * Like the licence dates, pStartDate and pEndDate carry no ordering check between them.
   */
  protected Date pStartDate;
  protected Date pEndDate;
  protected int pState;
  protected int pManageType;
  /**
   * Defaults to false, so a new object reads as not valid until setValid(true) is called.
   */
  protected boolean pValid;
  protected int pOperator;
  /**
   * pOperateDate and pModifiedTime change only when a caller sets them; no setter here stamps the
   * current time.
   */
  protected Date pOperateDate;
  protected Date pModifiedTime;
  /**
   * A long, unlike the int IDs above, and the only field toString prints; it reads 0 until set.
   */
  protected long pInstitutionID;
  /**
   * A long, while pType2 below is a separate int; setting one never touches the other.
   */
  protected long pType;
  protected String pBackupCertificateNumber;
  protected String pHeadship;
  protected Date pEnrollmentTime;
  protected int pKeyState;
  protected int pType2;
  protected int pDisplayControl;
  
  public void setRegionID(int regionID)
  {
    pRegionID = regionID;
  }
  
  public int getRegionID()
  {
    return pRegionID;
  }
  
  public void setBusinessRegionID(int businessRegionID)
  {
    pBusinessRegionID = businessRegionID;
  }
  
  public int getBusinessRegionID()
  {
    return pBusinessRegionID;
  }
  
  public void setName(String name)
  {
    pName = name;
  }
  
  public String getName()
  {
    return pName;
  }
  
  public void setShortName(String shortName)
  {
    pShortName = shortName;
  }
  
  public String getShortName()
  {
    return pShortName;
  }
  
  public void setCode(String code)
  {
    pCode = code;
  }
  
  public String getCode()
  {
    return pCode;
  }
  
  public void setPassWord(String passWord)
  {
    pPassWord = passWord;
  }
  
  public String getPassWord()
  {
    return pPassWord;
  }
  
  public void setLicenceNo(String licenceNo)
  {
    pLicenceNo = licenceNo;
  }
  
  public String getLicenceNo()
  {
    return pLicenceNo;
  }
  
  public void setLicenceEndDate(Date licenceEndDate)
  {
    pLicenceEndDate = licenceEndDate;
  }
  
  public Date getLicenceEndDate()
  {
    return pLicenceEndDate;
  }
  
  public void setLicenceStartDate(Date licenceStartDate)
  {
    pLicenceStartDate = licenceStartDate;
  }
  
  public Date getLicenceStartDate()
  {
    return pLicenceStartDate;
  }
  
  public void setCurrencyUnit(int currencyUnit)
  {
    pCurrencyUnit = currencyUnit;
  }
  
  public int getCurrencyUnit()
  {
    return pCurrencyUnit;
  }
  
  /**
   * Any double is accepted, including negative values, infinities and NaN.
   */
  public void setRegisterMoney(double registerMoney)
  {
    pRegisterMoney = registerMoney;
  }
  
  public double getRegisterMoney()
  {
    return pRegisterMoney;
  }
  
  public void setLegalRept(String legalRept)
  {
    pLegalRept = legalRept;
  }
  
  public String getLegalRept()
  {
    return pLegalRept;
  }
  
  public void setRegisterArea(String registerArea)
  {
    pRegisterArea = registerArea;
  }
  
  public String getRegisterArea()
  {
    return pRegisterArea;
  }
  
  public void setOfficeAddress(String officeAddress)
  {
    pOfficeAddress = officeAddress;
  }
  
  public String getOfficeAddress()
  {
    return pOfficeAddress;
  }
  
  public void setOfficeZip(String officeZip)
  {
    pOfficeZip = officeZip;
  }
  
  public String getOfficeZip()
  {
    return pOfficeZip;
  }
  
  public void setLinkman(String linkman)
  {
    pLinkman = linkman;
  }
  
  public String getLinkman()
  {
    return pLinkman;
  }
  
  public void setTelephone(String telephone)
  {
    pTelephone = telephone;
  }
  
  public String getTelephone()
  {
    return pTelephone;
  }
  
  public void setFax(String fax)
  {
    pFax = fax;
  }
  
  public String getFax()
  {
    return pFax;
  }
  
  public void setEmail(String email)
  {
    pEmail = email;
  }
  
  public String getEmail()
  {
    return pEmail;
  }
  
  public void setWebsite(String website)
  {
    pWebsite = website;
  }
  
  public String getWebsite()
  {
    return pWebsite;
  }
  
  public void setQualificationGrade(String qualificationGrade)
  {
    pQualificationGrade = qualificationGrade;
  }
  
  public String getQualificationGrade()
  {
    return pQualificationGrade;
  }
  
  public void setQualificationNumber(String qualificationNumber)
  {
    pQualificationNumber = qualificationNumber;
  }
  
  public String getQualificationNumber()
  {
    return pQualificationNumber;
  }
  
  public void setOtherCertificateNumber(String otherCertificateNumber)
  {
    pOtherCertificateNumber = otherCertificateNumber;
  }
  
  public String getOtherCertificateNumber()
  {
    return pOtherCertificateNumber;
  }
  
  public void setEFilePath(String eFilePath)
  {
    pEFilePath = eFilePath;
  }
  
  public String getEFilePath()
  {
    return pEFilePath;
  }
  
  public void setFourInsurance(boolean fourInsurance)
  {
    pFourInsurance = fourInsurance;
  }
  
  /**
   * Returns the same field as isFourInsurance; keep the two in step if either changes.
   */
  public boolean getFourInsurance()
  {
    return pFourInsurance;
  }
  
  public boolean isFourInsurance()
  {
    return pFourInsurance;
  }
  
  public void setServiceTel(String serviceTel)
  {
    pServiceTel = serviceTel;
  }
  
  public String getServiceTel()
  {
    return pServiceTel;
  }
  
  public void setBankInProvince(int bankInProvince)
  {
    pBankInProvince = bankInProvince;
  }
  
  public int getBankInProvince()
  {
    return pBankInProvince;
  }
  
  public void setBankInCity(int bankInCity)
  {
    pBankInCity = bankInCity;
  }
  
  public int getBankInCity()
  {
    return pBankInCity;
  }
  
  public void setBankName(String bankName)
  {
    pBankName = bankName;
  }
  
  public String getBankName()
  {
    return pBankName;
  }
  
  public void setBankAccounts(String bankAccounts)
  {
    pBankAccounts = bankAccounts;
  }
  
  public String getBankAccounts()
  {
    return pBankAccounts;
  }
  
  public void setDescription(String description)
  {
    pDescription = description;
  }
  
  public String getDescription()
  {
    return pDescription;
  }
  
  public void setStartDate(Date startDate)
  {
    pStartDate = startDate;
  }
  
  public Date getStartDate()
  {
    return pStartDate;
  }
  
  public void setEndDate(Date endDate)
  {
    pEndDate = endDate;
  }
  
  public Date getEndDate()
  {
    return pEndDate;
  }
  
  public void setState(int state)
  {
    pState = state;
  }
  
  public int getState()
  {
    return pState;
  }
  
  public void setManageType(int manageType)
  {
    pManageType = manageType;
  }
  
  public int getManageType()
  {
    return pManageType;
  }
  
  public void setValid(boolean valid)
  {
    pValid = valid;
  }
  
  public boolean getValid()
  {
    return pValid;
  }
  
  /**
   * Same value as getValid; both read pValid.
   */
  public boolean isValid()
  {
    return pValid;
  }
  
  public void setOperator(int operator)
  {
    pOperator = operator;
  }
  
  public int getOperator()
  {
    return pOperator;
  }
  
  public void setOperateDate(Date operateDate)
  {
    pOperateDate = operateDate;
  }
  
  public Date getOperateDate()
  {
    return pOperateDate;
  }
  
  public void setModifiedTime(Date modifiedTime)
  {
    pModifiedTime = modifiedTime;
  }
  
  public Date getModifiedTime()
  {
    return pModifiedTime;
  }
  
  public void setInstitutionID(long institutionID)
  {
    pInstitutionID = institutionID;
  }
  
  /**
   * Reads 0 on a fresh object, which is also the value toString prints in that case.
   */
  public long getInstitutionID()
  {
    return pInstitutionID;
  }
  
  public void setType(long type)
  {
    pType = type;
  }
  
  public long getType()
  {
    return pType;
  }
  
  public void setBackupCertificateNumber(String backupCertificateNumber)
  {
    pBackupCertificateNumber = backupCertificateNumber;
  }
  
  public String getBackupCertificateNumber()
  {
    return pBackupCertificateNumber;
  }
  
  public void setHeadship(String headship)
  {
    pHeadship = headship;
  }
  
  public String getHeadship()
  {
    return pHeadship;
  }
  
  public void setEnrollmentTime(Date enrollmentTime)
  {
    pEnrollmentTime = enrollmentTime;
  }
  
  public Date getEnrollmentTime()
  {
    return pEnrollmentTime;
  }
  
  public void setKeyState(int keyState)
  {
    pKeyState = keyState;
  }
  
  public int getKeyState()
  {
    return pKeyState;
  }
  
  public void setType2(int type2)
  {
    pType2 = type2;
  }
  
  public int getType2()
  {
    return pType2;
  }
  
  /**
   * The text holds only the class name and pInstitutionID, e.g.
   * "com.renmenix.system.vo.productvo.InstitutionVO(InstitutionID = 42)". No other field, pPassWord
   * included, ever appears. Two objects with the same ID print the same whatever their other
   * fields hold.
   */
  public String toString()
  {
    // getClass() gives the runtime class, so a subclass prints its own name rather than
    // InstitutionVO.
    return new StringBuffer(String.valueOf(getClass().getName())).append("(InstitutionID = ").append(pInstitutionID).append(")").toString();
  }
  
  public void setDisplayControl(int displayControl)
  {
    pDisplayControl = displayControl;
  }
  
  /**
   * Returns 0 unless setDisplayControl was called.
   */
  public int getDisplayControl()
  {
    return pDisplayControl;
  }
}
