package com.renmenix.system.interfaces.oi;

/**
 * CodeTable 维护简单的代码表信息
 */
public interface CodeTable extends SystemElement {
    /**
     * Set the table identifier ID.
     *
     * @param TableID int, the table identifier ID to set for the code table
     * @see #getTableID
     */
    public void setTableID(int TableID);

    /**
     * Return the table identifier ID.
     *
     * @return int, the table identifier ID
     * @see #setTableID
     */
    public int getTableID();


    /**
     * Set the db user name attached with the code table.
     *
     * @param DBUserName String, the db user name of the code table
     * @see #getDBUserName
     */
    public void setDBUserName(String DBUserName);


    /**
     * Return the db user name attached with the code table.
     *
     * @return String, the db user name of the code table
     * @see #setDBUserName
     */
    public String getDBUserName();


    /**
     * Set the db table name attached with the code table.
     *
     * @param DBTableName String, the db table name of the code table
     * @see #getDBTableName
     */
    public void setDBTableName(String DBTableName);


    /**
     * Return the db table name attached with the code table.
     *
     * @return String, the db table name of the code table
     * @see #setDBTableName
     */
    public String getDBTableName();


    /**
     * Set the name attached with the code table.
     *
     * @param Name String, the name of the code table
     * @see #getName
     */
    public void setName(String Name);


    /**
     * Return the name attached with the code table.
     *
     * @return String, the name of the code table
     * @see #setName
     */
    public String getName();


}
