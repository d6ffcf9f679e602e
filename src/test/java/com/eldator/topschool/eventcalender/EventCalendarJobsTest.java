package com.eldator.topschool.eventcalender;

import static com.eldator.topschool.host.AppHost.await;
import static com.eldator.topschool.host.AppHost.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.eldator.constants.Constants;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer's calendar page, and the in-app school calendar: the month grid with its event
 * details, and the reminder set for an event, fired through ReminderBrodcast to
 * EventRemindarDetailScreen, whose notification opens Main.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class EventCalendarJobsTest extends SchoolServerTest {
    /** Taps the day's cell of the month grid shown; returns the latest dialog shown. */
    private static Dialog tapDay(Activity main, String day) {
        GridView grid = main.findViewById(R.id.event_calender);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build every cell fresh, so every day it holds
            // is checked, whether or not it is on screen.
            View cell = grid.getAdapter().getView(i, null, grid);
            // Tags have the form day-MonthName-year, for example "10-February-2024". The French
            // test shows the English month name still matches.
            if (day.equals(((Button) cell.findViewById(R.id.calendar_day_gridcell)).getTag())) {
                cell.findViewById(R.id.grid_cell_relative_layout).performClick();
            }
        }
        // Runs the work the click posted, so any dialog it opens is showing before it is read.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Main's fetch for the calendar, which then shows the month grid, stepped back to February 2024. */
    private static void openFebruary2024(Main main) throws Exception {
        // The task runs in the background, so the grid is waited for rather than expected at once.
        main.new getMenuDetailFromServer("123", Constants.CALENDER_FUNCTION, main).execute();
        await(() -> main.findViewById(R.id.event_calender) != null);
        // Lets the grid's remaining posted work run before the month buttons are clicked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, and February is 1. In March 2025 this gives (2025−2024)·12
        // + 2 − 1 = 13 clicks, which goes from March 2025 back to February 2024; a negative count
        // makes no clicks.
        int months = (now.get(java.util.Calendar.YEAR) - 2024) * 12 + now.get(java.util.Calendar.MONTH) - 1;
        for (int i = 0; i < months; i++) {
            main.findViewById(R.id.prevMonth).performClick();
        }
    }

    @Test
    public void drawerCalendarOpensTheSchoolsCalendarPage() throws Exception {
        Activity main = AppHost.loggedIn();
        ((ListView) main.findViewById(R.id.profile_listview)).performItemClick(null, 8, 8);
        Activity web = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.texts(web).contains("Calendar"));
        String page = page(web, R.id.school_web_view);
        assertTrue(page, page.contains("2024-02-10 09:00:00 Parents meeting"));
    }

    @Test
    public void calendarShowsEventDetailsAndFiresTheEventReminder() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        openFebruary2024(main);
        Dialog details = tapDay(main, "10-February-2024");
        assertTrue(details.isShowing());
        String event = AppHost.rowTexts(((ListView) details.findViewById(R.id.events_detail_list)).getAdapter().getView(0, null, null));
        assertTrue(event, event.contains("Parents meeting") && event.contains("Classes 5 to 8") && event.contains("School"));

        // the calendar filter: only the Sports calendar's events
        Spinner calendars = main.findViewById(R.id.select_caleder_type);
        for (int i = 1; i < calendars.getAdapter().getCount(); i++) {
            View row = calendars.getAdapter().getView(i, null, calendars);
            if ("Sports".equals(((TextView) row.findViewById(R.id.calender_name)).getText().toString())) {
                row.findViewById(R.id.check_calender).performClick();
            }
        }
        // The current adapter is kept so the wait below can tell when submit has installed a new
        // one.
        Object grid = ((GridView) main.findViewById(R.id.event_calender)).getAdapter();
        main.findViewById(R.id.submit_calender_type).performClick();
        await(() -> ((GridView) main.findViewById(R.id.event_calender)).getAdapter() != grid);
        Dialog sports = tapDay(main, "3-February-2024");
        assertTrue(AppHost.rowTexts(((ListView) sports.findViewById(R.id.events_detail_list)).getAdapter().getView(0, null, null)).contains("Sports day"));
        // Tapping 10 February opens no dialog under the filter, so the latest dialog is still the
        // Sports one.
        assertSame("no School events under the filter", sports, tapDay(main, "10-February-2024"));

        // the sync set a reminder for the coming event; the alarm fires
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm exists after the sync.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Sending the alarm's PendingIntent fires it without advancing the clock.
        alarms.getScheduledAlarms().get(0).operation.send();
        ShadowLooper.idleMainLooper();
        Application app = (Application) main.getApplicationContext();
        // The start is looked for on the Application rather than on Main.
        Intent reminder = shadowOf(app).getNextStartedActivity();
        assertEquals(EventRemindarDetailScreen.class.getName(), reminder.getComponent().getClassName());
        Activity screen = AppHost.start(reminder);
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).contains("Centenary day"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), open.getComponent().getClassName());
        assertEquals("123", open.getStringExtra("USER_ID"));
        // Checked as a String extra; it holds "2".
        assertEquals("Main reads the notification type as a String", "2", open.getStringExtra("NotificationType"));
    }

    @Test
    public void calendarGridAndDayTapWorkOnADeviceInAnotherLanguage() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        Locale before = Locale.getDefault();
        // The French default is set after login, so only opening the calendar and tapping the day
        // run under it.
        Locale.setDefault(Locale.FRANCE);
        try {
            openFebruary2024(main);
            Dialog details = tapDay(main, "10-February-2024");
            assertTrue(details.isShowing());
            String event = AppHost.rowTexts(((ListView) details.findViewById(R.id.events_detail_list)).getAdapter().getView(0, null, null));
            assertTrue(event, event.contains("Parents meeting"));
        } finally {
            // Restores the default, so tests that follow in the same JVM do not inherit the French
            // locale.
            Locale.setDefault(before);
        }
    }
}
