/*
 * Holds one timetable slot as plain strings, filled column by column from the timeTable table by
 * TimeTableDbHelper and read by TimetableListAdapter to draw a row.
 */
package com.eldator.topschool.timetable;

public class TimetableBean {

	/**
	 * A range such as "09:00-09:45" is shown on separate lines, split at the first dash.
	 */
	private String timeValue;
	
	private String subjectValu;
	
	private String userID;
	
	private String timeTableDay;
	
	/**
	 * Treated as a link only when it contains "http".
	 */
	private String meeting_id;
	
	/**
	 * Blank, null or the text "null" hides the notes link.
	 */
	private String notes;
	
	private String date;

	
	
	
	
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getMeeting_id() {
		return meeting_id;
	}

	public void setMeeting_id(String meeting_id) {
		this.meeting_id = meeting_id;
	}
	public String getTimeValue() {
		return timeValue;
	}

	public void setTimeValue(String timeValue) {
		this.timeValue = timeValue;
	}

	public String getSubjectValu() {
		return subjectValu;
	}

	public void setSubjectValu(String subjectValu) {
		this.subjectValu = subjectValu;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getTimeTableDay() {
		return timeTableDay;
	}

	public void setTimeTableDay(String timeTableDay) {
		this.timeTableDay = timeTableDay;
	}

	
}
