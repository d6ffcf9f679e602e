package com.eldator.topschool.gcm;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.eldator.constants.Constants;
import com.eldator.generalNotification.GeneralNotificationDbHelper;
import com.eldator.generalNotification.GeneralNotificationsActivity;
import com.eldator.notifications.db.AppDatabase;
import com.eldator.notifications.db.NotificationEntity;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.google.firebase.messaging.RemoteMessage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host hands MyFcmListenerService a push message, as Google's service would; the app stores
 * it, reports it delivered and shows it, per message type.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest extends SchoolServerTest {
    private Application app;

    @Before
    public void studentOnDevice() {
        // newProcess must run before prepare. It clears static singletons such as the Room
        // database, the repositories and WorkManager, which would otherwise still hold an earlier
        // test's Application.
        AppHost.newProcess();
        app = AppHost.prepare();
        StudentBean asha = new StudentBean();
        asha.setUser_id("123");
        new StudentDBHelper(app).updateStudentProfile(asha);
        // Saves student 123's school id setting under a key prefixed with the user id. config()
        // stores the key as both property and property type.
        config("123_" + Constants.SCHOOL_ID_INFO, "7");
    }

    @Test
    public void announcementIsStoredReportedDeliveredAndShownOpeningMain() throws Exception {
        // Type "2" with priannids 555: that id becomes the stored row's server id, as asserted
        // below.
        push(message("2", null, "555", "School is closed tomorrow for Holi."));

        // Returning null while the list is empty keeps await polling until the row is written off
        // the main thread.
        List<NotificationEntity> stored = await(() -> stored(123).isEmpty() ? null : stored(123));
        assertEquals(555L, stored.get(0).getServerId());
        assertEquals("School is closed tomorrow for Holi.", stored.get(0).getMessage());
        JSONObject receipt = await(() -> server.receipt("555", "123"));
        assertTrue("delivered receipt stored by the server", receipt.has("delivered_at"));

        // shown() finds a notification by its small icon, so a type "2" message is recognised by
        // announcement_icon.
        Notification shown = shown(R.drawable.announcement_icon);
        assertNotNull("announcement shown", shown);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the student id, the FROM_GCM marker and the raw type "2".
        assertEquals("123", tap.getStringExtra("USER_ID"));
        assertEquals("GCM_MESSAGE", tap.getStringExtra("FROM_GCM"));
        assertEquals("2", tap.getStringExtra("NotificationType"));
    }

    @Test
    public void messageOfAnotherTypeIsShownAsAMessage() throws Exception {
        push(message("8", null, "558", "Asha's fees receipt is ready."));

        Notification shown = shown(R.drawable.message_icon);
        assertNotNull("shown as a message", shown);
        assertEquals("Asha's fees receipt is ready.", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void eachMessageTypeRaisesItsScreensReloadFlagAndIsStored() throws Exception {
        // Each row gives a msg_type, the settings property type it should write and the expected
        // value. The fees key also holds the acad_id ("123_5_…"), and blocking writes "1" rather
        // than "true".
        String[][] cases = {
                {Constants.GCM_GALLERY_NOTIFICATION, "123_" + Constants.CALL_GALLERY_UPDATE, "true"},
                {Constants.GCM_FEES_NOTIFICATION, "123_5_" + Constants.CALL_FEES_UPDATE, "true"},
                {Constants.GCM_TIMETABLE_NOTIFICATION, "123_" + Constants.CALL_TIMETABLE_UPDATE, "true"},
                {Constants.PROFILE_PIC_UPDATE, "123_" + Constants.CALL_PROFILE_PIC_UPDATE, "true"},
                {Constants.CLASS_TEST_NOTIFICATION, "123_" + Constants.CLASS_TEST_NOTIFICATION, "true"},
                {Constants.GCM_BLOCK_USER_NOTIFICATION, "123_" + Constants.CALL_BLOCK_STUDENT, "1"},
                {Constants.ABSENT_NOTIFICATION, "123_" + Constants.NEW_ABSENT_RECORDS, "true"},
        };
        for (int i = 0; i < cases.length; i++) {
            // Type "3" messages get server id 900 + i, so the timetable case (i = 2) is stored as
            // 902; the msg text is the msg_type itself.
            Map<String, String> data = message("3", cases[i][0], String.valueOf(900 + i), cases[i][0]);
            // acad_id, file_attach and absentDate go into every message. The cases that use them
            // are checked in the fees key and after the loop.
            data.put("acad_id", "5");
            data.put("file_attach", "https://files.schoolfiles.example/avatars/asha.png");
            data.put("absentDate", "2024-01-05");
            push(data);
            // Checked straight after push with no await, so the flag must be written before
            // onMessageReceived returns.
            assertEquals(cases[i][0], cases[i][2], new ConfigHelper(app).fetchRecordsByProprtyType(cases[i][1]).getValue());
            // Copied into an effectively final local so the lambda below can use it.
            long id = 900L + i;
            assertNotNull(cases[i][0] + " stored", await(() -> storedIds().contains(id) ? id : null));
        }
        // The absentDate "2024-01-05" is expected to be stored as the property "05-01-2024", day
        // first.
        assertEquals("05-01-2024", new ConfigHelper(app).fetchRecordsByProprtyType("123_" + Constants.ABSENT_RECORDS).getProperty());
        // The file_attach URL becomes the saved student's avatar.
        assertEquals("https://files.schoolfiles.example/avatars/asha.png", new StudentDBHelper(app).fetchRecordByUserId("123").getStudentAvtar());
    }

    @Test
    public void feedbackReplyIsFlaggedAndShownWithNoSchoolIconStored() throws Exception {
        // Passing null for id and text leaves out priannids and stores a null msg; the reply's
        // text goes in "feedback" instead.
        Map<String, String> data = message("2", Constants.FEEDBACK_REPLY_NOTIFICATION, null, null);
        // A feedback reply names its student by receiver_id instead of user_id.
        data.remove("user_id");
        data.put("receiver_id", "123");
        data.put("feedback_id", "901");
        data.put("to_whom", "parent");
        data.put("subject", "school");
        data.put("feedback", "The bus timing is changed from Monday.");
        push(data);

        assertEquals("true", new ConfigHelper(app).fetchRecordsByProprtyType("123_" + Constants.NEW_FEEDBACK_MSG).getValue());
        Notification shown = shown(R.drawable.message_icon);
        assertNotNull("feedback reply shown", shown);
        // The notification text comes from the "feedback" field, not from msg.
        assertEquals("The bus timing is changed from Monday.", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void generalMessageIsStoredUnreadAndShownOpeningTheGeneralList() throws Exception {
        // A type "4" general message carries no user, only its own id "2".
        Map<String, String> data = message("4", null, null, "Scholarship quiz this Sunday.");
        data.remove("user_id");
        data.put("id", "2");
        push(data);

        assertEquals(1, new GeneralNotificationDbHelper(app).getUnreadGeneralNotifications(null, 0));
        Intent tap = shadowOf(shown(R.drawable.generalnotificaiton).contentIntent).getSavedIntent();
        assertEquals(GeneralNotificationsActivity.class.getName(), tap.getComponent().getClassName());
        // With no user in the message, the tap intent carries "0" as USER_ID.
        assertEquals("0", tap.getStringExtra("USER_ID"));
        assertEquals("GCM_MESSAGE", tap.getStringExtra("FROM_GCM"));
    }

    @Test
    public void messageForAStudentNotOnTheDeviceIsDropped() throws Exception {
        Map<String, String> data = message("2", null, "557", "For another family");
        // 999 is not the student saved in studentOnDevice().
        data.put("user_id", "999");
        push(data);

        // A dropped message gives await nothing to wait for, so the looper idles for a fixed
        // second before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(stored(999).isEmpty());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    private void push(Map<String, String> data) {
        // setupService creates and starts a new service for each push.
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("host@fcm").setData(data).build());
    }

    private static Map<String, String> message(String type, String msgType, String id, String text) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("user_id", "123");
        // A null id omits the priannids key entirely rather than storing null.
        if (id != null) {
            data.put("priannids", id);
        }
        data.put("msg", text);
        data.put("title", "Announcement");
        data.put("createdDate", "24-03-2024 10:20 AM");
        if (msgType != null) {
            data.put("msg_type", msgType);
        }
        return data;
    }

    private Notification shown(int id) {
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Returns the first notification with a matching small icon, or null if none matches.
            if (n.getSmallIcon().getResId() == id) {
                return n;
            }
        }
        return null;
    }

    private List<NotificationEntity> stored(long studentId) throws InterruptedException {
        // The DAO method is a Kotlin suspend function, so Java calls it inside runBlocking and
        // passes the continuation in by hand.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppDatabase.Companion.getInstance(app).notificationsDao().getNotificationsForStudent(studentId, cont));
    }

    /** The server ids of asha's stored notifications. */
    private java.util.Set<Long> storedIds() throws InterruptedException {
        // Collects the server ids into a set so a test can check whether one id is among them.
        java.util.Set<Long> ids = new java.util.TreeSet<>();
        for (NotificationEntity e : stored(123)) {
            ids.add(e.getServerId());
        }
        return ids;
    }

    private void config(String key, String value) {
        ConfigBean bean = new ConfigBean();
        bean.setProperty(key);
        bean.setValue(value);
        bean.setPropertyType(key);
        new ConfigHelper(app).addConfiguration(bean);
    }
}
