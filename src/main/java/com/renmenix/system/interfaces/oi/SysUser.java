package com.renmenix.system.interfaces.oi;

import com.renmenix.framework.runtime.User;

import java.util.Date;

/**
 * SysUser manages the user list and user item of the system
 */
public interface SysUser extends User {

    /**
     * Return the human identifier for the user.
     */
    public int getHumanID();

    /**
     * Set the human identifier for the user.
     */
    public void setHumanID(int humanID);

    /**
     * Set the region ID for the user.
     */
    public void setRegionID(int regionID);

    /**
     * Return the region ID for the user.
     */
    public int getRegionID();

    /**
     * Return the region of the user as a String. This interface has no matching setter, so the
     * value can only come from the implementing class.
     */
    public String getRegion();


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
     * Set the loginType for the user.
     *
     * @param loginType int, the loginType to set for the user
     * @see #getLoginType
     */
    public void setLoginType(int loginType);

    /**
     * Return the loginType for the user.
     *
     * @return int, the user loginType
     * @see #setLoginType
     */
    public int getLoginType();

    /**
     * Set the name for the user.
     *
     * @param loginName String, the name to set for the user
     * @see #getLoginName
     */
    public void setLoginName(String loginName);

    /**
     * Return the name for the user.
     *
     * @return String, the user's name
     * @see #setLoginName
     */
    public String getLoginName();

    /**
     * Set the password for the user.
     *
     * @param password String, the password to set for the user. should be the MD5 of the encrypted password.
     * @see #getPassword
     */
    public void setPassword(String password);

    /**
     * Return the password for the user.
     *
     * @return String, the user password
     * @see #setPassword
     */
    public String getPassword();

    /**
     * Set the displayName for the user.
     *
     * @param displayName String, the displayName to set for the user
     * @see #getDisplayName
     */
    public void setDisplayName(String displayName);

    /**
     * Return the displayName for the user.
     *
     * @return String, the user displayName
     * @see #setDisplayName
     */
    public String getDisplayName();

    /**
     * Set the defaultAppID for the user.
     *
     * @param defaultAppID int, the defaultAppID to set for the user
     * @see #getDefaultAppID
     */
    public void setDefaultAppID(int defaultAppID);

    /**
     * Return the defaultAppID for the user.
     *
     * @return int, the user defaultAppID
     * @see #setDefaultAppID
     */
    public int getDefaultAppID();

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
     * Set the description for the user.
     *
     * @param description String, the description to set for the user
     * @see #getDescription
     */
    public void setDescription(String description);

    /**
     * Return the description for the user.
     *
     * @return String, the user description
     * @see #setDescription
     */
    public String getDescription();

    /**
     * Set if the user is default account for multiple users with the same user.
     *
     * @param defaultAccount boolean, whether the user is default account
     * @see #isDefaultAccount()
     */
    public void setDefaultAccount(boolean defaultAccount);

    /**
     * Return whether the user is default account.
     *
     * @return boolean, whether the user is default account
     * @see #setDefaultAccount(boolean)
     */
    public boolean isDefaultAccount();

    /**
     * Set whether the user is valid.
     *
     * @param valid boolean, whether the user is valid for login
     * @see #isValid
     */
    public void setValid(boolean valid);

    /**
     * Return whether the user is valid.
     *
     * @return boolean, whether the user is valid for login
     * @see #setValid
     */
    public boolean isValid();

    /**
     * Return the User_IMark flag for the user. It is a boolean read through a get prefix, not an
     * is prefix.
     */
    public boolean getUser_IMark();

    /**
     * Set the User_IMark flag for the user.
     */
    public void setUser_IMark(boolean user_IMark);

    /**
     * Set the platform modified time for the user, as a java.util.Date.
     */
    public void setPlatformModifiedTime(Date platformModifiedTime);

    /**
     * Return the platform modified time for the user.
     */
    public Date getPlatformModifiedTime();

    /**
     * 密码来源(按照每行进行标识)
     * 1:FTWCA
     * 2:DS
     * 3:GX
     * 4:SM
     * 5:ET
     *
     * @param sourcePSD String, the password source to set for the user
     */
    public void setSourcePSD(String sourcePSD);

    /**
     * Return the password source for the user, as a String set by setSourcePSD, in the form listed
     * in the comment above.
     */
    public String getSourcePSD();

}
