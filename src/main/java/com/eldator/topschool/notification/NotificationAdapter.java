/*
 * Reads and writes rows of the notification table through the SQLite handle mySqliteDB and the
 * table name NOTIFICATION_TABLE, both inherited from TopSchoolDBAdapter. It turns NotificationBean
 * getters into ContentValues keyed by the column-name constants below. Writes come in two styles:
 * upserts that first try an update and insert only when no row matched, and targeted updates of
 * the read flag, delete status or received timestamp. Rows are matched either by the id column or
 * by the received timestamp, so the timestamp doubles as a lookup key. The handle is not opened
 * here, and NotificationDBHelper calls open(Context) before every call and close() after it.
 */
package com.eldator.topschool.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldator.topschool.database.TopSchoolDBAdapter;

import java.util.ArrayList;

/**
 * The column constants are public so NotificationDBHelper can look up cursor columns by the same
 * names used to write them.
 */
public class NotificationAdapter extends TopSchoolDBAdapter {
    // The index (key) of the column in the database.
    public static final String KEY_ID = "notificationId";

    public static final String KEY_NOTIFICATION_DETAILS = "notificationDetail";

    public static final String KEY_NOTIFICATION_TYPE = "notificationType";
    public static final String KEY_NOTIFICATION_TITLE = "notificationTitle";
    public static final String KEY_NOTIFICATION_CREATED_DTTM = "notificationCreatedDTTM";

    public static final String KEY_NOTIFICATION_RECEIVED_DTTM = "notificationReceivedDTTM";

    /**
     * Ties each row to an owner; the user-scoped reads filter on it and deleteNotifications
     * removes by it.
     */
    public static final String KEY_NOTIFICATION_USERID = "user_id";
    /**
     * The read flag is read back as an int; getAllUnreadNotification treats the stored value as at
     * least a given status.
     */
    public static final String KEY_NOTIFICATION_IS_READ = "isreadFlag";
    public static final String KEY_NOTIFICATION_FILE_ATTACH = "file_attach";

    /**
     * This works as a soft-delete marker: getTypeSpecificNotifications hides rows where it equals
     * 1, while the other reads still return them.
     */
    public static final String KEY_NOTIFICATION_DELETE_STATUS = "deleteStatus";

    // Database related constants
    private static final String DATABASE_TABLE = NOTIFICATION_TABLE;

