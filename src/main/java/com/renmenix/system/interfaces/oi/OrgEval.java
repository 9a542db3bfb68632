package com.renmenix.system.interfaces.oi;

/**
 * OrgEval manages the organization&system evaluate log list and each organization&system evaluate log item
 */
public interface OrgEval extends EvaluateInfo {
    /**
     * Set the organization for the evaluation log.
     *
     * @param orgID int, the organization identifier to set for the evaluate log
     * @see #getOrgID
     */
    public void setOrgID(int orgID);

    /**
     * Return the organization for the evaluation log.
     *
     * @return int , the organization identifier
     * @see #setOrgID
     */
    public int getOrgID();
}
