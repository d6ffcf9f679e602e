package com.eldator.topschool.menu;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import com.eldator.constants.Constants;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.eldator.topschool.host.ShadowGoogleSignIn;
import com.eldator.utility.Utility;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the login screen, run from the start against the stand-in school server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TopSchoolAppContext.class, shadows = {ShadowFirebaseMessaging.class, ShadowGoogleSignIn.class},
        instrumentedPackages = {"com.google.firebase.messaging", "com.google.android.gms.auth.api.signin.internal"})
public class LogInJobsTest extends SchoolServerTest {
    private static final String MOBILE = "9800000001";

    /** The sync icon fills the school picker with the server's schools of this build (custom app 0). */
    @Test
    public void syncIconLoadsTheSchoolsOfThisBuild() throws Exception {
        Context app = AppHost.prepare();
        Activity login = AppHost.start(new Intent(app, LogInScreen.class));
        AutoCompleteTextView picker = login.findViewById(R.id.schoolname_edittext);
        assertEquals(0, picker.getAdapter().getCount());
        login.findViewById(R.id.school_name_sync).performClick();
        await(() -> picker.getAdapter().getCount() > 0);
        List<Object> schools = new ArrayList<>();
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            schools.add(picker.getAdapter().getItem(i));
        }
        assertEquals(List.of("Demo School", "Hill View School"), schools);
    }

    /** A wrong password is refused with the app's message, and nothing is stored. */
    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity login = AppHost.loginScreen();
        AppHost.submitLogin(login, "Demo School", "asha", "wrong");
        await(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tops_school_toast_text);
        assertEquals("Kindly login with correct credentials!", message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(new ConfigHelper(login).fetchAllRecordsFromPropertType(Constants.USER_CREDINTIALS).isEmpty());
    }

    /** The demo user the code names logs in to its school, which the picker does not list. */
    @Test
    public void demoUserLogsInToTheDemoSchool() throws Exception {
        Activity main = AppHost.loggedIn("USER-DEMO1", "123pass");
        assertEquals("901", main.getIntent().getStringExtra("USER_ID"));
        assertStored("901", "Demo Student", "9", "Demo School1");
    }

    /** The OTP the server sent (its log), resent once, then verified: Main for each student of the mobile. */
    @Test
    public void otpLoginOpensMainForEachStudentOfTheMobile() throws Exception {
        Activity login = AppHost.loginScreen();
        login.findViewById(R.id.txtUserOTP).performClick();
        ((TextView) login.findViewById(R.id.schoolname_edittext)).setText("Demo School");
        ((TextView) login.findViewById(R.id.mobile_no_edittext)).setText(MOBILE);
        ((CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        login.findViewById(R.id.sign_in_button).performClick();
        Activity otp = AppHost.start(AppHost.awaitNextStarted(login));
        assertTrue(otp instanceof LogInUsingOTPScreen);
        String first = server.otpFor(MOBILE);
        assertNotNull("the server sent an OTP", first);

        View resend = otp.findViewById(R.id.otp_resend_btn);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        await(() -> resend.getVisibility() == View.GONE);
        String code = server.otpFor(MOBILE);

        TextView entry = otp.findViewById(R.id.OTP_edittext);
        entry.setText("0000");
        otp.findViewById(R.id.sign_in_btn_OTP).performClick();
        await(() -> entry.getError() != null);
        assertEquals("Enter Correct OTP", entry.getError().toString());

        entry.setText(code);
        otp.findViewById(R.id.sign_in_btn_OTP).performClick();
        assertEquals(Set.of("123", "124"), mainsFor(otp, 2));
        assertStored("123", "Asha Rao", "7", "Demo School");
        assertStored("124", "Arjun Rao", "7", "Demo School");
    }

    /** The host plays Google's sign-in result (the parent's account); the app's e-mail login opens Main for the children. */
    @Test
    public void googleSignInOpensMainForTheAccountsChildren() throws Exception {
        Activity login = AppHost.loginScreen();
        ((TextView) login.findViewById(R.id.schoolname_edittext)).setText("Demo School");
        ((ViewGroup) login.findViewById(R.id.btn_sign_in)).getChildAt(0).performClick();
        Intent gmail = AppHost.awaitNextStarted(login);
        assertEquals("Demo School", gmail.getStringExtra("school_name"));
        Activity google = AppHost.start(gmail);
        Intent signIn = shadowOf(google).getNextStartedActivityForResult().intent;
        // the account in the JSON form the sign-in library stores it in
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("email", "meena.rao@mail.example")
                .put("displayName", "Meena Rao").put("obfuscatedIdentifier", "meena").put("expirationTime", Long.MAX_VALUE / 1000)
                .put("grantedScopes", new JSONArray().put("email").put("profile")).toString());
        shadowOf(google).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertEquals(Set.of("123", "124"), mainsFor(google, 2));
        assertStored("123", "Asha Rao", "7", "Demo School");
        assertStored("124", "Arjun Rao", "7", "Demo School");
        // each child's profile and school-icon tasks close their own spinners
        AppHost.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** A second account added, "Switch User" from Main, and a saved account re-entered from the list. */
    @Test
    public void switchUserAndReenterWithASavedAccount() throws Exception {
        AppHost.loggedIn();
        Activity login = AppHost.loginScreen();
        // the saved accounts: the form's own links stay hidden with it
        assertFalse(AppHost.texts(login).toString(), AppHost.texts(login).contains("Log in with user name"));
        login.findViewById(R.id.add_new_user_account).performClick();
        AppHost.submitLogin(login, "Demo School", "arjun", "arjun123");
        Activity arjun = AppHost.start(awaitMain(login));
        arjun.onBackPressed();
        arjun.onBackPressed();
        AlertDialog switchUser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Switch User", shadowOf(switchUser).getTitle().toString());
        switchUser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity accounts = AppHost.start(awaitStarted(arjun, LogInScreen.class));
        assertEquals("123", reenter(accounts, "ASHA").getStringExtra("USER_ID"));
    }

    /** When the school starts a new academic year, re-entering notices it and syncs the user's data of the new year. */
    @Test
    public void reenteringResyncsANewAcademicYear() throws Exception {
        AppHost.loggedIn();
        Activity login = AppHost.loginScreen();
        reenter(login, "ASHA");
        ConfigHelper config = new ConfigHelper(login);
        await(() -> "true".equals(config.fetchRecordsByProprtyType("123_" + Constants.DATEWISE_GALLERY_FLAG).getValue()));
        server.newAcademicYear("7", "6");
        try {
            reenter(login, "ASHA");
            assertEquals("123", reenter(login, "ASHA").getStringExtra("USER_ID"));
            assertTrue(ShadowToast.showedToast("Academic year has changed, please wait till latest data is synced"));
            assertEquals("6", config.fetchRecordsByProprtyType("123_" + Constants.USER_CURRUNT_ACADEMIC_YEAR).getValue());
        } finally {
            server.newAcademicYear("7", "5");
        }
    }

    /** A saved account re-entered on a device whose push token never came still opens Main. */
    @Test
    public void reenteringWithoutAPushTokenOpensMain() throws Exception {
        AppHost.loggedIn();
        Activity login = AppHost.loginScreen();
        new ConfigHelper(login).deleteRecordByPropertyTyape(Constants.GCM_ID_DETAILS);
        assertEquals("123", reenter(login, "ASHA").getStringExtra("USER_ID"));
    }

    /** The privacy text opens the policy page that the server serves. */
    @Test
    public void privacyTextOpensThePolicyPage() throws Exception {
        Activity login = AppHost.loginScreen();
        login.findViewById(R.id.privacy_policyText).performClick();
        Activity policy = AppHost.start(shadowOf(login).getNextStartedActivity());
        String url = shadowOf((WebView) policy.findViewById(R.id.privacy_policyWebView)).getLastLoadedUrl();
        assertEquals(server.url() + "/school-app/privacy-policyph.html", url);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy policy"));
        }
    }

    /** Taps the saved account of the user in the login screen's list; returns the Main it opens. */
    private static Intent reenter(Activity login, String user) throws Exception {
        ListView list = login.findViewById(R.id.user_accounts_details);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (user.equals(((ConfigBean) list.getAdapter().getItem(i)).getProperty())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return awaitMain(login);
            }
        }
        throw new AssertionError("no saved account " + user);
    }

    /** The users of the next Mains the activity starts, until there are as many as expected. */
    private static Set<String> mainsFor(Activity from, int users) throws Exception {
        Set<String> ids = new HashSet<>();
        while (ids.size() < users) {
            ids.add(awaitMain(from).getStringExtra("USER_ID"));
        }
        return ids;
    }

    private static Intent awaitMain(Activity from) throws Exception {
        return awaitStarted(from, Main.class);
    }

    /** The next start of the screen (a storage permission request of the login screen may come first). */
    private static Intent awaitStarted(Activity from, Class<? extends Activity> screen) throws Exception {
        for (Intent next; (next = AppHost.awaitNextStarted(from)) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError("no " + screen.getSimpleName());
    }

    /** What a login leaves for the user: the student row, the config rows, the school's icon and name. */
    static void assertStored(String userId, String student, String sid, String school) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        await(() -> !Utility.getFromSdcard(Utility.getUserNameFromUserid(app, userId) + " School Icon", userId).isEmpty());
        StudentBean row = new StudentDBHelper(app).fetchRecordByUserId(userId);
        assertEquals(student, row.getFirastname());
        assertEquals(sid, Utility.getSchoolIdDetails(app, userId));
        assertEquals(school, Utility.getSchoolnameByUserId(app, userId));
        assertFalse(Utility.getSchoolIconKey(app, userId).isEmpty());
    }
}