    /**
     * The context argument is not stored; the database handle comes from open(Context), which the
     * caller runs before each operation.
     */
    public NotificationAdapter(Context ctx) {
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////// CRUD Opearations //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    public int createNotification(NotificationBean notificationBean1){
        // Destination that we will insert the record into.
        ContentValues initialValues = new ContentValues();
        // Holds the number of rows the update step touched.
        int alredyAvailable=0;

        // The id and delete status are not put, so an update leaves them unchanged and an insert
        // gets whatever the table supplies for them.
        initialValues.put(KEY_NOTIFICATION_DETAILS,
                notificationBean1.getNotificationDetails());
        initialValues.put(KEY_NOTIFICATION_TYPE,
                notificationBean1.getNotificationType());
        initialValues.put(KEY_NOTIFICATION_TITLE,
                notificationBean1.getNotificationTitle());
        initialValues.put(KEY_NOTIFICATION_CREATED_DTTM,
                notificationBean1.getCreatedDTTM());
        initialValues.put(KEY_NOTIFICATION_IS_READ,
                notificationBean1.getIsRead());
        initialValues.put(KEY_NOTIFICATION_RECEIVED_DTTM,
                notificationBean1.getReceivedDTTM());
        initialValues.put(KEY_NOTIFICATION_USERID, notificationBean1.getUserId());
        initialValues.put(KEY_NOTIFICATION_FILE_ATTACH, notificationBean1.getFile_attach());

        // Tries an overwrite first, matching on the received timestamp, so a notification whose
        // received value is already stored replaces that row instead of adding a second one.
        // Example: a stored row has received value R and the bean carries R, so one row is updated
        // and the method returns 0.
        alredyAvailable = mySqliteDB.update(DATABASE_TABLE, initialValues, KEY_NOTIFICATION_RECEIVED_DTTM + "=?", new String[]{String.valueOf(notificationBean1.getReceivedDTTM())});
        if (alredyAvailable == 0) {
            // On no match, insert returns the new row id, or -1 if SQLite rejects the row,
            // narrowed to int.
            int a = (int) mySqliteDB.insert(DATABASE_TABLE, null, initialValues);

            return a;
        }else {
            // Returns 0 for an overwrite, which is distinct from the row id an insert returns.
            return 0;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////// Update Opearations //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    public boolean updateNotification(NotificationBean notificationBean){
        // Only the read flag and details are written, and the row is chosen by the notification
        // id.
        int rowsAfected=0;
        // Destination that we will insert the record into.
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NOTIFICATION_IS_READ,
                notificationBean.getIsRead());
        initialValues.put(KEY_NOTIFICATION_DETAILS,
                notificationBean.getNotificationDetails());
        rowsAfected = mySqliteDB.update(DATABASE_TABLE, initialValues, KEY_ID + "=?", new String[]{String.valueOf(notificationBean.getNotificationId())});
        if(rowsAfected==0){
           // When the id matches no row, a new row holding just the read flag and details is
           // inserted, its id is discarded, and true is returned.
           mySqliteDB.insert(DATABASE_TABLE, null, initialValues);

            return true;
        }else if(rowsAfected==1){
            return true;
        }else{
            // More than one row with the same id gives false, although all of them were already
            // updated.
            return false;
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// Update the Notification ID in Receieved DTTM column/////////
    ////////////////////////////////////////////////////////////////////////////////////
    public boolean updateIdInReceivedDTTM(NotificationBean notificationBean) {

        // Destination that we will insert the record into.
        ContentValues initialValues = new ContentValues();
        // Counts the rows whose id matched.
        int a = 0;
        // Copies the notification id into the received timestamp column, so createNotification and
        // updateNotificationRead, which match on that column, can later find this row by its id
        // value.
        initialValues.put(KEY_NOTIFICATION_RECEIVED_DTTM,
                notificationBean.getNotificationId());
        a = mySqliteDB.update(DATABASE_TABLE, initialValues, KEY_ID + "=?", new String[]{String.valueOf(notificationBean.getNotificationId())});

        // Both no match and a single match count as success; only a match on several rows returns
        // false.
        if(a==0){
            return true;
        }else if(a==1){
            return true;
        }else{
            return false;
        }
    }
    public boolean updateUnreadNotification(ArrayList<NotificationBean> notificationBean){
        int rowsAfected=0;
        ContentValues initialValues;
        // Issues one update per list entry, in list order. Each pass builds a fresh ContentValues
        // holding only that bean's read flag, and the row is chosen by the bean's id.
        for (int i=0;i<notificationBean.size();i++) {
            // Destination that we will insert the record into.
            initialValues = new ContentValues();
            initialValues.put(KEY_NOTIFICATION_IS_READ,
                    notificationBean.get(i).getIsRead());



            rowsAfected = mySqliteDB.update(DATABASE_TABLE, initialValues, KEY_ID + "=?", new String[]{String.valueOf(notificationBean.get(i).getNotificationId())});
            // A bean whose id matches no row ends the loop with true, so the entries after it are
            // left untouched. Example: for ids 3, 99 and 5 with no row 99, row 3 is updated and
            // row 5 is not.
            if (rowsAfected == 0) {
                return true;
            } else if (rowsAfected == 1) {
                // continue with the next notification
            } else {
                // A match on several rows stops the loop and returns false.
                return false;
            }
        }
        return true;
    }
    ////////////////////////////////////////////////////////////////////////
    //////////////////////// Update Opearations //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    public boolean updateNotificationRead(ArrayList<NotificationBean> notificationBean){
        // Matches by received timestamp rather than id, so one bean can update several rows that
        // share that value. The row count is overwritten on each pass and never checked, so any
        // list, including an empty one, yields true.
        int rowsAfected=0;
        ContentValues initialValues;
        for (int i=0;i<notificationBean.size();i++) {
            // Destination that we will insert the record into.
            initialValues = new ContentValues();
            initialValues.put(KEY_NOTIFICATION_IS_READ,
                    notificationBean.get(i).getIsRead());

            rowsAfected = mySqliteDB.update(DATABASE_TABLE, initialValues, KEY_NOTIFICATION_RECEIVED_DTTM + "=?", new String[]{String.valueOf(notificationBean.get(i).getReceivedDTTM())});

        }
        return true;
    }

    /////////////////////////////////////////////////////////////////////
    //////////////////////////// Update the Delete Status ///////////////
    /////////////////////////////////////////////////////////////////////
    public boolean updateDeleteNotificationStatus(NotificationBean notificationBean) {
        // Writes only the delete status, for the row with the bean's id; NotificationDBHelper sets
        // that status to 1 before calling.
        int rowAffected = 0;
            // Destination that we will insert the record into.
            ContentValues initialValues = new ContentValues();
            initialValues.put(KEY_NOTIFICATION_DELETE_STATUS, notificationBean.getDeleteStatus());

            rowAffected = mySqliteDB.update(DATABASE_TABLE, initialValues, KEY_ID + "=?", new String[]{String.valueOf(notificationBean.getNotificationId())});
            // No matching row still counts as success, as does exactly one; only a duplicate id
            // returns false.
            if (rowAffected == 0) {
                return true;
            } else if (rowAffected == 1) {
                // single row updated
            } else {
                return false;
            }

            return true;
    }
    /**
     *  Updates the records if the same date is repeated also sometimes notifications are coming with same received date
     */
    public boolean updateOneDayNotifications(NotificationBean notificationBean){
        // Writes every column except the id and the delete status.
        int rowsAfected=0;
        // Destination that we will insert the record into.
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NOTIFICATION_DETAILS,
                notificationBean.getNotificationDetails());
        initialValues.put(KEY_NOTIFICATION_TYPE,
                notificationBean.getNotificationType());
        initialValues.put(KEY_NOTIFICATION_TITLE,
                notificationBean.getNotificationTitle());
        initialValues.put(KEY_NOTIFICATION_CREATED_DTTM,
                notificationBean.getCreatedDTTM());
        initialValues.put(KEY_NOTIFICATION_IS_READ,
                notificationBean.getIsRead());
        initialValues.put(KEY_NOTIFICATION_RECEIVED_DTTM,
                notificationBean.getReceivedDTTM());
        initialValues.put(KEY_NOTIFICATION_USERID, notificationBean.getUserId());
        initialValues.put(KEY_NOTIFICATION_FILE_ATTACH, notificationBean.getFile_attach());

        // A row matches if either its received value or its created value equals the bean's, so a
        // stored row that shares only the created timestamp is overwritten with this bean's
        // content. The bean's received and created strings are bound directly as the two
        // arguments.
        rowsAfected = mySqliteDB.update(DATABASE_TABLE, initialValues, KEY_NOTIFICATION_RECEIVED_DTTM + "=? OR "+KEY_NOTIFICATION_CREATED_DTTM +"=? ",
                new String[]{notificationBean.getReceivedDTTM(),notificationBean.getCreatedDTTM()});
        if(rowsAfected==0){
           // When nothing matched, the full row is inserted and the new id is discarded.
           mySqliteDB.insert(DATABASE_TABLE, null, initialValues);

            return true;
        }else if(rowsAfected==1){
            return true;
        }else{
            // Two or more matches return false after all of them were overwritten. Example: one
            // row matches by received value and another by created value, so the count is 2.
            return false;
        }
    }
    ////////////////////////////////////////////////////////////////////////
    //////////////////////// Read Opearations //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    /**
     * Return a Cursor over the list of all Notifications in the database
     * 
     * @return Cursor over all Notifications
     */
    public Cursor getAllNotifications()
    {
        // Has no selection, grouping or order, so every row comes back, including those with
        // delete status 1, in whatever order SQLite yields.
        return mySqliteDB.query(DATABASE_TABLE, new String[] {KEY_ID,KEY_NOTIFICATION_DETAILS ,KEY_NOTIFICATION_TITLE,
                KEY_NOTIFICATION_TYPE, KEY_NOTIFICATION_CREATED_DTTM,
                KEY_NOTIFICATION_RECEIVED_DTTM, KEY_NOTIFICATION_USERID,KEY_NOTIFICATION_IS_READ,KEY_NOTIFICATION_FILE_ATTACH,KEY_NOTIFICATION_DELETE_STATUS},
                null, null, null, null, null);
    }
    /**
     * Return a Cursor over the list of User specific Notifications in the database
     * 
     * @return Cursor over the user's Notifications
     */
    public Cursor getUserSpecificNotifications(String userId)
    {
        // Filters on the owner column only, so rows with delete status 1 are included; results are
        // sorted by received value, highest first.
        return  mySqliteDB.query(DATABASE_TABLE, new String[]{KEY_ID, KEY_NOTIFICATION_DETAILS, KEY_NOTIFICATION_TITLE,
                        KEY_NOTIFICATION_TYPE, KEY_NOTIFICATION_CREATED_DTTM,
                        KEY_NOTIFICATION_RECEIVED_DTTM, KEY_NOTIFICATION_USERID, KEY_NOTIFICATION_IS_READ, KEY_NOTIFICATION_FILE_ATTACH, KEY_NOTIFICATION_DELETE_STATUS},
                KEY_NOTIFICATION_USERID + "=?", new String[]{userId}, null, null, KEY_NOTIFICATION_RECEIVED_DTTM + " DESC");
    }


