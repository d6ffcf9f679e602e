package com.eldator.generalNotification;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local table of general (school-wide) notifications: those fetched from the server and those
 * pushed by FCM. Its unread rows drive the general-notification badge on the main screen.
 */
public class GeneralNotificationDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "general_notifications.db";
	/**
	 * Raising this number runs onUpgrade, which drops the table and every stored notification.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE = "general_notifications";
	private static final String KEY_ROW_ID = "_id";
	private static final String KEY_ID = "id";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_MESSAGE = "notification_message";
	private static final String KEY_TYPE = "notification_type";
	private static final String KEY_IS_READ = "is_read_value";
	private static final String KEY_IS_SYNCED = "is_synced_value";

	public GeneralNotificationDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ KEY_ID + " TEXT, " + KEY_USER_ID + " TEXT, " + KEY_MESSAGE + " TEXT, " + KEY_TYPE + " TEXT, "
				+ KEY_IS_READ + " TEXT, " + KEY_IS_SYNCED + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping instead of migrating loses all rows, read flags included.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	public void addNotification(GeneralNotifciationModelClass notification) {
		ContentValues values = new ContentValues();
		values.put(KEY_ID, notification.getId());
		values.put(KEY_USER_ID, notification.getUser_id());
		values.put(KEY_MESSAGE, notification.getNotification_message());
		values.put(KEY_TYPE, notification.getNotification_type());
		values.put(KEY_IS_READ, notification.getIs_read_value());
		values.put(KEY_IS_SYNCED, notification.getIs_synced_value());
		// There is no unique key on id, so adding the same notification twice stores two rows and
		// both are counted.
		getWritableDatabase().insert(TABLE, null, values);
	}

	/** Deletes the rows of the given notification type. */
	public void delete(String notificationType) {
		getWritableDatabase().delete(TABLE, KEY_TYPE + " = ?", new String[] { notificationType });
	}

	/**
	 * Sets the read flag given in the model on the row with the model's id, or on every row when
	 * the model has no id.
	 */
	public void updateNotificationDetails(GeneralNotifciationModelClass notification) {
		ContentValues values = new ContentValues();
		values.put(KEY_IS_READ, notification.getIs_read_value());
		if (notification.getId() == null) {
			getWritableDatabase().update(TABLE, values, null, null);
		} else {
			getWritableDatabase().update(TABLE, values, KEY_ID + " = ?", new String[] { notification.getId() });
		}
	}

	/**
	 * Counts the rows with the given read value that belong to the user or to no user (pushed
	 * general notifications carry none).
	 */
	public int getUnreadGeneralNotifications(String userId, int isRead) {
		SQLiteDatabase db = getReadableDatabase();
		// With no user given, rows of every user are counted.
		if (userId == null) {
			// isRead is matched as its decimal text (0 becomes "0"), so stored read values must
			// use the same digits.
			return (int) DatabaseUtils.queryNumEntries(db, TABLE, KEY_IS_READ + " = ?",
					new String[] { String.valueOf(isRead) });
		}
		return (int) DatabaseUtils.queryNumEntries(db, TABLE,
				KEY_IS_READ + " = ? AND (" + KEY_USER_ID + " IS NULL OR " + KEY_USER_ID + " = ?)",
				new String[] { String.valueOf(isRead), userId });
	}
}
