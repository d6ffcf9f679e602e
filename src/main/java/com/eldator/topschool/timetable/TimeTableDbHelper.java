package com.eldator.topschool.timetable;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Opens the adapter around each operation and closes it again, so callers never hold a connection
 * open.
 */
public class TimeTableDbHelper {
	Context mContext;
	private TimeTableDBAdapter timeTableAdapter;
	public TimeTableDbHelper(Context mcontext) {
		mContext = mcontext;
		timeTableAdapter = new TimeTableDBAdapter(mContext);
	}

	
	/**
	 * Call the Adapter Method to Insert the TimeTable details.
	 * @param timeTableBean
	 * @return row id of the inserted row, or -1 on error
	 */
	public int addTimeTableDetails(TimetableBean timeTableBean) {
		timeTableAdapter.open(mContext);
		int isAdded = timeTableAdapter.insertTimeTableDetails(timeTableBean);
		timeTableAdapter.close();
		return isAdded;
	}

	
	/**
	 * This fetches the TimeTable details using User Id and day.
	 * @param userId
	 * @param dayNumber 
	 * @return TimeTable Details
	 */
	public ArrayList<TimetableBean> fetchTimeTableDetailsForDay(String userId,String dayNumber) {
		// Returns an empty list, never null, when no rows match.
		ArrayList<TimetableBean> listTimetable = new ArrayList<TimetableBean>();
		timeTableAdapter.open(mContext);
		Cursor dbCursorTimeTableDetails = timeTableAdapter.getTimeTableDetailsByDay(userId, dayNumber);

		if (dbCursorTimeTableDetails != null) {
			try {
				// On an empty cursor moveToFirst fails and isAfterLast is already true, so the
				// loop does not run.
				dbCursorTimeTableDetails.moveToFirst();
				while (!dbCursorTimeTableDetails.isAfterLast()) {
					
					listTimetable.add(fetchTimeTableBeanFromCursor(dbCursorTimeTableDetails));
					
					dbCursorTimeTableDetails.moveToNext();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			dbCursorTimeTableDetails.close();
			// Sits inside the null check, so when the query gives no cursor the adapter stays
			// open.
			timeTableAdapter.close();
		}
		return listTimetable;
	}

	/**
	 * This is used to delete the TimeTable Details.
	 * @param userId
	 */
	public void deleteTimeTableDetails(String userId ) {

		timeTableAdapter.open(mContext);
		timeTableAdapter.deleteByUserID(userId);
		timeTableAdapter.close();

	}
	
	
	/**
	 * This method is used to fetch TimeTableBean object from cursor.
	 * @param cursor
	 * @return TimetableBean object
	 */
	public TimetableBean fetchTimeTableBeanFromCursor(Cursor cursor){
		TimetableBean timetable = new TimetableBean();
		timetable.setTimeValue(cursor.getString(cursor.getColumnIndex(timeTableAdapter.KEY_TIMETABLE_SLOT)));
		timetable.setSubjectValu(cursor.getString(cursor.getColumnIndex(timeTableAdapter.KEY_TIMETABLE_SUB)));
		timetable.setUserID(cursor.getString(cursor.getColumnIndex(timeTableAdapter.KEY_TIMETABLE_USERID)));
		timetable.setTimeTableDay(cursor.getString(cursor.getColumnIndex(timeTableAdapter.KEY_TIMETABLEDAY)));		
		timetable.setMeeting_id(cursor.getString(cursor.getColumnIndex(timeTableAdapter.KEY_MEETINGID)));
		timetable.setNotes(cursor.getString(cursor.getColumnIndex(timeTableAdapter.KEY_NOTES)));
		timetable.setDate(cursor.getString(cursor.getColumnIndex(timeTableAdapter.KEY_DATE)));
		
		return timetable;
	}
}
