/*
 * Declares getters and setters for a record that links an application ID and a named interface to
 * an entry class path, database connection settings (driver, datasource, user name, password, URL)
 * and a validity flag. The interface has no logic; implementations hold these values.
 */
package com.renmenix.system.interfaces.oi;

public interface InterfaceConfig extends SystemElement {

    public void setID(long id);

    public long getID();

    public void setAppID(int appID);

    public int getAppID();

    public void setInterfaceName(String interfaceName);

    public String getInterfaceName();

    public void setDescription(String Description);

    public String getDescription();

    public void setEntryClassPath(String entryClassPath);

    public String getEntryClassPath();

    public void setDBDriver(String dbDriver);

    public String getDBDriver();

    public void setDBDatasource(String dbDatasource);

    public String getDBDatasource();

    public void setDBUserName(String dbUserName);

    public String getDBUserName();

    public void setDBPassword(String dbPassword);

    public String getDBPassword();

    public void setDBURL(String dbURL);

    public String getDBURL();

    public void setValid(boolean valid);

    /**
     * The valid flag has two readers, getValid and isValid, and this interface does not require
     * them to return the same value.
     */
    public boolean getValid();

    public boolean isValid();


}
