/*
 * Shows a loan-fees screen whose button opens FormLoanFeesActivity. It forwards the user id and
 * school name this screen received in its own launching intent. onCreate reads the intent before
 * wiring the button, so the click handler sees the stored values.
 */
package com.eldator.topschool.fees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

public class LoanFeesActivity extends AppCompatActivity {

    String schoolName, userId;
    String sid;

    ConfigHelper configHelper;
    ConfigBean schoolNameConfig;

    Button btnApplyNow;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_fees);

        // Set before getIntentData, because the ConfigHelper built there takes this context.
        context = this;

        getIntentData();
        initializeUI();
    }

    private void initializeUI() {
        btnApplyNow =  (Button)findViewById(R.id.LoanFeesActivityButton);

        btnApplyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is null when the launching intent had no USER_ID extra; then only a toast
                // is shown and no form opens.
                if (userId != null)
                {
                    Intent intent = new Intent(context, FormLoanFeesActivity.class);
                    intent.putExtra("USER_ID", userId);
                    intent.putExtra("SCHOOL_NAME", schoolName);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(context, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void getIntentData()
    {
        Intent intent = getIntent();
        if(intent != null)
        {
            userId = intent.getStringExtra("USER_ID");
            schoolName = intent.getStringExtra("SCHOOL_NAME");
            // The school id and the config record keyed by the user id, an underscore and
            // Constants.SCHOOL_URL_KEY_INFO are loaded into fields alongside the extras.
            sid = Utility.getSchoolIdDetails(getApplicationContext(),userId);

            configHelper = new ConfigHelper(context);
            schoolNameConfig = configHelper.fetchRecordsByProprtyType(userId+"_"+ Constants.SCHOOL_URL_KEY_INFO);

        }
    }
}
