/*
 * Holds one fee package row for an academic year: its name and amount, the category and category
 * type, the paid and due amounts and dates, the receipt number, the payment type, and a list of
 * payment detail entries. It only stores and returns values, with no checks or derived fields.
 */
package com.eldator.topschool.fees;

import java.util.ArrayList;

public class FeesDeatilBean {

	private String acadeId;
	private int pckgId;
	private String pckgName;
	/**
	 * Stored as float and shown by FeesListAdapter through string concatenation, so 1500 is
	 * displayed as "1500.0".
	 */
	private float pckgAmount;
	/**
	 * Shown as the row's category name text in FeesListAdapter.
	 */
	private String feesCategory;
	private float paidAmount;
	private float dueAmount;
	private String paidDate;
	/**
	 * Passed through Utility.changeDateFormat before display in FeesListAdapter.
	 */
	private String dueDate;
	private String receiptNo;
	/**
	 * FeesListAdapter reads "1" as Mandetory, "2" as Optional and "3" or anything else as Others,
	 * and compares it between neighbouring rows.
	 */
	private String feesCategoryType;
	


	/**
	 * Stays null until setPaidDetailList is called, and the list is stored by reference.
	 */
	private ArrayList<PaidDetailsBean> paidDetailList;
	
	public ArrayList<PaidDetailsBean> getPaidDetailList() {
		return paidDetailList;
	}
	public void setPaidDetailList(ArrayList<PaidDetailsBean> paidDetailList) {
		this.paidDetailList = paidDetailList;
	}	
	
	public String getAcadeId() {
		return acadeId;
	}
	public void setAcadeId(String acadeId) {
		this.acadeId = acadeId;
	}
	public int getPckgId() {
		return pckgId;
	}
	public void setPckgId(int pckgId) {
		this.pckgId = pckgId;
	}
	public String getPckgName() {
		return pckgName;
	}
	public void setPckgName(String pckgName) {
		this.pckgName = pckgName;
	}
	public float getPckgAmount() {
		return pckgAmount;
	}
	public void setPckgAmount(float pckgAmount) {
		this.pckgAmount = pckgAmount;
	}
	public String getFeesCategory() {
		return feesCategory;
	}
	public void setFeesCategory(String feesCategory) {
		this.feesCategory = feesCategory;
	}
	public float getPaidAmount() {
		return paidAmount;
	}
	public void setPaidAmount(float paidAmount) {
		this.paidAmount = paidAmount;
	}
	public float getDueAmount() {
		return dueAmount;
	}
	public void setDueAmount(float dueAmount) {
		this.dueAmount = dueAmount;
	}
	public String getPaidDate() {
		return paidDate;
	}
	public void setPaidDate(String paidDate) {
		this.paidDate = paidDate;
	}
	
	public String getDueDate() {
		return dueDate;
	}
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	public String getReceiptNo() {
		return receiptNo;
	}
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	public String getPaidType() {
		return paidType;
	}
	public void setPaidType(String paidType) {
		this.paidType = paidType;
	}
	/**
	 * Declared after its accessors, but it is an ordinary private field like the others.
	 */
	private String paidType;	

	public String getFeesCategoryType() {
		return feesCategoryType;
	}

	public void setFeesCategoryType(String feesCategoryType) {
		this.feesCategoryType = feesCategoryType;
	}
}
