/*
 * Value object for one evaluation record, exposed through EvaluateInfo: type, text content, grade,
 * recorder and record time. HumanEvalVO extends it with a human id.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.EvaluateInfo;

import java.util.Date;

public class EvaluateInfoVO extends SystemElementVO implements EvaluateInfo {
	protected int pEvaluationID;

	protected int pType;

	protected String pContent;

	/**
	 * Grade is a double, so fractional scores are kept.
	 */
	protected double pGrade;

	/**
	 * The recorder is held as a string rather than a user id.
	 */
	protected String pRecorder;

	protected Date pRecordTime;

	public void setEvaluationID(int EvaluationID) {
		pEvaluationID = EvaluationID;
	}

	public int getEvaluationID() {
		return pEvaluationID;
	}

	public void setType(int Type) {
		pType = Type;
	}

	public int getType() {
		return pType;
	}

	public void setContent(String Content) {
		pContent = Content;
	}

	public String getContent() {
		return pContent;
	}

	public void setGrade(double Grade) {
		pGrade = Grade;
	}

	public double getGrade() {
		return pGrade;
	}

	public void setRecorder(String Recorder) {
		pRecorder = Recorder;
	}

	public String getRecorder() {
		return pRecorder;
	}

	public void setRecordTime(Date RecordTime) {
		pRecordTime = RecordTime;
	}

	public Date getRecordTime() {
		return pRecordTime;
	}
}
