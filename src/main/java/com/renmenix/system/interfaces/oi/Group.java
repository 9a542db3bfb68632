package com.renmenix.system.interfaces.oi;

/**
 * Group manages the group list and group item
 */
public interface Group extends SystemElement {
    /**
     * Set the group identifier for the group.
     *
     * @param groupID int, the group identifier to set for the group
     * @see #getGroupID
     */
    public void setGroupID(int groupID);

    /**
     * Return the group identifier for the group.
     *
     * @return int, the group identifier
     * @see #setGroupID
     */
    public int getGroupID();

    /**
     * Set the name for the group.
     *
     * @param name String, the name to set for the group
     * @see #getName
     */
    public void setName(String name);

    /**
     * Return the name for the group.
     *
     * @return String, the name of the group
     * @see #setName
     */
    public String getName();

    /**
     * Set the description for the group.
     *
     * @param description String, the description to set for the group
     * @see #getDescription
     */
    public void setDescription(String description);

    /**
     * Return the description for the group.
     *
     * @return String, the description of the group
     * @see #setDescription
     */
    public String getDescription();

    /**
     * Set the code for the group.
     *
     * @param code String, the locate code to set for the group
     * @see #getCode
     */
    public void setCode(String code);

    /**
     * Return the code for the group.
     *
     * @return String, the locate code of the group
     * @see #setCode
     */
    public String getCode();
}
