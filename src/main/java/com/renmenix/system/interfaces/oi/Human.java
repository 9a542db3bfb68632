package com.renmenix.system.interfaces.oi;

import java.util.Date;

/**
 * Human manages the human list and human item
 */
public interface Human extends SystemElement {
    /**
     * Set the human identifier for the human.
     *
     * @param humanID int, the human identifier to set for the human
     * @see #getHumanID
     */
    public void setHumanID(int humanID);

    /**
     * Return the human identifier for the human.
     *
     * @return int, the human identifer
     * @see #setHumanID
     */
    public int getHumanID();

    /**
     * Set the photo url for the human.
     *
     * @param photoUrl String, the photo url to set for the human
     * @see #getPhotoUrl
     */
    public void setPhotoUrl(String photoUrl);

    /**
     * Return the photo url for the human.
     *
     * @return String, the photo url of the human
     * @see #setPhotoUrl
     */
    public String getPhotoUrl();

    /**
     * Set the type for the human.
     *
     * @param type int, the type to set for the human, currently defined:
     *             1: natural citizen
     *             2: corporate
     * @see #getType
     */
    public void setType(int type);

    /**
     * Return the type for the human.
     *
     * @return int, the human type
     * @see #setType
     */
    public int getType();

    /**
     * Set the name for the human.
     *
     * @param name String, the name to set for the human
     * @see #getName
     */
    public void setName(String name);

    /**
     * Return the name for the human.
     *
     * @return String, the human name
     * @see #setName
     */
    public String getName();

    /**
     * Set the sex for the human.
     *
     * @param sex String, the sex to set for the human, currently defined:
     *             F: female
     *             M: male
     * @see #getSex
     */
    public void setSex(String sex);

    /**
     * Return the sex for the human.
     *
     * @return String, the human sex
     * @see #setSex
     */
    public String getSex();

    /**
     * Set the birthday for the human.
     *
     * @param birthDate java.util.Date, the birthday to set for the human
     * @see #getBirthDate
     */
    public void setBirthDate(java.util.Date birthDate);

    /**
     * Return the birthday for the human.
     *
     * @return java.util.Date, the human birthday
     * @see #setBirthDate
     */
    public java.util.Date getBirthDate();

    /**
     * Set the certificate type for the human.
     *
     * @param certificateType int, the certificate type to set for the human, currently defined:
     *                        1: personal one - 身份证
     *                        2: military one - 军官证
     *                        3: passport - 护照
     *                        4: driver licence - 驾驶证
     *                        5: student card - 学生证
     *                        6: other - 其它
     *                        8: 事业法人证书
     * @see #getCertificateType
     */
    public void setCertificateType(int certificateType);

    /**
     * Return the certificate type for the human.
     *
     * @return int, the human certificate type
     * @see #setCertificateType
     */
    public int getCertificateType();

    /**
     * Set the certificate code for the human.
     *
     * @param certificateCode String, the certificate code to set for the human
     * @see #getCertificateCode
     */
    public void setCertificateCode(String certificateCode);

    /**
     * Return the certificate code for the human.
     *
     * @return String, the human certificate code
     * @see #setCertificateCode
     */
    public String getCertificateCode();

    /**
     * Set the certificate address for the human.
     *
     * @param certificateAddr String, the certificate address to set for the human
     * @see #getCertificateAddr
     */
    public void setCertificateAddr(String certificateAddr);

    /**
     * Return the certificate address for the human.
     *
     * @return String, the human certificate address
     * @see #setCertificateAddr
     */
    public String getCertificateAddr();

    /**
     * Set the nationality for the human.
     *
     * @param nationality String, the nationality to set for the human
     * @see #getNationality
     */
    public void setNationality(String nationality);

    /**
     * Return the nationality for the human.
     *
     * @return String, the human nationality
     * @see #setNationality
     */
    public String getNationality();

    /**
     * Set the address province for the human.
     *
     * @param province String, the address province to set for the human
     * @see #getProvince
     */
    public void setProvince(String province);

    /**
     * Return the address province for the human.
     *
     * @return String, the human address province
     * @see #setProvince
     */
    public String getProvince();

    /**
     * Set the address for the human.
     *
     * @param address String, the address to set for the human
     * @see #getAddress
     */
    public void setAddress(String address);

    /**
     * Return the address for the human.
     *
     * @return String, the human address
     * @see #setAddress
     */
    public String getAddress();

    /**
     * Set the address zip for the human.
     *
     * @param zip String, the address zip to set for the human
     * @see #getZip
     */
    public void setZip(String zip);

    /**
     * Return the address zip for the human.
     *
     * @return String, the human address zip
     * @see #setZip
     */
    public String getZip();

