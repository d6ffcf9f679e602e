/*
 * Holds one receipt's number, amount, date, category, user id, academic-year id and pay type as
 * plain getter/setter pairs, with no validation or defaults beyond null and 0.
 */
package com.eldator.topschool.fees;

/**
 * One fee receipt: number, amount paid, date and category, for a user and academic year.
 */
public class PaidDetailsBean {

	private String receiptNo;
	/**
	 * A binary float cannot hold most decimal amounts exactly (0.1, for example), so summing many
	 * receipts can drift by small fractions.
	 */
	private float paidAmount;
	private String paidDate;
	private String category;
	private String userid;
	private String acadeId;
	private String paidType;

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public float getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(float paidAmount) {
		this.paidAmount = paidAmount;
	}

	public String getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(String paidDate) {
		this.paidDate = paidDate;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getAcadeId() {
		return acadeId;
	}

	public void setAcadeId(String acadeId) {
		this.acadeId = acadeId;
	}

	public String getPaidType() {
		return paidType;
	}

	public void setPaidType(String paidType) {
		this.paidType = paidType;
	}
}
