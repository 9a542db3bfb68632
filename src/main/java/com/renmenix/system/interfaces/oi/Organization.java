package com.renmenix.system.interfaces.oi;

import java.util.Date;

/**
 * Organization manages the organization list and organization item
 */
public interface Organization extends SystemElement {
    /**
     * Set the organization identifier for the organization.
     *
     * @param orgID int, the organization identifier to set for the organization
     * @see #getOrgID
     */
    public void setOrgID(int orgID);

    /**
     * Return the organization identifier for the organization.
     *
     * @return int, the organization identifier
     * @see #setOrgID
     */
    public int getOrgID();

    /**
     * Set the organization type for the organization.
     *
     * @param type int, the organization type to set for the organization
     * @see #getType
     */
    public void setType(int type);

    /**
     * Return the organization type for the organization.
     *
     * @return int, the organization type
     * @see #setType
     */
    public int getType();

    /**
     * Set the organization name for the organization.
     *
     * @param name String, the organization name to set for the organization
     * @see #getName
     */
    public void setName(String name);

    /**
     * Return the organization name for the organization.
     *
     * @return String, the organization name
     * @see #setName
     */
    public String getName();

    /**
     * Set the organization short name for the organization.
     *
     * @param shortName String, the organization short name to set for the organization
     * @see #getShortName
     */
    public void setShortName(String shortName);

    /**
     * Return the organization short name for the organization.
     *
     * @return String, the organization short name
     * @see #setShortName
     */
    public String getShortName();

    /**
     * Set the code for the organization.
     *
     * @param code String, the locate code to set for the organization
     * @see #getCode
     */
    public void setCode(String code);

    /**
     * Return the code for the organization.
     *
     * @return String, the locate code of the organization
     * @see #setCode
     */
    public String getCode();

    /**
     * Set the region ID for the organization.
     *
     * @param regionID int, the region ID to set for the organization
     * @see #getRegionID
     */
    public void setRegionID(int regionID);

    /**
     * Return the region ID for the organization.
     *
     * @return int, the region ID
     * @see #setRegionID
     */
    public int getRegionID();

    /**
     * Set the organization address.
     *
     * @param address String, the address of the organization
     * @see #getAddress
     */
    public void setAddress(String address);

    /**
     * Return the organization address.
     *
     * @return String, the organization address
     * @see #setAddress
     */
    public String getAddress();

    /**
     * Set the organization zip code.
     *
     * @param zip String, the zip code to set for the organization
     * @see #getZip
     */
    public void setZip(String zip);

    /**
     * Return the organization zip code.
     *
     * @return String, the organization zip code
     * @see #setZip
     */
    public String getZip();

    /**
     * Set the linkman for the organization.
     *
     * @param linkman String, the linkman for the organization
     * @see #getLinkman
     */
    public void setLinkman(String linkman);

    /**
     * Return the linkman for the organization.
     *
     * @return String, the organization linkman
     * @see #setLinkman
     */
    public String getLinkman();

    /**
     * Set the telephone for the organization.
     *
     * @param telephone String, the organization telephone to set for the organization
     * @see #getTelephone
     */
    public void setTelephone(String telephone);

    /**
     * Return the telephone for the organization.
     *
     * @return String, the organization telephone
     * @see #setTelephone
     */
    public String getTelephone();

    /**
     * Set the fax number for the organization.
     *
     * @param fax String, the fax nember to set for the organization
     * @see #getFax
     */
    public void setFax(String fax);

    /**
     * Return the fax number for the organization.
     *
     * @return String, the fax number
     * @see #setFax
     */
    public String getFax();

    /**
     * Set the email for the organization.
     *
     * @param email String, the email to set for the organization
     * @see #getEmail
     */
    public void setEmail(String email);

    /**
     * Return the email for the organization.
     *
     * @return String, the email
     * @see #setEmail
     */
    public String getEmail();

    /**
     * Set the website for the organization.
     *
     * @param website String, the website to set for the organization
     * @see #getWebsite
     */
    public void setWebsite(String website);

    /**
     * Return the website for the organization.
     *
     * @return String, the website
     * @see #setWebsite
     */
    public String getWebsite();

    /**
     * Set the description for the organization.
     *
     * @param description String, the description to set for the organization
     * @see #getDescription
     */
    public void setDescription(String description);

    /**
     * Return the description for the organization.
     *
     * @return String, the description
     * @see #setDescription
     */
    public String getDescription();

    /**
     * Set the licenceNo for the organization.
     *
     * @param licenceNo String, the licenceNo to set for the organization
     * @see #getLicenceNo
     */
    public void setLicenceNo(String licenceNo);

    /**
     * Return the licenceNo for the organization.
     *
     * @return String, the licenceNo
     * @see #setLicenceNo
     */
    public String getLicenceNo();

    /**
     * Set the licenceStartDate for the organization.
     *
     * @param licenceStartDate java.util.Date, the licenceStartDate to set for the organization
     * @see #getLicenceStartDate
     */
    public void setLicenceStartDate(java.util.Date licenceStartDate);

    /**
     * Return the licenceStartDate for the organization.
     *
     * @return java.util.Date, the licenceStartDate
     * @see #setLicenceStartDate
     */
    public java.util.Date getLicenceStartDate();

