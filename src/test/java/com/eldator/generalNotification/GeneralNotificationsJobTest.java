/*
 * Drives the general-notification flow through Robolectric: a logged-in Main activity, a type 4
 * push fed straight to MyFcmListenerService, a tap on the action-bar icon, and the
 * GeneralNotificationsActivity it starts. The push is first checked in the local store as one
 * unread row for user 123. The list screen is then polled until four date and message texts show.
 * After that the store must hold no unread rows and, once the sync lands, two read rows.
 */
package com.eldator.generalNotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.gcm.MyFcmListenerService;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The general notifications, from Main's action-bar icon, after a general push came in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class GeneralNotificationsJobTest extends SchoolServerTest {
    @Test
    public void actionBarIconListsTheSchoolsGeneralNotificationsAndMarksThemRead() throws Exception {
        AppHost.newProcess();
        Activity main = AppHost.loggedIn();
        // onMessageReceived is called directly on a service Robolectric sets up, so no messaging
        // transport takes part. The data map carries type, id, message, title and created date.
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("host@fcm")
                .setData(Map.of("type", "4", "id", "2", "msg", "Scholarship quiz this Sunday.", "title", "General",
                        "createdDate", "01-02-2024 09:00 AM")).build());
        // Built on the main activity's context, so it reads the table the listener wrote to.
        GeneralNotificationDbHelper store = new GeneralNotificationDbHelper(main);
        assertEquals("the push is kept unread", 1, store.getUnreadGeneralNotifications("123", 0));

        main.findViewById(R.id.gen_notification).performClick();
        // The click only records the intent; AppHost.start is what actually creates the activity
        // from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GeneralNotificationsActivity.class.getName(), next.getComponent().getClassName());
        Activity general = AppHost.start(next);
        List<String> shown = new ArrayList<>();
        // Up to 100 rounds of looper idling plus a short real sleep, because the list fills from
        // work outside the main looper. Each round clears and rebuilds the list, so only the
        // latest screen state is compared.
        for (int i = 0; i < 100 && shown.size() < 4; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown.clear();
            for (String t : AppHost.texts(general)) {
                // Keeps texts shaped as a two-digit day, a three-letter month and a four-digit
                // year, or ending in a period. This separates date headers and message bodies from
                // the other labels.
                if (t.matches("\\d\\d \\w{3} \\d{4}") || t.endsWith(".")) {
                    shown.add(t);
                }
            }
        }
        // Two date headers, each followed by its message, in the order the screen shows them.
        assertEquals(List.of("01 Feb 2024", "Scholarship quiz this Sunday.", "05 Jan 2024",
                "Admissions for 2024-2025 are open."), shown);
        assertEquals("opening the list reads them", 0, store.getUnreadGeneralNotifications("123", 0));
        // the sync stores both of the server's notifications, as read, in place of the pushed one
        AppHost.await(() -> store.getUnreadGeneralNotifications("123", 1) == 2);
    }
}
