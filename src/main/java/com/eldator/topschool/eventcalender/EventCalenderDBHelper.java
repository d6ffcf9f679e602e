/*
 * Opens the database adapter around each call and closes it again, so no connection stays open
 * between calls. Writes go through the adapter's update-then-insert keyed on date and event id.
 * Reads turn each cursor row into an EventBean and collect the beans into a new list.
 */
package com.eldator.topschool.eventcalender;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Helper that reads and writes calendar events through EventCalenderDbAdapter.
 */
public class EventCalenderDBHelper {

	private EventCalenderDbAdapter evDbAdapter ;

	private Context mContext ;

	public EventCalenderDBHelper(Context context ){
		this.mContext = context ;
		evDbAdapter =  new EventCalenderDbAdapter(mContext) ;
	}

	/**
	 * Returns true when the adapter inserted a new row or updated exactly one row matching the
	 * event's date and event id; more than one matching row gives false.
	 */
	public boolean addEventInDatabase(EventBean eventBean){
		boolean isEventDetailsAdded = false ;
		evDbAdapter.open(mContext);
		if(evDbAdapter.updateEventDetails(eventBean)){
			isEventDetailsAdded = true ;
		}
		evDbAdapter.close();
		return isEventDetailsAdded ;
	}

	/**
	 * Returns an empty list when the cursor is null or empty, because moveToFirst on an empty
	 * cursor leaves isAfterLast true. If reading fails midway, the error is printed and the rows
	 * read so far are returned.
	 */
	public ArrayList<EventBean> getAllCalenderEvents(){
		ArrayList<EventBean> eventList = new ArrayList<EventBean>() ;
		try {
			evDbAdapter.open(mContext);
			Cursor evntCursor =  evDbAdapter.getAllEventDetails();
			try {
				if(evntCursor != null){
					evntCursor.moveToFirst();

					while(!evntCursor.isAfterLast()){
						EventBean event = fetchEventBeanFromCursor(evntCursor);
						eventList.add(event);
						evntCursor.moveToNext();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(evntCursor != null){
					evntCursor.close();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This finally closes the adapter even when open or the query throws.
			evDbAdapter.close();
		}

		return eventList ; 
	}

	/**
	 * Follows the same flow as getAllCalenderEvents, limited to rows whose eventDate equals
	 * evntDate exactly as text.
	 */
	public ArrayList<EventBean> getEventsByDate(String evntDate){
		ArrayList<EventBean> eventList = new ArrayList<EventBean>() ;
		try {
			evDbAdapter.open(mContext);
			Cursor evntCursor =  evDbAdapter.getEventDetailsByDate(evntDate);
			try {
				if(evntCursor != null){
					evntCursor.moveToFirst();

					while(!evntCursor.isAfterLast()){
						EventBean event = fetchEventBeanFromCursor(evntCursor);
						eventList.add(event);
						evntCursor.moveToNext();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(evntCursor != null){
					evntCursor.close();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			evDbAdapter.close();
		}

		return eventList ; 
	}


	/**
	 * The column names match the KEY_ constants of EventCalenderDbAdapter. getColumnIndex returns
	 * -1 for a missing column, and the getter then throws. The exception is printed, and the bean
	 * is returned with only the fields set before the failure.
	 */
	public EventBean fetchEventBeanFromCursor( Cursor mcursor){
		EventBean event = new EventBean() ;

		try {
			event.setId(mcursor.getInt(mcursor
					.getColumnIndex("id")));
			event.setEventId(mcursor.getInt(mcursor
					.getColumnIndex("eventId")));
			event.setEventDate(mcursor.getString(mcursor
					.getColumnIndex("eventDate")));
			event.setEventTitle(mcursor.getString(mcursor
					.getColumnIndex("eventTitle")));
			event.setCalId(mcursor.getInt(mcursor
					.getColumnIndex("calId")));
			event.setEventDescr(mcursor.getString(mcursor
					.getColumnIndex("eventDesc")));
			event.setEventColor(mcursor.getString(mcursor
					.getColumnIndex("eventColor")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return event;
	}
}
