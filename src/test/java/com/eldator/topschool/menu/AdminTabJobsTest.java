/*
 * Robolectric tests that log in through AppHost, open Main's Admin tab and drive its tiles,
 * checking both what the screens show and what the server then returns. Each test starts its own
 * server in the @Before method. Afterwards Koin is stopped and the server shut down, so the next
 * test's Application can start Koin again against a fresh server. The helpers locate views by id,
 * select entries and wait with await on lambdas that yield null or false until the screen is
 * ready. Pushes are fed straight into MyFcmListenerService, and NotificationManager's shadow shows
 * what was posted.
 */
package com.eldator.topschool.menu;

import static com.eldator.topschool.host.AppHost.await;
import static com.eldator.topschool.host.AppHost.next;
import static com.eldator.topschool.host.AppHost.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.eldator.constants.Constants;
import com.eldator.services.WebService;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.gcm.MyFcmListenerService;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import schoolportal.SchoolPortalServer;

/**
 * The jobs of Main's Admin tab, logged in as asha against the stand-in school server: feedback
 * (also from a feedback push), the gallery, the class video channels, the settings' mute flags
 * and the web tiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class AdminTabJobsTest {
    /**
     * Set anew before each test and stopped after it, so no feedback or settings a test sends
     * reach the next test's server.
     */
    private SchoolPortalServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stop() {
        // Koin is stopped first, while the server is still up, so that a new Application in the
        // next test does not find Koin already started.
        org.koin.core.context.GlobalContextExtKt.stopKoin();
        AppHost.stopServer(server);
    }

    /**
     * Logs in with AppHost's default user and then switches the resulting Main to the Admin tab.
     */
    private static Main adminTab() throws Exception {
        return adminTab((Main) AppHost.loggedIn());
    }

    private static Main adminTab(Main main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_admin);
        // Selecting the tab only posts the fragment change; idling the main looper runs it so the
        // tiles exist before the caller looks them up.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Composes a feedback to the class teacher on the school and taps send. */
    private static void sendToTheClassTeacher(Main main, String text) throws Exception {
        main.findViewById(R.id.compose_feedback).performClick();
        // The recipient spinner is filled from the server, so the wait is on the spinner existing
        // with at least three entries.
        Spinner to = await(() -> {
            Spinner s = main.findViewById(R.id.to_feedback_spinner);
            // getCount() > 2 guarantees index 2 exists; with only two recipients loaded,
            // setSelection(2) would be out of range.
            return s != null && s.getAdapter().getCount() > 2 ? s : null;
        });
        to.setSelection(2);
        ((Spinner) main.findViewById(R.id.sub_feedback_spinner)).setSelection(3);
        // Runs the selection listeners before the text is typed and send is tapped, so the chosen
        // recipient and subject are in place when the request is built.
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.feedback_queries_text)).setText(text);
        main.findViewById(R.id.feedback_send_button).performClick();
    }

    /**
     * Waits until the feedback list view exists and has an adapter, which the screen sets only
     * once its load has finished.
     */
    private static ListView feedbackList(Main main) throws Exception {
        return await(() -> {
            ListView list = main.findViewById(R.id.feedback_listview);
            return list != null && list.getAdapter() != null ? list : null;
        });
    }

    private static void tapRow(AdapterView<?> list, int position) {
        // performItemClick needs the row's view, so it is built from the adapter with no view to
        // reuse; the position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Asks the server for all feedback of user 123 in school 7 through the app's own WebService
     * and returns the raw response text for substring checks.
     */
    private static String feedbackOnServer() {
        try {
            JSONObject ask = new JSONObject().put("fun_name", Constants.ALL_FEEDBACK_FUNCTION).put("u_id", "123").put("sid", "7");
            return new WebService(RuntimeEnvironment.getApplication())
                    .callPostWebService("https://app.campus-portal.example/rest/index.php/user_list.json", ask);
        } catch (Exception e) {
            // Any failure of the request becomes an unchecked exception, so a check made inside
            // await fails with the cause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void feedbackThreadReplyIsStoredByTheServerAndShownOnTheNextLoad() throws Exception {
        Main main = adminTab();
        main.findViewById(R.id.feedback_details_Layout).performClick();
        ListView threads = feedbackList(main);
        assertTrue(AppHost.texts(main).contains("Subject: School"));

        tapRow(threads, 0);
        Activity thread = next(main);
        assertTrue(AppHost.texts(thread).contains("We have spoken to the driver."));
        EditText reply = thread.findViewById(R.id.send_feedback_edittext);
        reply.setText("Thank you, it was on time today.");
        thread.findViewById(R.id.send_feedback_button).performClick();
        // The reply box is empty again only after the send has gone through, so that is the signal
        // to check the thread and the server.
        await(() -> reply.length() == 0);
        assertTrue(AppHost.texts(thread).contains("Thank you, it was on time today."));
        assertTrue(feedbackOnServer().contains("Thank you, it was on time today."));

        // Tapping the same row again reloads the thread, so the reply must now come from the
        // server and not from the screen that sent it.
        tapRow(threads, 0);
        assertTrue(AppHost.texts(next(main)).contains("Thank you, it was on time today."));
    }

    @Test
    public void newFeedbackToTheClassTeacherIsSentAndListed() throws Exception {
        Main main = adminTab();
        main.findViewById(R.id.feedback_details_Layout).performClick();
        feedbackList(main);
        sendToTheClassTeacher(main, "Can we meet on Friday?");

        // Sending ends by starting FeedBackActivity; its intent is captured here and started by
        // hand, which then opens Main again on the feedback list.
        Intent done = AppHost.awaitNextStarted(main);
        assertEquals(FeedBackActivity.class.getName(), done.getComponent().getClassName());
        await(() -> feedbackOnServer().contains("Can we meet on Friday?"));
        Main feedback = (Main) next(AppHost.start(done));
        feedbackList(feedback);
        assertTrue(AppHost.texts(feedback).toString(), AppHost.texts(feedback).contains("Subject: Parentsportal"));
    }

    @Test
    public void turningTheDeviceWhileTeachersLoadOrFeedbackIsSentKeepsTheScreen() throws Exception {
        // Built through an ActivityController rather than AppHost.start so the test can call
        // recreate(), which mimics turning the device.
        ActivityController<Main> screen = Robolectric.buildActivity(Main.class, AppHost.loggedIn().getIntent()).setup();
        adminTab(screen.get());
        screen.get().findViewById(R.id.feedback_details_Layout).performClick();
        feedbackList(screen.get());
        screen.get().findViewById(R.id.compose_feedback).performClick();
        // The latest dialog is the spinner shown while the teacher list loads; the screen is
        // recreated while it is still open.
        Dialog loading = ShadowDialog.getLatestDialog();
        screen.recreate();
        // The old dialog must close even though its activity was replaced; if it stayed open the
        // await would never succeed.
        await(() -> !loading.isShowing());

        Main main = screen.get();
        sendToTheClassTeacher(main, "Is Monday a holiday?");
        Dialog sending = ShadowDialog.getLatestDialog();
        screen.recreate();
        await(() -> !sending.isShowing());
        assertTrue(feedbackOnServer().contains("Is Monday a holiday?"));
        // After the recreate no new screen is started, so the recreated Main stays where it was.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void feedbackPushShowsANotificationThatOpensTheFeedbackList() throws Exception {
        Main main = adminTab();
        main.findViewById(R.id.feedback_details_Layout).performClick();
        feedbackList(main);
        // The push carries the feedback message, its sender and the reply data that the feedback
        // list later shows.
        RemoteMessage push = new RemoteMessage.Builder("school@fcm").addData("type", "2").addData("receiver_id", "123")
                .addData("msg_type", Constants.FEEDBACK_REPLY_NOTIFICATION).addData("feedback_id", "901").addData("userid", "77")
                .addData("date", "2024-01-06 09:00:00").addData("to_whom", "admin").addData("reply", "1").addData("subject", "school")
                .addData("feedback", "The bus timing is changed from Monday.").addData("name", "Mrs Kulkarni")
                .addData("read_by", "staff").addData("reply_to", "12").build();
        // setupService creates the service and runs onCreate; the message is then handed straight
        // to onMessageReceived.
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(push);

        // the Admin tab marks the new feedback
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        // Switching to another tab and back redraws the Admin tab, so the new-feedback marker set
        // by the push becomes visible.
        tabs.setSelectedItemId(R.id.navigation_acad);
        tabs.setSelectedItemId(R.id.navigation_admin);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_feedback_update_icon).getVisibility());
        NotificationManager tray = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected for the single push.
        assertEquals(1, shadowOf(tray).getAllNotifications().size());
        // The notification's PendingIntent keeps the Intent it wraps; starting that Intent stands
        // in for tapping the notification.
        Intent open = shadowOf(shadowOf(tray).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Main fromPush = AppHost.start(open);
        tapRow(feedbackList(fromPush), 0);
        assertTrue(AppHost.texts(next(fromPush)).contains("The bus timing is changed from Monday."));
    }

    @Test
    public void galleryTileShowsTheSchoolsAlbumsAndTheStudentsImages() throws Exception {
        Main main = adminTab();
        main.findViewById(R.id.timetable_details_Layout).performClick();
        String gallery = page(next(main), R.id.school_web_view);
        assertTrue(gallery, gallery.contains("Annual Day (2024-01-05)") && gallery.contains("Sports Day (2024-02-03)"));
        assertTrue(gallery, gallery.contains("Images of Asha Rao") && gallery.contains("images/gallery/123/2.jpg"));
    }

    @Test
    public void videoChannelOfTheClassListsItsVideosAndOpensOne() throws Exception {
        Main main = adminTab();
        main.findViewById(R.id.video_channel_layout).performClick();
        Activity channels = next(main);
        ListView list = await(() -> {
            ListView l = channels.findViewById(R.id.youtube_channel_listview);
            // Waits for the channel list to get an adapter with at least one channel, since it
            // fills in after the load.
            return l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        assertTrue(AppHost.texts(channels).contains("Class 5-A"));
        tapRow(list, 0);
        Activity videos = next(channels);
        RecyclerView recycler = await(() -> {
            RecyclerView r = videos.findViewById(R.id.recycler_video_list);
            // The video list of the first channel is expected to hold exactly two videos.
            return r.getAdapter() != null && r.getAdapter().getItemCount() == 2 ? r : null;
        });
        assertTrue(AppHost.texts(videos).contains("Fractions made easy"));
        recycler.getChildAt(0).performClick();
        // Tapping the first video starts an ACTION_VIEW intent whose address carries the video's
        // id.
        Intent watch = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertTrue(watch.getDataString(), watch.getDataString().contains("vid001"));
    }

    /**
     * The id is used for the message text and both id fields, so pushes with different ids are
     * distinct notifications.
     */
    private static void homeworkPush(String id) {
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("school@fcm")
                .addData("type", "1").addData("user_id", "123").addData("msg_type", "0").addData("msg", "Homework " + id)
                .addData("title", "Homework").addData("createdDate", "08-01-2024 09:00 AM").addData("priannids", id).addData("id", id).build());
    }

    @Test
    public void settingsMuteFlagHidesTheUsersPushNotifications() throws Exception {
        Main main = adminTab();
        NotificationManager tray = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        homeworkPush("9001");
        // With notifications shown by default, the first push adds one notification.
        assertEquals(1, shadowOf(tray).getAllNotifications().size());

        main.findViewById(R.id.settings_details_Layout).performClick();
        CheckBox show = await(() -> main.findViewById(R.id.show_notification_checkbox));
        assertTrue(show.isChecked());
        show.performClick();
        homeworkPush("9002");
        // After the checkbox is cleared, the second push adds nothing, so the count stays at 1.
        assertEquals(1, shadowOf(tray).getAllNotifications().size());
    }

    @Test
    public void webTilesOpenTheUsersSchoolPagesFromTheServer() throws Exception {
        Main main = adminTab();
        int[] tiles = {R.id.livestreaming_details_Layout, R.id.dashboardLinearLayoutMarketPlace, R.id.inventoryLayout};
        // Each of the three tiles opens a web screen whose page must show the school's name and
        // the user's greeting.
        for (int tile : tiles) {
            main.findViewById(tile).performClick();
            String page = page(next(main), R.id.school_web_view);
            assertTrue(page, page.contains("Demo School") && page.contains("Welcome, Asha Rao."));
        }
        // The library and website handlers are built directly from the DashBoard fragment in the
        // frame container and clicked with a null view, since the click does not depend on the
        // view.
        DashBoard admin = (DashBoard) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        new LibraryClickListener(admin).onClick(null);
        assertTrue(page(next(main), R.id.school_web_view).contains("Welcome, Asha Rao."));
        new WebSiteClickListener(admin).onClick(null);
        assertTrue(page(next(main), R.id.school_web_view).contains("Welcome, Asha Rao."));
    }
}
