/*
 * Holds one academic year record as four strings with plain getters and setters. The academic year
 * adapter reads only the academics value.
 */
package com.eldator.topschool.results;

public class AcademicIdModel {
	
	/**
	 * All four fields stay null until their setters are called.
	 */
	String acadid, academics,is_current,sequence;

	public String getAcadid() {
		return acadid;
	}

	public void setAcadid(String acadid) {
		this.acadid = acadid;
	}

	public String getAcademics() {
		return academics;
	}

	public void setAcademics(String academics) {
		this.academics = academics;
	}

	public String getIs_current() {
		return is_current;
	}

	public void setIs_current(String is_current) {
		this.is_current = is_current;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
