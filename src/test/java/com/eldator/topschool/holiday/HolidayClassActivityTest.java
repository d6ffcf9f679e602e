/*
 * Logs in as asha, opens the Holidays screen from the drawer list and reads its rows through the
 * list adapter. One test adds a stale holiday row to the settings, presses sync and waits for the
 * adapter to be replaced, then expects the server's two holidays. The other presses sync while the
 * server cannot be reached and expects the same two rows kept. The app runs with a fixed screen
 * size, TopSchoolAppContext as its application and a shadow for Firebase Messaging.
 */
package com.eldator.topschool.holiday;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;
import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The drawer's Holidays row lists the school's holidays per occasion, and syncs them again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class HolidayClassActivityTest extends SchoolServerTest {
    private static String row(ListView list, int i, int id) {
        // getView(i, null, list) builds each row afresh, so rows outside the visible area can be
        // read as well.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /** The screen the drawer's Holidays row opens for asha. */
    private static Activity openHolidays() throws Exception {
        Activity main = AppHost.loggedIn();
        ((ListView) main.findViewById(R.id.profile_listview)).performItemClick(null, 4, 4);
        // The activity Main asked to start is read from its shadow and then created, started and
        // resumed.
        return AppHost.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void drawerHolidaysListsEachOccasionWithItsDatesAndSyncs() throws Exception {
        Activity holidays = openHolidays();
        ListView list = holidays.findViewById(R.id.holiday_tableview_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Republic Day", row(list, 0, R.id.occasion_text));
        // Dates are shown as day, short month name and year.
        assertEquals("26-Jan-2024", row(list, 0, R.id.holiday_start_date));
        assertEquals("1", row(list, 0, R.id.total_holidays));
        assertEquals("Holi", row(list, 1, R.id.occasion_text));

        // a holiday the school has since dropped goes with the sync
        AppHost.store(new ConfigHelper(holidays), "123_1-Jan-2020", "Old Day", "123_" + Constants.HOLIDAY_DETAILS);
        // The current adapter is kept so the end of the sync can be seen as the list getting a new
        // adapter.
        Object before = list.getAdapter();
        holidays.findViewById(R.id.imgSyn).performClick();
        await(() -> list.getAdapter() != before);
        assertNotSame("the list is read again after the sync", before, list.getAdapter());
        // Still two rows: the added "Old Day" row is gone after the sync.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("25-Mar-2024", row(list, 1, R.id.holiday_end_date));
    }

    @Test
    public void syncThatCannotReachTheServerKeepsTheHolidays() throws Exception {
        Activity holidays = openHolidays();
        ListView list = holidays.findViewById(R.id.holiday_tableview_list);
        Object before = list.getAdapter();
        // await throws if the adapter is never replaced, so a failed sync is still expected to
        // reload the list.
        whileTheServerCannotBeReached(() -> {
            holidays.findViewById(R.id.imgSyn).performClick();
            return await(() -> list.getAdapter() != before);
        });
        // Both rows and their order survive the failed sync.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Holi", row(list, 1, R.id.occasion_text));
    }
}