    /**
     * Set the  mobile for the human.
     *
     * @param mobile String, the mobile to set for the human
     * @see #getMobile
     */
    public void setMobile(String mobile);

    /**
     * Return the mobile for the human.
     *
     * @return String, the human mobile
     * @see #setMobile
     */
    public String getMobile();

    /**
     * Set the telephone for the human.
     *
     * @param telephone String, the telephone to set for the human
     * @see #getTelephone
     */
    public void setTelephone(String telephone);

    /**
     * Return the telephone for the human.
     *
     * @return String, the human telephone
     * @see #setTelephone
     */
    public String getTelephone();

    /**
     * Set the fax number for the human.
     *
     * @param fax String, the fax number to set for the human
     * @see #getFax
     */
    public void setFax(String fax);

    /**
     * Return the fax number for the human.
     *
     * @return String, the human fax number
     * @see #setFax
     */
    public String getFax();

    /**
     * Set the  email for the human.
     *
     * @param email String, the email to set for the human
     * @see #getEmail
     */
    public void setEmail(String email);

    /**
     * Return the email for the human.
     *
     * @return String, the human email
     * @see #setEmail
     */
    public String getEmail();

    /**
     * Set the description for the human.
     *
     * @param description String, the description to set for the human
     * @see #getDescription
     */
    public void setDescription(String description);

    /**
     * Return the description for the human.
     *
     * @return String, the human description
     * @see #setDescription
     */
    public String getDescription();

    /**
     * Set the createdTime for the human.
     *
     * @param createdTime java.util.Date, the createdTime to set for the human
     * @see #getCreatedTime
     */
    public void setCreatedTime(java.util.Date createdTime);

    /**
     * Return the createdTime for the human.
     *
     * @return java.util.Date, the human createdTime
     * @see #setCreatedTime
     */
    public java.util.Date getCreatedTime();

    /**
     * Set the modifiedTime for the human.
     *
     * @param modifiedTime java.util.Date, the modifiedTime to set for the human
     * @see #getModifiedTime
     */
    public void setModifiedTime(java.util.Date modifiedTime);

    /**
     * Return the modifiedTime for the human.
     *
     * @return java.util.Date, the human modifiedTime
     * @see #setModifiedTime
     */
    public java.util.Date getModifiedTime();

    /**
     * Set the state for the human.
     *
     * @param state int, the state to set for the human, currently defined:
     *             1 - 有效
     *             2 - 无效
     * @see #getState
     */
    public void setState(int state);

    /**
     * Return the state for the human.
     *
     * @return int, the human state
     * @see #setState
     */
    public int getState();

    /**
     * Set the sourceAppID for the human.
     *
     * @param sourceAppID int, the sourceAppID to set for the human
     * @see #getSourceAppID
     */
    public void setSourceAppID(int sourceAppID);

    /**
     * Return the sourceAppID for the human.
     *
     * @return int, the human sourceAppID
     * @see #setSourceAppID
     */
    public int getSourceAppID();

    /**
     * Set the applyPurpose for the human.
     *
     * @param applyPurpose int, the applyPurpose to set for the human
     * @see #getApplyPurpose
     */
    public void setApplyPurpose(int applyPurpose);

    /**
     * Return the applyPurpose for the human.
     *
     * @return int, the human applyPurpose
     * @see #setApplyPurpose
     */
    public int getApplyPurpose();

    /**
     * Set the oldHumanID for the human.
     *
     * @param oldHumanID int, the oldHumanID to set for the human
     * @see #getOldHumanID
     */
    public void setOldHumanID(int oldHumanID);

    /**
     * Return the oldHumanID for the human.
     *
     * @return int, the human oldHumanID
     * @see #setOldHumanID
     */
    public int getOldHumanID();

    /**
     * Set the valid for the human.
     *
     * @param valid boolean, the valid to set for the human
     * @see #isValid
     */
    public void setValid(boolean valid);

    /**
     * Return the valid for the human.
     *
     * @return boolean, the human valid
     * @see #setValid
     */
    public boolean isValid();

    /**
     * Get List of Human Roles
     */
    public java.util.List getHumanRoleList();

    /**
     * Set the platform modified time for the human. This is its own property, apart from
     * setModifiedTime, so setting one leaves the other as it was on this interface. It takes
     * java.util.Date through the import at the top of the file, the same type the other date
     * setters here name in full.
     */
    public void setPlatformModifiedTime(Date platformModifiedTime);

    /**
     * Return the platform modified time for the human, as given to setPlatformModifiedTime. Read
     * getModifiedTime for the human's own modified time; the two values need not match.
     */
    public Date getPlatformModifiedTime();
}
