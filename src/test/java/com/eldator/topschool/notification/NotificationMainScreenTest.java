/*
 * Tests of the notification screens, run against messages written straight into the notification
 * database with storeMessage before a screen opens. messagesScreen opens NotificationMainScreen
 * for user 123 on the messages type. The checks look at the tab pager, the messages list and the
 * intents the screen starts. The attachment tests put a real file under /sdcard/Topschool_Docs
 * with sdcardDoc and always remove it again with removeSdcardDoc. Both helpers clear
 * FileProvider's static cache, so each test's external storage root is picked up. The offline test
 * also starts a server and stores the user and school key the screen needs to build the download
 * address.
 */
package com.eldator.topschool.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.host.AppHost;

import java.io.File;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import schoolportal.SchoolPortalServer;

/**
 * The notifications screen opened for a message shows its three tabs and lands on the messages
 * tab, which lists the student's stored messages.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationMainScreenTest {

	/** TopSchoolAppContext starts Koin for the whole test JVM: stop it for the tests that follow. */
	@After
	public void stopKoin() {
		// Without this, the next test's Application would find Koin already running.
		GlobalContextExtKt.stopKoin();
	}

	/** A message for asha (user 123) stored as a push stores it; attachment null for none. */
	private static void storeMessage(String details, String attachment) {
		// The record has only the fields the screen reads: user, type, text and time, plus an
		// attachment name when one is given.
		NotificationBean message = new NotificationBean();
		message.setUserId("123");
		message.setNotificationType(Constants.MENU_MESSAGES);
		message.setNotificationDetails(details);
		message.setCreatedDTTM("Jan 5 '24 at 10:21 AM");
		if (attachment != null) {
			message.setFile_attach(attachment);
		}
		new NotificationDBHelper(RuntimeEnvironment.getApplication()).addNotification(message);
	}

	/** The screen opened for a message notification of asha's. */
	private static ActivityController<NotificationMainScreen> messagesScreen() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationMainScreen.class);
		intent.putExtra("USER_ID", "123");
		intent.putExtra("NotificationType", Constants.MENU_MESSAGES);
		// setup() takes the activity through create, start and resume, so the pager and its
		// fragments exist when the test reads them.
		return Robolectric.buildActivity(NotificationMainScreen.class, intent).setup();
	}

	@Test
	public void messageNotificationOpensTheMessagesTabWithTheStoredMessages() {
		storeMessage("Bring the lab record tomorrow", null);

		try (ActivityController<NotificationMainScreen> controller = messagesScreen()) {
			ShadowLooper.idleMainLooper();
			ViewPager pager = controller.get().findViewById(R.id.pager_notificatiuons);
			// Three tabs are expected.
			assertEquals(3, pager.getAdapter().getCount());
			// Index 2 is the last of those tabs, where a message notification must land.
			assertEquals(2, pager.getCurrentItem());
			ListView list = null;
			// The messages tab is found by its fragment class among the attached fragments, since
			// the pager does not expose its pages.
			for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
				if (page instanceof NotificationMessageScreen) {
					list = page.requireView().findViewById(R.id.all_notification_display);
				}
			}
			boolean shown = false;
			// Every row is scanned for the stored text, so the check does not depend on where the
			// message appears in the list.
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				shown |= ((NotificationBean) list.getAdapter().getItem(i)).getNotificationDetails()
						.equals("Bring the lab record tomorrow");
			}
			assertTrue(shown);
		}
	}

	@Test
	public void downloadedAttachmentOpensFromTheScreenThroughTheFileProvider() throws Exception {
		File doc = sdcardDoc("timetable.pdf");
		// The file must exist before the screen opens, so it is shown as already downloaded and
		// opens from the dialog.
		doc.createNewFile();
		storeMessage("The new timetable is attached", "timetable.pdf");

		try (ActivityController<NotificationMainScreen> controller = messagesScreen()) {
			// Opening the screen for a message with an attachment shows a popup; its attachment
			// button is what the user taps.
			ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.attachement_button_popup).performClick();
			Intent view = shadowOf(controller.get()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			// The address is built from the app's provider authority, the external_files path name
			// and the file's path under /sdcard.
			assertEquals("content://com.eldator.topschool.provider/external_files/Topschool_Docs/timetable.pdf", view.getData().toString());
		} finally {
			removeSdcardDoc(doc);
		}
	}

	@Test
	public void offlineListDownloadsAnAttachmentFromTheSchoolsServer() throws Exception {
		// This class has no shared server, so this test starts its own and stops it in the finally
		// block.
		SchoolPortalServer server = AppHost.startServer();
		File doc = sdcardDoc("asha/timetable.pdf");
		try {
			AppHost.newProcess();
			Application app = AppHost.prepare();
			ConfigHelper config = new ConfigHelper(app);
			AppHost.store(config, "123", "asha", "123");
			// The school key "demo" stored here is what appears in the download address checked
			// below.
			AppHost.store(config, "123_" + Constants.SCHOOL_URL_KEY_INFO, "demo", "123_" + Constants.SCHOOL_URL_KEY_INFO);
			storeMessage("The new timetable is attached", "attachments/timetable.pdf");

			Intent intent = new Intent(app, NotificationMainScreenOffline.class);
			intent.putExtra("USER_ID", "123");
			try (ActivityController<NotificationMainScreenOffline> controller =
					Robolectric.buildActivity(NotificationMainScreenOffline.class, intent).setup()) {
				ListView list = controller.get().findViewById(R.id.notification);
				list.getAdapter().getView(0, null, list).findViewById(R.id.attachement_button).performClick();
				((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

				// the downloaded file is opened, and handed to the download manager from the same address
				assertNotNull("downloaded and opened", AppHost.awaitNextStarted(controller.get()));
				DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
				// The address is the server URL, then the school key with ".campus-portal", then
				// the attachment path: "demo" and "attachments/timetable.pdf" give
				// "/demo.campus-portal/attachments/timetable.pdf".
				assertEquals(server.url() + "/demo.campus-portal/attachments/timetable.pdf",
						shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
			}
		} finally {
			AppHost.stopServer(server);
			removeSdcardDoc(doc);
		}
	}

	/**
	 * A file the screens keep under /sdcard/Topschool_Docs; the app's FileProvider serves /sdcard as
	 * external storage, as a device does.
	 */
	private static File sdcardDoc(String name) {
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		// FileProvider keeps its path settings per authority in this static map; clearing it makes
		// the provider read the new storage root instead of one cached by an earlier test.
		ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
		File doc = new File("/sdcard/Topschool_Docs", name);
		doc.getParentFile().mkdirs();
		return doc;
	}

	/** Removes the file and its folders up to /sdcard that it leaves empty. */
	private static void removeSdcardDoc(File doc) {
		// Cleared again so that a later test does not reuse settings based on this test's storage
		// root.
		ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
		File f = doc;
		// delete() fails on a folder that still holds files, which ends the loop; for
		// timetable.pdf it removes the file and then Topschool_Docs if that is now empty.
		while (f != null && f.delete()) {
			f = f.getParentFile();
		}
	}
}
