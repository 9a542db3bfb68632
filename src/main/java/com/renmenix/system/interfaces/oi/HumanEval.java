package com.renmenix.system.interfaces.oi;

/**
 * HumanEval manages the human evaluate log list and each human evaluate log item
 */
public interface HumanEval extends EvaluateInfo {
    /**
     * Set the human for the evaluation log.
     *
     * @param humanID int, the human identifier to set for the evaluate log
     * @see #getHumanID
     */
    public void setHumanID(int humanID);

    /**
     * Return the human for the evaluation log.
     *
     * @return int , the human identifier
     * @see #setHumanID
     */
    public int getHumanID();
}
