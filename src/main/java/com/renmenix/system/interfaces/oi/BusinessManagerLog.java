package com.renmenix.system.interfaces.oi;

/**
 * BusinessManagerLog manages the business manager log list and each business manager log item
 */
public interface BusinessManagerLog extends SystemElement {
    /**
     * Set the business manager log ID.
     *
     * @param LogID int, the identifier ID to set for the business manager log
     * @see #getLogID
     */
    public void setLogID(int LogID);

    /**
     * Return the business manager log ID.
     *
     * @return int, the operator log ID
     * @see #setLogID
     */
    public int getLogID();

    /**
     * Set the application ID attached with the operator log.
     *
     * @param appID int, the identifier ID of the application to set for the operator log
     * @see #getAppID
     */
    public void setAppID(int appID);

    /**
     * Return the application ID attached with the operator log.
     *
     * @return int, the application identifier ID
     * @see #setAppID
     */
    public int getAppID();

    /**
     * Set the org type attached with the operator log.
     *
     * @param orgType int, the org type of the operator log
     * @see #getOrgType
     */
    public void setOrgType(int orgType);


    /**
     * Return the org type attached with the operator log.
     *
     * @return int, the org type of the operator log
     * @see #setOrgType
     */
    public int getOrgType();

    /**
     * Set the old org id attached with the operator log.
     *
     * @param oldOrgIDGroup String, the old org id of the operator log
     * @see #getOldOrgIDGroup
     */
    public void setOldOrgIDGroup(String oldOrgIDGroup);


    /**
     * Return the old org id attached with the operator log.
     *
     * @return String, the old org id of the operator log
     * @see #setOldOrgIDGroup
     */
    public String getOldOrgIDGroup();


    /**
     * Set the insert user id attached with the operator log.
     *
     * @param insertUserID int, the insert user id of the operator
     * @see #getInsertUserID
     */
    public void setInsertUserID(int insertUserID);


    /**
     * Return the insert user id attached with the operator log.
     *
     * @return int, the insert user id of the operator
     * @see #setInsertUserID
     */
    public int getInsertUserID();

    /**
     * Set the insert time attached with the operator log.
     *
     * @param insertTime String, the insert time of the operator log
     * @see #getInsertTime
     */
    public void setInsertTime(String insertTime);


    /**
     * Return the insert time attached with the operator log.
     *
     * @return String, the insert time of the operator log
     * @see #setInsertTime
     */
    public String getInsertTime();

    /**
     * Set the update user id attached with the operator log.
     *
     * @param updateUserID int, the update user id of the operator
     * @see #getUpdateUserID
     */
    public void setUpdateUserID(int updateUserID);


    /**
     * Return the update user id attached with the operator log.
     *
     * @return int, the update user id of the operator
     * @see #setUpdateUserID
     */
    public int getUpdateUserID();

    /**
     * Set the update time attached with the operator log.
     *
     * @param updateTime String, the update time of the operator log
     * @see #getUpdateTime
     */
    public void setUpdateTime(String updateTime);


    /**
     * Return the update time attached with the operator log.
     *
     * @return String, the update time of the operator log
     * @see #setUpdateTime
     */
    public String getUpdateTime();


    /**
     * Set the state attached with the operator log.
     *
     * @param state int, the state of the operator log, 100 means succeed, other means failed
     * @see #getState
     */
    public void setState(int state);


    /**
     * Return the state attached with the operator log.
     *
     * @return int, the state of the operator log
     * @see #setState
     */
    public int getState();


}
