package com.eldator.topschool.fees;

/**
 * A fee package's total, what is paid against it, and its due date, for the due-date reminder.
 */
public class FeesReminderBean {

	/**
	 * The amounts are 0 until set. The due date is a string kept as set.
	 */
	private float toat_pkg_amount;
	private float fees_paid_amount;
	private String due_date;
	private String feesCategory;

	public float getToat_pkg_amount() {
		return toat_pkg_amount;
	}

	public void setToat_pkg_amount(float toat_pkg_amount) {
		this.toat_pkg_amount = toat_pkg_amount;
	}

	public float getFees_paid_amount() {
		return fees_paid_amount;
	}

	public void setFees_paid_amount(float fees_paid_amount) {
		this.fees_paid_amount = fees_paid_amount;
	}

	public String getDue_date() {
		return due_date;
	}

	public void setDue_date(String due_date) {
		this.due_date = due_date;
	}

	public String getFeesCategory() {
		return feesCategory;
	}

	public void setFeesCategory(String feesCategory) {
		this.feesCategory = feesCategory;
	}
}
