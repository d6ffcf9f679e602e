package com.eldator.topschool.eventcalender;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldator.topschool.database.TopSchoolDBAdapter;

/**
 * Database access for the event calender table.
 */
public class EventCalenderDbAdapter extends TopSchoolDBAdapter{
	
	
	/**
	 * Column names also read by name in EventCalenderDBHelper.fetchEventBeanFromCursor; both must
	 * change together.
	 */
	public static final String KEY_ID = "id";
	public static final String KEY_EVENT_ID = "eventId";
	public static final String KEY_EVENT_DATE= "eventDate";
	public static final String KEY_EVENT_TITLE= "eventTitle";
	public static final String KEY_EVENT_DESC = "eventDesc";
	public static final String KEY_CAL_ID = "calId";
	public static final String KEY_EVENT_COLOR = "eventColor";
	
	
	private static final String DATABASE_TABLE = "eventCalenderTable";
	
	
	/**
	 * The context argument is not used.
	 */
	public EventCalenderDbAdapter(Context konTextForEvent){
		super();
	}
	
	
	/**
	 * Updates the event matching date and event id, inserting it when no row matched.
	 * @param evBean event to store
	 * @return true if the event was inserted or exactly one row was updated
	 */
	public boolean updateEventDetails(EventBean evBean){
		
		ContentValues event = new ContentValues();
		event.put(KEY_EVENT_ID, evBean.getEventId());
		event.put(KEY_EVENT_DATE, evBean.getEventDate());
		event.put(KEY_EVENT_TITLE, evBean.getEventTitle());
		event.put(KEY_CAL_ID, evBean.getCalId());
		event.put(KEY_EVENT_DESC, evBean.getEventDescr());
		event.put(KEY_EVENT_COLOR,evBean.getEventColor());
		
		// Date and event id together identify a row, so the same event id on another date becomes
		// a separate row.
		String[] evArg = {
				evBean.getEventDate(),
				String.valueOf(evBean.getEventId())
		};
		int i = mySqliteDB.update(DATABASE_TABLE, event, 
				KEY_EVENT_DATE+"=? and "+KEY_EVENT_ID+"=?", evArg);
		// Zero rows updated means no match, so the row is inserted; true is returned without
		// checking the insert result.
		if(i == 0){
			mySqliteDB.insert(DATABASE_TABLE, null	, event) ;
			return true ;
		}else{
			// More than one matching row is updated but reported as false.
			return i==1;
		}
	}
	
	/**
	 * Gets the events stored for the given date.
	 * @param evntDate event date
	 * @return Cursor, or null if the query failed
	 */
	public Cursor getEventDetailsByDate(String evntDate){
		
		Cursor calendarCursor = null ;
		try {
			 calendarCursor = mySqliteDB.query(DATABASE_TABLE, new String[] { KEY_ID,
					 KEY_EVENT_ID, KEY_EVENT_DATE, KEY_EVENT_TITLE, KEY_EVENT_DESC,
					 KEY_CAL_ID,KEY_EVENT_COLOR},   KEY_EVENT_DATE + "=?",
						new String[] { evntDate }, null, null, null);
			 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return calendarCursor;
	}
	/**
	 * Gets all events from the event calender table.
	 * @return Cursor, or null if the query failed
	 */
	public Cursor getAllEventDetails(){

		Cursor calendarCursor = null ;
		try {
			calendarCursor = mySqliteDB.query(DATABASE_TABLE, new String[] { KEY_ID,
					KEY_EVENT_ID, KEY_EVENT_DATE, KEY_EVENT_TITLE, KEY_EVENT_DESC,
					KEY_CAL_ID,KEY_EVENT_COLOR},  null,
					null, null, null, null);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return calendarCursor;
	}

}
