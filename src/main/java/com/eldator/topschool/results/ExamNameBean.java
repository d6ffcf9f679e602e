package com.eldator.topschool.results;

/**
 * An exam or term shown in the report card list; flag tells scholastic from co-scholastic, type examwise from termwise.
 */
public class ExamNameBean {

	private String examId;
	private String examName;
	/**
	 * createdDate starts as "", unlike the other fields, which start null.
	 */
	private String createdDate = "";
	/**
	 * Per the class note, flag tells scholastic from co-scholastic and type tells examwise from
	 * termwise.
	 */
	private String flag;
	private String type;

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

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
