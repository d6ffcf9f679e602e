/*
 * Exercises Main's three bottom tabs after a login, using await and idle from MainJobsTest to wait
 * for fragments and let time pass. The academic tests click each tile of a laid-out RecyclerView
 * and watch the banner ViewPager turn on its timer. The Admin tests click every AdminDashboard
 * tile, check the news badges driven by config rows, and log in a user the server reports as
 * blocked. The profile tests send an e-mail and upload three photos, then reopen the tab to see
 * that the server kept them. adminTab and profileTab switch tabs and return the fragment's view;
 * profileTab waits until the server's data has filled the name.
 */
package com.eldator.topschool.bottom_nav_menu;

import static com.eldator.topschool.MainJobsTest.await;
import static com.eldator.topschool.MainJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.eldator.constants.Constants;
import com.eldator.notifications.NotificationsActivity;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.articles.ArticlesWebView;
import com.eldator.topschool.articles.YoutubeClasswiseChannelsList;
import com.eldator.topschool.assignment.AssignmentActivity;
import com.eldator.topschool.assignment.LearnActivity;
import com.eldator.topschool.auroScholar.AuroMessageActivity;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.fees.FeesPackageDetails;
import com.eldator.topschool.fees.LoanFeesActivity;
import com.eldator.topschool.fees.PayFeesOnline;
import com.eldator.topschool.gallery_webview.Gallery_webview;
import com.eldator.topschool.holiday.HolidayClass;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.eldator.topschool.live_stream.Live_Streaming_SplashScreen;
import com.eldator.topschool.menu.AboutUsClass;
import com.eldator.topschool.menu.CalenderWebViewActivity;
import com.eldator.topschool.menu.CareerExplorerActivity;
import com.eldator.topschool.menu.ClassTestWebViewActivity;
import com.eldator.topschool.menu.DocRepoWebView;
import com.eldator.topschool.menu.FeedbackScreen;
import com.eldator.topschool.menu.ForumAppActivity;
import com.eldator.topschool.menu.GPSWebView;
import com.eldator.topschool.menu.HelpTutorial;
import com.eldator.topschool.menu.InventoryWebViewActivity;
import com.eldator.topschool.menu.LogInScreen;
import com.eldator.topschool.menu.MarketPlaceWebviewActivity;
import com.eldator.topschool.menu.PSWebviewActivity;
import com.eldator.topschool.menu.QuizActivity;
import com.eldator.topschool.menu.ResultAnalysisActivity;
import com.eldator.topschool.results.ExamResultMainScreen;
import com.eldator.topschool.results.ReportCardActivity;
import com.eldator.topschool.settings.TopSchoolSetting;
import com.eldator.topschool.timetable.TimeTableclass;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The three dashboards of Main's bottom navigation after a login: the academic tiles and banner,
 * the Admin tab (tiles, new-update badges, blocked-user check) and the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class DashboardJobsTest extends SchoolServerTest {
    @Test
    public void academicTilesOpenTheirScreens() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        RecyclerView tiles = main.findViewById(R.id.academicRecyclerView);
        // Measuring and laying out the list at 1000 by 4000 pixels gives every tile a bound
        // holder, so findViewHolderForAdapterPosition below returns one for each position instead
        // of only for those on screen.
        tiles.measure(1000, 4000);
        tiles.layout(0, 0, 1000, 4000);
        // Positions 0 to 12 in the order the adapter binds them, the same positions
        // AcademicDashboardJobsTest taps.
        Class<?>[] opens = {NotificationsActivity.class, LearnActivity.class, DocRepoWebView.class, TimeTableclass.class,
                ReportCardActivity.class, ClassTestWebViewActivity.class, AssignmentActivity.class, ForumAppActivity.class,
                PSWebviewActivity.class, QuizActivity.class, ResultAnalysisActivity.class, AuroMessageActivity.class,
                CareerExplorerActivity.class};
        // The default login is in class 5, so the count has to equal these thirteen entries,
        // without the science tile arjun gets.
        assertEquals("a 5th-class student has no science tile", opens.length, tiles.getAdapter().getItemCount());
        for (int i = 0; i < opens.length; i++) {
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the start its own tile made.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("tile " + i, opens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void bannerTapOpensTheLinkInItsImage() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        ViewPager banner = main.findViewById(R.id.viewPager);
        // Three banner pages, starting at page 0.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());
        // After 5100 ms the first turn, due at 5000 ms, has run; 3000 ms later, at 8100 ms, the
        // next turn at 8000 ms has run, giving page 2.
        idle(5100);
        assertEquals("the banner turns after five seconds", 1, banner.getCurrentItem());
        idle(3000);
        assertEquals("then every three", 2, banner.getCurrentItem());
        // ViewPager's children aren't kept in page order, so the page showing is found through
        // each child's layout params position field, read by reflection because it isn't public.
        View page = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if ((int) ReflectionHelpers.getField(banner.getChildAt(i).getLayoutParams(), "position") == banner.getCurrentItem()) {
                page = banner.getChildAt(i);
            }
        }
        // Indexed by page; the expected link is the one for the page now showing, page 2 after the
        // two turns.
        String[] links = {"https://demo.school-portal.example/admissions", "https://lms.portal.example/demo/",
                "https://library.portal.example/applibrarylink"};
        String expected = links[banner.getCurrentItem()];
        page.findViewById(R.id.ad_imageView).performClick();
        // The tap starts an ACTION_VIEW intent on the link; awaitNextStarted waits until Main has
        // recorded it.
        Intent browser = AppHost.awaitNextStarted(main);
        assertNotNull("the tap opens the banner's link", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(expected, browser.getDataString());
    }

    @Test
    public void adminTilesOpenTheirScreens() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        // Each tile id pairs by index with the class in opens below, so the two arrays have to
        // keep the same length and order.
        int[] tiles = {R.id.notifiation_details_Layout, R.id.BusTracking, R.id.ArticlesLayout, R.id.result_details_Layout,
                R.id.DashboardFeesLoanLinearLayout, R.id.timetable_details_Layout, R.id.attendence_details_Layout,
                R.id.timetable_Layout, R.id.livestreaming_details_Layout, R.id.class_test_layout, R.id.article_layout,
                R.id.DocRepo, R.id.video_channel_layout, R.id.dashboardLinearLayoutMarketPlace,
                R.id.DashboardAssignmentLinearLayout, R.id.DashboardLearnLinearLayout, R.id.DashboardPSchoolLinearLayout,
                R.id.inventoryLayout, R.id.forumAppLayout, R.id.help_details_Layout, R.id.aboutus_Layout,
                R.id.holiday_details_Layout, R.id.settings_details_Layout, R.id.feedback_details_Layout, R.id.result_layout,
                R.id.fees_Linear_Layout};
        // an activity started, or the fragment shown in Main's frame
        Class<?>[] opens = {NotificationsActivity.class, GPSWebView.class, ArticlesWebView.class,
                CalenderWebViewActivity.class, LoanFeesActivity.class, Gallery_webview.class,
                com.eldator.topschool.menu.AttendanceWebViewActivity.class, TimeTableclass.class,
                Live_Streaming_SplashScreen.class, ClassTestWebViewActivity.class, PayFeesOnline.class, DocRepoWebView.class,
                YoutubeClasswiseChannelsList.class, MarketPlaceWebviewActivity.class, AssignmentActivity.class,
                LearnActivity.class, PSWebviewActivity.class, InventoryWebViewActivity.class, ForumAppActivity.class,
                HelpTutorial.class, AboutUsClass.class, HolidayClass.class, TopSchoolSetting.class, FeedbackScreen.class,
                ExamResultMainScreen.class, FeesPackageDetails.class};
        // The Admin tab is reopened on every turn, since tiles that show a fragment put it in
        // Main's frame in place of the Admin view.
        for (int i = 0; i < tiles.length; i++) {
            adminTab(main).findViewById(tiles[i]).performClick();
            // A class that is an Activity is checked through the intent Main started; otherwise
            // await has to find a fragment of that class in Main.
            if (Activity.class.isAssignableFrom(opens[i])) {
                Intent next = AppHost.awaitNextStarted(main);
                assertNotNull(opens[i].getSimpleName(), next);
                assertEquals(opens[i].getName(), next.getComponent().getClassName());
            } else {
                assertTrue(opens[i].getSimpleName(), opens[i].isInstance(await(main, opens[i])));
            }
        }
    }

    @Test
    public void adminBadgesFollowTheConfigRows() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        View admin = adminTab(main);
        int[] badges = {R.id.new_attendence_update_icon, R.id.new_feedback_update_icon, R.id.new_update_icon_image};
        // Right after the login no config row reports news, so none of the three badges is shown.
        for (int badge : badges) {
            assertFalse("no news after the login", admin.findViewById(badge).isShown());
        }
        // what a push of an absence, a feedback reply and new gallery pictures stores
        ConfigHelper config = new ConfigHelper(main);
        // Each row uses the user's "123_" prefix in both property and type, with the value true,
        // as a push for that news would store it.
        for (String row : new String[] {Constants.NEW_ABSENT_RECORDS, Constants.NEW_FEEDBACK_MSG, Constants.CALL_GALLERY_UPDATE}) {
            ConfigBean bean = new ConfigBean();
            bean.setProperty("123_" + row);
            bean.setValue("true");
            bean.setPropertyType("123_" + row);
            config.addConfiguration(bean);
        }
        // Leaving for the academic tab and reopening Admin makes the tab read the rows again; the
        // test doesn't expect the open tab to update itself.
        main.findViewById(R.id.navigation_acad).performClick();
        await(main, AcademicDashboard.class);
        admin = adminTab(main);
        for (int badge : badges) {
            assertTrue("a badge for the news", admin.findViewById(badge).isShown());
        }
    }

    @Test
    public void blockedUserIsLoggedOutWhenTheAdminTabOpens() throws Exception {
        // Logs in as kiran of Hill View School through the login screen, so that user's student
        // record is stored before the Admin tab is opened.
        Activity login = AppHost.loginScreen();
        AppHost.submitLogin(login, "Hill View School", "kiran", "kiran123");
        Main main = AppHost.start(AppHost.awaitNextStarted(login));
        Application app = RuntimeEnvironment.getApplication();
        // The record exists after the login, so its empty name later shows the wipe.
        assertEquals("Kiran Patil", new StudentDBHelper(app).fetchRecordByUserId("201").getFirastname());
        main.findViewById(R.id.navigation_admin).performClick();
        // the server answers that kiran is blocked: the app wipes the user and reports the logout
        Intent next = AppHost.awaitNextStarted(main);
        assertNotNull("the blocked user is sent to the login screen", next);
        assertEquals(LogInScreen.class.getName(), next.getComponent().getClassName());
        // The test calls getFirastname on the result, so after the wipe it expects a bean back
        // whose name is null, not a null result.
        assertNull("the student's record is gone", new StudentDBHelper(app).fetchRecordByUserId("201").getFirastname());
        // The saved login is looked up by the user name in upper case as its property.
        assertNull("the saved login is gone", new ConfigHelper(app).fetchRecordsByProperty("KIRAN").getValue());
    }

    @Test
    public void profileShowsTheStudentAndSendsHerEmail() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        View profile = profileTab(main);
        assertEquals("Asha K Rao", ((TextView) profile.findViewById(R.id.profileStudentName)).getText().toString());
        assertEquals("01-06-2013", ((TextView) profile.findViewById(R.id.profileStudentDOB)).getText().toString());
        assertEquals("Meena  Rao", ((TextView) profile.findViewById(R.id.profileStudentMotherName)).getText().toString());
        EditText mail = profile.findViewById(R.id.edtStudentMailId);
        // The field is editable while the student has no e-mail on the server; once an address is
        // sent it is locked.
        assertTrue("no student e-mail yet", mail.isEnabled());
        mail.setText("asha@mail.example");
        // Ticking the checkbox sends the address; the loop idles in 100 ms steps, up to about 10
        // seconds, until the reply disables the field.
        profile.findViewById(R.id.checkboxStudent).performClick();
        for (int i = 0; i < 100 && mail.isEnabled(); i++) {
            idle(100);
        }
        assertFalse("the sent e-mail is locked", mail.isEnabled());
        assertEquals(View.GONE, profile.findViewById(R.id.checkboxStudent).getVisibility());
        // the server keeps it: the profile shows it when opened again
        main.findViewById(R.id.navigation_acad).performClick();
        // Waiting for the academic dashboard means the profile fragment has been replaced, so
        // profileTab shows a fresh one that has to get the address from the server.
        await(main, AcademicDashboard.class);
        EditText again = profileTab(main).findViewById(R.id.edtStudentMailId);
        assertEquals("asha@mail.example", again.getText().toString());
        assertFalse(again.isEnabled());
    }

    @Test
    public void profilePhotosUploadAndShow() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        View profile = profileTab(main);
        // A 40 by 40 PNG in the cache directory serves as the picked photo; the test checks only
        // that it shows and that the upload finishes.
        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // For student, mother and father in turn: the add link, the change link shown after an
        // upload, and the image view.
        int[][] views = {{R.id.txtStudentPic, R.id.txtChangeStudentPic, R.id.imgStudent},
                {R.id.txtMotherPic, R.id.txtChangeMotherPic, R.id.imgMother},
                {R.id.txtFatherPic, R.id.txtChangeFatherPic, R.id.imgFather}};
        for (int[] v : views) {
            profile.findViewById(v[0]).performClick();
            // the picker offers its sources; the host plays the gallery and hands back the file
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            // The picker's first item starts an ACTION_PICK for a result; receiveResult hands the
            // file's Uri back to Main as a gallery would.
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            assertNotNull("the picked photo shows", ((android.widget.ImageView) profile.findViewById(v[2])).getDrawable());
            // The upload finishes asynchronously, so the change link is polled in 100 ms steps, up
            // to about 10 seconds.
            for (int i = 0; i < 100 && profile.findViewById(v[1]).getVisibility() != View.VISIBLE; i++) {
                idle(100);
            }
            assertEquals("uploaded: the photo can now be changed", View.VISIBLE, profile.findViewById(v[1]).getVisibility());
            assertEquals(View.GONE, profile.findViewById(v[0]).getVisibility());
        }
        // the server keeps the three photos: the profile opened again offers to change each
        main.findViewById(R.id.navigation_acad).performClick();
        await(main, AcademicDashboard.class);
        View again = profileTab(main);
        for (int[] v : views) {
            assertEquals(View.VISIBLE, again.findViewById(v[1]).getVisibility());
        }
    }

    /** Opens the Admin tab and returns its view. */
    private static View adminTab(Main main) throws InterruptedException {
        main.findViewById(R.id.navigation_admin).performClick();
        // await returns the AdminDashboard fragment once Main shows it; the tiles and badges are
        // then looked up in its view.
        return await(main, AdminDashboard.class).getView();
    }

    /** Opens the Profile tab and returns its view once the server's profile fills it. */
    private static View profileTab(Main main) throws InterruptedException {
        main.findViewById(R.id.navigation_profile).performClick();
        View profile = await(main, ProfileDashboard.class).getView();
        TextView name = profile.findViewById(R.id.profileStudentName);
        // The name is only filled once the server's profile has arrived; waiting for it, up to 100
        // steps of 100 ms, keeps callers from reading empty fields.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            idle(100);
        }
        return profile;
    }
}