    /**
     * Set the licenceEndDate for the organization.
     *
     * @param licenceEndDate java.util.Date, the licenceEndDate to set for the organization
     * @see #getLicenceEndDate
     */
    public void setLicenceEndDate(java.util.Date licenceEndDate);

    /**
     * Return the licenceEndDate for the organization.
     *
     * @return Date, the licenceEndDate
     * @see #setLicenceEndDate
     */
    public java.util.Date getLicenceEndDate();

    /**
     * Set the registerFund for the organization.
     *
     * @param registerFund double, the registerFund to set for the organization
     * @see #getRegisterFund
     */
    public void setRegisterFund(double registerFund);

    /**
     * Return the registerFund for the organization.
     *
     * @return double, the registerFund
     * @see #setRegisterFund
     */
    public double getRegisterFund();

    /**
     * Set the currencyUnit for the organization.
     *
     * @param currencyUnit int, the currencyUnit to set for the organization
     * @see #getCurrencyUnit
     */
    public void setCurrencyUnit(int currencyUnit);

    /**
     * Return the currencyUnit for the organization.
     *
     * @return int, the currencyUnit
     * @see #setCurrencyUnit
     */
    public int getCurrencyUnit();

    /**
     * Set the juridicalPerson for the organization.
     *
     * @param juridicalPerson String, the juridicalPerson to set for the organization
     * @see #getJuridicalPerson
     */
    public void setJuridicalPerson(String juridicalPerson);

    /**
     * Return the juridicalPerson for the organization.
     *
     * @return String, the juridicalPerson
     * @see #setJuridicalPerson
     */
    public String getJuridicalPerson();

    /**
     * Set the registerRegionID for the organization.
     *
     * @param registerRegionID int, the registerRegionID to set for the organization
     * @see #getRegisterRegionID
     */
    public void setRegisterRegionID(int registerRegionID);

    /**
     * Return the registerRegionID for the organization.
     *
     * @return int, the registerRegionID
     * @see #setRegisterRegionID
     */
    public int getRegisterRegionID();

    /**
     * Set the createdTime for the organization.
     *
     * @param createdTime java.util.Date, the createdTime to set for the organization
     * @see #getCreatedTime
     */
    public void setCreatedTime(java.util.Date createdTime);

    /**
     * Return the createdTime for the organization.
     *
     * @return java.util.Date, the createdTime
     * @see #setCreatedTime
     */
    public java.util.Date getCreatedTime();

    /**
     * Set the modifiedTime for the organization.
     *
     * @param modifiedTime java.util.Date, the modifiedTime to set for the organization
     * @see #getModifiedTime
     */
    public void setModifiedTime(java.util.Date modifiedTime);

    /**
     * Return the modifiedTime for the organization.
     *
     * @return java.util.Date, the modifiedTime
     * @see #setModifiedTime
     */
    public java.util.Date getModifiedTime();

    /**
     * Set the state for the organization.
     *
     * @param state int, the state to set for the organization
     * @see #getState
     */
    public void setState(int state);

    /**
     * Return the state for the organization.
     *
     * @return int, the state
     * @see #setState
     */
    public int getState();

    /**
     * Set the applyPurpose for the organization.
     *
     * @param applyPurpose int, the applyPurpose to set for the organization
     * @see #getApplyPurpose
     */
    public void setApplyPurpose(int applyPurpose);

    /**
     * Return the applyPurpose for the organization.
     *
     * @return int, the applyPurpose
     * @see #setApplyPurpose
     */
    public int getApplyPurpose();

    /**
     * Set the sourceAppID for the organization.
     *
     * @param sourceAppID int, the sourceAppID to set for the organization
     * @see #getSourceAppID
     */
    public void setSourceAppID(int sourceAppID);

    /**
     * Return the sourceAppID for the organization.
     *
     * @return int, the sourceAppID
     * @see #setSourceAppID
     */
    public int getSourceAppID();

    /**
     * Set the oldOrgID for the organization.
     *
     * @param oldOrgID int, the oldOrgID to set for the organization
     * @see #getOldOrgID
     */
    public void setOldOrgID(int oldOrgID);

    /**
     * Return the oldOrgID for the organization.
     *
     * @return int, the oldOrgID
     * @see #setOldOrgID
     */
    public int getOldOrgID();

    /**
     * Set the valid flag for the organization.
     *
     * @param valid boolean, the valid flag to set for the organization
     * @see #isValid
     */
    public void setValid(boolean valid);

    /**
     * Return the valid flag for the organization.
     *
     * @return boolean, the valid flag
     * @see #setValid
     */
    public boolean isValid();

    /**
     * Set the fatherCode for the organization.
     *
     * @param fatherCode String, the fatherCode to set for the organization
     * @see #getFatherCode
     */
    public void setFatherCode(String fatherCode);

    /**
     * Return the fatherCode for the organization.
     *
     * @return String, the fatherCode
     * @see #setFatherCode
     */
    public String getFatherCode();

    /**
     * Set the platform modified time for the organization. This is its own property, apart from
     * setModifiedTime, so setting one leaves the other as it was on this interface. It takes
     * java.util.Date through the import at the top of the file, the same type the other date
     * setters here name in full.
     */
    public void setPlatformModifiedTime(Date platformModifiedTime);

    /**
     * Return the platform modified time for the organization, as given to setPlatformModifiedTime.
     * Read getModifiedTime for the organization's own modified time; the two values need not
     * match.
     */
    public Date getPlatformModifiedTime();
}
