package com.renmenix.system.interfaces.oi;

/**
 * UserExt 保存用户的额外信息
 */
public interface UserExt extends SystemElement {
    /**
     * Set the user identifier for the user.
     *
     * @param userID int, the identifier to set for the user
     * @see #getUserID
     */
    public void setUserID(int userID);

    /**
     * Return the user identifier for the user.
     *
     * @return int, the user identifier
     * @see #setUserID
     */
    public int getUserID();

    /**
     * Set the orgName for the user.
     *
     * @param orgName String, the orgName to set for the user
     * @see #getOrgName
     */
    public void setOrgName(String orgName);

    /**
     * Return the orgName for the user.
     *
     * @return String, the user orgName
     * @see #setOrgName
     */
    public String getOrgName();

    /**
     * Set the name for the user.
     *
     * @param name String, the name to set for the user
     * @see #getName
     */
    public void setName(String name);

    /**
     * Return the name for the user.
     *
     * @return String, the user name
     * @see #setName
     */
    public String getName();

    /**
     * Set the country for the user.
     *
     * @param country String, the country to set for the user
     * @see #getCountry
     */
    public void setCountry(String country);

    /**
     * Return the country for the user.
     *
     * @return String, the user country
     * @see #setCountry
     */
    public String getCountry();

    /**
     * Set the province for the user.
     *
     * @param province String, the province to set for the user
     * @see #getProvince
     */
    public void setProvince(String province);

    /**
     * Return the province for the user.
     *
     * @return String, the user province
     * @see #setProvince
     */
    public String getProvince();

    /**
     * Set the city for the user.
     *
     * @param city String, the city to set for the user
     * @see #getCity
     */
    public void setCity(String city);

    /**
     * Return the city for the user.
     *
     * @return String, the user city
     * @see #setCity
     */
    public String getCity();

    /**
     * Set the address for the user.
     *
     * @param address String, the address to set for the user
     * @see #getAddress
     */
    public void setAddress(String address);

    /**
     * Return the address for the user.
     *
     * @return String, the user address
     * @see #setAddress
     */
    public String getAddress();

    /**
     * Set the zip for the user.
     *
     * @param zip String, the zip to set for the user
     * @see #getZip
     */
    public void setZip(String zip);

    /**
     * Return the zip for the user.
     *
     * @return String, the user zip
     * @see #setZip
     */
    public String getZip();

    /**
     * Set the mobile for the user.
     *
     * @param mobile String, the mobile to set for the user
     * @see #getMobile
     */
    public void setMobile(String mobile);

    /**
     * Return the mobile for the user.
     *
     * @return String, the user mobile
     * @see #setMobile
     */
    public String getMobile();

    /**
     * Set the telephone for the user.
     *
     * @param telephone String, the telephone to set for the user
     * @see #getTelephone
     */
    public void setTelephone(String telephone);

    /**
     * Return the telephone for the user.
     *
     * @return String, the user telephone
     * @see #setTelephone
     */
    public String getTelephone();

    /**
     * Set the fax for the user.
     *
     * @param fax String, the fax to set for the user
     * @see #getFax
     */
    public void setFax(String fax);

    /**
     * Return the fax for the user.
     *
     * @return String, the user fax
     * @see #setFax
     */
    public String getFax();

    /**
     * Set the email for the user.
     *
     * @param email String, the email to set for the user
     * @see #getEmail
     */
    public void setEmail(String email);

    /**
     * Return the email for the user.
     *
     * @return String, the user email
     * @see #setEmail
     */
    public String getEmail();

    /**
     * Set the certificateType for the user.
     *
     * @param certificateType String, the certificateType to set for the user
     * @see #getCertificateType
     */
    public void setCertificateType(String certificateType);

    /**
     * Return the certificateType for the user.
     *
     * @return String, the user certificateType
     * @see #setCertificateType
     */
    public String getCertificateType();

    /**
     * Set the certificateCode for the user.
     *
     * @param certificateCode String, the certificateCode to set for the user
     * @see #getCertificateCode
     */
    public void setCertificateCode(String certificateCode);

    /**
     * Return the certificateCode for the user.
     *
     * @return String, the user certificateCode
     * @see #setCertificateCode
     */
    public String getCertificateCode();

    /**
     * Set the passwordSequence for the user.
     *
     * @param passwordSequence String, the passwordSequence to set for the user
     * @see #getPasswordSequence
     */
    public void setPasswordSequence(String passwordSequence);

    /**
     * Return the passwordSequence for the user.
     *
     * @return String, the user passwordSequence
     * @see #setPasswordSequence
     */
    public String getPasswordSequence();

    /**
     * Set the caCertType for the user.
     *
     * @param caCertType String, the caCertType to set for the user
     * @see #getCACertType
     */
    public void setCACertType(String caCertType);

    /**
     * Return the caCertType for the user.
     *
     * @return String, the user caCertType
     * @see #setCACertType
     */
    public String getCACertType();

    /**
     * Set the mark for the user.
     *
     * @param mark String, the mark to set for the user
     * @see #getMark
     */
    public void setMark(String mark);

    /**
     * Return the mark for the user.
     *
     * @return String, the user mark
     * @see #setMark
     */
    public String getMark();

    /**
     * Set the sequenceNo for the user.
     *
     * @param sequenceNo String, the sequenceNo to set for the user
     * @see #getSequenceNo
     */
    public void setSequenceNo(String sequenceNo);

    /**
     * Return the sequenceNo for the user.
     *
     * @return String, the user sequenceNo
     * @see #setSequenceNo
     */
    public String getSequenceNo();

    /**
     * Set the valid state for the user.
     *
     * @param state int, the state to set for the user
     * @see #getState
     */
    public void setState(int state);

    /**
     * Return the valid state for the user.
     *
     * @return int, the user valid state
     * @see #setState
     */
    public int getState();

    /**
     * Set the certificateCategory for the user.
     *
     * @param certificateCategory String, the certificateCategory to set for the user
     * @see #getCertificateCategory
     */
    public void setCertificateCategory(String certificateCategory);

    /**
     * Return the certificateCategory for the user.
     *
     * @return String, the user certificateCategory
     * @see #setCertificateCategory
     */
    public String getCertificateCategory();

    /**
     * Set the operator for the user.
     *
     * @param operator int, the operator[userID] to set for the user
     * @see #getOperator
     */
    public void setOperator(int operator);

    /**
     * Return the operator for the user.
     *
     * @return int, the user operator
     * @see #setOperator
     */
    public int getOperator();
}
