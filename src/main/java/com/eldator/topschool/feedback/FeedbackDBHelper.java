/*
 * Wraps FeedBackDBAdapter so that each public method opens the adapter with the stored context,
 * runs one operation and closes it again. Cursor rows become FeedbackBean objects through
 * getbeanFromCursor. fetchIndividualThread rebuilds a conversation by querying repeatedly, taking
 * one reply per step, until no further reply is found.
 */
package com.eldator.topschool.feedback;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class FeedbackDBHelper {

	private FeedBackDBAdapter feedbackDBAdapter;
	Context mContext;

	public FeedbackDBHelper(Context context) {
		this.mContext = context;
		this.feedbackDBAdapter = new FeedBackDBAdapter(mContext);
	}

	/**
	 * Returns the adapter's result: true after an insert or after an update of exactly one row.
	 */
	public boolean updateFeedback(FeedbackBean feedBackDetails) {
		feedbackDBAdapter.open(mContext);
		boolean isFeedBackDetailsSaved = feedbackDBAdapter
				.updateFeedbackDetails(feedBackDetails);
		feedbackDBAdapter.close();
		return isFeedBackDetailsSaved;

	}

	/**
	 * Returns an empty list when nothing matches; if reading fails partway, the error is printed
	 * and the rows read so far are kept.
	 */
	public ArrayList<FeedbackBean> fetchAllMainThread(String reply, String userid) {
		ArrayList<FeedbackBean> mainThreadList = new ArrayList<FeedbackBean>();
		feedbackDBAdapter.open(mContext);
		Cursor mainThreadCursor = feedbackDBAdapter.getMainThreads(reply, userid);
		if (mainThreadCursor != null) {
			try {
				mainThreadCursor.moveToFirst();
				// On an empty cursor, isAfterLast is true at once, so the loop body never runs.
				while (mainThreadCursor.isAfterLast() == false) {
					mainThreadList.add(getbeanFromCursor(mainThreadCursor));
					mainThreadCursor.moveToNext();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mainThreadCursor.close();
			feedbackDBAdapter.close();
		}
		return mainThreadList;
	}

	/**
	 * For example, starting at id 10 it finds a reply to 10 (id 11), then a reply to 11 (id 12),
	 * and so on. Only the first matching row per step is taken, so a second reply to the same
	 * message is not followed.
	 */
	public ArrayList<FeedbackBean> fetchIndividualThread(
			String previousFeedbackId, String replyRoot) {

		Cursor mainThreadCursor;
		ArrayList<FeedbackBean> mainThreadList = new ArrayList<FeedbackBean>();
		feedbackDBAdapter.open(mContext);

		// Follows the reply chain, one reply per step, until no further reply is found
		do {
			mainThreadCursor = feedbackDBAdapter.getMainThreadFeedbackDetails(
					previousFeedbackId, replyRoot);
			// When no row matches, this fresh bean is what gets tested below, so the loop stops
			// only if its id reads as null.
			FeedbackBean feedbackBean = new FeedbackBean();
			if (mainThreadCursor != null) {
				try {
					mainThreadCursor.moveToFirst();
					if (mainThreadCursor.isAfterLast() == false) {
						feedbackBean = getbeanFromCursor(mainThreadCursor);
						mainThreadList.add(feedbackBean);
					}
					if (feedbackBean.getFeedback_id() != null) {
						// The next query looks for the reply to the message just found.
						previousFeedbackId = feedbackBean.getFeedback_id();
						feedbackBean = new FeedbackBean();
					} else {
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					mainThreadCursor.close();
				}
			}
		} while (mainThreadCursor != null);
		feedbackDBAdapter.close();
		return mainThreadList;
	}

	/**
	 * Removes every stored feedback row sent by this user.
	 */
	public void deleteFeedback(String userid) {
		feedbackDBAdapter.open(mContext);
		feedbackDBAdapter.deleteAllFeedbackContentByUser(userid);
		feedbackDBAdapter.close();
	}

	/**
	 * Reads each field by column name from the cursor's current row. Any exception is printed and
	 * the partly filled bean is returned.
	 */
	public FeedbackBean getbeanFromCursor(Cursor mFeedbackCursor) {
		FeedbackBean feedbackBean = new FeedbackBean();
		try {
			feedbackBean
					.setFeedback_id(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_ID)));
			feedbackBean
					.setFeedback_user_id(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_USER_ID)));
			feedbackBean
					.setFeedback_createdDate(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_CREATED_DATE)));
			feedbackBean
					.setFeedback_feedback_name(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_NAME)));
			feedbackBean
					.setFeedback_feedback_read_by(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_READ_BY)));
			feedbackBean
					.setFeedback_feedback_reply(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_REPLY)));
			feedbackBean
					.setFeedback_feedback_reply_to(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_REPLY_TO)));
			feedbackBean
					.setFeedback_feedback_to(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_TO)));
			feedbackBean
					.setFeedback_feedback_to_id(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_TO_ID)));
			feedbackBean
					.setFeedback_receiver_id(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_RECEIVER_ID)));
			feedbackBean
					.setFeedback_subject(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_SUBJECT)));
			feedbackBean
					.setFeedback_feedback_message(mFeedbackCursor.getString(mFeedbackCursor
							.getColumnIndex(FeedBackDBAdapter.KEY_FEEDBACK_MESSAGE)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return feedbackBean;
	}

}