    /////////////////////////////////
    ///// get the specified type of notifications
    /////////////////////////////////
    /**
     * Return a Cursor over the list of Type of Notification in the database
     *
     * @return Cursor over the non-deleted Notifications of the given types for the user
     */
    public Cursor getTypeSpecificNotifications(String typeOfNotification,String typeOfNotification1,String userId)
    {
        // Keeps rows whose type equals either argument, that belong to the user, and that are not
        // marked deleted. A row whose delete status is NULL is dropped as well, since NULL != 1 is
        // not true in SQL. Results are sorted by created value, descending. Passing the same value
        // twice filters on a single type.
        return  mySqliteDB.query(DATABASE_TABLE, new String[]{KEY_ID, KEY_NOTIFICATION_DETAILS, KEY_NOTIFICATION_TITLE,
                        KEY_NOTIFICATION_TYPE, KEY_NOTIFICATION_CREATED_DTTM,
                        KEY_NOTIFICATION_RECEIVED_DTTM, KEY_NOTIFICATION_USERID, KEY_NOTIFICATION_IS_READ, KEY_NOTIFICATION_FILE_ATTACH, KEY_NOTIFICATION_DELETE_STATUS},
                "(" + KEY_NOTIFICATION_TYPE + "=? or " + KEY_NOTIFICATION_TYPE + "=?) and " + KEY_NOTIFICATION_USERID + "=? and " + KEY_NOTIFICATION_DELETE_STATUS + " != 1",
                new String[]{typeOfNotification, typeOfNotification1, userId}, null, null, KEY_NOTIFICATION_CREATED_DTTM + " DESC");
    }


