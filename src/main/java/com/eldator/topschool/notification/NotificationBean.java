/*
 * Plain holder for eleven stored notification values, mostly strings, plus the checked flag. Each
 * is read and written through its getter and setter with no checks, and the bean derives nothing
 * from one field to another.
 */
package com.eldator.topschool.notification;

/**
 * One school notification as stored in the notification table; checked is the list selection state.
 */
public class NotificationBean {

	/**
	 * Stays 0 until set.
	 */
	private int notificationId;
	private String notificationTitle;
	private String notificationDetails;
	private String notificationType;
	/**
	 * createdDTTM and receivedDTTM are separate strings. Nothing here parses, orders or compares
	 * them.
	 */
	private String createdDTTM;
	private String receivedDTTM;
	private String userId;
	/**
	 * An int, not a boolean. The bean stores whatever value the caller sets and holds 0 until
	 * then.
	 */
	private int isRead;
	/**
	 * Null until set. The bean neither checks nor resolves this value.
	 */
	private String file_attach;
	private String thumbnail;
	/**
	 * Also an int stored without checks, and 0 until set.
	 */
	private int deleteStatus;
	/**
	 * Starts false in every new bean, so a freshly built list has nothing selected.
	 */
	private boolean checked;

	public int getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}

	public String getNotificationTitle() {
		return notificationTitle;
	}

	public void setNotificationTitle(String notificationTitle) {
		this.notificationTitle = notificationTitle;
	}

	public String getNotificationDetails() {
		return notificationDetails;
	}

	public void setNotificationDetails(String notificationDetails) {
		this.notificationDetails = notificationDetails;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public String getCreatedDTTM() {
		return createdDTTM;
	}

	public void setCreatedDTTM(String createdDTTM) {
		this.createdDTTM = createdDTTM;
	}

	public String getReceivedDTTM() {
		return receivedDTTM;
	}

	public void setReceivedDTTM(String receivedDTTM) {
		this.receivedDTTM = receivedDTTM;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public String getFile_attach() {
		return file_attach;
	}

	public void setFile_attach(String file_attach) {
		this.file_attach = file_attach;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public int getDeleteStatus() {
		return deleteStatus;
	}

	public void setDeleteStatus(int deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
