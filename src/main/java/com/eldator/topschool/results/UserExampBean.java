/*
 * Plain holder for one exam's six string fields. Each is set and read through its getter and
 * setter, and all are null until set.
 */
package com.eldator.topschool.results;

/**
 * An exam held for the student's class.
 */
public class UserExampBean {

	private String examId;
	private String examName;
	private String examType;
	private String details;
	/**
	 * Stored as a string without checks; nothing here interprets its value.
	 */
	private String publish;
	private String calssDivId;

	public String getExamId() {
		return examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public String getExamName() {
		return examName;
	}

	public void setExamName(String examName) {
		this.examName = examName;
	}

	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getPublish() {
		return publish;
	}

	public void setPublish(String publish) {
		this.publish = publish;
	}

	public String getCalssDivId() {
		return calssDivId;
	}

	public void setCalssDivId(String calssDivId) {
		this.calssDivId = calssDivId;
	}
}
