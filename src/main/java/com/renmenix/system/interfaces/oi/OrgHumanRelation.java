package com.renmenix.system.interfaces.oi;

/**
 * OrgHumanRelation manages the relation list and relation item between organization and human
 */
public interface OrgHumanRelation extends SystemElement {

    /**
     * Set the relation ID.
     *
     * @param RelationID int, the relation ID to set for the relation
     * @see #getRelationID
     */
    public void setRelationID(int RelationID);

    /**
     * Return the relation ID.
     *
     * @return int, the relation ID
     * @see #setRelationID
     */
    public int getRelationID();

    /**
     * Set the organization ID.
     *
     * @param orgID int, the organization ID to set for the relation
     * @see #getOrgID
     */
    public void setOrgID(int orgID);

    /**
     * Return the organization ID.
     *
     * @return int, the organization ID
     * @see #setOrgID
     */
    public int getOrgID();

    /**
     * Set the human ID.
     *
     * @param humanID int, the human ID to set for the relation
     * @see #getHumanID
     */
    public void setHumanID(int humanID);

    /**
     * Return the human ID.
     *
     * @return int, the human ID
     * @see #setHumanID
     */
    public int getHumanID();

    /**
     * Set the order number for the relation.
     *
     * @param orderID int, the order number to set for the relation
     * @see #getOrderID
     */
    public void setOrderID(int orderID);

    /**
     * Return the order number for the relation.
     *
     * @return int, the order number
     * @see #setOrderID
     */
    public int getOrderID();

    /**
     * Set the position description for the relation.
     *
     * @param position String, the position description to set for the relation
     * @see #getPosition
     */
    public void setPosition(String position);

    /**
     * Return the position description for the relation.
     *
     * @return String, the position description
     * @see #setPosition
     */
    public String getPosition();

    /**
     * Set whether it is the default organization for the human.
     *
     * @param defaultOrg int, whether it is the default organization for the human
     * @see #getDefaultOrg
     */
    public void setDefaultOrg(int defaultOrg);

    /**
     * Return whether it is the default organization for the human.
     *
     * @return int, whether it is the default organization for the human
     * @see #setDefaultOrg
     */
    public int getDefaultOrg();

    /**
     * Set the start date for the relation.
     *
     * @param startDate Date, the start date to set for the relation
     * @see #getStartDate
     */
    public void setStartDate(java.util.Date startDate);

    /**
     * Return the start date for the relation.
     *
     * @return Date, the start date
     * @see #setStartDate
     */
    public java.util.Date getStartDate();

    /**
     * Set the end date for the relation.
     *
     * @param endDate Date, the end date to set for the relation
     * @see #getEndDate
     */
    public void setEndDate(java.util.Date endDate);

    /**
     * Return the end date for the relation.
     *
     * @return Date, the end date
     * @see #setEndDate
     */
    public java.util.Date getEndDate();

    /**
     * Set the boolean valid for the relation.
     *
     * @param valid boolean, the valid flag to set for the relation
     * @see #isValid
     */
    public void setValid(boolean valid);

    /**
     * Return the boolean valid for the relation.
     *
     * @return boolean, the valid flag for the relation
     * @see #setValid
     */
    public boolean isValid();

    /**
     * Set the platform modified time for the relation. It takes java.util.Date, the same type as
     * the relation's start and end dates. It is stored apart from those dates, so setting it
     * changes neither of them.
     */
    public void setPlatformModifiedTime(java.util.Date platformModifiedTime);

    /**
     * Return the platform modified time for the relation, as given to setPlatformModifiedTime.
     */
    public java.util.Date getPlatformModifiedTime();
}
