/*
 * Drives the results screens under Robolectric from a logged-in Main activity that AppHost
 * supplies, and reads back the list rows and report HTML they show. The screens open through an
 * intent, the Admin tab's tiles or the fetch tasks that Main and DashBoard run. The helpers chain:
 * adminTab selects the Admin item and finds its DashBoard, classTests runs that dashboard's
 * class-test fetch and waits for the list, rows renders each adapter row as text, and openReport
 * clicks a row's view icon and reads the latest dialog's WebView. Some tests write class tests
 * into storage with storeClassTest before or after a fetch, to see which stored entries the list
 * keeps.
 */
package com.eldator.topschool.results;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.eldator.constants.Constants;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.eldator.topschool.menu.DashBoard;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Report cards, the Admin tab's results tabs and class-test marks, for asha logged in
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class ResultsJobsTest extends SchoolServerTest {
    /**
     * Waits until the adapter has at least one row, so an empty list blocks in await instead of
     * returning an empty result. Each row is built afresh with a null convertView and flattened to
     * one string by AppHost.rowTexts. The loop checks the adapter for null on every pass in case
     * it is swapped while rows are read.
     */
    private static List<String> rows(final ListView list) throws Exception {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(AppHost.rowTexts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** The report opened from a row's view icon: the HTML the dialog's page shows. */
    private static String openReport(ListView list, int row) throws Exception {
        // Inflates a new view for the row and clicks its report icon, which is what opens the
        // dialog.
        list.getAdapter().getView(row, null, list).findViewById(R.id.imgReportView).performClick();
        // The check looks for the webview inside the latest dialog, because an earlier dialog,
        // such as a loading one, may still be the latest right after the click.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.fees_webview) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = dialog.findViewById(R.id.fees_webview);
        // Only HTML passed through loadDataWithBaseURL is returned, and only the last such load.
        return Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Matches items by AcademicIdModel.getAcademics, so every adapter item must be that type or
     * the cast throws. With no match the selection stays as it was and nothing fails. With
     * duplicates the last match wins.
     */
    private static void pickYear(Spinner years, String year) throws Exception {
        await(() -> years.getAdapter() != null);
        for (int i = 0; i < years.getAdapter().getCount(); i++) {
            if (year.equals(((AcademicIdModel) years.getAdapter().getItem(i)).getAcademics())) {
                years.setSelection(i);
            }
        }
    }

    private static DashBoard adminTab(Activity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_admin);
        // Runs half a second of queued main-looper work so the navigation's fragment transaction
        // has been applied before the fragments are searched.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DashBoard) {
                return (DashBoard) f;
            }
        }
        // Fails the test when no DashBoard fragment is attached after the tab switch.
        throw new AssertionError("no Admin dashboard");
    }

    /** The class tests screen the Admin dashboard's fetch opens, once it lists the tests. */
    private static ClassTestDisplayScreen classTests(Activity main) throws Exception {
        // The fetch task is an inner class of DashBoard, so it is created on the dashboard that
        // adminTab returns, for user "123".
        adminTab(main).new getSpecificDetailsFromServer("123", Constants.GET_CLASSTEST_DETAILS, main,
                main.findViewById(R.id.class_test_layout)).execute();
        await(() -> main.findViewById(R.id.class_test_result_display_list) != null);
        // Called only to wait until the list has rows; the texts are discarded.
        rows(main.findViewById(R.id.class_test_result_display_list));
        // Throws ClassCastException if the frame holds some other fragment by then.
        return (ClassTestDisplayScreen) shown(main);
    }

    private static Fragment shown(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** A class test stored as the download stores it: "name,subject,obtained,total,publishStatus,testId,date". */
    private static void storeClassTest(Activity main, String testId, String value) {
        // The record key is the test id plus the class-test menu suffix, and the group is the
        // "123_" key. For example "Quiz,Maths,5,10,0,12,2024-01-25" is test 12 with 5 of 10 marks
        // and publish status 0.
        AppHost.store(new ConfigHelper(main), testId + "_" + Constants.CLASS_TEST_MENU, value, "123_" + Constants.CLASS_TEST_MENU);
    }

    @Test
    public void reportCardListsThePublishedExamsAndShowsTheReportForPrinting() throws Exception {
        Activity main = AppHost.loggedIn();
        // the Results tile's and drawer row's intent
        Activity screen = AppHost.start(new Intent(main, ReportCardActivity.class).putExtra("USER_ID", "123"));
        // The year is picked before rows are read, because rows returns as soon as any rows
        // appear.
        pickYear((Spinner) screen.findViewById(R.id.reportCardSpAcademicId), "2023-2024");
        ListView exams = screen.findViewById(R.id.reportCardListview);
        List<String> rows = rows(exams);
        assertEquals(3, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Unit Test 1 (Scholastic)") && rows.get(0).contains("05-01-2024"));
        assertTrue(rows.toString(), rows.get(2).contains("Term 1  (Co - Scholastic)"));

        // Row 0 is a scholastic exam, so its report holds a marks table; row 2 is co-scholastic
        // and gives a different report page.
        String report = openReport(exams, 0);
        assertTrue(report, report.contains("Asha Rao") && report.contains("<td>Maths</td><td>90</td>"));
        String coScholastic = openReport(exams, 2);
        assertTrue(coScholastic, coScholastic.contains("Co-scholastic report"));
        // The dialog's fees_downlaod view acts as the report card's download button.
        View print = ShadowDialog.getLatestDialog().findViewById(R.id.fees_downlaod);
        assertEquals("DOWNLOAD REPORT CARD", ((android.widget.TextView) print).getText().toString());
        // The click has no assertion; the test only requires that it throws nothing.
        print.performClick();
    }

    @Test
    public void adminResultTileShowsTheScholasticTabWithReports() throws Exception {
        Activity main = AppHost.loggedIn();
        adminTab(main);
        main.findViewById(R.id.result_layout).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Stays null if no ScholasticScreen tab is found, and the spinner lookup below then throws
        // NullPointerException.
        ScholasticScreen scholastic = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamResultMainScreen) {
                for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                    // Keeps the last ScholasticScreen among the result screen's child fragments.
                    scholastic = tab instanceof ScholasticScreen ? (ScholasticScreen) tab : scholastic;
                }
            }
        }
        assertTrue(AppHost.texts(main).containsAll(java.util.Arrays.asList("Scholastic", "Co-Scholastic")));
        pickYear((Spinner) scholastic.requireView().findViewById(R.id.scholasticSpinnerAcademicId), "2023-2024");
        ListView exams = scholastic.requireView().findViewById(R.id.scholasticListview);
        // Waits for exactly 7 rows, since rows alone would return on the first partial load.
        await(() -> exams.getAdapter() != null && exams.getAdapter().getCount() == 7);
        List<String> rows = rows(exams);
        assertEquals(7, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Unit Test 1 (Scholastic)"));

        String report = openReport(exams, 0);
        assertTrue(report, report.contains("<td>Maths</td><td>90</td>"));
        // Row 4 is a co-scholastic exam, as its report text shows.
        String coScholastic = openReport(exams, 4);
        assertTrue(coScholastic, coScholastic.contains("Co-scholastic report"));
    }

    @Test
    public void resultsFetchedFromMainOpenTheResultScreenWithItsExamPicker() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        // the task that Main's results menu runs, which then shows ResultScreen
        main.new getMenuDetailFromServer("123", Constants.RESULT_FUNCTION, main).execute();
        // Waits until the fetch task has replaced the frame's fragment with ResultScreen.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ResultScreen);
        // Lets ResultScreen finish building its view before the exam picker is looked up.
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.scholasticSpinnerAcademicId) instanceof Spinner);
    }

    @Test
    public void classTestsFetchedForTheAdminDashboardListTheMarks() throws Exception {
        Activity main = AppHost.loggedIn();
        DashBoard admin = adminTab(main);
        // the Admin dashboard's fetch for class tests, which then opens their list
        admin.new getSpecificDetailsFromServer("123", Constants.GET_CLASSTEST_DETAILS, main,
                main.findViewById(R.id.class_test_layout)).execute();
        await(() -> main.findViewById(R.id.class_test_result_display_list) != null);
        ListView tests = main.findViewById(R.id.class_test_result_display_list);
        List<String> rows = rows(tests);
        assertEquals(2, rows.size());
        // the latest test first
        assertTrue(rows.toString(), rows.get(0).contains(" Plants") && rows.get(0).contains(" Science") && rows.get(0).contains(" 7|"));
        // Each cell text is followed by "|" in the row text, so " 18|" and " 20|" match the
        // obtained and total marks.
        assertTrue(rows.toString(), rows.get(1).contains(" Fractions") && rows.get(1).contains(" 18|") && rows.get(1).contains(" 20|"));
    }

    @Test
    public void classTestRefreshListsTheServersTestsAgain() throws Exception {
        Activity main = AppHost.loggedIn();
        ClassTestDisplayScreen screen = classTests(main);
        // a test the school has since dropped goes with the refresh
        storeClassTest(main, "99", "Old test,Maths,5,10,1,99,2023-12-01");
        // The sync_images menu item starts the refresh.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.sync_images));
        // The refresh shows a new fragment, so the wait ends once the frame no longer holds the
        // old screen.
        await(() -> shown(main) != screen);
        List<String> rows = rows(shown(main).requireView().findViewById(R.id.class_test_result_display_list));
        // Still two rows: stored test 99 is not listed after the refresh.
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains(" Plants") && rows.get(1).contains(" Fractions"));
    }

    @Test
    public void classTestRefreshThatCannotReachTheServerKeepsTheTests() throws Exception {
        Activity main = AppHost.loggedIn();
        ClassTestDisplayScreen screen = classTests(main);
        // The refresh runs while SchoolServerTest makes the server unreachable, and the lambda
        // returns once a new screen is shown.
        whileTheServerCannotBeReached(() -> {
            screen.onOptionsItemSelected(new RoboMenuItem(R.id.sync_images));
            return await(() -> shown(main) != screen);
        });
        // The two fetched tests remain after the failed refresh.
        assertEquals(2, rows(shown(main).requireView().findViewById(R.id.class_test_result_display_list)).size());
    }

    @Test
    public void turningTheDeviceWhileClassTestsRefreshKeepsTheList() throws Exception {
        // A separate Main is built with the logged-in intent and taken through setup so it can be
        // recreated.
        ActivityController<Main> device = Robolectric.buildActivity(Main.class, AppHost.loggedIn().getIntent()).setup();
        classTests(device.get()).onOptionsItemSelected(new RoboMenuItem(R.id.sync_images));
        // The latest dialog right after the refresh starts is the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Recreating the activity while the refresh runs is the rotation case.
        device.recreate();
        await(() -> !loading.isShowing());
        // device.get() now returns the recreated activity, whose list must still hold both tests.
        assertEquals(2, rows(device.get().findViewById(R.id.class_test_result_display_list)).size());
    }

    @Test
    public void classTestsListOnlyThePublishedOnesWhateverTheLastStoredIs() throws Exception {
        Activity main = AppHost.loggedIn();
        // Test 9 is published, with status 1.
        storeClassTest(main, "9", "Fractions,Maths,18,20,1,9,2024-01-05");
        // Test 12 is stored last and carries the later date, but its status is 0.
        storeClassTest(main, "12", "Quiz,Maths,5,10,0,12,2024-01-25");
        // Built directly with no fetch, so the list comes only from the two stored tests.
        ClassTestDisplayScreen screen = new ClassTestDisplayScreen();
        Bundle args = new Bundle();
        args.putString("USER_ID", "123");
        screen.setArguments(args);
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, screen).commitNow();
        List<String> rows = rows(screen.requireView().findViewById(R.id.class_test_result_display_list));
        // One row: test 12 is left out because it is unpublished.
        assertEquals(1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains(" Fractions"));
    }
}
