/*
 * Carries one notification row between callers and GeneralNotificationDbHelper, which copies all
 * six fields into columns on insert but reads only the id and read value on update.
 */
package com.eldator.generalNotification;

/**
 * A general notification row of GeneralNotificationDbHelper's table.
 */
public class GeneralNotifciationModelClass {

	/**
	 * A null id makes updateNotificationDetails set the read value on every row.
	 */
	private String id;
	/**
	 * A null user id lets the row count toward every user's unread total.
	 */
	private String user_id;
	private String notification_message;
	private String notification_type;
	/**
	 * Counted only when it equals the decimal text of the int passed to
	 * getUnreadGeneralNotifications, such as "0".
	 */
	private String is_read_value;
	private String is_synced_value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getNotification_message() {
		return notification_message;
	}

	public void setNotification_message(String notification_message) {
		this.notification_message = notification_message;
	}

	public String getNotification_type() {
		return notification_type;
	}

	public void setNotification_type(String notification_type) {
		this.notification_type = notification_type;
	}

	public String getIs_read_value() {
		return is_read_value;
	}

	public void setIs_read_value(String is_read_value) {
		this.is_read_value = is_read_value;
	}

	public String getIs_synced_value() {
		return is_synced_value;
	}

	public void setIs_synced_value(String is_synced_value) {
		this.is_synced_value = is_synced_value;
	}
}
