package com.renmenix.system.interfaces.oi;

/**
 * RoleOrg manages the organization role list and each item
 */
public interface RoleOrg extends SystemElement {
    /**
     * Set the related identifier for the organization role.
     *
     * @param relationID int, the identifier ID to set for the organization role
     * @see #getRelationID
     */
    public void setRelationID(int relationID);

    /**
     * Return the related identifier for the organization role.
     *
     * @return int , the related identifier
     * @see #setRelationID
     */
    public int getRelationID();

    /**
     * Set the organization identifier for the organization role.
     *
     * @param orgID int, the organization ID to set for the organization role
     * @see #getOrgID
     */
    public void setOrgID(int orgID);

    /**
     * Return the organization identifier for the organization role.
     *
     * @return int , the organization identifier
     * @see #setOrgID
     */
    public int getOrgID();

    /**
     * Set the role identifier for the organization role.
     *
     * @param roleID int, the role ID to set for the organization role
     * @see #getRoleID
     */
    public void setRoleID(int roleID);

    /**
     * Return the role identifier for the organization role.
     *
     * @return int , the role identifier
     * @see #setRoleID
     */
    public int getRoleID();

}
