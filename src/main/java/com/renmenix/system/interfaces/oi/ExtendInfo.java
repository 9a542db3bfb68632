package com.renmenix.system.interfaces.oi;

/**
 * ExtendInfo manages the human&system extend info list and each human&system extend info item
 */
public interface ExtendInfo extends SystemElement {
    /**
     * Set the attribute for the extend info.
     *
     * @param attributeID int, the identifier ID to set for the extend info
     * @see #getAttributeID
     */
    public void setAttributeID(int attributeID);

    /**
     * Return the attribute for the extend info.
     *
     * @return int , the attribute identifier
     * @see #setAttributeID
     */
    public int getAttributeID();

    /**
     * Set the code for the extend info.
     *
     * @param code String, the code to set for the extend info
     * @see #getCode
     */
    public void setCode(String code);

    /**
     * Return the code for the extend info.
     *
     * @return String, the attribute code
     * @see #setCode
     */
    public String getCode();

    /**
     * Set the name for the extend info.
     *
     * @param name String, the name to set for the extend info
     * @see #getName
     */
    public void setName(String name);

    /**
     * Return the name for the extend info.
     *
     * @return String, the attribute name
     * @see #setName
     */
    public String getName();

    /**
     * Set the value for the extend info.
     *
     * @param value String, the value to set for the extend info
     * @see #getValue
     */
    public void setValue(String value);

    /**
     * Return the value for the extend info.
     *
     * @return String, the value
     * @see #setValue
     */
    public String getValue();
}
