/*
 * Holds one student profile in memory. StudentDBAdapter writes it to the profileDetails table, and
 * StudentDBHelper.getBeanFromCursor builds it back from a row. When read back, the stored full
 * name lands in firstname and lastName stays null, because the table keeps one combined name
 * column.
 */
package com.eldator.topschool.configuration;

public class StudentBean {

    private   String user_id;
    private   String firstname;
    /**
     * Only used when writing: StudentDBAdapter.updateProfile appends it after a space to the first
     * name.
     */
    private   String lastName;
    private   String className;
    private   String divName;
    private   String mobileNo;
    private   String academicsDetails;
    private String studentAvtar;
    private String email;
    private String meEmail;

    public String getMeEmail() {
        return meEmail;
    }

    public void setMeEmail(String meEmail) {
        this.meEmail = meEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Read by StudentDBAdapter.updateProfile to build the stored name.
     */
    public String getFirastname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAcademicsDetails() {
        return academicsDetails;
    }

    public void setAcademicsDetails(String academicsDetails) {
        this.academicsDetails = academicsDetails;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    /**
     * The row key in profileDetails for every update, query and delete.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStudentAvtar() {
        return studentAvtar;
    }

    public void setStudentAvtar(String studentAvtar) {
        this.studentAvtar = studentAvtar;
    }
}
