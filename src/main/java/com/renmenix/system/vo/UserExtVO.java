/*
 * Plain data holder for one user-extension record: each getter returns its field and each setter
 * overwrites it, with no checks or conversion. SystemVOMapping registers this class under
 * SM_USER_EXT_T, with UserID as its key and null for the sequence argument.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.UserExt;

import java.io.Serializable;

public class UserExtVO extends SystemElementVO implements UserExt,
		Serializable {
	/**
	 * Matches the UserID key name in this class's SystemVOMapping entry; it stays 0 until set.
	 */
	protected int pUserID;
	protected String pOrgName;
	protected String pName;
	protected String pCountry;
	protected String pProvince;
	protected String pCity;
	protected String pAddress;
	protected String pZip;
	protected String pMobile;
	protected String pTelephone;
	protected String pFax;
	protected String pEmail;
	protected String pCertificateType;
	protected String pCertificateCode;
	/**
	 * pPasswordSequence and pSequenceNo are Strings here, whereas UserProcVO holds its sequence
	 * number as an int.
	 */
	protected String pPasswordSequence;
	protected String pCACertType;
	protected String pMark;
	protected String pSequenceNo;
	/**
	 * An int, so an unset state reads as 0 and cannot be told apart from an explicit 0.
	 */
	protected int pState;
	protected String pCertificateCategory;
	/**
	 * An int here, whereas UserProcVO holds its operator as a String.
	 */
	protected int pOperator;

	/**
	 * Leaves every String field null and every int field 0; no field is transient, so all of them
	 * are part of the Serializable form.
	 */
	public UserExtVO() {
	}

	public void setUserID(int UserID) {
		pUserID = UserID;
	}

	public int getUserID() {
		return pUserID;
	}

	public void setOrgName(String OrgName) {
		pOrgName = OrgName;
	}

	public String getOrgName() {
		return pOrgName;
	}

	public void setName(String Name) {
		pName = Name;
	}

	public String getName() {
		return pName;
	}

	public void setCountry(String Country) {
		pCountry = Country;
	}

	public String getCountry() {
		return pCountry;
	}

	public void setProvince(String Province) {
		pProvince = Province;
	}

	public String getProvince() {
		return pProvince;
	}

	public void setCity(String City) {
		pCity = City;
	}

	public String getCity() {
		return pCity;
	}

	public void setAddress(String Address) {
		pAddress = Address;
	}

	public String getAddress() {
		return pAddress;
	}

	public void setZip(String Zip) {
		pZip = Zip;
	}

	public String getZip() {
		return pZip;
	}

	public void setMobile(String Mobile) {
		pMobile = Mobile;
	}

	public String getMobile() {
		return pMobile;
	}

	public void setTelephone(String Telephone) {
		pTelephone = Telephone;
	}

	public String getTelephone() {
		return pTelephone;
	}

	public void setFax(String Fax) {
		pFax = Fax;
	}

	public String getFax() {
		return pFax;
	}

	public void setEmail(String Email) {
		pEmail = Email;
	}

	public String getEmail() {
		return pEmail;
	}

	public void setCertificateType(String CertificateType) {
		pCertificateType = CertificateType;
	}

	public String getCertificateType() {
		return pCertificateType;
	}

	public void setCertificateCode(String CertificateCode) {
		pCertificateCode = CertificateCode;
	}

	public String getCertificateCode() {
		return pCertificateCode;
	}

	public void setPasswordSequence(String PasswordSequence) {
		pPasswordSequence = PasswordSequence;
	}

	public String getPasswordSequence() {
		return pPasswordSequence;
	}

	public void setCACertType(String CACertType) {
		pCACertType = CACertType;
	}

	public String getCACertType() {
		return pCACertType;
	}

	public void setMark(String Mark) {
		pMark = Mark;
	}

	public String getMark() {
		return pMark;
	}

	public void setSequenceNo(String SequenceNo) {
		pSequenceNo = SequenceNo;
	}

	public String getSequenceNo() {
		return pSequenceNo;
	}

	public void setState(int State) {
		pState = State;
	}

	public int getState() {
		return pState;
	}

	public void setCertificateCategory(String CertificateCategory) {
		pCertificateCategory = CertificateCategory;
	}

	public String getCertificateCategory() {
		return pCertificateCategory;
	}

	public void setOperator(int Operator) {
		pOperator = Operator;
	}

	public int getOperator() {
		return pOperator;
	}
}
