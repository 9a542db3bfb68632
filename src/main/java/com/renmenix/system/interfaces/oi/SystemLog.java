package com.renmenix.system.interfaces.oi;

/**
 * SystemLog manages the system log list and each system log item
 */
public interface SystemLog extends SystemElement {
    /**
     * Set the system log ID.
     *
     * @param LogID int, the identifier ID to set for the system log
     * @see #getLogID
     */
    public void setLogID(int LogID);

    /**
     * Return the system log ID.
     *
     * @return int, the system log ID
     * @see #setLogID
     */
    public int getLogID();

    /**
     * Set the user ID attached with the system log.
     *
     * @param userID int, the identifier ID of the user to set for the system log
     * @see #getUserID
     */
    public void setUserID(int userID);

    /**
     * Return the user ID attached with the system log.
     *
     * @return int, the user identifier ID
     * @see #setUserID
     */
    public int getUserID();

    /**
     * Set the operation time for the system log.
     *
     * @param time Date, the operation time to set for the system log
     * @see #getTime
     */
    public void setTime(java.util.Date time);

    /**
     * Return the operation time for the system log.
     *
     * @return Date, the operation time
     * @see #setTime
     */
    public java.util.Date getTime();

    /**
     * Set the system log type.
     *
     * @param logType String, the system log type to set for the system log
     * @see #getLogType
     */
    public void setLogType(String logType);

    /**
     * Return the system log type.
     *
     * @return String, the system log type
     * @see #setLogType
     */
    public String getLogType();

    /**
     * Set the operation content XML for the system log.
     *
     * @param content String, the operation content to set for the system log.
     * @see #getContent
     */
    public void setContent(String content);

    /**
     * Get the operation content XML for the system log.
     *
     * @return String, the operation content
     * @see #setContent
     */
    public String getContent();

    /**
     * Set the operation result for the system log.
     *
     * @param result String, the operation result (success or failed)
     * @see #getResult
     */
    public void setResult(String result);

    /**
     * Return the operation result for the system log.
     *
     * @return String, the operation result
     * @see #setResult
     */
    public String getResult();

}
