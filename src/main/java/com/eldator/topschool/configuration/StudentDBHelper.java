/*
 * Wraps StudentDBAdapter so that each public call opens the database, runs one adapter operation
 * and closes it again. Cursor rows are turned into StudentBean objects by getBeanFromCursor, which
 * looks columns up by name. A lookup by userId returns the first matching profile, or an empty
 * bean when there is none.
 */
package com.eldator.topschool.configuration;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class StudentDBHelper {
    Context mContext;
    private StudentDBAdapter studentDBAdapter;

    public StudentDBHelper(Context mContext) {
        this.mContext = mContext;
        studentDBAdapter = new StudentDBAdapter(this.mContext);
    }

    /**
     * Inserts the profile when its userId is new, otherwise rewrites the existing row.
     */
    public boolean updateStudentProfile(StudentBean studentBean) {
        studentDBAdapter.open(mContext);
        boolean isProfileUpdated = studentDBAdapter.updateProfile(studentBean);
        studentDBAdapter.close();
        return isProfileUpdated;
    }

    /**
     * Changes only the avatar column of an existing row, and adds no row for an unknown userId.
     */
    public boolean updateProfilePicFromNotification(StudentBean studentBean) {
        studentDBAdapter.open(mContext);
        boolean isProfileUpdated = studentDBAdapter.updateStudentAvtar(studentBean);
        studentDBAdapter.close();
        return isProfileUpdated;
    }

    /**
     * Returns all stored profiles in cursor order, or an empty list.
     */
    public ArrayList<StudentBean> getAllStudentDetails(){
        ArrayList<StudentBean> studentList = new ArrayList<>();
        Cursor cursor;
        studentDBAdapter.open(mContext);
        cursor = studentDBAdapter.getAllStudents();
        if (cursor != null) {
            // Start at the first row.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                studentList.add(getBeanFromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
            studentDBAdapter.close();
        }
        return studentList;
    }

    /**
     * With no match, every field of the returned bean is null.
     */
    public StudentBean fetchRecordByUserId(String userId){
        Log.e("aaaaaaaaaa"," : "+userId);
        Cursor cursor;
        StudentBean studentBean = new StudentBean();
        studentDBAdapter.open(mContext);
        cursor = studentDBAdapter.getBeanFromNotesId(userId);
        if (cursor != null) {
            // Start at the first row.
            cursor.moveToFirst();
            // Breaks after the first row, so it reads at most one profile.
            while (!cursor.isAfterLast()) {
                studentBean = getBeanFromCursor(cursor);
                break;
            }
            cursor.close();
        }
        // Outside the null check, so the adapter is closed whether or not a cursor came back.
        studentDBAdapter.close();
        return studentBean;
    }

    public void deletStudentDetails(String userId){
        studentDBAdapter.open(mContext);
        studentDBAdapter.deleteStudentRecords(userId);
        studentDBAdapter.close();
    }

    /**
     * The combined name column goes into firstname and lastName is left unset; the profileId
     * column is not read.
     */
    public StudentBean getBeanFromCursor(Cursor cursor) {
        StudentBean studentBean = new StudentBean();
        studentBean.setUser_id(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_STUDENT_USER_ID)));
        studentBean.setFirstname(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_STUDENT_NAME)));
        studentBean.setClassName(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_STUDENT_CLASS)));
        studentBean.setDivName(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_STUDENT_DIV)));
        studentBean.setMobileNo(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_STUDENT_MOBILE)));
        studentBean.setAcademicsDetails(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_STUDENT_YEAR)));
        studentBean.setStudentAvtar(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_STUDENT_AVTAR)));
        studentBean.setEmail(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_EMAIL)));
        studentBean.setMeEmail(cursor.getString(cursor.getColumnIndex(StudentDBAdapter.KEY_MEMAIL)));
        return studentBean;
    }

    /**
     * Rewrites both email columns of an existing row and adds no row for an unknown userId.
     */
    public boolean updateUserMailId(StudentBean studentBean){
        studentDBAdapter.open(mContext);
        boolean isProfileUpdated = studentDBAdapter.updateStudentEmailId(studentBean);
        studentDBAdapter.close();
        return isProfileUpdated;
    }

}
