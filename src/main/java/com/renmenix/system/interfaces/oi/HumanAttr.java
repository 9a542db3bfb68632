package com.renmenix.system.interfaces.oi;

/**
 * HumanAttr manages the human extend info list and each human extend info item
 */
public interface HumanAttr extends ExtendInfo {
    /**
     * Set the human for the extend info.
     *
     * @param humanID int, the human identifier to set for the extend info
     * @see #getHumanID
     */
    public void setHumanID(int humanID);

    /**
     * Return the human for the extend info.
     *
     * @return int , the human identifier
     * @see #setHumanID
     */
    public int getHumanID();

}
