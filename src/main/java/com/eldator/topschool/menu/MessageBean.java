/*
 * Plain holder for one message's fields. It has no logic, only a getter and setter for each field.
 */
package com.eldator.topschool.menu;

/**
 * One school message (announcement text, its date and type).
 */
public class MessageBean {

	/**
	 * Stays 0 until set. The string fields stay null until their setters run.
	 */
	private int messageId;
	private String messageDetail;
	private String createdDate;
	private String messageType;

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public String getMessageDetail() {
		return messageDetail;
	}

	public void setMessageDetail(String messageDetail) {
		this.messageDetail = messageDetail;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
}
