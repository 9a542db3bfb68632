package com.renmenix.system.interfaces.oi;

/**
 * InterfaceLog manages the interface log list and each interface log item
 */
public interface InterfaceLog extends SystemElement {
    /**
     * Set the interface log ID.
     *
     * @param LogID int, the identifier ID to set for the operator log
     * @see #getLogID
     */
    public void setLogID(int LogID);

    /**
     * Return the interface log ID.
     *
     * @return int, the operator log ID
     * @see #setLogID
     */
    public int getLogID();

    /**
     * Set the interface operation type.
     *
     * @param operationType int, the operation type of the interface log
     * @see #getOperationType
     */
    public void setOperationType(int operationType);


    /**
     * Return the interface operation type.
     *
     * @return int, the operation type of the interface log
     * @see #setOperationType
     */
    public int getOperationType();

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
     * Set the create time attached with the operator log.
     *
     * @param createTime java.util.Date, the create time of the operator log
     * @see #getCreateTime
     */
    public void setCreateTime(java.util.Date createTime);


    /**
     * Return the create time attached with the operator log.
     *
     * @return java.util.Date, the create time of the operator log
     * @see #setCreateTime
     */
    public java.util.Date getCreateTime();

    /**
     * Set the operation result attached with the operator log.
     *
     * @param operationResult int, the operation result of the operator log
     * @see #getOperationResult
     */
    public void setOperationResult(int operationResult);


    /**
     * Return the operation result attached with the operator log.
     *
     * @return int, the operation result of the operator log
     * @see #setOperationResult
     */
    public int getOperationResult();

    /**
     * Set the description for the interface log. This is a separate text from the self table
     * description set by setSelfTableDescription below; fill each on its own.
     */
    public void setDescription(String description);

    /**
     * Return the description for the interface log, as given to setDescription. Use
     * getSelfTableDescription for the self table description.
     */
    public String getDescription();

    /**
     * Set the self table description attached with the operator log.
     *
     * @param selfTableDescription String, the self table description of the operator log
     * @see #getSelfTableDescription
     */
    public void setSelfTableDescription(String selfTableDescription);

    /**
     * Return the self table description attached with the operator log.
     *
     * @return String, the self table description of the operator log
     * @see #setSelfTableDescription
     */
    public String getSelfTableDescription();

    /**
     * Set the self table key name attached with the operator log.
     *
     * @param selfTablePKName String, the self table key name of the operator log
     * @see #getSelfTablePKName
     */
    public void setSelfTablePKName(String selfTablePKName);

    /**
     * Return the self table key name attached with the operator log.
     *
     * @return String, the self table key name of the operator log
     * @see #setSelfTablePKName
     */
    public String getSelfTablePKName();


    /**
     * Set the self table name attached with the operator log.
     *
     * @param selfTableName String, the self table name of the operator log
     * @see #getSelfTableName
     */
    public void setSelfTableName(String selfTableName);

    /**
     * Return the self table name attached with the operator log.
     *
     * @return String, the self table name of the operator log
     * @see #setSelfTableName
     */
    public String getSelfTableName();

    /**
     * Set the self table key value attached with the operator log.
     *
     * @param slefTablePKValue String, the self table key value  of the operator log
     * @see #getSelfTablePKValue
     */
    public void setSelfTablePKValue(String slefTablePKValue);

    /**
     * Return the self table key value attached with the operator log.
     *
     * @return String, the self table key value  of the operator log
     * @see #setSelfTablePKValue
     */
    public String getSelfTablePKValue();


}
