/*
 * Stores a student profile and a school setting through the app's helpers, opens
 * AuroMessageActivity for that student, and taps its start button. It then builds the HomeActivity
 * that the tap asked for and checks the mobile number, class, school and partner source that
 * screen shows. Last, it checks that the screen's back button finishes it.
 */
package com.elmelia.scholr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.eldator.constants.Constants;
import com.eldator.topschool.auroScholar.AuroMessageActivity;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.elmelia.scholr.home.presentation.view.activity.HomeActivity;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's scholarship screen starts the SDK with the stored student's details. */
@RunWith(RobolectricTestRunner.class)
public class AuroScholarTest {
    /** The app's Application starts Koin; the next test's Application starts it again. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }

    @Test
    public void startNowOpensTheSdkScreenWithTheStudentsDetails() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        StudentBean student = new StudentBean();
        student.setUser_id("123");
        student.setMobileNo("9876543210");
        student.setClassName("VIIIth-A");
        // The profile's user id "123" must match the USER_ID extra passed to AuroMessageActivity
        // below, or the screen would look up a different student.
        new StudentDBHelper(app).updateStudentProfile(student);
        // The school key is the user id, an underscore and Constants.SCHOOL_URL_KEY_INFO, used as
        // both property and property type. Its value "greenvalley" is the school name checked on
        // the SDK screen.
        String urlKey = "123_" + Constants.SCHOOL_URL_KEY_INFO;
        ConfigBean school = new ConfigBean();
        school.setProperty(urlKey);
        school.setPropertyType(urlKey);
        school.setValue("greenvalley");
        new ConfigHelper(app).addConfiguration(school);

        Intent open = new Intent(app, AuroMessageActivity.class).putExtra("USER_ID", "123");
        // setup() runs the activity through create, start and resume, so its views exist before
        // the button is clicked.
        AuroMessageActivity auro = Robolectric.buildActivity(AuroMessageActivity.class, open).setup().get();
        auro.findViewById(com.eldator.topschool.R.id.btnStartNow).performClick();

        // Robolectric records the intent the click fired without launching anything, so
        // HomeActivity is built from that same intent next.
        Intent started = shadowOf(auro).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity sdk = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        assertEquals("Mobile number: 9876543210", text(sdk, R.id.auro_sdk_mobile_number));
        // The class is stored as "VIIIth-A" but must appear as "8", so this pins the conversion
        // made on the way to the SDK screen.
        assertEquals("Class: 8", text(sdk, R.id.auro_sdk_student_class));
        assertEquals("School: greenvalley", text(sdk, R.id.auro_sdk_school_name));
        // The test sets no partner source, so the expected text is this fixed value.
        assertEquals("Partner source: YOUR_PARTNER_SOURCE", text(sdk, R.id.auro_sdk_partner_source));
        sdk.findViewById(R.id.auro_sdk_back).performClick();
        // isFinishing is true only once finish() has been called, so the back click must close the
        // screen.
        assertTrue(sdk.isFinishing());
    }

    /**
     * The cast fails the test with an exception if the id is missing or is not a TextView.
     */
    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
