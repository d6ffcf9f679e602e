/*
 * Robolectric tests that drive the notifications screen end to end against a local school portal
 * server. Each test starts the server and a fresh logged-in process, then reaches the list either
 * through a received push, by starting its content intent, or through the dashboard's first tile.
 * The listed helper reads the screen's texts, keeping date headers and message sentences, and
 * await is handed lambdas that return null until ready. Two tests click a row's attachment icon,
 * one after a search, and check that the view intent points at the downloaded file.
 */
package com.eldator.notifications;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.gcm.MyFcmListenerService;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.HostNetwork;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import schoolportal.SchoolPortalServer;

/** Asha's school notifications (NotificationsActivity) as she reaches them from Main and from a push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class NotificationsJobsTest {
    private SchoolPortalServer server;
    private Activity main;

    /**
     * The order matters: the server starts first so the new process and the login can reach it,
     * and main, the logged-in activity, is what tileIntent and the network changes act on.
     */
    @Before
    public void logIn() throws Exception {
        server = AppHost.startServer();
        AppHost.newProcess();
        main = AppHost.loggedIn();
    }

    @After
    public void stop() {
        // Stopping Koin's global context lets the next test's newProcess start it again.
        GlobalContextExtKt.stopKoin();
        AppHost.stopServer(server);
    }

    @Test
    public void pushTapOpensTheNotificationsNewestFirstUnderDateHeadersAndReportsTheMessageRead() throws Exception {
        String id = server.postNotification("7", "123", "3", "Asha's bus pass is ready.");
        Date now = new Date();
        Map<String, String> data = new HashMap<>();
        data.put("type", "3");
        data.put("user_id", "123");
        data.put("priannids", id);
        data.put("msg", "Asha's bus pass is ready.");
        data.put("title", "Message");
        // createdDate uses the same "dd-MM-yyyy hh:mm a" form the pickers write, so this message's
        // header is today's date, matched below in "dd MMM yyyy".
        data.put("createdDate", new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(now));
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("host@fcm").setData(data).build());
        Notification shown = null;
        // The loop keeps the last notification the manager holds, so shown is the newest posted.
        for (Notification n : shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            shown = n;
        }
        assertNotNull("the push is shown", shown);

        // the tap opens Main with the notification's extras, and Main opens the notifications
        Activity tapped = AppHost.start(shadowOf(shown.contentIntent).getSavedIntent());
        Intent next = AppHost.awaitNextStarted(tapped);
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        // and opens them once
        for (Intent more; (more = shadowOf(tapped).getNextStartedActivity()) != null; ) {
            assertNotEquals(next.getComponent(), more.getComponent());
        }
        Activity notifications = AppHost.start(next);
        List<String> texts = await(() -> listed(notifications, 4));
        // The new message comes first under today's header, ahead of the older seeded message
        // under its own date.
        assertEquals(List.of(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(now), "Asha's bus pass is ready.",
                "24 Mar 2024", "School is closed tomorrow for Holi."), texts.subList(0, 4));
        // The lambda yields null until the stored receipt has both read_at and delivered_at, so
        // only a complete receipt comes back.
        JSONObject receipt = await(() -> {
            JSONObject r = server.receipt(id, "123");
            return r != null && r.has("read_at") && r.has("delivered_at") ? r : null;
        });
        assertNotNull("delivered and read receipts stored by the server", receipt);
    }

    @Test
    public void tileOpensTheNotificationsAndOfflineTheyComeFromTheDevice() throws Exception {
        Activity online = AppHost.start(tileIntent());
        assertEquals(6, await(() -> listed(online, 6)).size());

        // Marking WIFI disconnected and clearing the active network makes the device offline, so
        // the second start must list the notifications stored on the device.
        HostNetwork.network(main, ConnectivityManager.TYPE_WIFI, "WIFI", false);
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = AppHost.start(tileIntent());
        assertEquals(List.of("24 Mar 2024", "School is closed tomorrow for Holi.", "08 Jan 2024",
                "Homework: fractions worksheet, page 2.", "05 Jan 2024", "Asha was absent on 5 January."), await(() -> listed(offline, 6)));
    }

    @Test
    public void attachmentTapDownloadsTheFileAndOpensIt() throws Exception {
        Activity notifications = AppHost.start(tileIntent());
        await(() -> listed(notifications, 6));
        RecyclerView list = notifications.findViewById(R.id.recyclerView);
        // The row at adapter position 3 is the one carrying the fractions attachment expected
        // below.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageView).performClick();

        Intent view = AppHost.awaitNextStarted(notifications);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // opened where the download went: the shared Downloads folder's Topschool_Docs
        assertTrue(view.getData().toString().endsWith("Topschool_Docs/fractions.pdf"));
    }

    @Test
    public void attachmentTapInASearchOpensTheFoundNotificationsFile() throws Exception {
        Activity notifications = AppHost.start(tileIntent());
        await(() -> listed(notifications, 6));
        // The first action menu item is the search action; clicking it expands the SearchView
        // found next.
        find(notifications.getWindow().getDecorView(), ActionMenuItemView.class).performClick();
        find(notifications.getWindow().getDecorView(), SearchView.class).setQuery("fractions", false);
        RecyclerView list = notifications.findViewById(R.id.recyclerView);
        // Waits until the filter leaves exactly one row, so the tapped icon belongs to the found
        // notification rather than to whatever held position 0 before filtering.
        await(() -> list.getAdapter().getItemCount() == 1 ? list.findViewHolderForAdapterPosition(0) : null)
                .itemView.findViewById(R.id.imageView).performClick();

        Intent view = AppHost.awaitNextStarted(notifications);
        assertTrue(view.getData().toString().endsWith("Topschool_Docs/fractions.pdf"));
    }

    /** What AcademicDashboard's first tile (notifications) starts. */
    private Intent tileIntent() throws Exception {
        RecyclerView tiles = main.findViewById(R.id.academicRecyclerView);
        // Idling the main looper lets the dashboard bind its tiles;
        // findViewHolderForAdapterPosition returns null for positions not yet bound.
        ShadowLooper.idleMainLooper();
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity consumes the recorded intent, so each call sees only the start
        // caused by its own click.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123", next.getStringExtra("USER_ID"));
        return next;
    }

    /** The first view of the type under v. */
    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first and pre-order: v is checked before its children, the first match in child
        // order wins, and null comes back when nothing matches.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dates and messages the list shows, once it shows at least n of them. */
    private static List<String> listed(Activity notifications, int n) {
        List<String> texts = new java.util.ArrayList<>();
        for (String t : AppHost.texts(notifications)) {
            // Keeps headers shaped like "dd MMM yyyy" and messages ending with a period; other
            // labels are dropped. Returning null below n entries tells await the list is not
            // ready.
            if (t.matches("\\d\\d \\w{3} \\d{4}") || t.endsWith(".")) {
                texts.add(t);
            }
        }
        return texts.size() >= n ? texts : null;
    }
}
