package com.renmenix.system.interfaces.oi;

/**
 * UserProc 保存用户状态改变等维护历史
 */
public interface UserProc extends SystemElement {
    /**
     * Set the recordID for the userProc.
     *
     * @param recordID int, the recordID to set for the userProc
     * @see #getRecordID
     */
    public void setRecordID(int recordID);

    /**
     * Return the recordID for the userProc.
     *
     * @return int, the userProc recordID
     * @see #setRecordID
     */
    public int getRecordID();

    /**
     * Set the userID for the userProc.
     *
     * @param userID int, the userID to set for the userProc
     * @see #getUserID
     */
    public void setUserID(int userID);

    /**
     * Return the userID for the userProc.
     *
     * @return int, the userProc userID
     * @see #setUserID
     */
    public int getUserID();

    /**
     * Set the operator for the userProc.
     *
     * @param operator String, the operator to set for the userProc
     * @see #getOperator
     */
    public void setOperator(String operator);

    /**
     * Return the operator for the userProc.
     *
     * @return String, the userProc operator
     * @see #setOperator
     */
    public String getOperator();

    /**
     * Set the operationTime for the userProc.
     *
     * @param operateTime java.util.Date, the operationTime to set for the userProc
     * @see #getOperateTime
     */
    public void setOperateTime(java.util.Date operateTime);

    /**
     * Return the operationTime for the userProc.
     *
     * @return java.util.Date, the userProc operationTime
     * @see #setOperateTime
     */
    public java.util.Date getOperateTime();

    /**
     * Set the description for the userProc.
     *
     * @param description String, the description to set for the userProc
     * @see #getDescription
     */
    public void setDescription(String description);

    /**
     * Return the description for the userProc.
     *
     * @return String, the description
     * @see #setDescription
     */
    public String getDescription();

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
     * Set the RegionID for the user.
     *
     * @param RegionID int, the RegionID to set for the user
     * @see #getRegionID
     */
    public void setRegionID(int RegionID);

    /**
     * Return the RegionID for the user.
     *
     * @return int, the user RegionID
     * @see #setRegionID
     */
    public int getRegionID();


    /**
     * Set the SequenceNo for the user.
     *
     * @param SequenceNo int, the SequenceNo to set for the user
     * @see #getSequenceNo
     */
    public void setSequenceNo(int SequenceNo);

    /**
     * Return the SequenceNo for the user.
     *
     * @return int, the user SequenceNo
     * @see #setSequenceNo
     */
    public int getSequenceNo();

    /**
     * Set the CityNo for the user.
     *
     * @param CityNo int, the CityNo to set for the user
     * @see #getCityNo
     */
    public void setCityNo(int CityNo);

    /**
     * Return the CityNo for the user.
     *
     * @return int, the user CityNo
     * @see #setCityNo
     */
    public int getCityNo();
}
