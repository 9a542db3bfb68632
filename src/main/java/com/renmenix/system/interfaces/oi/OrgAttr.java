package com.renmenix.system.interfaces.oi;

/**
 * OrgAttr manages the organization extend info list and each organization extend info item
 */
public interface OrgAttr extends ExtendInfo {
    /**
     * Set the organization for the extend info.
     *
     * @param orgID int, the organization identifier to set for the extend info
     * @see #getOrgID
     */
    public void setOrgID(int orgID);

    /**
     * Return the organization for the extend info.
     *
     * @return int , the organization identifier
     * @see #setOrgID
     */
    public int getOrgID();
}
