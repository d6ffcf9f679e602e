/*
 * Holds one event's three ids, calendar and event titles, description, start and end dates and
 * colour as getter/setter pairs, with no logic or validation. Dates and colour are plain strings,
 * so any parsing or comparison happens where they are read. Every field is an int or a String,
 * which keeps the object serializable as a whole.
 */
package com.eldator.topschool.eventcalender;

/**
 * One calendar event. Serializable: a list of them travels as an Intent extra to the reminder screen.
 */
public class EventBean implements java.io.Serializable {

	private int id;
	private int eventId;
	private int calId;
	private String calenderTitle;
	private String eventTitle;
	private String eventDescr;
	/**
	 * Kept as text; nothing here checks its format or that it comes before eventEndDate.
	 */
	private String eventDate;
	private String eventEndDate;
	private String eventColor;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public int getCalId() {
		return calId;
	}

	public void setCalId(int calId) {
		this.calId = calId;
	}

	public String getCalenderTitle() {
		return calenderTitle;
	}

	public void setCalenderTitle(String calenderTitle) {
		this.calenderTitle = calenderTitle;
	}

	public String getEventTitle() {
		return eventTitle;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public String getEventDescr() {
		return eventDescr;
	}

	public void setEventDescr(String eventDescr) {
		this.eventDescr = eventDescr;
	}

	public String getEventDate() {
		return eventDate;
	}

	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}

	public String getEventEndDate() {
		return eventEndDate;
	}

	public void setEventEndDate(String eventEndDate) {
		this.eventEndDate = eventEndDate;
	}

	public String getEventColor() {
		return eventColor;
	}

	public void setEventColor(String eventColor) {
		this.eventColor = eventColor;
	}
}
