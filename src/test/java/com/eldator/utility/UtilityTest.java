/*
 * Checks Utility's date-text converters and the lookups of what login stores, under Robolectric
 * with a plain Application. The date tests feed one converter's output into the next, as the
 * notes, notifications and calendar do. The last test writes login records through AppHost.store
 * and ConfigHelper, then reads them back.
 */
package com.eldator.utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.eldator.constants.Constants;
import com.eldator.notifications.helpers.DateTimeHelpersKt;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.host.AppHost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The date texts and the user's school records that the app stores and reads back through Utility. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilityTest {

    @Test
    public void serverTimesBecomeTheDisplayFormThatNotificationsParse() throws Exception {
        // localDateFormat is what the notification list maps server "created" times with.
        String shown = DateTimeHelpersKt.localDateFormat("2024-01-05 14:30:00");
        // Hour 14 becomes "02 PM", and the seconds are dropped.
        assertEquals("Jan 5 '24 at 02:30 PM", shown);
        Date parsed = DateTimeHelpersKt.convertStringToDate(shown, Constants.patternMmmDYyHhMm);
        // Parsing the shown text gives back the same local time to the minute.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("2024-01-05 14:30"), parsed);
        // Server text is left for its own pattern; text already shown passes unchanged.
        assertEquals("2024-01-05 14:30:00", Utility.getDateAndTimeformat("2024-01-05 14:30:00"));
        assertEquals(shown, Utility.getNotesDateAndTimeformat(shown));
    }

    @Test
    public void aNoteReminderMarksThePickedDayOnTheCalendar() {
        // WriteNewNotes stores the picked day and time; the calendar drops the time and
        // compares the rest with its "dd-MM-yyyy" cells.
        String stored = Utility.getNotesDateAndTimeformat("07-03-2024 09:05 PM");
        // The picked text is read day first, so "07-03-2024" becomes March 7.
        assertEquals("Mar 7 '24 at 09:05 PM", stored);
        // Dropping the last 11 characters of the 21-character text removes "at 09:05 PM" and
        // leaves "Mar 7 '24 " with a trailing space.
        assertEquals("07-03-2024", Utility.getConvertedDateForReminder(stored.substring(0, stored.length() - 11)));
        // The current date splits into three parts.
        assertEquals(3, Utility.getDateSpecificArray(Utility.getCurruntDate()).length);
        String[] time = Utility.getTimeSpecificArray("09:05 PM");
        assertEquals("09", time[0]);
        assertEquals("05", time[1]);
    }

    @Test
    public void calendarEventsCoverEveryDayAcrossTheYearEnd() {
        // One end has a time and the other does not; both go through changeDateForCalender first.
        ArrayList<Date> days = Utility.getListBetweenDates(
                Utility.changeDateForCalender("2023-12-30 09:00:00"), Utility.changeDateForCalender("2024-01-02"));
        // The range is inclusive: Dec 30, Dec 31, Jan 1 and Jan 2 make 4 days, and Jan 1 is at
        // index 2.
        assertEquals(4, days.size());
        assertEquals("01-01-2024", new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(days.get(2)));
        // A start later than the end gives an empty list.
        assertEquals(0, Utility.getListBetweenDates("02-January-2024", "30-December-2023").size());
    }

    @Test
    public void holidayAndTimetableKeys() {
        // A one-digit day is padded to two digits and the month name becomes its number.
        assertEquals("05-03-2024", Utility.getSimpleDate("5-Mar-2024"));
        // The month comes from the date after the user's "123_" prefix.
        assertEquals("March", Utility.returnsMonthName("123", "123_5-Mar-2024"));
        // Monday maps to 0 and Sunday to 6, so weeks start on Monday.
        assertEquals(0, Utility.getCalenderDayOfWeek(Calendar.MONDAY));
        assertEquals(6, Utility.getCalenderDayOfWeek(Calendar.SUNDAY));
        assertEquals("05-03-2024", Utility.changeDateFormat("2024-03-05"));
        // Text that does not parse as a date is returned unchanged.
        assertEquals("not a date", Utility.changeDateFormat("not a date"));
    }

    @Test
    public void schoolAndUserLookupsReadWhatLoginStores() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigHelper helper = new ConfigHelper(context);
        // With nothing stored, a null user gives null.
        assertNull(Utility.getSchoolIdDetails(context, null));
        // The rows WebServiceComunicator writes after a user name login.
        AppHost.store(helper, "123_" + Constants.SCHOOL_ID_INFO, "7", "123_" + Constants.SCHOOL_ID_INFO);
        AppHost.store(helper, "123_" + Constants.SCHOOL_URL_KEY_INFO, "demo", "123_" + Constants.SCHOOL_URL_KEY_INFO);
        AppHost.store(helper, "123", "STUDENT1", "123");
        AppHost.store(helper, "STUDENT1_" + Constants.SCHOOL_AND_USERNAME, "Demo School", "STUDENT1_" + Constants.SCHOOL_AND_USERNAME);
        // The OTP login keeps the school id under the fixed key.
        AppHost.store(helper, Constants.SCHOOL_ID_INFO, "9", Constants.SCHOOL_ID_INFO);

        // A user id is looked up under its "123_" key.
        assertEquals("7", Utility.getSchoolIdDetails(context, "123"));
        // A null user falls back to the fixed key that the OTP login writes.
        assertEquals("9", Utility.getSchoolIdDetails(context, null));
        // The user id maps to a user name, and that name keys the school name in the next lookup.
        assertEquals("STUDENT1", Utility.getUserNameFromUserid(context, "123"));
        assertEquals("Demo School", Utility.getSchoolnameByUserId(context, "123"));
        // The URL is built from the stored "demo" URL key.
        assertEquals("https://demo.campus-portal.example/", Utility.createDynamicURL(context, "123"));
    }
}