    ////////////////////////////////////////
    ///////get the unread notifications list
    ///////////////////////////////////////
    public Cursor getAllUnreadNotification(String owner_id, int status)
    {
        // status acts as a lower bound, bound as text: rows whose read flag is >= status are
        // returned, newest id first. Example: status 0 returns every row of the owner whose flag
        // is 0 or higher.
        return mySqliteDB.query(DATABASE_TABLE, new String[] {KEY_ID,KEY_NOTIFICATION_DETAILS ,KEY_NOTIFICATION_TITLE,
                        KEY_NOTIFICATION_TYPE, KEY_NOTIFICATION_CREATED_DTTM,
                        KEY_NOTIFICATION_RECEIVED_DTTM, KEY_NOTIFICATION_USERID,KEY_NOTIFICATION_IS_READ,KEY_NOTIFICATION_FILE_ATTACH,KEY_NOTIFICATION_DELETE_STATUS},
                "("+KEY_NOTIFICATION_USERID + "=? and " +KEY_NOTIFICATION_IS_READ + ">=?" + ")",
                new String[]{owner_id, String.valueOf(status)}, null, null, KEY_ID + " DESC");
    }
    /////////////////////////////////////////////////////////////////////////
    //////////////////////// Delete Opearations //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    public void deleteNotifications(String ownerID){
        // Removes every row owned by ownerID, whatever its read or delete status.
        mySqliteDB.delete(DATABASE_TABLE, KEY_NOTIFICATION_USERID + "=?", new String[]{ownerID});
    }

    public void deleteNotificationsOnClick(int ticketId){
        // Removes the row whose id equals ticketId; nothing is removed if no row has that id.
        mySqliteDB.delete(DATABASE_TABLE, KEY_ID + "=?", new String[]{String.valueOf(ticketId)});
    }

    /**
     * Delete all content from the table
     */
    public void deleteAllTableContent(){
        // A null where clause makes SQLite delete every row in the table.
        mySqliteDB.delete(DATABASE_TABLE, null,null);
    }
}
