package com.renmenix.system.interfaces.oi;

/**
 * Role manages the role list and role item for an application
 */
public interface Role extends SystemElement {
    /**
     * Set the application identifier for the role.
     *
     * @param appID int, the application identifier to set for the role
     * @see #getAppID
     */
    public void setAppID(int appID);

    /**
     * Return the application identifier for the role.
     *
     * @return int, the application identifier
     * @see #setAppID
     */
    public int getAppID();

    /**
     * Set the role identifier for the role.
     *
     * @param roleID int, the role identifier to set for the role
     * @see #getRoleID
     */
    public void setRoleID(int roleID);

    /**
     * Return the role identifier for the role.
     *
     * @return int, the role identifier
     * @see #setRoleID
     */
    public int getRoleID();

    /**
     * Set the role code for the role.
     *
     * @param code String, the role code to set for the role
     * @see #getCode
     */
    public void setCode(String code);

    /**
     * Return the role code for the role.
     *
     * @return String, the role code
     * @see #setCode
     */
    public String getCode();

    /**
     * Set the role name for the role.
     *
     * @param name String, the role name to set for the role
     * @see #getName
     */
    public void setName(String name);

    /**
     * Return the role name for the role.
     *
     * @return String, the role name
     * @see #setName
     */
    public String getName();

    /**
     * Set the role description.
     *
     * @param description String, the role description to set for the role
     * @see #getDescription
     */
    public void setDescription(String description);

    /**
     * Return the role description.
     *
     * @return String, the role description
     * @see #setDescription
     */
    public String getDescription();

    /**
     * Set the role valid flag.
     *
     * @param valid boolean, the role valid flag to set for the role
     * @see #isValid
     */
    public void setValid(boolean valid);

    /**
     * Return the role valid flag.
     *
     * @return boolean, the role valid flag
     * @see #setValid
     */
    public boolean isValid();

}
