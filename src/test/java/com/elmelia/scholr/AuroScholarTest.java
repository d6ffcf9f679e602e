package com.elmelia.scholr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelia.scholr.home.data.model.AuroScholarInputModel;
import com.elmelia.scholr.home.presentation.view.activity.HomeActivity;
import com.elmelia.scholr.util.AuroScholar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuroScholarTest {
    @Test
    public void startAuroSdkOpensTheSdkScreenWithTheAppsInput() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AuroScholarInputModel model = new AuroScholarInputModel();
        model.setMobileNumber("9876543210");
        model.setActivity(host);
        model.setStudentClass("7");
        model.setPartnerSource("YOUR_PARTNER_SOURCE");
        model.setSchoolName("greenvalley");

        AuroScholar.startAuroSDK(model);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity sdk = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        assertEquals("Mobile number: 9876543210", text(sdk, R.id.auro_sdk_mobile_number));
        assertEquals("Class: 7", text(sdk, R.id.auro_sdk_student_class));
        assertEquals("School: greenvalley", text(sdk, R.id.auro_sdk_school_name));
        assertEquals("Partner source: YOUR_PARTNER_SOURCE", text(sdk, R.id.auro_sdk_partner_source));
        sdk.findViewById(R.id.auro_sdk_back).performClick();
        assertTrue(sdk.isFinishing());
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
