package com.renmenix.system.interfaces.oi;

/**
 * AppLog manages the operator log list and each operator log item
 */
public interface AppLog extends SystemElement {
    /**
     * Set the operator log ID.
     *
     * @param LogID int, the identifier ID to set for the operator log
     * @see #getLogID
     */
    public void setLogID(int LogID);

    /**
     * Return the operator log ID.
     *
     * @return int, the operator log ID
     * @see #setLogID
     */
    public int getLogID();

    /**
     * Set the user ID attached with the operator log.
     *
     * @param userID int, the identifier ID of the user to set for the operator log
     * @see #getUserID
     */
    public void setUserID(int userID);

    /**
     * Return the user ID attached with the operator log.
     *
     * @return int, the user identifier ID
     * @see #setUserID
     */
    public int getUserID();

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
     * Set the operation time for the operator log.
     *
     * @param time Date, the operation time to set for the operator log
     * @see #getTime
     */
    public void setTime(java.util.Date time);

    /**
     * Return the operation time for the operator log.
     *
     * @return Date, the operation time
     * @see #setTime
     */
    public java.util.Date getTime();

    /**
     * Set the operator log type.
     *
     * @param logType String, the operator log type to set for the operator log
     * @see #getLogType
     */
    public void setLogType(String logType);

    /**
     * Return the operator log type.
     *
     * @return String, the operator log type
     * @see #setLogType
     */
    public String getLogType();

    /**
     * Set the operation name for the operator log.
     *
     * @param operation String, the operation name to set for the operator log
     * @see #getOperation
     */
    public void setOperation(String operation);

    /**
     * Return the operation name for the operator log.
     *
     * @return String, the operation name
     * @see #setOperation
     */
    public String getOperation();

    /**
     * Set the operation content XML for the operator log.
     *
     * @param content String, the operation content to set for the operator log.
     * @see #getContent
     */
    public void setContent(String content);

    /**
     * Get the operation content XML for the operator log.
     *
     * @return String, the operation content
     * @see #setContent
     */
    public String getContent();

    /**
     * Set the operation result for the operator log.
     *
     * @param result String, the operation result (success or failed)
     * @see #getResult
     */
    public void setResult(String result);

    /**
     * Return the operation result for the operator log.
     *
     * @return String, the operation result
     * @see #setResult
     */
    public String getResult();

}
