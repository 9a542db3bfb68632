package com.renmenix.system.interfaces.oi;

/**
 * AppObject manages the object list and each object item in an application
 */
public interface AppObject extends SystemElement {
    /**
     * AuthorityLevel constants for no control
     */
    public static final int AL_NO_CONTROL = 0x0000000;
    /**
     * AuthorityLevel constants for login access only
     */
    public static final int AL_LOGIN = 0x0000001;
    /**
     * AuthorityLevel constants for no log
     */
    public static final int AL_ACCESS_ONLY = 0x0000002;
    /**
     * AuthorityLevel constants for log operation
     */
    public static final int AL_ACCESS_LOG = 0x0000003;

    /**
     * Set the application identifier.
     *
     * @param appID int, the application identifier to set for the object
     * @see #getAppID
     */
    public void setAppID(int appID);

    /**
     * Return the application identifier.
     *
     * @return int, the application identifier
     * @see #setAppID
     */
    public int getAppID();

    /**
     * Set the object identifier.
     *
     * @param objectID int, the object identifier to set for the object
     * @see #getObjectID
     */
    public void setObjectID(int objectID);

    /**
     * Return the object identifier.
     *
     * @return int, the object identifier
     * @see #setObjectID
     */
    public int getObjectID();

    /**
     * Set the object type.
     *
     * @param objectType String, the object type to set for the object
     * @see #getObjectType
     */
    public void setObjectType(String objectType);

    /**
     * Return the object type.
     *
     * @return String, the object type
     * @see #setObjectType
     */
    public String getObjectType();

    /**
     * Set the object code.
     *
     * @param code String, the object code to set for the object
     * @see #getCode
     */
    public void setCode(String code);

    /**
     * Return the object code.
     *
     * @return String, the object code
     * @see #setCode
     */
    public String getCode();

    /**
     * Set the object name.
     *
     * @param name String, the object name to set for the object
     * @see #getName
     */
    public void setName(String name);

    /**
     * Return the object name.
     *
     * @return String, the object name
     * @see #setName
     */
    public String getName();

    /**
     * Set the object icon path.
     *
     * @param icon String, the object icon path
     * @see #getIcon
     */
    public void setIcon(String icon);

    /**
     * Return the object icon path.
     *
     * @return String, the object icon path
     * @see #setIcon
     */
    public String getIcon();

    /**
     * Set the object link address.
     *
     * @param link String, the object link address to set for the object
     * @see #getLink
     */
    public void setLink(String link);

    /**
     * Return the object link address.
     *
     * @return String, the object link address
     * @see #setLink
     */
    public String getLink();

    /**
     * Return the authority control level of the object.
     *
     * @return int, the authority control level
     * @see #setAuthorityLevel
     */
    public int getAuthorityLevel();

    /**
     * Set the authority control level of the object.
     *
     * @param authorityLevel int, the authority control level to set, should be one of following:
     *                       AL_NO_CONTROL       : no control
     *                       AL_LOGIN            : login only
     *                       AL_ACCESS_ONLY      : access only without log
     *                       AL_ACCESS_LOG       : access with log saving
     * @see #getAuthorityLevel
     */
    public void setAuthorityLevel(int authorityLevel);

}
