/*
 * Plain holder for one class test with seven string fields. Each is set and read through its
 * getter and setter with no checks.
 */
package com.eldator.topschool.results;

/**
 * One class test and the marks obtained in it.
 */
public class ClassTestBean {

	private String testId;
	private String testName;
	private String subject;
	/**
	 * Marks are kept as strings, so 18 out of 25 is stored as "18" and "25". A sum or percentage
	 * needs the caller to parse both, and non-numeric text is not rejected here.
	 */
	private String obtainedMarks;
	private String totalMarks;
	/**
	 * Stored as given; nothing here interprets the value.
	 */
	private String publishStatus;
	private String date;

	public String getTestId() {
		return testId;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}

	public String getTestName() {
		return testName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getObtainedMarks() {
		return obtainedMarks;
	}

	public void setObtainedMarks(String obtainedMarks) {
		this.obtainedMarks = obtainedMarks;
	}

	public String getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(String totalMarks) {
		this.totalMarks = totalMarks;
	}

	public String getPublishStatus() {
		return publishStatus;
	}

	public void setPublishStatus(String publishStatus) {
		this.publishStatus = publishStatus;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
