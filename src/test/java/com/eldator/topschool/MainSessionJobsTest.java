/*
 * Checks the session jobs Main runs after a login through AppHost: logging out from drawer item
 * 10, changing the language from item 17, the e-mail prompt for a student without one, and the
 * update offer. Dialogs are found by title among every dialog shown, because progress dialogs from
 * background tasks appear and close in between. Results that arrive after a server call, such as
 * toasts or the update dialog, are polled with await. Local effects are checked through
 * StudentDBHelper and ConfigHelper.
 */
package com.eldator.topschool;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;
import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.eldator.topschool.host.ShadowGoogleSignIn;
import com.eldator.topschool.menu.LogInScreen;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The session jobs of Main (log out, language, e-mail prompt, update check) after a login through the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TopSchoolAppContext.class, shadows = {ShadowFirebaseMessaging.class, ShadowGoogleSignIn.class},
        instrumentedPackages = {"com.google.firebase.messaging", "com.google.android.gms.auth.api.signin.internal"})
public class MainSessionJobsTest extends SchoolServerTest {
    /** Drawer "Log Out", confirmed: the server is told, the user's local data goes, the login screen comes back. */
    @Test
    public void logOutRemovesTheUsersDataAndReturnsToLogin() throws Exception {
        Activity main = AppHost.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        drawer(main, 10);
        // dialog returns null when no "Log Out" dialog was shown, which makes the next line fail.
        AlertDialog confirm = dialog("Log Out");
        assertEquals("Do you really want to Complete Logout?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LogInScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The toast comes after the server call, so it is polled for.
        await(() -> ShadowToast.showedToast("User Logged Out Successfully"));
        // The lookup still returns an object for user 123, but its first name is null once the
        // data is gone.
        assertNull(new StudentDBHelper(app).fetchRecordByUserId("123").getFirastname());
        // No stored credentials remain.
        assertTrue(new ConfigHelper(app).fetchAllRecordsFromPropertType(Constants.USER_CREDINTIALS).isEmpty());
    }

    /** Drawer "Change Language", Hindi: the app's locale changes and Main starts again for the same user. */
    @Test
    public void changeLanguageRestartsMainInTheChosenLanguage() throws Exception {
        Activity main = AppHost.loggedIn();
        drawer(main, 17);
        // Item 1 is the second language listed, Hindi.
        shadowOf(dialog("Choose a language.")).clickOnItem(1);
        assertEquals("hi", main.getResources().getConfiguration().locale.getLanguage());
        // Main's own resources now resolve strings in Hindi.
        assertEquals("सूचनाएँ", main.getString(R.string.notification_menu));
        assertTrue(main.isFinishing());
        // Main starts again for the same user, id 123.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(Main.class.getName(), again.getComponent().getClassName());
        assertEquals("123", again.getStringExtra("USER_ID"));
    }

    /** A student without a contact e-mail is asked for one on start; the e-mails go to the server and are kept. */
    @Test
    public void emailPromptOnStartUpdatesTheContactEmails() throws Exception {
        // These credentials log in a student with no contact e-mail; the saved record is under
        // user id 901.
        Activity main = AppHost.loggedIn("USER-DEMO1", "123pass");
        AlertDialog prompt = dialog("Kindly update your Email ID");
        ((TextView) prompt.findViewById(R.id.customDialogEdtMailId)).setText("father@mail.example");
        ((TextView) prompt.findViewById(R.id.customDialogEdtMeMailId)).setText("mother@mail.example");
        prompt.findViewById(R.id.customDialogBtnSubmit).performClick();
        // The success toast comes after the server answers, so it is polled for.
        await(() -> ShadowToast.showedToast("Email Id update successfully..."));
        assertEquals("father@mail.example", new StudentDBHelper(main).fetchRecordByUserId("901").getEmail());
        assertEquals("mother@mail.example", new StudentDBHelper(main).fetchRecordByUserId("901").getMeEmail());
    }

    /** With a newer version on the store page, Main offers the update and opens the store. */
    @Test
    public void newerStoreVersionOffersTheUpdate() throws Exception {
        // Publishes version 1.1 so the store page shows a newer version; finally sets it back to
        // 1.0 even when an assertion fails.
        server.publishAppVersion("1.1");
        try {
            Activity main = AppHost.loggedIn();
            // The check runs in the background, so the dialog is polled for until it exists.
            await(() -> dialog("Update Available") != null);
            dialog("Update Available").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store is opened through a market URI built from the app's package name.
            assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());
        } finally {
            server.publishAppVersion("1.0");
        }
    }

    /** The last dialog shown with the title (progress dialogs of background tasks come and go meanwhile). */
    private static AlertDialog dialog(String title) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back to the oldest, so the latest dialog with that title
        // wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) shown.get(i)).getTitle()))) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private static void drawer(Activity main, int position) {
        ListView drawer = main.findViewById(R.id.profile_listview);
        // Passes a null view; the items used here do not need the clicked row.
        drawer.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }
}
