package com.eldator.topschool.timetable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldator.topschool.database.TopSchoolDBAdapter;

/**
 * Reads and writes the "timeTable" table, one row per time slot of a user on a day. The mySqliteDB
 * handle comes from the superclass and has to be opened before any method here runs.
 */
public class TimeTableDBAdapter extends TopSchoolDBAdapter {

	public static final String KEY_ID = "timeSlotId";

	public static final String KEY_TIMETABLE_SLOT = "timeSlot";

	public static final String KEY_TIMETABLE_SUB = "subject";

	public static final String KEY_TIMETABLE_USERID = "userId";
	
	public static final String KEY_TIMETABLEDAY = "timeTableDay";
	
	public static final String KEY_MEETINGID = "meeting_id";
	
	public static final String KEY_NOTES = "notes";

	public static final String KEY_DATE = "date";

	
	
	private static final String DATABASE_TABLE = "timeTable";

	/**
	 * Takes a context but keeps nothing; the database is reached through open(Context) on the
	 * superclass.
	 */
	public TimeTableDBAdapter(Context context) {

	}

	/**
	 * Inserts Time Table details
	 * 
	 * @param timetableBean
	 *            TimetableBean object containing details
	 * @return row id of the inserted row, or -1 on error.
	 */
	public int insertTimeTableDetails(TimetableBean timetableBean) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_TIMETABLE_SLOT, timetableBean.getTimeValue());
		initialValues.put(KEY_TIMETABLE_SUB, timetableBean.getSubjectValu());
		initialValues.put(KEY_TIMETABLE_USERID, timetableBean.getUserID());
		initialValues.put(KEY_TIMETABLEDAY,timetableBean.getTimeTableDay());
		initialValues.put(KEY_MEETINGID,timetableBean.getMeeting_id());
		initialValues.put(KEY_NOTES,timetableBean.getNotes());
		initialValues.put(KEY_DATE,timetableBean.getDate());
		// SQLite gives back a long row id, which is cut to int here; -1 still means the insert
		// failed.
		return (int) mySqliteDB.insert(DATABASE_TABLE, null, initialValues);
		
	}

	
	/**
	 * This fetches the Time Table details using User Id and day.
	 * 
	 * @param userId
	 *            User Id
	 * @param day
	 *            Day of the week
	 * @return Time table Details
	 */
	public Cursor getTimeTableDetailsByDay(String userId, String day) {
		// Both user and day are bound as arguments, so a null for either throws rather than
		// matching NULL. No order is given, so rows come back in the order SQLite returns them.
		return mySqliteDB.query(DATABASE_TABLE, new String[] { KEY_ID,
				KEY_TIMETABLE_SLOT, KEY_TIMETABLE_SUB, KEY_TIMETABLE_USERID,
				KEY_TIMETABLEDAY,KEY_MEETINGID,KEY_NOTES,KEY_DATE }, "(" + KEY_TIMETABLE_USERID+ "=? and "+KEY_TIMETABLEDAY+  "=?)",
				new String[] { userId,day  }, null, null, null);
	}
	
	/**
	 * This method is used to delete the data against user id .
	 * 
	 * @param userId
	 */

	public void deleteByUserID(String userId) {

		mySqliteDB.delete(DATABASE_TABLE,KEY_TIMETABLE_USERID + "=?",	new String[] { userId });
	}
}
