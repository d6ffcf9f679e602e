/*
 * Plain holder for one note: an int id and six string fields. Each is set and read through its
 * getter and setter with no checks.
 */
package com.eldator.topschool.notes;

/**
 * A note, with its reminder date and time.
 */
public class NotesBean {

	/**
	 * Stays 0 until setNotesId is called.
	 */
	private int notesId;
	private String notesTopic;
	private String notesDetails;
	private String notesType;
	private String createdDTTM;
	/**
	 * The reminder date and time are two separate strings. Nothing here parses or checks their
	 * format, so the code that schedules a reminder and the code that stores it must agree on one.
	 */
	private String reminderDate;
	private String reminderTime;

	public int getNotesId() {
		return notesId;
	}

	public void setNotesId(int notesId) {
		this.notesId = notesId;
	}

	public String getNotesTopic() {
		return notesTopic;
	}

	public void setNotesTopic(String notesTopic) {
		this.notesTopic = notesTopic;
	}

	public String getNotesDetails() {
		return notesDetails;
	}

	public void setNotesDetails(String notesDetails) {
		this.notesDetails = notesDetails;
	}

	public String getNotesType() {
		return notesType;
	}

	public void setNotesType(String notesType) {
		this.notesType = notesType;
	}

	public String getCreatedDTTM() {
		return createdDTTM;
	}

	public void setCreatedDTTM(String createdDTTM) {
		this.createdDTTM = createdDTTM;
	}

	public String getReminderDate() {
		return reminderDate;
	}

	public void setReminderDate(String reminderDate) {
		this.reminderDate = reminderDate;
	}

	public String getReminderTime() {
		return reminderTime;
	}

	public void setReminderTime(String reminderTime) {
		this.reminderTime = reminderTime;
	}
}
