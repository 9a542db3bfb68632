package com.renmenix.system.interfaces.oi;

/**
 * EvaluateInfo manages the human&system evaluate log list and each human&system evaluate log item
 */
public interface EvaluateInfo extends SystemElement {

    /**
     * Set the evaluation identifier for the evaluation log.
     *
     * @param evaluationID int, the identifier ID to set for the evaluate log
     * @see #getEvaluationID
     */
    public void setEvaluationID(int evaluationID);

    /**
     * Return the evaluation identifier for the evaluation log.
     *
     * @return int , the evaluation identifier
     * @see #setEvaluationID
     */
    public int getEvaluationID();

    /**
     * Set the type for the evaluation log.
     *
     * @param type int, the type ID to set for the evaluate log
     * @see #getType
     */
    public void setType(int type);

    /**
     * Return the type for the evaluation log.
     *
     * @return int , the evaluation type id
     * @see #setType
     */
    public int getType();

    /**
     * Set the content for the evaluation log.
     *
     * @param content String, the content to set for the evaluate log
     * @see #getContent
     */
    public void setContent(String content);

    /**
     * Return the content for the evaluation log.
     *
     * @return String, the evaluation content
     * @see #setContent
     */
    public String getContent();

    /**
     * Set the grade for the evaluation log.
     *
     * @param grade double, the grade to set for the evaluate log
     * @see #getGrade
     */
    public void setGrade(double grade);

    /**
     * Return the grade for the evaluation log.
     *
     * @return double, the evaluation grade score
     * @see #setGrade
     */
    public double getGrade();

    /**
     * Set the recorder name for the evaluation log.
     *
     * @param recorder String, the recorder name to set for the evaluate log
     * @see #getRecorder
     */
    public void setRecorder(String recorder);

    /**
     * Return the recorder name for the evaluation log.
     *
     * @return String, the recorder name
     * @see #setRecorder
     */
    public String getRecorder();

    /**
     * Set the record date for the evaluation log.
     *
     * @param recordTime Date, the record date to set for the evaluate log
     * @see #getRecordTime
     */
    public void setRecordTime(java.util.Date recordTime);

    /**
     * Return the record date for the evaluation log.
     *
     * @return Date, the record date
     * @see #setRecordTime
     */
    public java.util.Date getRecordTime();
}
