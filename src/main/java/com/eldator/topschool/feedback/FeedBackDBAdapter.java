/*
 * Stores feedback messages in one SQLite table through the inherited mySqliteDB handle and offers
 * an upsert of one FeedbackBean, two filtered queries, and a delete by user. FeedbackDBHelper
 * calls open before each of these methods and close after it. The public KEY_ constants are the
 * column names that cursor readers pass to getColumnIndex.
 */
package com.eldator.topschool.feedback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldator.topschool.database.TopSchoolDBAdapter;

public class FeedBackDBAdapter extends TopSchoolDBAdapter {

	/**
	 * Column names for the table. They are shared with FeedbackDBHelper.getbeanFromCursor, so
	 * renaming one here changes which column is read there.
	 */
	public static String KEY_FEEDBACK_ID = "feedback_id";
	public static String KEY_FEEDBACK_CREATED_DATE = "created_date";
	public static String KEY_FEEDBACK_USER_ID = "user_id";
	public static String KEY_FEEDBACK_RECEIVER_ID = "receiver_id";
	public static String KEY_FEEDBACK_SUBJECT = "subject";
	public static String KEY_FEEDBACK_MESSAGE = "feedback_message";
	public static String KEY_FEEDBACK_NAME = "feedback_name";
	public static String KEY_FEEDBACK_TO_ID = "feedback_to_id";
	public static String KEY_FEEDBACK_REPLY = "feedback_reply";
	public static String KEY_FEEDBACK_TO = "feedback_to";
	public static String KEY_FEEDBACK_REPLY_TO = "feedback_reply_to";
	public static String KEY_FEEDBACK_READ_BY = "feedback_read_by";

	private static String FEEDBACK_TABLE = "feedbackTable";

	/**
	 * The context is not used here; the helper passes its context to open() before each call.
	 */
	public FeedBackDBAdapter(Context context) {

	}

	public boolean updateFeedbackDetails(FeedbackBean feedBackDeatils) {

		ContentValues cv = new ContentValues();
		cv.put(KEY_FEEDBACK_ID, feedBackDeatils.getFeedback_id());
		cv.put(KEY_FEEDBACK_CREATED_DATE,
				feedBackDeatils.getFeedback_createdDate());
		cv.put(KEY_FEEDBACK_USER_ID, feedBackDeatils.getFeedback_user_id());
		cv.put(KEY_FEEDBACK_RECEIVER_ID,
				feedBackDeatils.getFeedback_receiver_id());
		cv.put(KEY_FEEDBACK_SUBJECT, feedBackDeatils.getFeedback_subject());
		cv.put(KEY_FEEDBACK_MESSAGE,
				feedBackDeatils.getFeedback_feedback_message());
		cv.put(KEY_FEEDBACK_NAME, feedBackDeatils.getFeedback_feedback_name());
		cv.put(KEY_FEEDBACK_TO_ID,
				feedBackDeatils.getFeedback_feedback_to_id());
		cv.put(KEY_FEEDBACK_REPLY, feedBackDeatils.getFeedback_feedback_reply());
		cv.put(KEY_FEEDBACK_TO, feedBackDeatils.getFeedback_feedback_to());
		cv.put(KEY_FEEDBACK_REPLY_TO,
				feedBackDeatils.getFeedback_feedback_reply_to());
		cv.put(KEY_FEEDBACK_READ_BY,
				feedBackDeatils.getFeedback_feedback_read_by());

		// Upsert keyed on feedback_id: the update runs first, and its affected-row count decides
		// what happens next.
		int rows = mySqliteDB.update(FEEDBACK_TABLE, cv, KEY_FEEDBACK_ID + "=?", new String[] {String.valueOf(feedBackDeatils.getFeedback_id())});
		// No row matched, so the same values are inserted as a new row; the row id returned by
		// insert is not examined and this branch reports true.
		if (rows == 0) {
			mySqliteDB.insert(FEEDBACK_TABLE, null, cv);
			return true;

		} else {
			// Only exactly one updated row counts as success; if two rows share an id, both are
			// updated and false is returned.
			return rows == 1;
		}
	}

	/**
	 * Returns rows whose feedback_reply equals reply and whose user_id equals userid, with no
	 * ordering clause.
	 */
	public Cursor getMainThreads(String reply, String userid) {
		return mySqliteDB.query(FEEDBACK_TABLE, new String[] {
				KEY_FEEDBACK_ID, KEY_FEEDBACK_TO, KEY_FEEDBACK_READ_BY,
				KEY_FEEDBACK_REPLY_TO, KEY_FEEDBACK_REPLY, KEY_FEEDBACK_TO_ID,
				KEY_FEEDBACK_NAME, KEY_FEEDBACK_MESSAGE, KEY_FEEDBACK_SUBJECT,
				KEY_FEEDBACK_CREATED_DATE, KEY_FEEDBACK_USER_ID,
				KEY_FEEDBACK_RECEIVER_ID }, KEY_FEEDBACK_REPLY + "=? and "
				+ KEY_FEEDBACK_USER_ID + "=?",
				new String[] { reply, userid }, null, null, null);
	}

	/**
	 * Returns the rows that answer previousFeedbackId (feedback_reply_to) and carry the given
	 * reply flag; fetchIndividualThread calls this once per step of a reply chain.
	 */
	public Cursor getMainThreadFeedbackDetails(String previousFeedbackId,
			String replyRoot) {
		return mySqliteDB.query(FEEDBACK_TABLE, new String[] {
				KEY_FEEDBACK_ID, KEY_FEEDBACK_TO, KEY_FEEDBACK_READ_BY,
				KEY_FEEDBACK_REPLY_TO, KEY_FEEDBACK_REPLY, KEY_FEEDBACK_TO_ID,
				KEY_FEEDBACK_NAME, KEY_FEEDBACK_MESSAGE, KEY_FEEDBACK_SUBJECT,
				KEY_FEEDBACK_CREATED_DATE, KEY_FEEDBACK_USER_ID,
				KEY_FEEDBACK_RECEIVER_ID }, KEY_FEEDBACK_REPLY_TO + "=? and "
				+ KEY_FEEDBACK_REPLY + "=?", new String[] { previousFeedbackId,
				replyRoot }, null, null, null);
	}

	/**
	 * Removes every row sent by this user id; an unknown id deletes nothing.
	 */
	public void deleteAllFeedbackContentByUser(String id) {
		mySqliteDB.delete(FEEDBACK_TABLE, KEY_FEEDBACK_USER_ID + "=?",
				new String[] { id });
	}
}
