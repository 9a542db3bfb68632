package com.renmenix.system.interfaces.oi;

/**
 * ManageTableField records a table field and whether it can be edited
 */
public interface ManageTableField extends SystemElement {
    /**
     * Set the identifier ID.
     *
     * @param ID int, the identifier ID to set for the table field
     * @see #getID
     */
    public void setID(int ID);

    /**
     * Return the identifier ID.
     *
     * @return int, the identifier ID
     * @see #setID
     */
    public int getID();


    /**
     * Set the table name of the field.
     *
     * @param ptTableName String, the table name
     * @see #getPTtablename
     */
    public void setPTtablename(String ptTableName);


    /**
     * Return the table name of the field.
     *
     * @return String, the table name
     * @see #setPTtablename
     */
    public String getPTtablename();


    /**
     * Set the field name.
     *
     * @param ptTableField String, the field name
     * @see #getPTtablefield
     */
    public void setPTtablefield(String ptTableField);


    /**
     * Return the field name.
     *
     * @return String, the field name
     * @see #setPTtablefield
     */
    public String getPTtablefield();


    /**
     * Set whether the field can be edited.
     *
     * @param isEdit boolean, whether the field can be edited
     * @see #getIsEdit
     */
    public void setIsEdit(boolean isEdit);


    /**
     * Return whether the field can be edited.
     *
     * @return boolean, whether the field can be edited
     * @see #setIsEdit
     */
    public boolean getIsEdit();

}
