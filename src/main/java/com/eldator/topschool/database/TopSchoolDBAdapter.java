/*
 * Opens the app's SQLite database for the table adapters that extend this class. open(Context)
 * builds a helper and takes a writable database into mySqliteDB, which subclasses use until
 * close(). Every statement in CREATE_TABLES uses IF NOT EXISTS, and none drops or alters a table,
 * so running them on create, upgrade or open leaves existing tables and their rows as they are.
 * Subclasses must call open before they touch mySqliteDB.
 */
package com.eldator.topschool.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the table adapters: open(Context) gives mySqliteDB, close() releases it. The file is
 * shared with Room's AppDatabase (same name, same version), so the helper also creates the
 * Notifications table exactly as Room's NotificationEntity expects, and creates its own tables on
 * every open, in case Room created the file first.
 */
public class TopSchoolDBAdapter {

    /**
     * File name passed to SQLiteOpenHelper; the database is created under this name in the app's
     * database folder.
     */
    public static final String DATABASE_NAME = "topschool.db";
    /** Room's AppDatabase version: the two open the same file. */
    public static final int DATABASE_VERSION = 5;
    /**
     * Used in the statement below to name the notification table.
     */
    public static final String NOTIFICATION_TABLE = "notificationTable";

    /**
     * Run in this order on each create, upgrade and writable open. A new table added here reaches
     * existing files on their next open; a changed column in an existing table does not, because
     * IF NOT EXISTS skips a table that is already there.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS configuration (property TEXT, value TEXT, propertytype TEXT)",
            "CREATE TABLE IF NOT EXISTS profileDetails (profileId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " userId TEXT, studentName TEXT, studentClass TEXT, studentDiv TEXT, studentMobile TEXT,"
                    + " studentAcademics TEXT, studentAvtar TEXT, email TEXT, memail TEXT)",
            "CREATE TABLE IF NOT EXISTS eventCalenderTable (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " eventId INTEGER, eventDate TEXT, eventTitle TEXT, eventDesc TEXT, calId INTEGER, eventColor TEXT)",
            "CREATE TABLE IF NOT EXISTS feedbackTable (feedback_id TEXT, created_date TEXT, user_id TEXT,"
                    + " receiver_id TEXT, subject TEXT, feedback_message TEXT, feedback_name TEXT, feedback_to_id TEXT,"
                    + " feedback_reply TEXT, feedback_to TEXT, feedback_reply_to TEXT, feedback_read_by TEXT)",
            "CREATE TABLE IF NOT EXISTS feesTable (feesId INTEGER PRIMARY KEY AUTOINCREMENT, feesCategeory TEXT,"
                    + " feesReceipt TEXT, paidUserId TEXT, feesPaidAmount TEXT, feesPaidDate TEXT, acadId TEXT)",
            // deleteStatus defaults to 0: the type queries keep rows with "deleteStatus != 1".
            "CREATE TABLE IF NOT EXISTS " + NOTIFICATION_TABLE + " (notificationId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " notificationDetail TEXT, notificationType TEXT, notificationTitle TEXT,"
                    + " notificationCreatedDTTM TEXT, notificationReceivedDTTM TEXT, user_id TEXT,"
                    + " isreadFlag INTEGER DEFAULT 0, file_attach TEXT, deleteStatus INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS runningnotes (notesId INTEGER PRIMARY KEY AUTOINCREMENT, notesType TEXT,"
                    + " notesTopic TEXT, notesDetail TEXT, notesDTTM TEXT, reminderDate TEXT, reminderTime TEXT)",
            "CREATE TABLE IF NOT EXISTS timeTable (timeSlotId INTEGER PRIMARY KEY AUTOINCREMENT, timeSlot TEXT,"
                    + " subject TEXT, userId TEXT, timeTableDay TEXT, meeting_id TEXT, notes TEXT, date TEXT)",
            // Room's NotificationEntity (notifications/db), as Room creates it.
            "CREATE TABLE IF NOT EXISTS `Notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " `studentId` INTEGER NOT NULL, `message` TEXT NOT NULL, `type` INTEGER NOT NULL,"
                    + " `attachment` TEXT, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL,"
                    + " `serverId` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)",
    };

    /**
     * Null until open has run; subclasses run their queries through it.
     */
    protected SQLiteDatabase mySqliteDB;
    private TopSchoolDBHelper dbHelper;

    public TopSchoolDBAdapter() {
    }

    public void open(Context context) {
        // Each open builds a new helper, which close() later releases.
        dbHelper = new TopSchoolDBHelper(context);
        // getWritableDatabase creates the file or runs onCreate, onUpgrade and onOpen as needed,
        // and throws if the database cannot be opened.
        mySqliteDB = dbHelper.getWritableDatabase();
    }

    public void close() {
        // close before any open does nothing; mySqliteDB is not cleared, so it must not be used
        // after close.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    private static class TopSchoolDBHelper extends SQLiteOpenHelper {

        TopSchoolDBHelper(Context context) {
            // The version stored in the file is compared with DATABASE_VERSION: a lower one runs
            // onUpgrade, a higher one runs onDowngrade, whose default throws.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade only adds missing tables; old tables keep their columns whatever
            // oldVersion is.
            createTables(db);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // A read-only database cannot run CREATE statements, so they are skipped there.
            if (!db.isReadOnly()) {
                createTables(db);
            }
        }

        private static void createTables(SQLiteDatabase db) {
            // A statement that fails throws out of the open, and the statements after it do not
            // run.
            for (String sql : CREATE_TABLES) {
                db.execSQL(sql);
            }
        }
    }
}
