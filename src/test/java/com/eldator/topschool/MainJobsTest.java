/*
 * Checks Main's home screen after AppHost logs in as asha, user 123. It covers every drawer entry,
 * each bottom tab, the notification icons, the drawer header, back-press handling with one or two
 * accounts, the about and help screens and the launcher shortcut. Background server fetches finish
 * later, so most checks wait through idle, await or slide. These helpers advance Robolectric's
 * main looper in steps and let real time pass for other threads. shown, await and idle are public
 * static.
 */
package com.eldator.topschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import com.eldator.constants.Constants;
import com.eldator.generalNotification.GeneralNotificationsActivity;
import com.eldator.notifications.NotificationsActivity;
import com.eldator.topschool.articles.ArticlesWebView;
import com.eldator.topschool.bottom_nav_menu.AcademicDashboard;
import com.eldator.topschool.bottom_nav_menu.AdminDashboard;
import com.eldator.topschool.bottom_nav_menu.ProfileDashboard;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.fees.FeesPackageDetails;
import com.eldator.topschool.gcm.MyFcmListenerService;
import com.eldator.topschool.holiday.HolidayClassActivity;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.eldator.topschool.menu.AboutUsClass;
import com.eldator.topschool.menu.About_School_WebView;
import com.eldator.topschool.menu.AppHelp;
import com.eldator.topschool.menu.AttendanceWebViewActivity;
import com.eldator.topschool.menu.CalenderWebViewActivity;
import com.eldator.topschool.menu.CreateNotes;
import com.eldator.topschool.menu.GPSWebView;
import com.eldator.topschool.menu.HelpTutorial;
import com.eldator.topschool.menu.LogInScreen;
import com.eldator.topschool.menu.UserAvatarActivity;
import com.eldator.topschool.results.ReportCardActivity;
import com.eldator.topschool.settings.SettingsActivity;
import com.eldator.topschool.timetable.TimeTableclass;
import com.google.firebase.messaging.RemoteMessage;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen after a login as asha: the drawer and its 18 items, the bottom navigation, the
 * general-notifications icon, the drawer header, back and double back, about and help, and the
 * home-screen shortcut the login leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class MainJobsTest extends SchoolServerTest {
    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        // The button only starts the drawer's slide, so slide plays the frames before isDrawerOpen
        // is asked.
        main.findViewById(R.id.custom_drawer_btn).performClick();
        slide(drawerLayout);
        assertTrue("the drawer button opens the drawer", drawerLayout.isDrawerOpen(main.findViewById(R.id.drawerll)));
        ListView drawer = main.findViewById(R.id.profile_listview);
        // an activity, the fragment shown in Main, or the dialog's title, per drawer position
        Object[] opens = {NotificationsActivity.class, CreateNotes.class, FeesPackageDetails.class,
                AttendanceWebViewActivity.class, HolidayClassActivity.class, UserAvatarActivity.class, TimeTableclass.class,
                ReportCardActivity.class, CalenderWebViewActivity.class, SettingsActivity.class, "Log Out", AboutUsClass.class,
                HelpTutorial.class, AppHelp.class, ArticlesWebView.class, GPSWebView.class, About_School_WebView.class,
                "Choose a language."};
        // The count pins the drawer to 18 items, so adding or moving an item means updating this
        // array too.
        assertEquals(opens.length, drawer.getAdapter().getCount());
        for (int i = 0; i < opens.length; i++) {
            // Resetting makes the latest alert dialog the one from this click and not from an
            // earlier item.
            ShadowAlertDialog.reset();
            drawer.performItemClick(null, i, i);
            if (opens[i] instanceof String) {
                idle(300);
                android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertNotNull("drawer " + i + " asks", dialog);
                assertEquals("drawer " + i, opens[i], String.valueOf(shadowOf(dialog).getTitle()));
                // Dismissing keeps each item's dialog from staying open while the next item is
                // clicked.
                dialog.dismiss();
            } else if (Activity.class.isAssignableFrom((Class<?>) opens[i])) {
                Intent next = AppHost.awaitNextStarted(main);
                assertNotNull("drawer " + i + " starts a screen", next);
                assertEquals("drawer " + i, ((Class<?>) opens[i]).getName(), next.getComponent().getClassName());
                // Every started screen is given the logged-in user's id, 123.
                assertEquals("drawer " + i + " names the user", "123", next.getStringExtra("USER_ID"));
            } else {
                // await waits up to about 15 seconds of looper time for the fragment, because a
                // server fetch may come first.
                assertTrue("drawer " + i + " shows " + opens[i], ((Class<?>) opens[i]).isInstance(await(main, (Class<?>) opens[i])));
            }
        }
    }

    @Test
    public void bottomNavigationShowsEachTab() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        assertTrue("the academic dashboard comes first", shown(main) instanceof AcademicDashboard);
        // items and tabs are parallel arrays. Fees comes first, so every click leaves the tab
        // before it, and academic comes last, so the loop ends on the tab it started from.
        int[] items = {R.id.navigation_fees, R.id.navigation_admin, R.id.navigation_profile, R.id.navigation_acad};
        Class<?>[] tabs = {FeesPackageDetails.class, AdminDashboard.class, ProfileDashboard.class, AcademicDashboard.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            Fragment tab = await(main, tabs[i]);
            assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(tab));
            // Index 0 is the fees tab, whose arguments carry the id under "USERID"; the other tabs
            // use "USER_ID".
            assertEquals("the tab is given the user", "123", tab.getArguments().getString(i == 0 ? "USERID" : "USER_ID"));
        }
    }

    @Test
    public void generalNotificationsIconOpensTheirList() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        View icon = main.findViewById(R.id.gen_notification);
        assertEquals("nothing unread: the plain icon shows", View.VISIBLE, icon.getVisibility());
        icon.performClick();
        // The activity start is read right after the click with no wait, so it is expected to
        // happen at once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GeneralNotificationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123", next.getStringExtra("USER_ID"));
    }

    @Test
    public void anUnreadGeneralNotificationShowsTheUnreadIcon() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        // a general notification pushed to the device while the home screen is away
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("topschool@fcm")
                .addData("type", "4").addData("title", "Notice").addData("msg", "School closes early today").build());
        // Pausing and resuming stands in for the home screen coming back, which is when the unread
        // icon is expected to replace the plain one.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        View unread = main.findViewById(R.id.gen_notification_un_read);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertFalse(main.findViewById(R.id.gen_notification).isShown());
        unread.performClick();
        assertEquals(GeneralNotificationsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerHeaderShowsTheStudentAndHerPicture() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        android.widget.ImageView picture = main.findViewById(R.id.student_profile_pic);
        // The ": " prefixes are part of the header texts.
        assertEquals(": Asha Rao", text(main, R.id.profile_name));
        assertEquals(": 9800000001", text(main, R.id.profile_mobileinfo));
        assertEquals(": 2023-2024", text(main, R.id.profile_Acdemicsinfo));
        // the picture comes from the avatar address the login stored (the server's are 96 pixels wide)
        for (int i = 0; i < 100 && widthOf(picture) != 96; i++) {
            idle(100);
        }
        assertEquals("the downloaded picture shows in the header", 96, widthOf(picture));
        assertEquals("and in the action bar", 96, widthOf(main.findViewById(R.id.actionbar_profile_pic)));
        android.widget.ImageView logo = main.findViewById(R.id.actiobar_school_icon);
        assertTrue("the school logo the login saved shows in the action bar",
                logo.isShown() && logo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void backClosesTheDrawerThenGoesHomeThenExitsOnADoublePress() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.custom_drawer_btn).performClick();
        slide(drawerLayout);
        main.onBackPressed();
        // Plays the closing slide; without it the drawer would still count as open.
        slide(drawerLayout);
        assertFalse("back closes the drawer", drawerLayout.isDrawerOpen(main.findViewById(R.id.drawerll)));
        assertFalse(main.isFinishing());
        main.findViewById(R.id.navigation_profile).performClick();
        await(main, ProfileDashboard.class);
        // Back from a tab other than academic goes to the academic dashboard instead of counting
        // toward an exit.
        main.onBackPressed();
        idle(100);
        assertTrue("back returns to the academic dashboard", shown(main) instanceof AcademicDashboard);
        assertFalse(main.isFinishing());
        // Timeline: press one comes 2.5 s after the tab change, so it is only a first press; press
        // two 0.1 s later is inside two seconds and finishes Main.
        idle(2500);
        main.onBackPressed();
        assertFalse("a second press after two seconds does not exit", main.isFinishing());
        idle(100);
        main.onBackPressed();
        assertTrue("a second press within two seconds exits", main.isFinishing());
    }

    @Test
    public void doubleBackWithTwoSavedAccountsOffersToSwitchUser() throws Exception {
        AppHost.loggedIn();
        // a second account, added from the login screen
        Activity login = AppHost.loginScreen();
        login.findViewById(R.id.add_new_user_account).performClick();
        AppHost.submitLogin(login, "Demo School", "arjun", "arjun123");
        // The first intent may be a permission request with no component, which the comment below
        // covers.
        Intent next = AppHost.awaitNextStarted(login);
        if (next.getComponent() == null) {
            // this time the login screen first asks for the storage permission
            next = AppHost.awaitNextStarted(login);
        }
        Main main = AppHost.start(next);
        ShadowAlertDialog.reset();
        main.onBackPressed();
        idle(100);
        // With two saved accounts, a quick second press asks to switch user instead of finishing.
        main.onBackPressed();
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("two accounts: the second press asks", ask);
        assertEquals("Switch User", String.valueOf(shadowOf(ask).getTitle()));
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(LogInScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutAndHelpScreensShow() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        ListView drawer = main.findViewById(R.id.profile_listview);
        // Positions 11, 12, 13 and 16 are about, help tutorial, app help and about school.
        drawer.performItemClick(null, 11, 11);
        View about = await(main, AboutUsClass.class).getView();
        assertEquals("Brightway Campus", ((TextView) about.findViewById(R.id.aboutus_title)).getText().toString());
        drawer.performItemClick(null, 12, 12);
        View help = await(main, HelpTutorial.class).getView();
        assertEquals("the help pictures", 1, ((Gallery) help.findViewById(R.id.help_tutorial_view)).getAdapter().getCount());
        drawer.performItemClick(null, 13, 13);
        // pageOf gives the address the web view last loaded: the test server's URL, then a path
        // with uid=123.
        assertEquals(server.url() + "/demo.schoolportal/app_help?uid=123", pageOf(AppHost.start(AppHost.awaitNextStarted(main))));
        drawer.performItemClick(null, 16, 16);
        assertEquals(server.url() + "/demo.schoolportal/about_school?uid=123", pageOf(AppHost.start(AppHost.awaitNextStarted(main))));
    }

    @Test
    public void loginLeavesOneHomeScreenShortcut() throws Exception {
        AppHost.loggedIn();
        Intent shortcut = null;
        // Scans every broadcast sent; a second install-shortcut intent fails the check inside the
        // loop because one was already kept.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                assertEquals("one shortcut", null, shortcut);
                shortcut = sent;
            }
        }
        assertNotNull("the login asks the launcher for a shortcut", shortcut);
        assertEquals("Demo School", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent opens = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(SplashScreen.class.getName(), opens.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, opens.getAction());
        // The login also stores "true" under the shortcut flag in the config records.
        assertEquals("true", new ConfigHelper(RuntimeEnvironment.getApplication())
                .fetchRecordsByProprtyType(Constants.APP_SHORTCUT_FLAG).getValue());
    }

    /** The fragment Main shows. */
    public static Fragment shown(Main main) {
        // Returns null while the frame holds no fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Waits until Main shows a fragment of the class (a server fetch may come first); returns what it shows. */
    public static Fragment await(Main main, Class<?> fragment) throws InterruptedException {
        // Gives up after 150 rounds of idle(100), about 15 s, and returns what is shown anyway, so
        // the caller's isInstance assertion reports the timeout.
        for (int i = 0; i < 150 && !fragment.isInstance(shown(main)); i++) {
            idle(100);
        }
        return shown(main);
    }

    /** Lets the main looper's clock run while background tasks work. */
    public static void idle(int ms) throws InterruptedException {
        // ms / 100 uses integer division: idle(250) runs 2 steps and idle(50) none, leaving only
        // the final idle. Each step's 20 ms sleep gives real time to background threads, which the
        // looper clock does not move.
        for (int i = 0; i < ms / 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Runs whatever is due at the current looper time, including work posted during the last
        // sleep.
        ShadowLooper.idleMainLooper();
    }

    private static int widthOf(android.widget.ImageView view) {
        Drawable d = view.getDrawable();
        // A missing or non-bitmap drawable gives -1, which never equals a real width.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    /** The frames a device draws, which move the drawer's slide on. */
    private static void slide(DrawerLayout drawerLayout) {
        // 40 frames of 16 ms is 640 ms of looper time. computeScroll moves DrawerLayout's drag
        // helper on one frame, the way a device's frame callback would.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawerLayout.computeScroll();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String pageOf(Activity webScreen) {
        // Reads the address the web view was told to load, not the page content.
        return shadowOf((WebView) webScreen.findViewById(R.id.school_web_view)).getLastLoadedUrl();
    }
}
