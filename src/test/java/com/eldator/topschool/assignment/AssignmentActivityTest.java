/*
 * Signs in by calling WebServiceComunicator directly, without the login screen, then builds
 * AssignmentActivity for user 123 and waits for its list to be filled from the server. Clicking
 * the single row has to start the submit screen with assignment id 31. That screen, built from the
 * captured intent, has to show two submitted files once its adapter is set.
 */
package com.eldator.topschool.assignment;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.eldator.topschool.host.SchoolServerTest;



/** The assignments tile lists the user's assignments and the files submitted for one. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentActivityTest extends SchoolServerTest {
    @Test
    public void listsTheAssignmentsAndOpensTheFilesSubmittedForOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The sign-in call returns the user id; it has to be 123, the id passed as USER_ID below.
        assertEquals("123", new WebServiceComunicator(context).validateSignInDetails(Constants.LOGIN_FUNCTION_NAME, "Demo School", "tok", "ASHA", "asha123"));

        AssignmentActivity assignments = Robolectric.buildActivity(AssignmentActivity.class,
                new Intent(context, AssignmentActivity.class).putExtra("USER_ID", "123")).setup().get();
        final ListView list = (ListView) assignments.findViewById(R.id.assignment_listview);
        // The adapter is only set after the fetch completes, so the test polls for it before
        // counting rows.
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());

        // Position 0 selects the one listed assignment; the started intent is then read from the
        // activity's shadow instead of being launched.
        list.performItemClick(null, 0, 0);
        Intent submitted = shadowOf(assignments).getNextStartedActivity();
        assertEquals("31", submitted.getStringExtra("ASSIGN_ID"));

        AssignmentSubmitActivity files = Robolectric.buildActivity(AssignmentSubmitActivity.class, submitted).setup().get();
        final RecyclerView recycler = (RecyclerView) files.findViewById(R.id.submitted_files_recycler);
        await(() -> recycler.getAdapter() != null);
        assertEquals(2, recycler.getAdapter().getItemCount());
    }
}
