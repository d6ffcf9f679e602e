// Stand-in for the embedded quiz SDK's entry point AuroScholar. The real SDK runs its quiz and
// scholarship screens against its own server; this stand-in calls no server and opens one plain
// SDK screen (HomeActivity) that shows what the app handed in.
package com.elmelia.scholr.util;

import android.app.Activity;
import android.content.Intent;

import com.elmelia.scholr.home.data.model.AuroScholarInputModel;
import com.elmelia.scholr.home.presentation.view.activity.HomeActivity;

public class AuroScholar {
    public static final String EXTRA_MOBILE_NUMBER = "mobile_number";
    public static final String EXTRA_STUDENT_CLASS = "student_class";
    public static final String EXTRA_SCHOOL_NAME = "school_name";
    public static final String EXTRA_PARTNER_SOURCE = "partner_source";

    public static void startAuroSDK(AuroScholarInputModel inputModel) {
        Activity activity = inputModel.getActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra(EXTRA_MOBILE_NUMBER, inputModel.getMobileNumber());
        intent.putExtra(EXTRA_STUDENT_CLASS, inputModel.getStudentClass());
        intent.putExtra(EXTRA_SCHOOL_NAME, inputModel.getSchoolName());
        intent.putExtra(EXTRA_PARTNER_SOURCE, inputModel.getPartnerSource());
        activity.startActivity(intent);
    }
}
