/*
 * Full-screen activity that plays a bundled school video and, when "Start now" is tapped, launches
 * the Auro Scholar SDK for the current student. onCreate first gathers data: the user id from the
 * intent, a school URL key from the config store and the student's mobile number and class from
 * the student database, with the class reduced to a plain grade number from "1" to "12". It then
 * subscribes the device to a Firebase topic and wires the UI. auroScholar reads only the fields
 * filled in by getIntentData, so that step must run before the button can be tapped.
 */
package com.eldator.topschool.auroScholar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elmelia.scholr.home.data.model.AuroScholarInputModel;
import com.elmelia.scholr.util.AuroScholar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.utility.Utility;

import java.util.List;

public class AuroMessageActivity extends AppCompatActivity {

    Context context;
    StudentBean studentBean;
    StudentDBHelper studentHelper;
    String userId = "", mobileNo = "", className = "";
    /**
     * School URL key read from config; it is sent to the SDK as the school name and stays "" when
     * the lookup fails.
     */
    String strUrlKey ="";
    Button btnStartNow;
    ConfigHelper configHelper;
    VideoView videoView;
    ConfigBean configBeanUrlKey = new ConfigBean();

    /**
     * Each array lists the labels schools use for one grade. Labels are matched case-insensitively
     * against the part of the class name before the first "-", or the second after "Grade".
     */
    private String[] strFirstClassArray = {"1st","1", "Grade-I", "G1", "1st-SB", "I-SB", "I-SARASWATI", "GRADE I", "Grade - 1","1 St CBSE","1st (Afternoon)","I","Ist"};
    private String[] strSecondClassArray = {"2nd","2", "Grade-II", "G2", "2nd-SB", "II-SB","II-SARASWATI","GRADE II","Grade - 2","2 Nd CBSE","2nd (Afternoon)","II","IInd"};
    private String[] strThirdClassArray = {"3rd","3","Grade-III", "G3", "3rd-SB", "III-SB", "III-SARASWATI","GRADE III","Grade - 3","3 Rd CBSE","3rd (Afternoon)","III","IIIrd"};
    private String[] strFourClassArray = {"4th","4","Grade-IV", "G4","4th-SB", "IV-SB", "IV-SARASWATI","GRADE IV","Grade - 4","4 Th CBSE","4th (Afternoon)","IV","IVth"};
    private String[] strFiveClassArray = {"5th","5", "Grade-V", "G5", "5th-SB","V-SB", "V-SARASWATI", "GRADE V","Grade - 5","5 Th CBSE","5th (Afternoon)","V","Vth"};
    private String[] strSixClassArray = {"6th","6", "Grade-VI", "G6", "6th-SB","VI-SB", "VI-SARASWATI","GRADE VI","Grade - 6","6 Th CBSE","6th (Afternoon)","VI","VIth"};
    private String[] strSevenClassArray = {"7th","7", "Grade-VII", "G7", "7th-SB","VII-SB", "VII-SARASWATI","GRADE VII","Grade - 7","7 Th CBSE","7th (Afternoon)","VII","VIIth"};
    private String[] strEightClassArray = {"8th","8", "Grade-VIII", "G8", "8th-SB","VIII-SB","VIII-SARASWATI","GRADE VIII","Grade - 8","8 Th CBSE","8th (Afternoon)","VIII","VIIIth"};
    private String[] strNineClassArray = {"9th","9", "Grade-IX", "G9", "9th-SB","IX-SB", "IX-SARASWATI","GRADE IX","Grade - 9","9 Th CBSE","9th (Afternoon)","IX","IXth"};
    private String[] strTenClassArray = {"10th","10", "Grade-X", "G10", "10th-SB","X-SB", "X-SARASWATI","GRADE X","Grade - 10","10 Th CBSE","10th (Afternoon)","X", "Xth"};
    private String[] strElevenClassArray = {"11th","11", "Grade-XI", "G11", "11th-SB","XI-SB", "XI-SARASWATI","GRADE XI","Grade - 11","11 Th CBSE","11th (Afternoon)","XI", "XIth"};
    private String[] strtwelveClassArray = {"12th","12", "Grade-XII", "G12", "12th-SB","XII-SB", "XII-SARASWATI","GRADE XII","Grade - 12","12 Th CBSE","12th (Afternoon)","XII", "XIIth"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window hides the status bar from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_auro_message);

        context = AuroMessageActivity.this;

