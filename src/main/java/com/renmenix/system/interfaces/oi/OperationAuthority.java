package com.renmenix.system.interfaces.oi;

/**
 * OperationAuthority manages the operation item authority list and each object operation item
 */
public interface OperationAuthority extends SystemElement {

    /**
     * Set the authority identifier for the operation.
     *
     * @param authorityID int, the operation authority identifier to set for the operation
     * @see #getAuthorityID
     */
    public void setAuthorityID(int authorityID);

    /**
     * Return the authority identifier for the operation.
     *
     * @return int, the operation authority identifier
     * @see #setAuthorityID
     */
    public int getAuthorityID();

    /**
     * Set the role identifier for the operation.
     *
     * @param roleID int, the role identifier to set for the operation
     * @see #getRoleID
     */
    public void setRoleID(int roleID);

    /**
     * Return the role identifier for the operation.
     *
     * @return int, the role identifier
     * @see #setRoleID
     */
    public int getRoleID();

    /**
     * Set the object identifier for the operation.
     *
     * @param objectID int, the object identifier to set for the operation
     * @see #getObjectID
     */
    public void setObjectID(int objectID);

    /**
     * Return the object identifier for the operation.
     *
     * @return int, the object identifier
     * @see #setObjectID
     */
    public int getObjectID();

    /**
     * Set the object code for the operation.
     *
     * @param code int, the object code to set for the operation
     * @see #getCode
     */
    public void setCode(int code);

    /**
     * Return the object code for the operation.
     *
     * @return int, the object code
     * @see #setCode
     */
    public int getCode();

    /**
     * Set the start time for the operation.
     *
     * @param startTime Date, the operation start time to set for the operation
     * @see #getStartTime
     */
    public void setStartTime(java.util.Date startTime);

    /**
     * Return the start time for the operation.
     *
     * @return Date, the operation start time
     * @see #setStartTime
     */
    public java.util.Date getStartTime();

    /**
     * Set the end time for the operation.
     *
     * @param endTime Date, the operation end time to set for the operation
     * @see #getEndTime
     */
    public void setEndTime(java.util.Date endTime);

    /**
     * Return the end time for the operation.
     *
     * @return Date, the operation end time
     * @see #setEndTime
     */
    public java.util.Date getEndTime();

    /**
     * Set the valid flag for the operation.
     *
     * @param valid boolean, the valid flag to set for the operation
     * @see #isValid
     */
    public void setValid(boolean valid);

    /**
     * Return the valid flag for the operation.
     *
     * @return boolean, the valid flag
     * @see #setValid
     */
    public boolean isValid();

}
