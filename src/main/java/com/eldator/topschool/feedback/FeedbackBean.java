/*
 * Holds one feedback message as twelve String fields with matching getters and setters, including
 * its ids and creation date. Nothing is parsed, checked or defaulted: each field is null until its
 * setter runs, and setters accept any value, including null.
 */
package com.eldator.topschool.feedback;

/**
 * One feedback message of a thread between a parent and the school.
 */
public class FeedbackBean {

	private String feedback_id;
	private String feedback_user_id;
	/**
	 * Text, not a date type. Sorting messages by this field as strings follows character order,
	 * which matches time order only if the format sorts that way.
	 */
	private String feedback_createdDate;
	/**
	 * feedback_to and feedback_to_id are set independently; nothing here keeps them consistent
	 * with each other.
	 */
	private String feedback_feedback_to;
	private String feedback_feedback_to_id;
	private String feedback_receiver_id;
	private String feedback_subject;
	private String feedback_feedback_message;
	private String feedback_feedback_name;
	/**
	 * feedback_feedback_reply and feedback_feedback_reply_to are likewise independent strings with
	 * no link enforced between them.
	 */
	private String feedback_feedback_reply;
	private String feedback_feedback_reply_to;
	/**
	 * A single String that the class neither splits nor interprets.
	 */
	private String feedback_feedback_read_by;

	public String getFeedback_id() {
		return feedback_id;
	}

	public void setFeedback_id(String feedback_id) {
		this.feedback_id = feedback_id;
	}

	public String getFeedback_user_id() {
		return feedback_user_id;
	}

	public void setFeedback_user_id(String feedback_user_id) {
		this.feedback_user_id = feedback_user_id;
	}

	public String getFeedback_createdDate() {
		return feedback_createdDate;
	}

	public void setFeedback_createdDate(String feedback_createdDate) {
		this.feedback_createdDate = feedback_createdDate;
	}

	public String getFeedback_feedback_to() {
		return feedback_feedback_to;
	}

	public void setFeedback_feedback_to(String feedback_feedback_to) {
		this.feedback_feedback_to = feedback_feedback_to;
	}

	public String getFeedback_feedback_to_id() {
		return feedback_feedback_to_id;
	}

	public void setFeedback_feedback_to_id(String feedback_feedback_to_id) {
		this.feedback_feedback_to_id = feedback_feedback_to_id;
	}

	public String getFeedback_receiver_id() {
		return feedback_receiver_id;
	}

	public void setFeedback_receiver_id(String feedback_receiver_id) {
		this.feedback_receiver_id = feedback_receiver_id;
	}

	public String getFeedback_subject() {
		return feedback_subject;
	}

	public void setFeedback_subject(String feedback_subject) {
		this.feedback_subject = feedback_subject;
	}

	public String getFeedback_feedback_message() {
		return feedback_feedback_message;
	}

	public void setFeedback_feedback_message(String feedback_feedback_message) {
		this.feedback_feedback_message = feedback_feedback_message;
	}

	public String getFeedback_feedback_name() {
		return feedback_feedback_name;
	}

	public void setFeedback_feedback_name(String feedback_feedback_name) {
		this.feedback_feedback_name = feedback_feedback_name;
	}

	public String getFeedback_feedback_reply() {
		return feedback_feedback_reply;
	}

	public void setFeedback_feedback_reply(String feedback_feedback_reply) {
		this.feedback_feedback_reply = feedback_feedback_reply;
	}

	public String getFeedback_feedback_reply_to() {
		return feedback_feedback_reply_to;
	}

	public void setFeedback_feedback_reply_to(String feedback_feedback_reply_to) {
		this.feedback_feedback_reply_to = feedback_feedback_reply_to;
	}

	public String getFeedback_feedback_read_by() {
		return feedback_feedback_read_by;
	}

	public void setFeedback_feedback_read_by(String feedback_feedback_read_by) {
		this.feedback_feedback_read_by = feedback_feedback_read_by;
	}
}
