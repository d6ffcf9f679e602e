/*
 * Drives the reminder receivers and alarms directly and checks which screen each one starts and
 * what that screen shows. The holiday and fee tests call ReminderBrodcast.onReceive with extras
 * and take the next started activity from the application's shadow. The event test schedules its
 * reminder through Utility.setReminderForAnEvent, fires the scheduled alarm's PendingIntent, and
 * then reads the notification found after the detail screen is built. A plain Application is
 * configured, so no app startup or server is involved.
 */
package com.eldator.topschool.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.eventcalender.EventBean;
import com.eldator.topschool.eventcalender.EventRemindarDetailScreen;
import com.eldator.topschool.fees.FeesDueDateReminderScreen;
import com.eldator.topschool.settings.HolidayRemind;
import com.eldator.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The alarms reach their reminder screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReminderAlarmsTest {

    @Test
    public void holidayAlarmOpensTheHolidayReminderWithItsDate() {
        Application app = RuntimeEnvironment.getApplication();
        // An intent carrying only a DATE extra must lead to HolidayRemind, and that screen shows
        // the date after "School Holiday On : ".
        new ReminderBrodcast().onReceive(app, new Intent().putExtra("DATE", "26-01-2025"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HolidayRemind.class.getName(), started.getComponent().getClassName());

        HolidayRemind screen = Robolectric.buildActivity(HolidayRemind.class, started).setup().get();
        assertEquals("School Holiday On : 26-01-2025", ((TextView) screen.findViewById(R.id.remind)).getText().toString());
    }

    @Test
    public void eventAlarmShowsTheEventsAndANotificationBackToTheCalendar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBean event = new EventBean();
        event.setEventTitle("Science fair");
        // The event is dated two days ahead (2 × 86,400,000 ms from now), formatted yyyy-MM-dd
        // with Locale.ROOT so that its digits do not depend on the default locale.
        event.setEventDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + 2 * 86_400_000L)));
        ArrayList<EventBean> events = new ArrayList<>();
        events.add(event);
        Utility.setReminderForAnEvent(app, events, "123");

        // Sends the next alarm in the AlarmManager shadow's schedule. Idling the main looper
        // afterwards lets the work it triggers on the main thread run before the started activity
        // is read.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EventRemindarDetailScreen.class.getName(), started.getComponent().getClassName());
        // The notification is read only after the detail screen has been created. Its content
        // intent must reopen Main with the FROM_CALENDAR marker and the user id that was passed
        // when the reminder was set.
        Robolectric.buildActivity(EventRemindarDetailScreen.class, started).setup();
        NotificationManager tray = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(tray).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), open.getComponent().getClassName());
        assertEquals("CALENDAR_MESSAGE", open.getStringExtra("FROM_CALENDAR"));
        assertEquals("123", open.getStringExtra("USER_ID"));
    }

    @Test
    public void feeDueAlarmOpensTheDueAmountReminder() {
        Application app = RuntimeEnvironment.getApplication();
        // The amount is a float extra, so the expected text shows 2500f in Java's float form,
        // "2500.0", next to the due date string as passed.
        new ReminderBrodcast().onReceive(app, new Intent().putExtra("DUE_AMOUNT", 2500f).putExtra("DUE_DATE", "10-02-2025"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FeesDueDateReminderScreen.class.getName(), started.getComponent().getClassName());
        FeesDueDateReminderScreen screen = Robolectric.buildActivity(FeesDueDateReminderScreen.class, started).setup().get();
        assertEquals("Fees Due Date Is : 10-02-2025 Pay Due Amount Of Rs 2500.0 Before Due Date",
                ((TextView) screen.findViewById(R.id.remind)).getText().toString());
    }
}
