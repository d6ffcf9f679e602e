/*
 * Drives Main's drawer after AppHost logs in as asha, in tests that extend SchoolServerTest. The
 * notes test makes a note with a 6:45 PM reminder, fires its alarm, edits it and deletes it. It
 * checks the list, the queued alarm and the reminder screen at each step. The articles and bus
 * tests open drawer positions 14 and 15 and read the web screen that starts next. Each drawer
 * click goes through one helper that clicks a real row and then runs the looper.
 */
package com.eldator.topschool;

import static com.eldator.topschool.host.AppHost.await;
import static com.eldator.topschool.host.AppHost.next;
import static com.eldator.topschool.host.AppHost.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import com.eldator.constants.Constants;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.eldator.topschool.reminder.ReminderScreen;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs of Main's drawer, logged in as asha: notes with reminders, the articles page
 * and the school bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class MainDrawerJobsTest extends SchoolServerTest {
    /**
     * Builds a real row view from the adapter, so a click listener that reads the clicked view
     * gets a row instead of null. Idling afterwards runs the posted work, so the opened screen's
     * views exist before the caller looks them up.
     */
    private static void drawer(Main main, int position) {
        ListView drawer = main.findViewById(R.id.profile_listview);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noteWithAReminderIsListedEditedFiredAndDeleted() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        // Position 1 is the notes entry, CreateNotes in MainJobsTest's list of drawer items.
        drawer(main, 1);
        main.findViewById(R.id.new_notes_button).performClick();
        // Runs the looper so the new-note form is in place before its fields are filled.
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.topic_editText)).setText("PTA meeting");
        ((EditText) main.findViewById(R.id.notes_detail_Text)).setText("Hall 2 at 10");
        // The box is ticked before the time is picked, so the note is saved with a reminder; the
        // picker is the latest dialog shown.
        main.findViewById(R.id.reminder_checkbox).performClick();
        main.findViewById(R.id.reminder_time_button).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes a 24-hour hour, so 18 and 45 is 6:45 PM, which HOUR_OF_DAY reads back
        // as 18.
        time.updateTime(18, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.findViewById(R.id.save_notes_button).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = main.findViewById(R.id.notes_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(AppHost.texts(main).contains("PTA meeting"));

        // the reminder fires: the alarm's broadcast opens the reminder screen with the note
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm takes this alarm off the shadow's queue, so the next alarm read
        // later is the edited note's.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar due = Calendar.getInstance();
        // triggerAtTime is epoch milliseconds read in the default time zone; only the hour is
        // checked, so a reminder set for tomorrow still passes.
        due.setTimeInMillis(alarm.triggerAtTime);
        assertEquals("a 6:45 PM reminder is due at 18:45", 18, due.get(Calendar.HOUR_OF_DAY));
        // Sending the PendingIntent stands in for the alarm going off; the activity may start
        // later, so await polls for it.
        alarm.operation.send();
        Intent fired = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ReminderScreen.class.getName(), fired.getComponent().getClassName());
        List<String> reminder = AppHost.texts(AppHost.start(fired));
        assertTrue(reminder.toString(), reminder.contains("PTA meeting") && reminder.contains("Hall 2 at 10"));

        // edit in place, then delete
        list.getAdapter().getView(0, null, list).findViewById(R.id._notesreminder_lsit_button).performClick();
        // The edit form is a dialog, so its fields are looked up on the dialog and not on Main.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.topic_editText)).setText("PTA meeting moved");
        edit.findViewById(R.id.reminder_checkbox).performClick();
        edit.findViewById(R.id.reminder_time_button).performClick();
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        edit.findViewById(R.id.save_notes_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppHost.texts(main).contains("PTA meeting moved"));
        // peek leaves the alarm queued, so it is still there to send after the note is deleted.
        due.setTimeInMillis(shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
        assertEquals("an edited 6:45 PM reminder is due at 18:45", 18, due.get(Calendar.HOUR_OF_DAY));
        drawer(main, 1);
        // The list is looked up again because reopening the entry may replace the view.
        list = main.findViewById(R.id.notes_listview);
        assertTrue(AppHost.texts(main).contains("PTA meeting moved"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.notes_delete_reminder_lsit_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drawer(main, 1);
        assertEquals(0, ((ListView) main.findViewById(R.id.notes_listview)).getAdapter().getCount());

        // the deleted note's reminder still fires: the reminder screen opens without the note
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        fired = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ReminderScreen.class.getName(), fired.getComponent().getClassName());
        assertFalse(AppHost.texts(AppHost.start(fired)).contains("PTA meeting moved"));
    }

    @Test
    public void articlesPageListsTheSchoolsArticles() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        drawer(main, 14);
        // next is the screen the drawer started, and page is the content its web view shows.
        String articles = page(next(main), R.id.school_web_view);
        assertTrue(articles, articles.contains("Five study habits") && articles.contains("Handling exam stress"));
    }

    @Test
    public void busTrackingShowsTheTripOfTheUsersBus() throws Exception {
        Main main = (Main) AppHost.loggedIn();
        drawer(main, 15);
        assertTrue(page(next(main), R.id.school_web_view).contains("is on its way (task 5501)"));

        // the trip the server names for the user, shown in Main's tracking screen
        main.new getMenuDetailFromServer("123", Constants.TRACK_BUS_FUN, main).execute();
        await(() -> AppHost.texts(main).contains("Trip : 5501"));
    }
}
