package com.renmenix.system.interfaces.oi;

/**
 * Application manages the application list and each application item
 */
public interface Application extends SystemElement {

    /**
     * Set the application ID.
     *
     * @param appID int, the application ID to set for the application
     * @see #getAppID
     */
    public void setAppID(int appID);

    /**
     * Return the application ID.
     *
     * @return int, the application ID
     * @see #setAppID
     */
    public int getAppID();

    /**
     * Set the application name.
     *
     * @param name String, the application name to set for the application
     * @see #getName
     */
    public void setName(String name);

    /**
     * Return the application name.
     *
     * @return String, the application name
     * @see #setName
     */
    public String getName();

    /**
     * Set the application short name.
     *
     * @param shortName String, the application short name to set for the application
     * @see #getShortName
     */
    public void setShortName(String shortName);

    /**
     * Return the application short name.
     *
     * @return String, the application short name
     * @see #setShortName
     */
    public String getShortName();

    /**
     * Set the application code.
     *
     * @param code String, the application code to set for the application
     * @see #getCode
     */
    public void setCode(String code);

    /**
     * Return the application code.
     *
     * @return String, the application code
     * @see #setCode
     */
    public String getCode();

    /**
     * Set the application structure, including the modules in it.
     *
     * @param structure String, the application structure XML content to set for the application
     * @see #getStructure
     */
    public void setStructure(String structure);

    /**
     * Return the application structure, including the modules in it.
     *
     * @return String, the application structure XML content
     * @see #setStructure
     */
    public String getStructure();

    /**
     * Set the application entry address.
     *
     * @param entry String, the application entry to set for the application
     * @see #getEntry
     */
    public void setEntry(String entry);

    /**
     * Return the application entry address.
     *
     * @return String, the application entry address
     * @see #setEntry
     */
    public String getEntry();

    /**
     * Set the application start time.
     *
     * @param startTime java.util.Date, the application start time to set for the application
     * @see #getStartTime
     */
    public void setStartTime(java.util.Date startTime);

    /**
     * Return the application start time.
     *
     * @return java.util.Date, the application start time
     * @see #setStartTime
     */
    public java.util.Date getStartTime();

    /**
     * Set the application stop time.
     *
     * @param stopTime java.util.Date, the application stop time to set for the application
     * @see #getStopTime
     */
    public void setStopTime(java.util.Date stopTime);

    /**
     * Return the application stop time.
     *
     * @return Date, the application stop time
     * @see #setStopTime
     */
    public java.util.Date getStopTime();

    /**
     * Set the application status.
     *
     * @param status int, the application status to set for the application, e.g. 1(Enabled) or 2(Disabled)
     * @see #getStatus
     */
    public void setStatus(int status);

    /**
     * Return the application status.
     *
     * @return int, the application status
     * @see #setStatus
     */
    public int getStatus();

    /**
     * Set the application description.
     *
     * @param description String, the application description to set for the application
     * @see #getDescription
     */
    public void setDescription(String description);

    /**
     * Return the application description.
     *
     * @return String, the application description
     * @see #setDescription
     */
    public String getDescription();

    /**
     * 用于管理系统策略切换时, 切换界面的css路径
     *
     * @return path
     */
    public String getSwitchCssPath();

    /**
     * Set the CSS path used by the switch screen when the management system switches policy. It
     * pairs with getSwitchCssPath above.
     */
    public void setSwitchCssPath(String path);

}
