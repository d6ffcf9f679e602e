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
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The drawer's Holidays row lists the school's holidays per occasion, and syncs them again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class HolidayClassActivityTest extends SchoolServerTest {
    private static String row(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void drawerHolidaysListsEachOccasionWithItsDatesAndSyncs() throws Exception {
        Activity main = AppHost.loggedIn();
        ((ListView) main.findViewById(R.id.profile_listview)).performItemClick(null, 4, 4);
        Activity holidays = AppHost.start(shadowOf(main).getNextStartedActivity());
        ListView list = holidays.findViewById(R.id.holiday_tableview_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Republic Day", row(list, 0, R.id.occasion_text));
        assertEquals("26-Jan-2024", row(list, 0, R.id.holiday_start_date));
        assertEquals("1", row(list, 0, R.id.total_holidays));
        assertEquals("Holi", row(list, 1, R.id.occasion_text));

        // a holiday the school has since dropped goes with the sync
        ConfigBean dropped = new ConfigBean();
        dropped.setProperty("123_1-Jan-2020");
        dropped.setValue("Old Day");
        dropped.setPropertyType("123_" + Constants.HOLIDAY_DETAILS);
        new ConfigHelper(holidays).addConfiguration(dropped);
        Object before = list.getAdapter();
        holidays.findViewById(R.id.imgSyn).performClick();
        for (int i = 0; i < 100 && list.getAdapter() == before; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNotSame("the list is read again after the sync", before, list.getAdapter());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("25-Mar-2024", row(list, 1, R.id.holiday_end_date));
    }

    @Test
    public void syncThatCannotReachTheServerKeepsTheHolidays() throws Exception {
        Activity main = AppHost.loggedIn();
        ((ListView) main.findViewById(R.id.profile_listview)).performItemClick(null, 4, 4);
        Activity holidays = AppHost.start(shadowOf(main).getNextStartedActivity());
        ListView list = holidays.findViewById(R.id.holiday_tableview_list);
        Object before = list.getAdapter();
        System.setProperty("topschool.server", "http://127.0.0.1:1");
        try {
            holidays.findViewById(R.id.imgSyn).performClick();
            await(() -> list.getAdapter() != before);
        } finally {
            System.setProperty("topschool.server", server.url());
        }
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Holi", row(list, 1, R.id.occasion_text));
    }
}
