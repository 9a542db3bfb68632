package com.renmenix.system.interfaces.oi;

/**
 * Note manages the notification list and each notification item
 */
public interface Note extends SystemElement {

    /**
     * Set the notification ID.
     *
     * @param noteID long, the notification ID to set for the notification
     * @see #getNoteID
     */
    public void setNoteID(long noteID);

    /**
     * Return the notification ID.
     *
     * @return long, the notification ID
     * @see #setNoteID
     */
    public long getNoteID();

    /**
     * Set the notification title.
     *
     * @param title String, the notification title to set for the notification
     * @see #getTitle
     */
    public void setTitle(String title);

    /**
     * Return the notification title.
     *
     * @return String, the notification title
     * @see #setTitle
     */
    public String getTitle();

    /**
     * Set the notification content.
     *
     * @param content String, the notification content to set for the notification
     * @see #getContent
     */
    public void setContent(String content);

    /**
     * Return the notification content.
     *
     * @return String, the notification content
     * @see #setContent
     */
    public String getContent();

    /**
     * Set the notification start time.
     *
     * @param startDate Date, the notification start time to set for the notification
     * @see #getStartDate
     */
    public void setStartDate(java.util.Date startDate);

    /**
     * Return the notification start time.
     *
     * @return Date, the notification start time
     * @see #setStartDate
     */
    public java.util.Date getStartDate();

    /**
     * Set the notification end time.
     *
     * @param endDate Date, the notification end time to set for the notification
     * @see #getEndDate
     */
    public void setEndDate(java.util.Date endDate);

    /**
     * Return the notification end time.
     *
     * @return Date, the notification end time
     * @see #setEndDate
     */
    public java.util.Date getEndDate();

    /**
     * Set the notification type.
     *
     * @param noteType String, the notification type to set for the notification
     * @see #getNoteType
     */
    public void setNoteType(String noteType);

    /**
     * Return the notification type.
     *
     * @return String, the notification type
     * @see #setNoteType
     */
    public String getNoteType();

    /**
     * Set the notification operator ID.
     *
     * @param operator int, the notification operator ID to set for the notification
     * @see #getOperator
     */
    public void setOperator(int operator);

    /**
     * Return the notification operator ID.
     *
     * @return int, the notification operator ID
     * @see #setOperator
     */
    public int getOperator();

    /**
     * Set the last operation time.
     *
     * @param operateDate Date,  the last operation time to set for the notification
     * @see #getOperateDate
     */
    public void setOperateDate(java.util.Date operateDate);

    /**
     * Return the last operation time.
     *
     * @return Date, the last operation time
     * @see #setOperateDate
     */
    public java.util.Date getOperateDate();

    /**
     * Set whether the notification is valid or not .
     *
     * @param valid boolean, whether the notification is valid
     * @see #isValid
     */
    public void setValid(boolean valid);

    /**
     * Return whether the notification is valid or not .
     *
     * @return boolean, whether the notification is valid
     * @see #setValid
     */
    public boolean getValid();

    /**
     * Return whether the notification is valid or not .
     *
     * @see #setValid
     */
    public boolean isValid();

    /**
     * Set the related appIDs.
     *
     * @param appIDs String, the appIDs string(split with , if needed)
     * @see #getAppIDs
     */
    public void setAppIDs(String appIDs);

    /**
     * Return the related appIDs.
     *
     * @return String, the appIDs string(split with , if needed)
     * @see #setAppIDs
     */
    public String getAppIDs();
}
