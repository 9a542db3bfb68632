/*
 * A plain data holder for one development company record, extending SystemElementVO. Each of the
 * 36 protected fields has one get/set pair that stores or returns the value unchanged; the class
 * runs no validation, no cross-field checks and no calculations. Codes such as company kind,
 * province, registration type, qualification grade and valid flag are kept as ints, and names,
 * addresses and contact data as Strings. Monetary amounts are doubles and dates are java.util.Date
 * references. No call order is needed; unset fields keep Java defaults (0, 0.0, or null).
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

/**
 * Extends SystemElementVO; none of its members are overridden or used here, so behavior beyond the
 * accessors comes from that base type.
 */
public class DevelopCompanyVO extends SystemElementVO {

	//开发公司
	protected long pDevCompanyID;
	//组织机构代码
	protected String pOrgCode;
	//开发公司名称
	protected String pDevCompanyName;
	//公司类型
	protected int pCompanyKind;
	//所在省份
	protected int pProvince;
	//所在城市
	protected String pCity;
	//法人代表
	protected String pLawManRep;
	//总经理
	protected String pGM;
	
	/**
	 * Telephone, fax and e-mail are free Strings; no format check is made, and each is null until
	 * set.
	 */
	protected String pTel;
	protected String pFax;
	protected String pEmail;
	//公司地址
	protected String pCorpAddr;
	/**
	 * Kept as a String, so a postal code such as "010010" keeps its leading zero that an int would
	 * drop.
	 */
	protected String pZIP;
	//注册类型
	protected int pRegType;
	//注册日期
	protected Date pRegDate;
	//登记截止日期
	protected Date pRegEndDate;
	//营业执照编号
	protected String pBusiLicenceNo;
	//注册资本
	protected double pRegCapital;
	//registered address
	protected String pRegAddr;
	//营业范围
	protected String pBusiScope;
	//开发资质等级
	protected int pCapiGrade;
	//证书编号
	protected String pCapiCertNo;
	//开发资质证书时间
	protected Date pCapiCertDate;
	//资质证书截止日期
	protected Date pCapiCertEndDate;
	//净资产
	protected double pNetCapital;
	//总资产
	protected double pTotalCapital;
	//开始年份
	protected Date pBusiStartDate;
	//专职人数
	protected int pFullTimeNum;
	//注册人数
	protected int pRegNum;
	//高级职称人数
	protected int pHighTitleNum;
	//中级职称人数
	protected int pMidTitleNum;
	//初级职称人数
	protected int pLowTitleNum;
	//备注
	protected String pMemo;
	//有效标识
	protected int pValidFlag;
	//录入人员
	protected long pCreaUserID;
	//录入日期
	protected Date pCreaDate;
	
	
	/**
	 * Licence number is returned exactly as stored; the class does not compare it with the
	 * organisation code or any other id.
	 */
	public String getBusiLicenceNo() {
		return pBusiLicenceNo;
	}
	public void setBusiLicenceNo(String busiLicenceNo) {
		pBusiLicenceNo = busiLicenceNo;
	}
	public String getBusiScope() {
		return pBusiScope;
	}
	public void setBusiScope(String busiScope) {
		pBusiScope = busiScope;
	}
	/**
	 * Returns the stored Date reference itself, so a caller that modifies it also modifies this
	 * record.
	 */
	public Date getBusiStartDate() {
		return pBusiStartDate;
	}
	public void setBusiStartDate(Date busiStartDate) {
		pBusiStartDate = busiStartDate;
	}
	public Date getCapiCertDate() {
		return pCapiCertDate;
	}
	public void setCapiCertDate(Date capiCertDate) {
		pCapiCertDate = capiCertDate;
	}
	/**
	 * Start and end dates of the certificate are independent; nothing checks that the end date
	 * follows the start date.
	 */
	public Date getCapiCertEndDate() {
		return pCapiCertEndDate;
	}
	public void setCapiCertEndDate(Date capiCertEndDate) {
		pCapiCertEndDate = capiCertEndDate;
	}
	public String getCapiCertNo() {
		return pCapiCertNo;
	}
	public void setCapiCertNo(String capiCertNo) {
		pCapiCertNo = capiCertNo;
	}
	public int getCapiGrade() {
		return pCapiGrade;
	}
	public void setCapiGrade(int capiGrade) {
		pCapiGrade = capiGrade;
	}
	public String getCity() {
		return pCity;
	}
	public void setCity(String city) {
		pCity = city;
	}
	public int getCompanyKind() {
		return pCompanyKind;
	}
	public void setCompanyKind(int companyKind) {
		pCompanyKind = companyKind;
	}
	public String getCorpAddr() {
		return pCorpAddr;
	}
	public void setCorpAddr(String corpAddr) {
		pCorpAddr = corpAddr;
	}
	public Date getCreaDate() {
		return pCreaDate;
	}
	public void setCreaDate(Date creaDate) {
		pCreaDate = creaDate;
	}
	public long getCreaUserID() {
		return pCreaUserID;
	}
	public void setCreaUserID(long creaUserID) {
		pCreaUserID = creaUserID;
	}
	public long getDevCompanyID() {
		return pDevCompanyID;
	}
	public void setDevCompanyID(long devCompanyID) {
		pDevCompanyID = devCompanyID;
	}
	public String getDevCompanyName() {
		return pDevCompanyName;
	}
	public void setDevCompanyName(String devCompanyName) {
		pDevCompanyName = devCompanyName;
	}
	public String getEmail() {
		return pEmail;
	}
	public void setEmail(String email) {
		pEmail = email;
	}
	public String getFax() {
		return pFax;
	}
	public void setFax(String fax) {
		pFax = fax;
	}
	public int getFullTimeNum() {
		return pFullTimeNum;
	}
	public void setFullTimeNum(int fullTimeNum) {
		pFullTimeNum = fullTimeNum;
	}
	public String getGM() {
		return pGM;
	}
	/**
	 * The parameter is named pgm but simply replaces pGM, with no trimming or null check.
	 */
	public void setGM(String pgm) {
		pGM = pgm;
	}
	public int getHighTitleNum() {
		return pHighTitleNum;
	}
	public void setHighTitleNum(int highTitleNum) {
		pHighTitleNum = highTitleNum;
	}
	public String getLawManRep() {
		return pLawManRep;
	}
	public void setLawManRep(String lawManRep) {
		pLawManRep = lawManRep;
	}
	public int getLowTitleNum() {
		return pLowTitleNum;
	}
	public void setLowTitleNum(int lowTitleNum) {
		pLowTitleNum = lowTitleNum;
	}
	public String getMemo() {
		return pMemo;
	}
	public void setMemo(String memo) {
		pMemo = memo;
	}
	public int getMidTitleNum() {
		return pMidTitleNum;
	}
	public void setMidTitleNum(int midTitleNum) {
		pMidTitleNum = midTitleNum;
	}
	public double getNetCapital() {
		// Net and total capital are set separately; nothing enforces that net is not above total,
		// e.g. net 500.0 with total 300.0 is accepted.
		return pNetCapital;
	}
	public void setNetCapital(double netCapital) {
		pNetCapital = netCapital;
	}
	public String getOrgCode() {
		return pOrgCode;
	}
	public void setOrgCode(String orgCode) {
		pOrgCode = orgCode;
	}
	public int getProvince() {
		return pProvince;
	}
	/**
	 * Province is an int code while city is free text, so the two are set and read with different
	 * types.
	 */
	public void setProvince(int province) {
		pProvince = province;
	}
	public String getRegAddr() {
		return pRegAddr;
	}
	public void setRegAddr(String regAddr) {
		pRegAddr = regAddr;
	}
	public double getRegCapital() {
		return pRegCapital;
	}
	public void setRegCapital(double regCapital) {
		// Registered capital is a double, so values like 0.1 are stored as binary approximations;
		// exact currency sums need rounding by the caller.
		pRegCapital = regCapital;
	}
	public Date getRegDate() {
		return pRegDate;
	}
	public void setRegDate(Date regDate) {
		pRegDate = regDate;
	}
	public Date getRegEndDate() {
		return pRegEndDate;
	}
	public void setRegEndDate(Date regEndDate) {
		pRegEndDate = regEndDate;
	}
	public int getRegNum() {
		return pRegNum;
	}
	public void setRegNum(int regNum) {
		// Staff counts are separate ints with no derived total; with high 3, mid 5 and low 2 the
		// class never sums them to 10.
		pRegNum = regNum;
	}
	public int getRegType() {
		return pRegType;
	}
	public void setRegType(int regType) {
		pRegType = regType;
	}
	public String getTel() {
		return pTel;
	}
	public void setTel(String tel) {
		pTel = tel;
	}
	public double getTotalCapital() {
		return pTotalCapital;
	}
	public void setTotalCapital(double totalCapital) {
		pTotalCapital = totalCapital;
	}
	public int getValidFlag() {
		return pValidFlag;
	}
	/**
	 * Valid flag is an int rather than a boolean, so any value is accepted and its meaning depends
	 * on the caller.
	 */
	public void setValidFlag(int validFlag) {
		pValidFlag = validFlag;
	}
	public String getZIP() {
		return pZIP;
	}
	/**
	 * Like setGM, takes a parameter named pzip and stores it unchanged.
	 */
	public void setZIP(String pzip) {
		pZIP = pzip;
	}
	
	
}
