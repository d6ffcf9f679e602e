/*
 * Drives a legacy push through the broadcast receiver and then the intent service by hand under
 * Robolectric. receive() saves student 123, broadcasts a RECEIVE intent carrying type, user_id,
 * msg, title and createdDate to GCMBroadcatReceiver, idles the main looper and returns the service
 * intent the receiver started. Each test builds GCMIntentService with that intent and calls
 * onHandleIntent itself. It then checks the stored notification rows and what the shadow
 * NotificationManager holds. The Koin global context is stopped after every test.
 */
package com.eldator.topschool.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.eldator.constants.Constants;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.utility.Utility;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A legacy GCM message, handed by GCMBroadcatReceiver to GCMIntentService, lands in the legacy notification table. */
@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

    @After
    public void stopKoin() {
        // Koin keeps its context in a global rather than in the Application, so it is stopped here
        // to keep it from reaching the next test.
        GlobalContextExtKt.stopKoin();
    }

    /** A legacy GCM message for asha (user 123) handed to GCMBroadcatReceiver; the service it starts. */
    private static Intent receive(Application app, String type, String msg, String title) {
        StudentBean asha = new StudentBean();
        asha.setUser_id("123");
        // Saved before the broadcast, so user id 123 in the extras names a student already on the
        // device.
        new StudentDBHelper(app).updateStudentProfile(asha);
        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE");
        received.putExtra("type", type);
        received.putExtra("user_id", "123");
        received.putExtra("msg", msg);
        received.putExtra("title", title);
        received.putExtra("createdDate", "22-03-2024 09:30 AM");

        // setClass makes the broadcast explicit, so it is delivered to GCMBroadcatReceiver alone.
        received.setClass(app, GCMBroadcatReceiver.class);
        app.sendBroadcast(received);
        // Robolectric delivers broadcasts through the main looper, so idling it runs the
        // receiver's onReceive before the started service is read.
        ShadowLooper.idleMainLooper();
        // This is null if the receiver started no service, and the callers would then fail on
        // getComponent().
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void receivedMessageIsStoredAndNotifiedOpeningMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = receive(app, Constants.MENU_ANNOUNCEMENTS, "Sports day on Friday.", "Announcement");
        // Checks that the receiver forwarded the message to GCMIntentService and not to another
        // component.
        assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
        // create() only runs onCreate and does not hand the intent over, so onHandleIntent is
        // called on this thread and its work is done when the asserts below run.
        Robolectric.buildIntentService(GCMIntentService.class, started).create().get().onHandleIntent(started);

        // The rows are read back by user id 123, and row 0 is the message just handled.
        List<NotificationBean> stored = new NotificationDBHelper(app).getAllUserSpecificNotification("123");
        assertEquals("Sports day on Friday.", stored.get(0).getNotificationDetails());
        assertEquals("false", Utility.getAdsDisplayStatus(app));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // contentIntent is a PendingIntent; its shadow keeps the Intent it wraps, so the tap's
        // target and extras can be checked.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), tap.getComponent().getClassName());
        assertEquals("GCM_MESSAGE", tap.getStringExtra("FROM_GCM"));
        assertEquals(Constants.MENU_ANNOUNCEMENTS, tap.getStringExtra("NotificationType"));
    }

    @Test
    public void messageOfAnotherTypeIsNotifiedAsAMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // With type "8" the message should be shown with message_icon, and the raw type still
        // passes through as NotificationType.
        Intent started = receive(app, "8", "Asha's fees receipt is ready.", "Fees");
        Robolectric.buildIntentService(GCMIntentService.class, started).create().get().onHandleIntent(started);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is posted for the one message.
        assertEquals(1, shown.size());
        assertEquals(R.drawable.message_icon, shown.get(0).getSmallIcon().getResId());
        assertEquals("8", shadowOf(shown.get(0).contentIntent).getSavedIntent().getStringExtra("NotificationType"));
    }
}
