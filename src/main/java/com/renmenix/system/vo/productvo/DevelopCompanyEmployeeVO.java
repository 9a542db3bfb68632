/*
 * A plain data holder for one employee record of a development company, extending SystemElementVO.
 * Each of the 25 protected fields has one get/set pair that stores or returns the value as given,
 * with no checks, conversion or derived values. The record ties to a company through the long
 * pDevCompanyID, a field DevelopCompanyVO also holds, and groups identity, certificate and
 * sales-qualification data with sign and confirm totals. No call order is needed; unset fields
 * keep Java defaults (0, 0.0, or null for String and Date).
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class DevelopCompanyEmployeeVO extends SystemElementVO {

	/**
	 * Long id; stays 0 until setEmployeeID is called, so a fresh object cannot be told apart from
	 * one whose id really is 0.
	 */
	protected long pEmployeeID;
	//开发公司
	protected long pDevCompanyID;
	//姓名
	protected String pEmployeeName;
	//性别
	protected int pSex;
	
	//证件类别
	protected int pCardType;
	//证件号码
	protected String pCardNo;
	//学历
	protected int pEduLevel;
	//职务
	protected int pTitle;
	//技术职称
	protected int pTechTitle;
	//技术资格证书名称
	protected String pTechCertName;
	//技术资格证书编号
	protected String pTechCertNo;
	//职称资格证书名称
	protected String pWorkCertName;
	//职称资格证书编号
	protected String pWorkCertNo;
	//从业人员类别
	protected int pSaleManType;
	//从业资格证序号
	protected String pSaleManAccount;
	//从业资格证密码
	protected String pSaleManPWD;
	
	/**
	 * Path text stored as given; nothing here checks that it points to a real file, and it is null
	 * until set.
	 */
	protected String pPicPath;
	//创建人员
	protected long pCreaUserID;
	//创建时间
	protected Date pCreaDate;
	
	/**
	 * Held as an int, not a Date, so setValidDate takes a number and no date parsing or conversion
	 * happens in this class.
	 */
	protected int pValidDate;
	
	/**
	 * Counts are ints while the matching areas are doubles, so an area such as 85.5 keeps its
	 * fraction but a count cannot.
	 */
	protected int pSignNum;
	//签约面积
	protected double pSignArea;
	//确认户数
	protected int pConfirmNum;
	
	protected double pConfirmArea;
	/**
	 * Confirm count, area and date are three independent fields; setting one does not update or
	 * check the others.
	 */
	protected Date pConfirmDate;
	
	public String getCardNo() {
		return pCardNo;
	}
	/**
	 * No format or length check is made on the card number; it is kept exactly as passed,
	 * including null.
	 */
	public void setCardNo(String cardNo) {
		pCardNo = cardNo;
	}
	public int getCardType() {
		return pCardType;
	}
	public void setCardType(int cardType) {
		pCardType = cardType;
	}
	public double getConfirmArea() {
		return pConfirmArea;
	}
	public void setConfirmArea(double confirmArea) {
		pConfirmArea = confirmArea;
	}
	public int getConfirmNum() {
		return pConfirmNum;
	}
	public void setConfirmNum(int confirmNum) {
		pConfirmNum = confirmNum;
	}
	/**
	 * Returns the same Date object that was stored, so changing it through the returned reference
	 * also changes this record.
	 */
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
	public int getEduLevel() {
		return pEduLevel;
	}
	public void setEduLevel(int eduLevel) {
		pEduLevel = eduLevel;
	}
	public long getEmployeeID() {
		return pEmployeeID;
	}
	public void setEmployeeID(long employeeID) {
		pEmployeeID = employeeID;
	}
	public String getEmployeeName() {
		return pEmployeeName;
	}
	public void setEmployeeName(String employeeName) {
		pEmployeeName = employeeName;
	}
	public String getPicPath() {
		return pPicPath;
	}
	public void setPicPath(String picPath) {
		pPicPath = picPath;
	}
	public String getSaleManAccount() {
		return pSaleManAccount;
	}
	public void setSaleManAccount(String saleManAccount) {
		pSaleManAccount = saleManAccount;
	}
	public String getSaleManPWD() {
		return pSaleManPWD;
	}
	/**
	 * Stored and returned as plain String text, unchanged, like every other field here.
	 */
	public void setSaleManPWD(String saleManPWD) {
		pSaleManPWD = saleManPWD;
	}
	public int getSaleManType() {
		return pSaleManType;
	}
	public void setSaleManType(int saleManType) {
		pSaleManType = saleManType;
	}
	public int getSex() {
		return pSex;
	}
	public void setSex(int sex) {
		pSex = sex;
	}
	public double getSignArea() {
		return pSignArea;
	}
	public void setSignArea(double signArea) {
		pSignArea = signArea;
	}
	public int getSignNum() {
		return pSignNum;
	}
	public void setSignNum(int signNum) {
		pSignNum = signNum;
	}
	public String getTechCertName() {
		return pTechCertName;
	}
	public void setTechCertName(String techCertName) {
		pTechCertName = techCertName;
	}
	public String getTechCertNo() {
		return pTechCertNo;
	}
	public void setTechCertNo(String techCertNo) {
		pTechCertNo = techCertNo;
	}
	public int getTechTitle() {
		return pTechTitle;
	}
	public void setTechTitle(int techTitle) {
		pTechTitle = techTitle;
	}
	public int getTitle() {
		return pTitle;
	}
	public void setTitle(int title) {
		pTitle = title;
	}
	public int getValidDate() {
		return pValidDate;
	}
	public void setValidDate(int validDate) {
		pValidDate = validDate;
	}
	public String getWorkCertName() {
		return pWorkCertName;
	}
	public void setWorkCertName(String workCertName) {
		pWorkCertName = workCertName;
	}
	public String getWorkCertNo() {
		return pWorkCertNo;
	}
	public void setWorkCertNo(String workCertNo) {
		pWorkCertNo = workCertNo;
	}
	public Date getConfirmDate() {
		return pConfirmDate;
	}
	public void setConfirmDate(Date confirmDate) {
		pConfirmDate = confirmDate;
	}
	
}