        // getColor(int, Theme) exists only from API 23, so older devices keep the theme's action
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ButtonBackground, null)));
        }
        // Shows the up arrow; onOptionsItemSelected below finishes the activity for any item, this
        // one included.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(context.getResources().getString(R.string.auro_scholar));

        getIntentData();
        scholarTopicSubscribe();
        initializeUI();
    }

    private void getIntentData() {

        studentHelper = new StudentDBHelper(getApplicationContext());
        studentBean = new StudentBean();
        try {
            Intent intent = getIntent();
            if (intent != null) {
                userId = intent.getStringExtra("USER_ID");

                configHelper = new ConfigHelper(AuroMessageActivity.this);
                // The key is the user id, "_" and the SCHOOL_URL_KEY_INFO constant. If this lookup
                // or getValue throws, the catch below also skips the student lookup, so mobileNo
                // and className stay "".
                configBeanUrlKey = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
                strUrlKey = configBeanUrlKey.getValue();


            }

            // Runs outside the intent check, so it still uses whatever userId holds at this point.
            studentBean = studentHelper.fetchRecordByUserId(userId);
            if (studentBean != null) {
                mobileNo = studentBean.getMobileNo();
                // This raw value is replaced right after by the grade taken from the same class
                // name.
                className = studentBean.getClassName();

                // Only the text before the first "-" is kept, e.g. "8th-A" becomes "8th", which
                // the eighth loop turns into "8"; a "Grade" prefix keeps its grade part too.
                // Map the school's class label onto a plain grade number
                className = Utility.getGradeOfClass(studentBean.getClassName());
                // The twelve loops run in order and each compares the current className, so "VIII"
                // passes the first seven loops and becomes "8" in the eighth. No digit result
                // appears in any later array, so a value that is already a number stays unchanged.
                // A label found in no array is sent as it is, and a null grade throws at the first
                // comparison and ends in the catch below.
                for (int i = 0; i < strFirstClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strFirstClassArray[i])) {
                        className = "1";
                        break;
                    }
                }
                for (int i = 0; i < strSecondClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strSecondClassArray[i])) {
                        className = "2";
                        break;
                    }
                }

                for (int i = 0; i < strThirdClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strThirdClassArray[i])) {
                        className = "3";
                        break;
                    }
                }

                for (int i = 0; i < strFourClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strFourClassArray[i])) {
                        className = "4";
                        break;
                    }
                }
                for (int i = 0; i < strFiveClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strFiveClassArray[i])) {
                        className = "5";
                        break;
                    }
                }
                for (int i = 0; i < strSixClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strSixClassArray[i])) {
                        className = "6";
                        break;
                    }
                }
                for (int i = 0; i < strSevenClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strSevenClassArray[i])) {
                        className = "7";
                        break;
                    }
                }
                for (int i = 0; i < strEightClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strEightClassArray[i])) {
                        className = "8";
                        break;
                    }
                }
                for (int i = 0; i < strNineClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strNineClassArray[i])) {
                        className = "9";
                        break;
                    }
                }
                for (int i = 0; i < strTenClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strTenClassArray[i])) {
                        className = "10";
                        break;
                    }
                }
                for (int i = 0; i < strElevenClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strElevenClassArray[i])) {
                        className = "11";
                        break;
                    }
                }
                for (int i = 0; i < strtwelveClassArray.length; i++) {
                    if (className.equalsIgnoreCase(strtwelveClassArray[i])) {
                        className = "12";
                        break;
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Wires the start button and starts the bundled video at once; the media controller is
     * anchored to the video view so its controls appear over it.
     */
    private void initializeUI() {
        videoView = findViewById(R.id.videoView);
        btnStartNow = findViewById(R.id.btnStartNow);

        btnStartNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auroScholar();
            }
        });

        // An android.resource URI points at the raw resource schoolmessage packaged with the app,
        // so no file or network access is needed.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.schoolmessage);

        MediaController mediaController = new MediaController(context);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();

    }

    /**
     * Builds the SDK input from the fields collected in getIntentData. The referral link,
     * registration source, partner source and partner logo are fixed literals, the same for every
     * user; only the mobile number, class and school name vary.
     */
    public void auroScholar() {

        Log.e("MOBILE"," : "+mobileNo);
        AuroScholarInputModel auroScholarInputModel = new AuroScholarInputModel();

        auroScholarInputModel.setMobileNumber(mobileNo);


        // The SDK receives this activity, and results it delivers come back through
        // onActivityResult below.
        auroScholarInputModel.setActivity(AuroMessageActivity.this);


        auroScholarInputModel.setStudentClass(className);


        auroScholarInputModel.setReferralLink("Put here branch or any other referral Link");


        auroScholarInputModel.setRegitrationSource("Name of the Startup");

        auroScholarInputModel.setPartnerSource("YOUR_PARTNER_SOURCE");

        auroScholarInputModel.setPartnerLogoUrl("https://partner-logo.example/partner_logo.png");

        auroScholarInputModel.setSchoolName(strUrlKey);


        AuroScholar.startAuroSDK(auroScholarInputModel);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each fragment currently in the support fragment manager gets the same result whatever
        // its request code, so each fragment must check requestCode itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called from onCreate, so the subscription to the "topschoolscholarship" topic is requested
     * each time this screen opens.
     */
    public void scholarTopicSubscribe() {
        FirebaseMessaging.getInstance().subscribeToTopic("topschoolscholarship");
    }


}
