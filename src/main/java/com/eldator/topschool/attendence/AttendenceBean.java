package com.eldator.topschool.attendence;

/**
 * One row of a student's attendance summary: days, present and absent counts, and the present and absent figures worked out from them.
 */
public class AttendenceBean {

	/**
	 * All values are held as text and are not checked. Callers parse them, so non-numeric text
	 * reaches the caller's parse.
	 */
	private String totalDays;
	private String presentValue;
	private String abscentValue;
	/**
	 * Nothing here keeps these two in step with the counts. They change only through their
	 * setters.
	 */
	private String p_valueinPresent;
	private String a_valueinAbsent;

	public String getTotalDays() {
		return totalDays;
	}

	public void setTotalDays(String totalDays) {
		this.totalDays = totalDays;
	}

	public String getPresentValue() {
		return presentValue;
	}

	public void setPresentValue(String presentValue) {
		this.presentValue = presentValue;
	}

	public String getAbscentValue() {
		return abscentValue;
	}

	public void setAbscentValue(String abscentValue) {
		this.abscentValue = abscentValue;
	}

	public String getP_valueinPresent() {
		return p_valueinPresent;
	}

	public void setP_valueinPresent(String p_valueinPresent) {
		this.p_valueinPresent = p_valueinPresent;
	}

	public String getA_valueinAbsent() {
		return a_valueinAbsent;
	}

	public void setA_valueinAbsent(String a_valueinAbsent) {
		this.a_valueinAbsent = a_valueinAbsent;
	}
}
