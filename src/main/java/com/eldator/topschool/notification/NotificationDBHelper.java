/*
 * Wraps NotificationAdapter so callers deal with NotificationBean objects and lists instead of
 * cursors and open handles. Every method that reaches the adapter opens it with the stored
 * context, makes one adapter call, and closes it. The list-returning reads walk the cursor from
 * first to last row, build each bean with getBeanFromCursor, and return a list that is empty when
 * nothing matched. The write methods pass the adapter's result back, except the delete-status and
 * delete methods, which return nothing.
 */
package com.eldator.topschool.notification;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class NotificationDBHelper {

	/**
	 * Kept so each operation can reopen the adapter; the adapter itself is created once per helper
	 * in the constructor.
	 */
	Context mContext;
	private NotificationAdapter notificationAdapter;





	///////////////////////////////////////////////////////////////////////////
	/////////////////// constructor ///////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////
	public NotificationDBHelper(Context context) {
		this.mContext = context;
		notificationAdapter = new NotificationAdapter(mContext);

	}
	/////////////////////////////////////////////////////////////////////////////////
	////////////////////////////  Add Notifications ////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////
	public int addNotification(NotificationBean notificationBean) {
		int insetedId = 0;
		// open must come before the adapter call, because the adapter does not open the database
		// itself.
		notificationAdapter.open(mContext);
		insetedId = notificationAdapter.createNotification(notificationBean);
		notificationAdapter.close();
		return insetedId;
	}
	public int addBulkNotification(ArrayList<NotificationBean> notificationBean) {
		int q = 0;
		// Stores all beans within a single open/close, inserting or overwriting each one in list
		// order.
		notificationAdapter.open(mContext);
		//Add Bulk Data to a table
		for (int i = 0; i < notificationBean.size(); i++) {
			// A failure on one bean is printed and the loop goes on, so the remaining beans are
			// still stored.
			try {
				q = notificationAdapter.createNotification(notificationBean
						.get(i));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		notificationAdapter.close();
		// Only the last bean's result comes back: its new row id, -1, or 0 when it overwrote a
		// row. An empty list gives 0.
		return q;
	}


	////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////  Update the receieved Notification///////////////////
	//////////////////////////////////////////////////////////////////////////////////////
	public boolean updateNotificationDetails(NotificationBean notificationBean) {
		boolean rowUpdatedCount = false;
		notificationAdapter.open(mContext);
		// True for a single-row update or an insert, and false only when several rows had the id.
		rowUpdatedCount = notificationAdapter
				.updateNotification(notificationBean);
		notificationAdapter.close();
		return rowUpdatedCount;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	////////////// store the notification id in the received dttm column //////////////////
	//////////////////////////////////////////////////////////////////////////////////////
	public boolean updateNotificationIdInReceivedDTTM(NotificationBean  notificationBean){
		boolean rowUpdatedCount=false;
		notificationAdapter.open(mContext);
		rowUpdatedCount = notificationAdapter.updateIdInReceivedDTTM(notificationBean);
		notificationAdapter.close();
		return rowUpdatedCount;

	}


	public boolean updateAllUnreadNotificationDetails(ArrayList<NotificationBean> notificationBean) {
		boolean rowUpdatedCount = false;
		notificationAdapter.open(mContext);
		// Reflects the adapter's early stop: true is returned as soon as one bean's id is not
		// found, even if later beans were not written.
		rowUpdatedCount = notificationAdapter
				.updateUnreadNotification(notificationBean);
		notificationAdapter.close();
		return rowUpdatedCount;
	}

	public boolean updateNotificationRead(ArrayList<NotificationBean> notificationBean) {
		System.out.println("-- marking all read ");
		boolean rowUpdatedCount = false;
		notificationAdapter.open(mContext);
		rowUpdatedCount = notificationAdapter
				.updateNotificationRead(notificationBean);
		notificationAdapter.close();
		return rowUpdatedCount;
	}


	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////   Check with same Received and Created Date ///////////////
	////////////////////////////////////////////////////////////////////////////////////////
	public boolean updateCurrentDayNotifications(NotificationBean notificationBean){
		boolean rowUpdatedCount=false;
		notificationAdapter.open(mContext);
		// Upserts by received or created value; false means two or more rows were overwritten.
		rowUpdatedCount = notificationAdapter.updateOneDayNotifications(notificationBean);
		notificationAdapter.close();
		return rowUpdatedCount;
	}


	////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////   Get All Notifications ////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList<NotificationBean> getAllNotificationDetaile() {
		ArrayList<NotificationBean> notificationList = new ArrayList<NotificationBean>();
		notificationAdapter.open(mContext);
		NotificationBean notificationBean;
		Cursor c = notificationAdapter.getAllNotifications();
		if (c != null) {
			// On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop
			// is skipped and an empty list is returned.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				notificationBean = getBeanFromCursor(c);
				// add the bean to the list
				notificationList.add(notificationBean);
				c.moveToNext();
			}
			// The cursor is closed before the adapter so it is not left pointing at a closed
			// database.
			c.close();
		}
		notificationAdapter.close(); // Close db
		return notificationList;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////  Load user specific notifications ////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
	public ArrayList<NotificationBean> getAllUserSpecificNotification(String userId) {
		ArrayList<NotificationBean> notificationList = new ArrayList<NotificationBean>();

		notificationAdapter.open(mContext);

		NotificationBean notificationBean;
		Cursor c = notificationAdapter.getUserSpecificNotifications(userId);
		if (c != null) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				notificationBean = getBeanFromCursor(c);
				// add the bean to the list

				notificationList.add(notificationBean);
				// Logs the whole list collected so far after each row, so n rows produce n(n+1)/2
				// pairs of log lines; 3 rows give 6.
				for(int i=0;i<notificationList.size();i++) {
					Log.e("getAllUserSpification"," : "+notificationList.get(i).getNotificationType());
					Log.e("getAllUserSpification"," : "+notificationList.get(i).getNotificationDetails());
				}
				c.moveToNext();
			}
			c.close();
		}
		notificationAdapter.close(); // Close db
		return notificationList;
	}

	//////////////////////////////////////////////////////////////////
	//////////////////////Load type specific notifications/////////////
	////////////////////////////////////////////////////////////////////
	public ArrayList<NotificationBean> getAllTypeSpecificNotification(String type,String type1,String userId) {
		ArrayList<NotificationBean> notificationList = new ArrayList<NotificationBean>();
		notificationAdapter.open(mContext);
		NotificationBean notificationBean;
		// The announcement screen passes two type values here; the query itself filters out rows
		// marked deleted.
		Cursor c = notificationAdapter.getTypeSpecificNotifications(type, type1, userId);
		if (c != null) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				notificationBean = getBeanFromCursor(c);
				// add the bean to the list


				notificationList.add(notificationBean);
				c.moveToNext();
			}
			c.close();
		}
		notificationAdapter.close(); // Close db
		return notificationList;
	}
	///////////////////////////////////////////////////////////////////////////////
	////////////////////////////// Load all Unread notifications //////////////////
	//////////////////////////////////////////////////////////////////////////////
	public ArrayList<NotificationBean> getAllUnreadNotifications(String userId,int status) {
		ArrayList<NotificationBean> notificationList = new ArrayList<NotificationBean>();
		notificationAdapter.open(mContext);
		NotificationBean notificationBean;
		// status is the adapter's lower bound on the read flag.
		Cursor c = notificationAdapter.getAllUnreadNotification(userId,status);
		if (c != null) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				notificationBean = getBeanFromCursor(c);
				// add the bean to the list
				notificationList.add(notificationBean);
				c.moveToNext();
			}
			c.close();
		}
		notificationAdapter.close(); // Close db
		return notificationList;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////// Load all Unread Notifications Count ///////////////////////
	////////////////////////////////////////////////////////////////////////////////////////////
	public int getAllUnreadNotificationCount(String userId,int status) {
		// Counts by building the full list, so every matching row is read and mapped to a bean
		// before the size is taken.
		ArrayList<NotificationBean> notificationList = getAllUnreadNotifications(userId,status);
		return  notificationList.size();
	}
	
	/////////////////////////////////////////////////////////////////
	////////////////// Delete The Status /////////////////////////////
	//////////////////////////////////////////////////////////////////
	public void updateDeleteStatusForNotification(NotificationBean notificationBean){
		notificationAdapter.open(mContext);
		// Sets the passed bean's delete status to 1 before writing, so the caller's object changes
		// too; the adapter's result is discarded.
		notificationBean.setDeleteStatus(1);
		notificationAdapter.updateDeleteNotificationStatus(notificationBean);
		notificationAdapter.close();
	}

	//////////////////////////////////////////////////////////////////////
	///////////////////////// Delete Notifications ///////////////////////
	//////////////////////////////////////////////////////////////////////
	public void deleteAllNotificationsOnLogout(String ownerId) {
		notificationAdapter.open(mContext);
		// Removes every row owned by ownerId, whatever its delete status.
		notificationAdapter.deleteNotifications(ownerId);
		notificationAdapter.close();
	}

	public void deletenotification(int ticketId){
		notificationAdapter.open(mContext);
		notificationAdapter.deleteNotificationsOnClick(ticketId);
		notificationAdapter.close();
	}

	/////////////////////////////////////////////////////////////////////////////////
	public NotificationBean getBeanFromCursor(Cursor c) {
		// Looks up columns by name, so it works with any of the adapter's queries as long as the
		// cursor sits on a row and includes all ten columns; getColumnIndex returns -1 for a
		// missing one.
		NotificationBean notificationBean = new NotificationBean();
		notificationBean.setNotificationId(c.getInt(c
				.getColumnIndex(NotificationAdapter.KEY_ID)));
		notificationBean.setNotificationDetails(c.getString(c
				.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_DETAILS)));

		notificationBean.setNotificationTitle(c.getString(c
				.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_TITLE)));
		notificationBean.setNotificationType(c.getString(c
				.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_TYPE)));
		notificationBean.setCreatedDTTM(c.getString(c
				.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_CREATED_DTTM)));
		notificationBean.setReceivedDTTM(c.getString(c
				.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_RECEIVED_DTTM)));
		notificationBean
				.setUserId(c.getString(c
						.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_USERID)));

		notificationBean
				.setFile_attach(c.getString(c
						.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_FILE_ATTACH)));

		// The read flag and the delete status are read as ints, matching how the adapter's queries
		// compare them.
		notificationBean
				.setIsRead(c.getInt(c
						.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_IS_READ)));

		notificationBean
				.setDeleteStatus(c.getInt(c
						.getColumnIndex(NotificationAdapter.KEY_NOTIFICATION_DELETE_STATUS)));
		return notificationBean;
	}
	
}
