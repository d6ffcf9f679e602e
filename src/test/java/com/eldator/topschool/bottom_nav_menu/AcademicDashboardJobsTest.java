/*
 * Checks what the academic dashboard's tiles open, for asha's default login and for arjun's. tap
 * creates and binds a holder for a tile position by hand, so a tile can be clicked whether or not
 * the RecyclerView laid it out. It then returns the activity that the click started, through
 * AppHost.next. Each test reads the resulting screen: the page text of web modules, the URL of the
 * science page, the assignment list and its files, and the texts of the scholarship SDK screen.
 */
package com.eldator.topschool.bottom_nav_menu;

import static com.eldator.topschool.host.AppHost.await;
import static com.eldator.topschool.host.AppHost.next;
import static com.eldator.topschool.host.AppHost.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The academic dashboard's module tiles, logged in as asha: the web and partner modules (with
 * the science page that only classes 8 to 10 get, here for arjun),
 * the assignments with their submitted files and the scholarship SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class AcademicDashboardJobsTest extends SchoolServerTest {
    /** Taps the dashboard tile at the position, as its holder binds it, and returns what it opens. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Activity tap(Activity main, int position) throws Exception {
        RecyclerView tiles = main.findViewById(R.id.academicRecyclerView);
        RecyclerView.Adapter adapter = tiles.getAdapter();
        // The holder comes from the adapter rather than from the list's laid-out children, so any
        // position works; the click that fires is the listener onBindViewHolder sets on the
        // detached holder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(tiles, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
        // Starts the activity the click recorded on Main, so callers get the opened screen rather
        // than its intent.
        return next(main);
    }

    @Test
    public void webModulesOpenTheUsersPagesFromTheServer() throws Exception {
        Activity main = AppHost.loggedIn();
        // Learn, Document Repository, Class Test, Forum, Quiz, Result Analysis, Career Explorer
        for (int tile : new int[]{1, 2, 5, 7, 9, 10, 12}) {
            // Each page has to belong to the logged-in user: it needs both the school name and the
            // greeting with her full name.
            String page = page(tap(main, tile), R.id.school_web_view);
            assertTrue(tile + ": " + page, page.contains("Demo School") && page.contains("Welcome, Asha Rao."));
        }
        // Tile 8 opens the school portal, which is checked only for its "School portal" text.
        assertTrue(page(tap(main, 8), R.id.school_web_view).contains("School portal"));
    }

    @Test
    public void scienceTileOfAnEighthGraderOpensTheSciencePageOfTheClass() throws Exception {
        // arjun is in class 8, so his dashboard has a science tile at position 13, one past the
        // thirteen tiles a 5th-class student gets in DashboardJobsTest.
        Activity science = tap(AppHost.loggedIn("arjun", "arjun123"), 13);
        String url = shadowOf((WebView) science.findViewById(R.id.school_web_view)).getLastLoadedUrl();
        // The URL has to end with the user id 124 and the class 8th as query parameters.
        assertTrue(url, url.endsWith("/demo.schoolportal/science_app?uid=124&class=8th"));
        assertTrue(page(science, R.id.school_web_view).contains("Demo School"));
    }

    @Test
    public void assignmentsListTheClassWorkAndItsSubmittedFiles() throws Exception {
        Activity assignments = tap(AppHost.loggedIn(), 6);
        // await polls the lambda until it returns non-null and hands back that value; the lambda
        // returns null until the adapter has at least one row.
        ListView list = await(() -> {
            ListView l = assignments.findViewById(R.id.assignment_listview);
            return l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        assertTrue(AppHost.texts(assignments).contains("Fractions worksheet"));
        // Passes the first row's view built by the adapter, so the click carries a real row view
        // rather than null.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity submitted = next(assignments);
        RecyclerView files = await(() -> {
            RecyclerView r = submitted.findViewById(R.id.submitted_files_recycler);
            return r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        });
        assertEquals(2, files.getAdapter().getItemCount());
    }

    @Test
    public void scholarshipTileHandsTheStudentsDetailsToTheSdk() throws Exception {
        // Tile 11 is the scholarship screen; its start button leads to the SDK screen, whose texts
        // have to hold the student's mobile number, class and school.
        Activity auro = tap(AppHost.loggedIn(), 11);
        auro.findViewById(R.id.btnStartNow).performClick();
        List<String> sdk = AppHost.texts(next(auro));
        assertTrue(sdk.toString(), sdk.contains("Mobile number: 9800000001") && sdk.contains("Class: 5") && sdk.contains("School: demo"));
    }
}
