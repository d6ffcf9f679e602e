/*
 * Tests two paths into attendance on a logged-in Main. The drawer item at position 3 opens a web
 * screen whose page has to name the student and her absence. The attendance fetch run from Main
 * opens the attendance screen; its table has to list two absences. In its chart view, picking a
 * January 2024 range through the two date dialogs and submitting fills the application's
 * attendance summary.
 */
package com.eldator.topschool.attendence;

import static com.eldator.topschool.host.AppHost.await;
import static com.eldator.topschool.host.AppHost.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import com.eldator.constants.Constants;
import com.eldator.topschool.Main;
import java.util.ArrayList;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer's attendance page on the school portal, and the in-app attendance screen: the
 * absences in its table view, and the summary of a date range picked in its chart view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class AttendanceJobsTest extends SchoolServerTest {
    @Test
    public void drawerAttendanceOpensTheUsersAttendancePage() throws Exception {
        Activity main = AppHost.loggedIn();
        ((ListView) main.findViewById(R.id.profile_listview)).performItemClick(null, 3, 3);
        // The drawer click only records the intent on Main's shadow; starting it builds the web
        // activity so its title and page can be read.
        Activity web = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.texts(web).contains("Attendance"));
        String page = page(web, R.id.school_web_view);
        // The page has to carry both the student's name and the 2024-01-05 absence, so the screen
        // loaded the user's own attendance.
        assertTrue(page, page.contains("Asha Rao") && page.contains("Absent 2024-01-05: Sick"));
    }

    /**
     * Opens the date dialog from the given button, sets the date, and confirms with the positive
     * button. It then idles the main looper so the button text is updated before the caller reads
     * it. The month is zero-based as in DatePicker, so 0 is January.
     */
    private static void pickDate(Activity screen, int button, int year, int month, int day) throws Exception {
        screen.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void attendanceScreenListsAbsencesAndSummarisesADateRange() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        // Main's fetch for attendance, which then opens the attendance screen
        main.new getMenuDetailFromServer("123", Constants.ATTENDENCE_FUNCTION_NAME, main).execute();
        Activity screen = AppHost.start(AppHost.awaitNextStarted(main));
        ListView absences = screen.findViewById(R.id.attendance_table_listview);
        assertEquals(2, absences.getAdapter().getCount());
        assertTrue(AppHost.texts(screen).containsAll(java.util.Arrays.asList("05-01-2024", "Sick", "Family function")));

        screen.findViewById(R.id.chart_view).performClick();
        ShadowLooper.idleMainLooper();
        pickDate(screen, R.id.fromdate, 2024, 0, 1);
        pickDate(screen, R.id.todate, 2024, 0, 31);
        // The date picked as year 2024, month 0, day 1 shows as 1-1-2024: day first, month
        // one-based, no zero padding.
        assertEquals("1-1-2024", ((android.widget.TextView) screen.findViewById(R.id.fromdate)).getText().toString());
        TopSchoolAppContext app = (TopSchoolAppContext) screen.getApplicationContext();
        screen.findViewById(R.id.submit).performClick();
        // The summary comes back from a server call and is kept on TopSchoolAppContext, not on the
        // screen, so the test polls the application's list until it isn't empty.
        await(() -> !app.getAttendenceDetails().isEmpty());
        ArrayList<AttendenceBean> summary = app.getAttendenceDetails();
        // 7 total days split as 5 present plus 2 absent, the same two absences the table listed
        // above.
        assertEquals("7", summary.get(0).getTotalDays());
        assertEquals("5", summary.get(0).getPresentValue());
        assertEquals("2", summary.get(0).getAbscentValue());
    }
}
