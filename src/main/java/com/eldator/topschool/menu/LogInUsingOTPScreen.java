/*
 * Runs the second step of phone-number login: it shows a two-minute countdown, takes a one-time
 * code that the user types or that arrives in a local "otp" broadcast, and sends it for
 * verification with the stored school name, mobile number, push id and device id. On success it
 * marks the OTP screen as no longer pending. For each user the server returns, it fetches the
 * year-wise student profile, which then opens Main, and the school logo, which is cached per user,
 * saved to storage and possibly added as a launcher shortcut. A resend link asks the server for a
 * new code once and saves a flag so the link stays hidden afterwards. The inner AsyncTasks share
 * the activity's fields, among them one weak reference to the most recent progress dialog.
 */
package com.eldator.topschool.menu;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.SplashScreen;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.gallery.GalleryNameBean;
import com.eldator.utility.SharedPrefrence;
import com.eldator.utility.Utility;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogInUsingOTPScreen extends AppCompatActivity {
    EditText entrOTP;
    Button signInBtn;
    /**
     * Config records read in onCreate and VerifyOTPWithServer. configbean_school first holds the
     * school-and-username record, whose value becomes schoolName, and VerifyOTPWithServer later
     * overwrites it with the school id record.
     */
    ConfigBean configBean_scooolId,configBean_schoolname,configBean_mob,configBean_gcm,configbean_gcm,configbean_school;
    /**
     * mobileNo, schoolName and deviceID are read once in onCreate and reused by every verify and
     * resend request. otpValue is read again from the input field on each attempt.
     */
    String mobileNo,otpValue,schoolName,deviceID;
    ConfigHelper confighelper;
    TextView otpSentMsg,resendOtp,mtimer;
    /**
     * Each task's onPreExecute replaces this with its own new dialog. Any onPostExecute therefore
     * dismisses whichever dialog was created last, whichever task made it.
     */
    WeakReference dialogRefrence;
    TopSchoolToast schoolToast;
    /**
     * Receives local broadcasts with action "otp" only while the activity is between onResume and
     * onPause. It submits the code at once, without the connectivity check the sign-in button
     * makes.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("otp")) {
                final String message = intent.getStringExtra("message");
                Log.d("OTP Received :- ",""+message);
                // the OTP is the first four characters of the message
                String otp = message.substring(0, 4);
                entrOTP.setText(otp);
                VerifyOTPWithServer();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_with_otp_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ButtonBackground, null)));
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        entrOTP = findViewById(R.id.OTP_edittext);
        signInBtn = findViewById(R.id.sign_in_btn_OTP);
        otpSentMsg = findViewById(R.id.otp_sent_msg);
        resendOtp = findViewById(R.id.otp_resend_btn);
        mtimer = findViewById(R.id.Timer);
        confighelper = new ConfigHelper(getApplicationContext());
        schoolToast = new TopSchoolToast(getApplicationContext());
        mtimer.setVisibility(View.VISIBLE);
        // Counts down 120000 ms and ticks every 500 ms, so the mm:ss text is never more than half
        // a second behind.
        CountDownTimer countDownTimer = new CountDownTimer(120000, 500) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 95400 ms left gives 95 s, which is 1
                // min and 35 s and shows as "01:35".
                long finishedSeconds = millisUntilFinished / 1000;
                int mins = (int) (finishedSeconds / 60);
                int secs = (int) (finishedSeconds % 60);
                String minsStr, secsStr;
                // Zero-pads each part to two digits so the text keeps a fixed mm:ss width.
                if (mins < 10)
                    minsStr = "0" + mins;
                else
                    minsStr = "" + mins;
                if (secs < 10)
                    secsStr = "0" + secs;
                else
                    secsStr = "" + secs;
                String text = "" + minsStr + ":" + secsStr;
                mtimer.setText(text);
            }

            // Only hides the countdown. The resend link's visibility does not depend on the timer.
            public void onFinish() {
                mtimer.setVisibility(View.GONE);
            }

        }.start();
        configBean_scooolId = new ConfigBean();
        configBean_scooolId = confighelper.fetchRecordsByProprtyType(Constants.SCHOOL_ID_INFO);
        String schoolId = configBean_scooolId.getValue();
        configbean_school = new ConfigBean();
        // The key is the stored school id, then "_", then SCHOOL_AND_USERNAME. Its value is sent
        // as the school name in both the verify and the resend requests.
        configbean_school = confighelper.fetchRecordsByProprtyType(schoolId+"_"+Constants.SCHOOL_AND_USERNAME);
        schoolName = configbean_school.getValue();
        configBean_mob = new ConfigBean();
        configBean_mob = confighelper.fetchRecordsByProprtyType(Constants.USER_MOBILE_NO);
        mobileNo = configBean_mob.getValue();
        configBean_gcm = new ConfigBean();
        configBean_gcm = confighelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
        // The platform's ANDROID_ID is sent to the server as the device id.
        deviceID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        otpSentMsg.setText("Your OTP has been sent to " + Html.fromHtml("<b>"+mobileNo+"</b>")+" mobile number.");
        try {
            ConfigBean resendFlag = new ConfigBean();
            resendFlag = confighelper.fetchRecordsByProprtyType(Constants.RESEND_OTP_FLAG);
            // Shows the resend link only when the flag is missing or "false", so it can be used
            // once, because ValidateLogInViaOTP stores "true". Any exception here is swallowed and
            // leaves the link as the layout set it.
            if (resendFlag.getValue() == null || resendFlag.getValue().equals("false")) {
                resendOtp.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){

        }
        resendOtp.setPaintFlags(resendOtp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the push id read in onCreate. VerifyOTPWithServer instead reads it again on
                // every call.
                new ValidateLogInViaOTP(mobileNo,configBean_gcm.getValue(),schoolName,deviceID).execute();
            }
        });
        // Marks the OTP screen as pending each time it opens. getUserDetailsByOTP sets the same
        // property to "false" after a successful verification.
        ConfigBean config = new ConfigBean();
        config.setProperty(Constants.DISPLAY_OTP_SCREEN);
        config.setValue("true");
        config.setPropertyType(Constants.DISPLAY_OTP_SCREEN);
        confighelper.addConfiguration(config);
        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connectivity check applies only to the button. Codes from the broadcast
                // receiver go straight to verification.
                boolean connection = Utility.getInternetStatusboolean(getApplicationContext());
                if (connection) {
                    otpValue = entrOTP.getText().toString();
                    if (!otpValue.equals("")) {
                        VerifyOTPWithServer();
                    }
                    else{
                        entrOTP.setError("OTP Should not be Blank");
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(),"Check Internet Connection",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Saves today's date in day-month-year form as the OTP date. It sets LOGIN_CHECK to the
        // false marker, which stays until getProfileUpdateDetails writes the true marker.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());
        SharedPrefrence.MySP.saveSP(getApplicationContext(),SharedPrefrence.MySP.DATE_OTP,formattedDate);
        SharedPrefrence.MySP.saveSP(getApplicationContext(),SharedPrefrence.MySP.LOGIN_CHECK,"loginCheckFalse");
    }
    /**
     * Reads the push id and school id from config again, takes the typed code, and starts
     * getUserDetailsByOTP with those values plus the schoolName, mobileNo and deviceID fields from
     * onCreate.
     */
    public void VerifyOTPWithServer(){
        configbean_gcm = new ConfigBean();
        configbean_gcm = confighelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
        otpValue = entrOTP.getText().toString();
        configbean_school = new ConfigBean();
        configbean_school = confighelper.fetchRecordsByProprtyType(Constants.SCHOOL_ID_INFO);
        // A blank code is ignored silently here. Only the button path shows an error for it.
        if(!otpValue.equals("")) {
            new getUserDetailsByOTP(schoolName, mobileNo, configbean_gcm.getValue(), otpValue, configbean_school.getValue(),deviceID).execute();
        }
    }
    @Override
    public void onResume() {
        // Registering in onResume and unregistering in onPause means a code broadcast while the
        // screen is in the background is never delivered here.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
    /**
     * Sends the code to the verification endpoint and acts on the reply. On success it starts a
     * profile task and an icon task per returned user and opens LogInScreen.
     */
    public class getUserDetailsByOTP extends AsyncTask<String,Void,String>{
        String schoolName,mobileNo,gcmId,OPTValue,schoolId,response,deviceId;
        WebServiceComunicator webcommuniocator;
        ProgressDialog dialog;
        Context mContext;

        public getUserDetailsByOTP(String schoolName, String mobileNo, String gcmId, String otpValue, String schoolId,String deviceId) {
            this.schoolName=schoolName;
            this.mobileNo=mobileNo;
            this.gcmId=gcmId;
            this.OPTValue=otpValue;
            this.schoolId=schoolId;
            this.deviceId=deviceId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(LogInUsingOTPScreen.this);
            // Overwrites the activity-wide reference, so later tasks started from onPostExecute
            // replace this dialog in it.
            dialogRefrence=new WeakReference(dialog);
            dialog.show();

            // Blocks back and outside taps so the user cannot leave the dialog while the request
            // runs.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            webcommuniocator = new WebServiceComunicator(LogInUsingOTPScreen.this);
        }

        @Override
        protected String doInBackground(String... strings) {
            String serverUrl = Constants.VARIFY_USER_BY_OTP;
            // Runs on the background thread. The reply is kept in the field response, which
            // onPostExecute reads instead of its parameter.
            response = webcommuniocator.getUserDetailsFromServerByOTP(serverUrl,schoolName,mobileNo,gcmId,OPTValue,schoolId,deviceId);
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                dialog = (ProgressDialog) dialogRefrence.get();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // An empty reply falls to the "There Is Problem in LogIn with Server" toast.
            if(!(response.equals("")||response.length()==0)) {
                // A wrong code is recognised only by the exact reply "false" including its double
                // quotes, that is, a JSON string literal. Any other non-empty reply counts as
                // success.
                if(response.equals("\"false\"")){
                    entrOTP.setError("Enter Correct OTP");
                }
                else {
                    // Records that the OTP step is finished. This is the counterpart of the "true"
                    // written in onCreate.
                    ConfigBean config = new ConfigBean();
                    ConfigHelper configHelper = new ConfigHelper(LogInUsingOTPScreen.this);
                    config.setProperty(Constants.DISPLAY_OTP_SCREEN);
                    config.setValue("false");
                    config.setPropertyType(Constants.DISPLAY_OTP_SCREEN);
                    configHelper.addConfiguration(config);
                      JSONObject recordObj = null;
                    try {
                        recordObj = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (recordObj != null) {
                        try {
                            JSONArray records ;
                            ConfigHelper confighelper = new ConfigHelper(mContext);
                            // The reply must hold a "records" object with "url_key" and a
                            // "userDetails" array. If either is missing, a JSONException is caught
                            // below and no per-user task starts.
                            String instituteId = recordObj.getJSONObject("records").getString("url_key");
                            records = recordObj.getJSONArray("userDetails");
                            // Each element is one user. A failure inside one element is logged and
                            // the loop goes on to the next user.
                            for (int count = 0; count < records.length(); count++) {
                                JSONObject student = records.getJSONObject(count);
                                if (student != null) {
                                    try {
                                        String userId = student.getString("id");
                                        // One profile task per user. Each one, when done, starts
                                        // Main with that user's id, so several users mean several
                                        // Main launches.
                                        new getProfileUpdateDetails(getApplicationContext(), userId,schoolId).execute();
                                        String schoolIcontext = Utility.getSchoolIconKey(getApplicationContext(), userId);
                                        // The icon key comes from Utility for this user. The
                                        // school id passed is the one read in VerifyOTPWithServer.
                                        new getSchoolIconFromServer(getApplicationContext(), schoolIcontext, userId,schoolId,dialog,schoolId).execute();
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }

                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    // Starts as soon as the per-user tasks are queued, whether or not parsing
                    // worked. CLEAR_TOP with SINGLE_TOP reuses an existing LogInScreen on the back
                    // stack instead of stacking a new one.
                    Intent i =new Intent(LogInUsingOTPScreen.this, LogInScreen.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                }
            }
            else {
                Toast.makeText(getApplicationContext(),"There Is Problem in LogIn with Server",Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Fetches one user's year-wise academic profile in the background, then opens Main for that
     * user and marks login as complete in shared preferences.
     */
    private class getProfileUpdateDetails extends AsyncTask<String, Void, String> {
        Context mContext;
        ArrayList<StudentBean> studentDetails;
        String userId,schoolId;
        ProgressDialog dialog;
        WebServiceComunicator webcommunicator;

        public getProfileUpdateDetails(Context context, String userId, String schoolId) {
            mContext = context;
            this.userId = userId;
            this.schoolId=schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog=new ProgressDialog(LogInUsingOTPScreen.this);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            // A transparent window plus the spinner layout shows a small bare spinner. The
            // layout's close button is hidden so the dialog cannot be dismissed by hand.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogRefrence=new WeakReference(dialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView image = dialog.findViewById(R.id.close_button);
            image.setVisibility(View.GONE);
            webcommunicator = new WebServiceComunicator(mContext);
        }

        @Override
        protected String doInBackground(String... params) {
            // The result is stored in studentDetails. onPostExecute does not look at it, so Main
            // opens even if this fetch returns nothing.
            studentDetails = webcommunicator.getStudentProflieYearWise(userId, Constants.MENU_STUDENT_ACADEMIC_YEAR_DETAILS,schoolId);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                dialog = (ProgressDialog) dialogRefrence.get();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // Passes the user id as the "USER_ID" extra. FLAG_ACTIVITY_NO_ANIMATION skips the
            // transition animation.
            Intent i = new Intent(LogInUsingOTPScreen.this, Main.class);
            i.putExtra("USER_ID", userId);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            // These two preference writes happen only after Main has been started. They mark this
            // device as logged in through OTP.
            SharedPrefrence.MySP.saveSP(getApplicationContext(),SharedPrefrence.MySP.LOGIN_OTP,"loginOtp");
            SharedPrefrence.MySP.saveSP(getApplicationContext(),SharedPrefrence.MySP.LOGIN_CHECK,"loginCheckTrue");
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item, the home/up arrow included, opens LogInScreen before the default
        // handling runs.
        startActivity(new Intent(getApplicationContext(), LogInScreen.class));
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds the school logo URL from stored config, downloads the logo, caches it per user in the
     * application object, saves it to storage, and may add a launcher shortcut.
     */
    public class getSchoolIconFromServer extends AsyncTask<String, Void, String> {
        String schoolIconUrl = null;
        Context mContext;
        String schoolIcontext;
        String userId,schoolId;
        ConfigHelper configHelper;
        ConfigBean configBeanOneInstanceLogo ;
        GalleryNameBean galleryBean;
        WebServiceComunicator wBSCommunicator;
        ConfigBean configBean;
        String schoolName;
        ConfigBean schoolNameConfig;
        ProgressDialog dialog;
        /**
         * Keeps the context, icon key, user id and school id. The URL is built in onPreExecute
         * from config looked up with these values.
         */
        public getSchoolIconFromServer(Context context, String schoolIcontext, String userId,String schoolId,ProgressDialog dialog1,String schoolId1) {
            mContext = context;
            this.schoolIcontext = schoolIcontext;
            this.userId = userId;
            this.schoolId=schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog=new ProgressDialog(LogInUsingOTPScreen.this);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogRefrence=new WeakReference(dialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView image = dialog.findViewById(R.id.close_button);
            image.setVisibility(View.GONE);
            configHelper = new ConfigHelper(mContext);
            wBSCommunicator = new WebServiceComunicator(mContext);
            schoolNameConfig = new ConfigBean();
            // The school's URL key is stored per user, and the one-instance-logo flag per school
            // id. Both are read on the UI thread before the download starts.
            schoolNameConfig = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.SCHOOL_URL_KEY_INFO);
            configBeanOneInstanceLogo = configHelper.fetchRecordsByProprtyType(schoolId+"_"+Constants.ONE_INSTANCE_LOGO);
            // If there is no URL-key record, schoolIconUrl stays null and that null is passed to
            // the download.
            if(schoolNameConfig != null) {
                if (configBeanOneInstanceLogo.getValue()==null) {
                    // A value containing ".in" is treated as a full host and used as it is. Any
                    // other value gets the fixed domain suffix appended to form the host. Both use
                    // the components logo path.
                    if (schoolNameConfig.getValue().contains(".in")) {
                        schoolIconUrl = "http://" + schoolNameConfig.getValue() + "/components/com_notifint/images/logo.jpg";
                    }
                    else {
                        schoolIconUrl = "http://" + schoolNameConfig.getValue() + ".prisms.in/components/com_notifint/images/logo.jpg";
                    }
                } else {
                    // Only the exact value "true" selects the media path, which embeds the URL key
                    // twice: once in the host and once as a folder. Any other value falls back to
                    // the same host rules as a missing flag.
                    if (configBeanOneInstanceLogo.getValue().equals("true")) {
                        schoolIconUrl = "http://" + schoolNameConfig.getValue() + ".prisms.in/media/com_notifint/" + schoolNameConfig.getValue() + "/logo/logo.jpg";
                    } else {
                        if (schoolNameConfig.getValue().contains(".in")) {
                            schoolIconUrl = "http://" + schoolNameConfig.getValue() + "/components/com_notifint/images/logo.jpg";
                        }
                        else {
                            schoolIconUrl = "http://" + schoolNameConfig.getValue() + ".prisms.in/components/com_notifint/images/logo.jpg";
                        }
                    }
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // A MalformedURLException is logged and leaves galleryBean null, which
                // onPostExecute reports as a failure toast.
                galleryBean = wBSCommunicator.getSchoolIconFromServer(schoolIconUrl, schoolIcontext);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                dialog = (ProgressDialog) dialogRefrence.get();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            if (galleryBean != null) {
                // The application object holds one map from user id to school icon, shared across
                // screens.
                HashMap<String, Bitmap> userWiseSchoolIcon = ((TopSchoolAppContext) mContext.getApplicationContext()).getUserSpecificSchoolIconDetails();
                if (userWiseSchoolIcon != null) {
                    Bitmap icon = userWiseSchoolIcon.get(userId);
                    // An icon already cached for this user is kept. Only a missing entry is filled
                    // with the new bitmap.
                    if (icon == null) {
                        userWiseSchoolIcon.put(userId, galleryBean.getImageBitmap());
                        ((TopSchoolAppContext) mContext.getApplicationContext()).setUserSpecificSchoolIconDetails(userWiseSchoolIcon);
                    }
                } else {
                    // Creates the map the first time any icon is cached and stores it back on the
                    // application object.
                    userWiseSchoolIcon = new HashMap<>();
                    userWiseSchoolIcon.put(userId, galleryBean.getImageBitmap());
                    ((TopSchoolAppContext) mContext.getApplicationContext()).setUserSpecificSchoolIconDetails(userWiseSchoolIcon);
                }
                try {
                    // A failure to save the icon to storage is only logged. The in-memory cache
                    // and the shortcut steps still run.
                    Utility.saveSchoolIconInSdCard(mContext, galleryBean, userId);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                configBean = new ConfigBean();
                schoolNameConfig = new ConfigBean();
                configBean = configHelper.fetchRecordsByProprtyType(Constants.APP_SHORTCUT_FLAG);
                // The shortcut label comes from the per-user school-and-username record. onCreate
                // read the same kind of record keyed by school id instead.
                schoolNameConfig = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.SCHOOL_AND_USERNAME);
                try {
                    if (configBean.getValue() == null && (!configBean.getValue().equals("true"))) {
                        if(getString(R.string.is_custome_app).equals("false")){
                            createAppShortcut(schoolNameConfig.getValue(), galleryBean.getImageBitmap());
                        }
                    }
                }
                catch (Exception e){
                    if(getString(R.string.is_custome_app).equals("false")) {
                        createAppShortcut(schoolNameConfig.getValue(), galleryBean.getImageBitmap());
                    }
                }
            } else {
                // A failed download shows the failure toast, and nothing is cached, saved or added
                // as a shortcut.
                schoolToast.showToast("Oops,Something went wrong !", Constants.FAILURE);
                schoolToast.show();
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }

        /**
         * Sends the launcher's install-shortcut broadcast with a shortcut that opens SplashScreen
         * through ACTION_MAIN, using the given label and bitmap.
         */
        public void createAppShortcut(String shortCutName, Bitmap bitmap) {
            try {
            Intent shortcutIntent = new Intent(LogInUsingOTPScreen.this, SplashScreen.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortCutName);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
                addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                getApplicationContext().sendBroadcast(addIntent);
                // The shortcut flag is saved only after the broadcast has been sent. If sending
                // throws, the flag stays unset and a later run may try again.
                ConfigBean config = new ConfigBean();
                configHelper = new ConfigHelper(getApplicationContext());
                config.setProperty(Constants.APP_SHORTCUT_FLAG);
                config.setValue("true");
                config.setPropertyType(Constants.APP_SHORTCUT_FLAG);
                configHelper.addConfiguration(config);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity. LogInScreen is then opened with two marker extras so it
        // can tell it was reached from the OTP screen.
        super.onBackPressed();
        Intent intent = new Intent(this, LogInScreen.class);
        intent.putExtra("FROM_OTP_SCREEN","FROM_OTP_SCREEN");
        intent.putExtra("ALREADY_OTP","ALREADY_OTP");
        startActivity(intent);
    }
    /**
     * Asks the server to send a new code for the same mobile number, school, push id and device.
     * Afterwards it persists the resend flag and hides the resend link.
     */
    public class ValidateLogInViaOTP extends AsyncTask<String,Void,String>{
        String mobileNo,gcmId,deviceId,respons,schoolName;
        WebServiceComunicator webservicecommunicator;
        ProgressDialog dialog;

        public ValidateLogInViaOTP(String mobileno, String gcmid, String schoolname, String deviceId) {
            this.mobileNo=mobileno;
            this.gcmId=gcmid;
            this.deviceId=deviceId;
            this.schoolName=schoolname;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            webservicecommunicator = new WebServiceComunicator(getApplicationContext());
            dialog = new ProgressDialog(LogInUsingOTPScreen.this);
            dialogRefrence=new WeakReference(dialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            String serverUrl = Constants.LOGIN_USER_BY_OTP;
            // The reply is stored in respons. doInBackground returns null, so onPostExecute
            // ignores its parameter.
            respons = webservicecommunicator.validateLogInDetailsByOTP(serverUrl,schoolName,gcmId,mobileNo,deviceId);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                dialog = (ProgressDialog) dialogRefrence.get();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // Only the exact reply "block" gives feedback, an error on the code field. Every other
            // reply, "false" included, shows nothing.
            if(!"false".equals(respons)){
                if("block".equals(respons)){
                    entrOTP.setError("User is blocked please contact school for details");
                }
            }
            // Runs whatever the reply was. Once the flag is "true", onCreate also keeps the link
            // hidden on later visits, so a code can be resent only once.
            ConfigBean config = new ConfigBean();
            config.setProperty(Constants.RESEND_OTP_FLAG);
            config.setValue("true");
            config.setPropertyType(Constants.RESEND_OTP_FLAG);
            confighelper.addConfiguration(config);
            ConfigBean resendFlag = new ConfigBean();
            resendFlag = confighelper.fetchRecordsByProprtyType(Constants.RESEND_OTP_FLAG);
            // Reads the flag back from config instead of hiding the link directly. The link is
            // hidden only if the stored value really is "true".
            if (resendFlag.getValue().equals("true")) {
                resendOtp.setVisibility(View.GONE);
            }
        }
    }
}
