// Stand-in for the embedded quiz SDK's HomeActivity: a plain screen that shows the input the app
// handed to AuroScholar.startAuroSDK (mobile number, class, school name, partner source) and a
// back button. The SDK's quiz and scholarship screens are not rebuilt.
package com.elmelia.scholr.home.presentation.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.application.base_component.BaseActivity;
import com.elmelia.scholr.util.AuroScholar;

public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        init();
        setListener();
    }

    @Override
    protected void init() {
        show(R.id.auro_sdk_mobile_number, R.string.auro_sdk_mobile_number, AuroScholar.EXTRA_MOBILE_NUMBER);
        show(R.id.auro_sdk_student_class, R.string.auro_sdk_student_class, AuroScholar.EXTRA_STUDENT_CLASS);
        show(R.id.auro_sdk_school_name, R.string.auro_sdk_school_name, AuroScholar.EXTRA_SCHOOL_NAME);
        show(R.id.auro_sdk_partner_source, R.string.auro_sdk_partner_source, AuroScholar.EXTRA_PARTNER_SOURCE);
    }

    private void show(int viewId, int labelId, String extra) {
        String value = getIntent().getStringExtra(extra);
        ((TextView) findViewById(viewId)).setText(getString(labelId, value == null ? "" : value));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.auro_sdk_back).setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayout() {
        return R.layout.auro_sdk_home;
    }
}
