/*
 * Exercises WebServiceComunicator's server calls against a SchoolPortalServer on a free port, set
 * fresh before each test through the topschool.server property. Results are checked both in return
 * values and in what the calls leave in local stores. The config helper reads back ConfigHelper
 * values stored under a user id or user name joined to a Constants suffix. Several tests chain
 * calls so that a later one reads what an earlier one sent: feedback, report-card publication and
 * profile updates.
 */
package com.eldator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.feedback.FeedbackBean;
import com.eldator.topschool.feedback.FeedbackDBHelper;
import com.eldator.topschool.timetable.TimeTableDbHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolportal.SchoolPortalServer;

/** The app's server calls (WebServiceComunicator) against the stand-in school portal. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceComunicatorTest {
    private SchoolPortalServer server;
    private Context context;
    private WebServiceComunicator wsc;

    @Before
    public void startServer() throws Exception {
        server = SchoolPortalServer.start(0);
        System.setProperty("topschool.server", server.url());
        context = RuntimeEnvironment.getApplication();
        // Built once per test on Robolectric's application.
        wsc = new WebServiceComunicator(context);
    }

    @After
    public void stopServer() {
        System.clearProperty("topschool.server");
        server.stop();
        // Stopping Koin here keeps a context started during the test from reaching the next one.
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }

    /**
     * Returns null when no row exists for the key, so a missing value fails the assertion instead
     * of throwing NullPointerException.
     */
    private String config(String property) {
        ConfigBean bean = new ConfigHelper(context).fetchRecordsByProprtyType(property);
        return bean == null ? null : bean.getValue();
    }

    @Test
    public void signInReturnsTheStudentAndStoresTheSchool() throws Exception {
        // A successful sign-in returns the user id and stores the school's url key and id under
        // keys made of that id and an underscore.
        assertEquals("123", wsc.validateSignInDetails(Constants.LOGIN_FUNCTION_NAME, "Demo School", "tok", "ASHA", "asha123"));
        assertEquals("demo", config("123_" + Constants.SCHOOL_URL_KEY_INFO));
        assertEquals("7", config("123_" + Constants.SCHOOL_ID_INFO));
    }

    @Test
    public void failedSignInReturnsTheNullText() throws Exception {
        // On failure the result is the four-letter text null, not a Java null.
        assertEquals("null", wsc.validateSignInDetails(Constants.LOGIN_FUNCTION_NAME, "Demo School", "tok", "ASHA", "wrong"));
    }

    @Test
    public void otpLoginOpensEveryAccountOnTheMobile() throws Exception {
        // The first call asks the server to issue an OTP for the mobile and returns the text true.
        assertEquals("true", wsc.validateLogInDetailsByOTP(Constants.LOGIN_USER_BY_OTP, "Demo School", "tok", "9800000001", "dev"));
        // Picks a code that cannot match the issued one: 1111 when the issued code is 0000, else
        // 0000. A wrong code yields the JSON string false, quotes included.
        assertEquals("\"false\"", wsc.getUserDetailsFromServerByOTP(Constants.VARIFY_USER_BY_OTP, "Demo School", "9800000001", "tok",
                "0000".equals(server.otpFor("9800000001")) ? "1111" : "0000", "7", "dev"));
        // The right code returns both accounts on the mobile. The second account's user id is then
        // found under its user-name key and its school url key under its id.
        JSONObject reply = new JSONObject(wsc.getUserDetailsFromServerByOTP(Constants.VARIFY_USER_BY_OTP, "Demo School", "9800000001",
                "tok", server.otpFor("9800000001"), "7", "dev"));
        assertEquals(2, reply.getJSONArray("userDetails").length());
        assertEquals("124", config("ARJUN_" + Constants.USER_ID));
        assertEquals("demo", config("124_" + Constants.SCHOOL_URL_KEY_INFO));
        // a blocked student's mobile
        assertEquals("block", wsc.validateLogInDetailsByOTP(Constants.LOGIN_USER_BY_OTP, "Hill View School", "tok", "9800000003", "dev"));
    }

    @Test
    public void sessionLoginAcceptsThePasswordOrTheOtpAccountsUserName() {
        // Success returns true and stores the class division id under the user-name key.
        assertEquals("true", wsc.sendUserLoginDetails("ASHA", "asha123", "7", "ASHA", null));
        assertEquals("42", config("ASHA_" + Constants.CLASS_DIV_ID));
        // For an account opened by OTP, the user name itself passes as the password.
        assertEquals("true", wsc.sendUserLoginDetails("ARJUN", "ARJUN", "7", "ARJUN", null));
        // A wrong password gives the text null.
        assertEquals("null", wsc.sendUserLoginDetails("ASHA", "wrong", "7", "ASHA", null));
    }

    @Test
    public void studentDetailsComeWithHolidaysAndYears() {
        // One student record for user 123 at school 7, with class name and academic year taken
        // from the reply.
        ArrayList<StudentBean> students = wsc.getStudentDetails("123", Constants.MENU_STUDENT_DETAILS, "7");
        assertEquals(1, students.size());
        assertEquals("5th-A", students.get(0).getClassName());
        assertEquals("2023-2024", students.get(0).getAcademicsDetails());
    }

    @Test
    public void timetableIsStoredPerDay() {
        // Nothing is returned, so the result is checked in TimeTableDbHelper: day 1 holds two
        // entries and day 6 none.
        wsc.getTimeTableDetails("123", "7");
        assertEquals(2, new TimeTableDbHelper(context).fetchTimeTableDetailsForDay("123", "1").size());
        assertEquals(0, new TimeTableDbHelper(context).fetchTimeTableDetailsForDay("123", "6").size());
    }

    @Test
    public void aFeedbackReplyJoinsItsThreadOnTheServer() throws Exception {
        assertNotNull(wsc.sendNewfeedbackToServer("123", "7", "2024-02-01 10:00:00", "admin", "school", "Thank you.", "1", "12", "12", ""));
        // Clearing the user's local feedback first means the threads counted afterwards come only
        // from getFeedBackDetails.
        new FeedbackDBHelper(context).deleteFeedback("123");
        wsc.getFeedBackDetails("123", "7");
        // A single main thread shows that the reply joined an existing thread and did not start a
        // new one.
        ArrayList<FeedbackBean> heads = new FeedbackDBHelper(context).fetchAllMainThread("0", "123");
        assertEquals(1, heads.size());
    }

    @Test
    public void reportCardIsPublishedThenShown() throws Exception {
        // The sign-in runs first, so the school url key and id for user 123 are in the
        // configuration store before the report-card calls.
        wsc.validateSignInDetails(Constants.LOGIN_FUNCTION_NAME, "Demo School", "tok", "ASHA", "asha123");
        // The two calls differ in their second argument and exam type, and return 1 and 0. The
        // card fetched next comes back as HTML and must contain the maths row.
        assertEquals("1", wsc.isResultPublish("123", "1", "42", "Scholastic", "Examwise", "5"));
        assertEquals("0", wsc.isResultPublish("123", "2", "42", "Scholastic", "Termwise", "5"));
        String card = wsc.getResutlDetailsFromSever("123", Constants.SCHOLASTIC_REPORT_FUN, "1", "42", "Scholastic", "Examwise", "5");
        assertTrue(card, card.contains("<td>Maths</td><td>90</td>"));
    }

    @Test
    public void uploadedPhotoAndEmailAreInTheNextProfile() throws Exception {
        // Writes a seven-byte file in the cache directory to upload as the mother's photo.
        File photo = new File(context.getCacheDir(), "mother.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        }
        assertEquals("success", new JSONObject(wsc.uploadStudAvatar("123", "7", photo.getPath(), "Mother")).getString("result"));
        assertEquals("success", wsc.studentMailId("123", "asha@mail.example", "student", "7"));
        // The profile read afterwards must show the uploaded file's path and the new email, so
        // both writes reached the server.
        JSONObject profile = new JSONObject(wsc.getProfileDetails("123", "5", "7")).getJSONArray("records").getJSONObject(0);
        assertTrue(profile.getString("app_avatar_mother").contains("uploads/123_mother"));
        assertEquals("asha@mail.example", profile.getString("studemail"));
    }

    @Test
    public void logoutIsConfirmed() {
        // Logout returns the text true.
        assertEquals("true", wsc.sendlogoutdetails("123", "tok", "7"));
    }
}
