/*
 * Maps StudentBean to the profileDetails table, keyed by the userId column, through the mySqliteDB
 * handle inherited from TopSchoolDBAdapter. StudentDBHelper opens the adapter before each call and
 * closes it afterwards. updateProfile writes a whole profile as an upsert. updateStudentAvtar and
 * updateStudentEmailId change only their columns on rows that already exist. The two queries
 * select the same column set, so one cursor reader serves both.
 */
package com.eldator.topschool.configuration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldator.topschool.database.TopSchoolDBAdapter;

public class StudentDBAdapter extends  TopSchoolDBAdapter{

    // Specify the columns we need.
    public static final String KEY_STUDENT_ID = "profileId";
    public static final String KEY_STUDENT_USER_ID = "userId";
    /**
     * Holds first and last name joined by one space.
     */
    public static final String KEY_STUDENT_NAME = "studentName";
    public static final String KEY_STUDENT_CLASS = "studentClass";
    public static final String KEY_STUDENT_DIV = "studentDiv";
    public static final String KEY_STUDENT_MOBILE = "studentMobile";
    public static final String KEY_STUDENT_YEAR = "studentAcademics";
    public static final String KEY_STUDENT_AVTAR = "studentAvtar";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MEMAIL = "memail";

    private static final String DATABASE_TABLE = "profileDetails";

    /**
     * The context is not kept; open(Context) attaches the database later.
     */
    public StudentDBAdapter(Context context) {
    }

    // Update profile
    public boolean updateProfile(StudentBean studentBean) {
        ContentValues updatedProfileValues = new ContentValues();
        // E.g. first name "X" and last name "Y" are stored as "X Y"; a null last name is
        // concatenated as the text "null".
        updatedProfileValues.put(KEY_STUDENT_NAME, studentBean.getFirastname()+" "+studentBean.getLastName());
        updatedProfileValues.put(KEY_STUDENT_USER_ID, studentBean.getUser_id());
        updatedProfileValues.put(KEY_STUDENT_CLASS, studentBean.getClassName());
        updatedProfileValues.put(KEY_STUDENT_DIV, studentBean.getDivName());
        updatedProfileValues.put(KEY_STUDENT_MOBILE, studentBean.getMobileNo());
        updatedProfileValues.put(KEY_STUDENT_YEAR, studentBean.getAcademicsDetails());
        updatedProfileValues.put(KEY_STUDENT_AVTAR, studentBean.getStudentAvtar());
        updatedProfileValues.put(KEY_EMAIL, studentBean.getEmail());
        updatedProfileValues.put(KEY_MEMAIL, studentBean.getMeEmail());
        // Matches on userId; 0 rows leads to an insert, 1 to true, and more than one shared userId
        // to false after all of them were updated.
        int status = mySqliteDB.update(DATABASE_TABLE, updatedProfileValues, KEY_STUDENT_USER_ID+"=?", new String[]{studentBean.getUser_id()});
        if (status==0){
            mySqliteDB.insert(DATABASE_TABLE, null, updatedProfileValues);
            return true;
        }else if(status==1){
            return true;
        }else{
            return false;
        }
    }

    // Return all data in the database.
    public Cursor getAllStudents() {
        // No selection, so every stored profile is returned.
        return mySqliteDB.query(DATABASE_TABLE, new
                String[]{
                KEY_STUDENT_ID,
                KEY_STUDENT_USER_ID,
                KEY_STUDENT_NAME,
                KEY_STUDENT_CLASS,
                KEY_STUDENT_DIV,
                KEY_STUDENT_MOBILE,
                KEY_STUDENT_YEAR,
                KEY_STUDENT_AVTAR,
                KEY_EMAIL,
                KEY_MEMAIL},
                null, null, null, null, null);
    }

    // Get a specific profile given its user id.
    public Cursor getBeanFromNotesId(String student_id) {
        // Selects the same columns as getAllStudents so getBeanFromCursor can read either cursor.
        return mySqliteDB.query
                (DATABASE_TABLE, new
                                String[]{
                                KEY_STUDENT_ID,
                                KEY_STUDENT_USER_ID,
                                KEY_STUDENT_NAME,
                                KEY_STUDENT_CLASS,
                                KEY_STUDENT_DIV,
                                KEY_STUDENT_MOBILE,
                                KEY_STUDENT_YEAR,
                                KEY_STUDENT_AVTAR,
                                KEY_EMAIL,
                                KEY_MEMAIL},
                        KEY_STUDENT_USER_ID + "=?", new String[]{student_id},
                        null, null, null);
    }
    // Update the avatar
    public boolean updateStudentAvtar(StudentBean studentBean) {
        ContentValues studentAvtarUpdated = new ContentValues();
        studentAvtarUpdated.put(KEY_STUDENT_AVTAR, studentBean.getStudentAvtar());
        // There is no insert here, so for an unknown userId nothing changes and the 0-row result
        // still returns true.
        int status = mySqliteDB.update(DATABASE_TABLE, studentAvtarUpdated, KEY_STUDENT_USER_ID+"=?", new String[]{studentBean.getUser_id()});
        if (status==0){
            return true;
        }else if(status==1){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Removes every row with this userId.
     */
    public void deleteStudentRecords(String userId){
        mySqliteDB.delete(DATABASE_TABLE, KEY_STUDENT_USER_ID + "=?", new String[]{userId});
    }
    // Update the e-mail ids
    public boolean updateStudentEmailId(StudentBean studentBean) {
        ContentValues studentAvtarUpdated = new ContentValues();
        studentAvtarUpdated.put(KEY_EMAIL, studentBean.getEmail());
        studentAvtarUpdated.put(KEY_MEMAIL, studentBean.getMeEmail());
        // Both email columns are overwritten, so a null field in the bean clears its column; as
        // with the avatar update, 0 matched rows still returns true.
        int status = mySqliteDB.update(DATABASE_TABLE, studentAvtarUpdated, KEY_STUDENT_USER_ID+"=?", new String[]{studentBean.getUser_id()});
        if (status==0){
            return true;
        }else if(status==1){
            return true;
        }else{
            return false;
        }
    }
}
