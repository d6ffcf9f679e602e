package com.eldator.topschool.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The timetable tile opens the week, synced from the server and stored for offline use, its
 * tabs named by day; Monday's slots show the online-class link and the slot's notes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class TimeTableclassTest extends SchoolServerTest {
    @Test
    public void timetableTileShowsTheSyncedWeekWithClassLinksAndNotes() throws Exception {
        Activity main = AppHost.loggedIn();
        // the dashboard tile's intent
        Activity week = AppHost.start(new Intent(main, TimeTableclass.class).putExtra("USER_ID", "123"));
        TimeTableDbHelper stored = new TimeTableDbHelper(week);
        // Polls for at most 100 rounds. Each round idles 100 ms of the main looper's clock and
        // sleeps 50 ms of real time, so that the background sync and its main-thread callbacks can
        // both move forward. Day "1" is Monday, and the loop stops once it holds 2 slots.
        for (int i = 0; i < 100 && stored.fetchTimeTableDetailsForDay("123", "1").size() < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("Monday is stored for offline use", 2, stored.fetchTimeTableDetailsForDay("123", "1").size());
        // the sync's end closes its progress dialog and sets a new pager adapter
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        TabLayout tabs = week.findViewById(R.id.sliding_tabs);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            days.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"), days);

        // Selecting tab 0 and idling 500 ms lets the pager attach Monday's fragment before the
        // fragment manager is searched.
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ListView monday = null;
        // Only an added fragment whose DAY_KEY argument is "1" is taken. If none matches, monday
        // stays null and the count check below fails with a NullPointerException rather than an
        // assertion message.
        for (Fragment page : ((FragmentActivity) week).getSupportFragmentManager().getFragments()) {
            if (page.isAdded() && "1".equals(page.getArguments().getString("DAY_KEY"))) {
                monday = page.requireView().findViewById(R.id.timetable_display_view);
            }
        }
        assertEquals(2, monday.getAdapter().getCount());
        // Position 0 is the Maths slot. Its view is built straight from the adapter with no
        // recycled view, so the checks below do not depend on what the list has laid out.
        View maths = monday.getAdapter().getView(0, null, monday);
        assertTrue(AppHost.texts(week).contains("Maths"));

        View join = maths.findViewById(R.id.timetabelJoinClassBtn);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        Intent link = shadowOf(week).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://meet.portal.example/5a-maths", link.getDataString());

        // Tapping the notes text opens a dialog. The test finds it as the latest dialog and
        // expects its textNotes view to hold the slot's note.
        maths.findViewById(R.id.txtNotes).performClick();
        View notes = ShadowDialog.getLatestDialog().findViewById(R.id.textNotes);
        assertEquals("Bring geometry box", ((android.widget.TextView) notes).getText().toString());
        // The second slot's view is built the same way; its join button must be GONE, unlike the
        // Maths slot's.
        View english = monday.getAdapter().getView(1, null, monday);
        assertEquals(View.GONE, english.findViewById(R.id.timetabelJoinClassBtn).getVisibility());
    }
}
