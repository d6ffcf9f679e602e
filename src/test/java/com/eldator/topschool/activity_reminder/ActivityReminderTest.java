/*
 * Drives a reminder from a stored message to the screen it opens, on a logged-in Main. A message
 * row is written straight into the notification database, and the message list is opened on it.
 * The reminder dialog is reached from that row's button, given a text, and given 18:20 through its
 * time picker. The alarm the set button schedules is then read from Robolectric's alarm shadow and
 * fired by sending its pending intent by hand. Each dialog is reached through the one opened
 * before it, so the steps only work in this order.
 */
package com.eldator.topschool.activity_reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.topschool.notification.NotificationMainScreen;
import com.eldator.topschool.notification.NotificationMessageScreen;
import com.eldator.topschool.reminder.ReminderService;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * An activity reminder set on a message for 6:20 PM is due at 18:20; when it fires, the
 * reminder service starts and the reminder screen shows the message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class ActivityReminderTest extends SchoolServerTest {
    @Test
    public void reminderSetOnAMessageFiresAtItsTimeWithTheMessage() throws Exception {
        Activity main = AppHost.loggedIn();
        NotificationBean message = new NotificationBean();
        // The message is stored for user 123, the same id the list screen is opened with through
        // its USER_ID extra.
        message.setUserId("123");
        message.setNotificationType(Constants.MENU_MESSAGES);
        message.setNotificationDetails("Bring the lab record tomorrow");
        message.setCreatedDTTM("Jan 5 '24 at 10:21 AM");
        // Writing to the local store gives the list a row without any push from the server.
        new NotificationDBHelper(main).addNotification(message);
        Activity messages = AppHost.start(new Intent(main, NotificationMainScreen.class)
                .putExtra("USER_ID", "123").putExtra("NotificationType", Constants.MENU_MESSAGES));
        // Runs the pending main-thread work so the list screen's fragments are attached and their
        // list has row views before the loop looks for them.
        ShadowLooper.idleMainLooper();
        for (Fragment tab : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
            if (tab instanceof NotificationMessageScreen) {
                ListView list = tab.requireView().findViewById(R.id.all_notification_display);
                // Clicks the reminder button on the list's first row; getChildAt(0) only has a
                // view once the looper run above has let the list lay out.
                list.getChildAt(0).findViewById(R.id.reminder_lsit_button).performClick();
            }
        }
        // The latest dialog is the reminder dialog that button opened; the time picker is opened
        // from it next, so this reference has to be taken first.
        Dialog reminder = ShadowDialog.getLatestDialog();
        ((EditText) reminder.findViewById(R.id.reminder_text_edittext)).setText("Lab record");
        reminder.findViewById(R.id.activity_reminder_time_button).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:20 in 24-hour form; the assertion below expects the button to show it as 6:20 PM.
        time.updateTime(18, 20);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("6:20 PM", ((TextView) reminder.findViewById(R.id.activity_reminder_time_button)).getText().toString());
        reminder.findViewById(R.id.activity_reminder_set_button).performClick();

        // Robolectric records alarms set through AlarmManager instead of waiting for them, so the
        // alarm can be read and fired at once.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar due = Calendar.getInstance();
        // Only hour and minute are compared, read in the default time zone, since the day the
        // alarm lands on depends on the current clock.
        due.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(18, due.get(Calendar.HOUR_OF_DAY));
        assertEquals(20, due.get(Calendar.MINUTE));

        // Sends the alarm's pending intent as the system would at its time; idling the looper then
        // lets the code it targets run.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Application app = (Application) main.getApplicationContext();
        // Services and activities started from the application context are recorded on the
        // application's shadow, so both are read from there rather than from Main's.
        assertEquals(ReminderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Activity screen = AppHost.start(shadowOf(app).getNextStartedActivity());
        assertEquals(ReminderActivityClass.class, screen.getClass());
        assertEquals("Bring the lab record tomorrow",
                ((TextView) screen.findViewById(R.id.notification_display_text)).getText().toString());
    }
}
