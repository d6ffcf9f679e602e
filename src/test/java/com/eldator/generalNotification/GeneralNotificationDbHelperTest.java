/*
 * Exercises GeneralNotificationDbHelper on Robolectric's application context. Rows are added
 * through the row builder, and counts come from getUnreadGeneralNotifications. In the numbers
 * traced below, its second argument picks the read value counted and a non-null first argument
 * limits the count to that user's rows plus rows with no user.
 */
package com.eldator.generalNotification;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The unread count behind the main screen's general-notification badge, fed the way the app feeds
 * the table: a pushed notification (no user, unread) and the server's list (the user's, read).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeneralNotificationDbHelperTest {

	/**
	 * Read and synced get the same value, so a row built as read is also synced, as a server row
	 * would be. The message is fixed because no count depends on it.
	 */
	private static GeneralNotifciationModelClass row(String userId, String type, String read) {
		GeneralNotifciationModelClass row = new GeneralNotifciationModelClass();
		row.setUser_id(userId);
		row.setNotification_message("Admissions open");
		row.setNotification_type(type);
		row.setIs_read_value(read);
		row.setIs_synced_value(read);
		return row;
	}

	@Test
	public void pushedNotificationCountsAsUnreadUntilAllAreMarkedRead() {
		GeneralNotificationDbHelper db = new GeneralNotificationDbHelper(RuntimeEnvironment.getApplication());
		// Three rows: a push with no user and unread, user 12's read row, and user 13's unread
		// row.
		db.addNotification(row(null, "4", "0"));
		db.addNotification(row("12", "4", "1"));
		db.addNotification(row("13", "4", "0"));

		// User 12's own row is read, so only the user-less push counts, giving 1. User 13's unread
		// row is left out.
		assertEquals(1, db.getUnreadGeneralNotifications("12", 0));
		// A null user drops the user filter, so the push and user 13's row give 2.
		assertEquals(2, db.getUnreadGeneralNotifications(null, 0));

		// A model with only the read value set turns every row read here: 0 unread for user 12,
		// and all 3 counted under read value 1.
		GeneralNotifciationModelClass allRead = new GeneralNotifciationModelClass();
		allRead.setIs_read_value("1");
		db.updateNotificationDetails(allRead);
		assertEquals(0, db.getUnreadGeneralNotifications("12", 0));
		assertEquals(3, db.getUnreadGeneralNotifications(null, 1));
	}

	@Test
	public void deleteRemovesOnlyTheGivenType() {
		GeneralNotificationDbHelper db = new GeneralNotificationDbHelper(RuntimeEnvironment.getApplication());
		db.addNotification(row("12", "4", "0"));
		db.addNotification(row(null, "2", "0"));
		// Deleting type 4 leaves only the type 2 row, which is the single unread count.
		db.delete("4");
		assertEquals(1, db.getUnreadGeneralNotifications(null, 0));
	}
}
