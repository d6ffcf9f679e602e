/*
 * Plain holder for one subject's line in an exam result: eight string fields. Each is set and read
 * through its getter and setter with no checks.
 */
package com.eldator.topschool.results;

/**
 * One subject's result in an exam.
 */
public class ResultDetailBean {

	private String examId;
	private String subjectId;
	private String sunjectName;
	private String parameterId;
	/**
	 * grade and gradePoint are separate strings. The bean does not derive one from the other, so
	 * the caller must set both.
	 */
	private String grade;
	private String gradePoint;
	/**
	 * totalMarks and outofMarks are strings too. For example, "42" and "50" give 84% only after
	 * the caller parses them, and a zero outofMarks would need handling there.
	 */
	private String totalMarks;
	private String outofMarks;

	public String getExamId() {
		return examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSunjectName() {
		return sunjectName;
	}

	public void setSunjectName(String sunjectName) {
		this.sunjectName = sunjectName;
	}

	public String getParameterId() {
		return parameterId;
	}

	public void setParameterId(String parameterId) {
		this.parameterId = parameterId;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getGradePoint() {
		return gradePoint;
	}

	public void setGradePoint(String gradePoint) {
		this.gradePoint = gradePoint;
	}

	public String getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(String totalMarks) {
		this.totalMarks = totalMarks;
	}

	public String getOutofMarks() {
		return outofMarks;
	}

	public void setOutofMarks(String outofMarks) {
		this.outofMarks = outofMarks;
	}
}
