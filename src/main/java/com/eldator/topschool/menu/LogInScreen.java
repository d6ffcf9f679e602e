/*
 * Runs the login screen, which offers the accounts already saved on the device, a username and
 * password form, a mobile number OTP request, and a Google sign-in button that passes the chosen
 * school name on to another screen. Accounts, flags and cached ids are stored as property, value
 * and property-type records through ConfigHelper, most of them keyed as a user id plus "_" plus a
 * constant. A first login runs a chain of AsyncTasks: validateLogIn, then getSchoolIconFromServer,
 * then getSudentInformation, then ValidateUserFromServer, which opens Main either directly or
 * through getProfileUpdateDetails. Each task's onPreExecute puts its progress dialog into the
 * shared dialogRefrence, and its onPostExecute dismisses whatever that reference holds.
 */
package com.eldator.topschool.menu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.eldator.FcmHelpersKt;
import com.eldator.constants.Constants;
import com.eldator.generalNotification.GeneralNotificationsActivity;
import com.eldator.notifications.repositories.NotificationsRepository;
import com.eldator.notifications.service.ApiService;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.GmailLoginActivity;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.SplashScreen;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.feedback.FeedbackDBHelper;
import com.eldator.topschool.fees.PaidFeesDBHelper;
import com.eldator.topschool.gallery.GalleryNameBean;
import com.eldator.topschool.listadapter.UserDisplayAdapter;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.topschool.timetable.TimeTableDbHelper;
import com.eldator.utility.SharedPrefrence;
import com.eldator.utility.Utility;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;

import org.json.JSONException;
import org.koin.java.KoinJavaComponent;

/**
 * The deprecation suppression covers the Android SDK types used throughout: AsyncTask,
 * ProgressDialog, NetworkInfo and the old GoogleApiClient sign-in API. The activity implements
 * OnConnectionFailedListener because enableAutoManage(this, this) in onCreate takes the activity
 * as the listener that receives connection failures.
 */
@SuppressWarnings("deprecation")
public class LogInScreen extends AppCompatActivity implements OnConnectionFailedListener {
    EditText usernameEditText, passwordEditText, mobileNoEdittext;
    AutoCompleteTextView schoolNameEditText;
    Button getOTPBtn, addNewAccount;
    /**
     * Starts as an empty array, so the school-name check in the submit handler rejects every name
     * until onCreate or syncSchoolNamesOnLogin fills it from the stored school list.
     */
    String[] schoolnameslist = new String[0];
    /**
     * Filled in onCreate from Settings.Secure.ANDROID_ID and sent with the OTP request in GetOTP.
     */
    String deviceID = null;
    StudentBean studentBean;
    /**
     * Both come from the launching intent. Any non-null value makes onCreate show the new-login
     * form instead of the saved-account list.
     */
    String FROM_OTP_SCREEN = null, ALREADY_OTP = null;
    StudentDBHelper studentHelper;
    /**
     * Shared by every task that shows a progress dialog. Each onPreExecute overwrites it, so when
     * tasks overlap, a task's onPostExecute dismisses the most recently registered dialog rather
     * than its own. It is a raw WeakReference, so readers cast the result of get() back to
     * ProgressDialog.
     */
    WeakReference dialogRefrence;
    ConfigHelper configHelper;
    ConfigBean configBean;
    /**
     * userList holds the USER_CREDINTIALS records: the property is the upper-cased username and
     * the value is the password, as written by validateLogIn. schoolNames backs the autocomplete
     * list.
     */
    ArrayList<ConfigBean> schoolNames, userList;
    TopSchoolToast schoolToast;
    LinearLayout newUserDisplay, userDisplayLayout, listViewIfMoreThan3Users, userNameLayout, OTPLayout;
    WebServiceComunicator webSCommunicator;
    UserDisplayAdapter userAdapter;
    ListView userDisplayList;
    /**
     * The password of the account being logged in. It is set when a saved account is tapped or
     * when the form login succeeds, and getSudentInformation later passes it to
     * ValidateUserFromServer.
     */
    String strPassword = "";
    Animation scaleAnimation;
    ImageView imSchoolLogo, school_name_sync;
    TextView articleDisplayTextView, alreadyHaveOtp, privacy_policyText, txtUserName, txtUserOTP, txtMarketPlace;
    String mobileNotext, schoolNameText;
    CheckBox privacy_chechkbox;
    ExecutorService service = Executors.newSingleThreadExecutor();
    /**
     * Request code checked in onActivityResult to recognise results from Google Sign-In.
     */
    private static final int RC_SIGN_IN = 7;
    private GoogleApiClient mGoogleApiClient;
    private SignInButton btnSignIn;
    /**
     * Static, so it outlives this activity instance for the whole process. It is only ever set to
     * true, when a saved-account tap finds that the stored academic year ids differ.
     * getSudentInformation reads it to choose its failure message.
     */
    private static boolean academicyearCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_screen_layout);
        // The action bar title is wrapped in an HTML font tag so that Html.fromHtml renders the
        // app name in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + getResources().getString(R.string.custom_app_name) + "</font>"));
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setIcon(R.drawable.login_screen_icon);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Runs before any other setup so that the splash-screen record exists as soon as the login
        // screen has been reached.
        setFlsgToShowSplashScreenOnce();
        topicSubscribe();

        // Google Login Code
        btnSignIn = (SignInButton) findViewById(R.id.btn_sign_in);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Set the dimensions of the sign-in button.
        btnSignIn.setSize(SignInButton.SIZE_WIDE);
        // The button shows the same scopes as the sign-in options built above, which here are the
        // default profile scopes plus email.
        btnSignIn.setScopes(gso.getScopeArray());
        btnSignIn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signs out any account that the auto-managed client holds, for example one
                // restored by silentSignIn in onStart. The result callback ignores the status, so
                // the screen switch below does not wait for it.
                signOut();
                // The school name is read at tap time. The snapshot taken further down in onCreate
                // would be stale by then.
                String strSchoolName = schoolNameEditText.getText().toString();
                Log.e("strSchoolName", " : " + strSchoolName);

                // A school name is required. An empty field gets focus and the soft keyboard is
                // requested instead of navigating. A non-empty name is passed as the "school_name"
                // extra, and finish() removes this screen from the back stack.
                if (!strSchoolName.equalsIgnoreCase("")) {
                    Intent tIntent = new Intent(LogInScreen.this, GmailLoginActivity.class);
                    tIntent.putExtra("school_name", strSchoolName);
                    startActivity(tIntent);
                    finish();
                } else {
                    schoolNameEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(schoolNameEditText, InputMethodManager.SHOW_IMPLICIT);
                    Toast.makeText(LogInScreen.this, "Please select school name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        usernameEditText = (EditText) findViewById(R.id.username_edittext);
        passwordEditText = (EditText) findViewById(R.id.password_edittext);
        schoolNameEditText = (AutoCompleteTextView) findViewById(R.id.schoolname_edittext);
        mobileNoEdittext = (EditText) findViewById(R.id.mobile_no_edittext);

        getOTPBtn = (Button) findViewById(R.id.sign_in_button);
        addNewAccount = (Button) findViewById(R.id.add_new_user_account);
        newUserDisplay = (LinearLayout) findViewById(R.id.sign_in_layout);
        userDisplayLayout = (LinearLayout) findViewById(R.id.user_display_layout);
        userDisplayList = (ListView) findViewById(R.id.user_accounts_details);
        listViewIfMoreThan3Users = (LinearLayout) findViewById(R.id.listViewIfMoreThan3Users);
        school_name_sync = (ImageView) findViewById(R.id.school_name_sync);
        articleDisplayTextView = (TextView) findViewById(R.id.article_display_textview);
        txtMarketPlace = (TextView) findViewById(R.id.MarketPlaceTextView);

        alreadyHaveOtp = (TextView) findViewById(R.id.already_hv_otp_btn);
        privacy_policyText = (TextView) findViewById(R.id.privacy_policyText);
        privacy_chechkbox = (CheckBox) findViewById(R.id.privacy_checkbox);

        schoolNameText = schoolNameEditText.getText().toString();
        mobileNotext = mobileNoEdittext.getText().toString();

        userNameLayout = (LinearLayout) findViewById(R.id.userNameLayout);
        OTPLayout = (LinearLayout) findViewById(R.id.OTPLayout);

        txtUserName = (TextView) findViewById(R.id.txtUserName);
        txtUserOTP = (TextView) findViewById(R.id.txtUserOTP);
        imSchoolLogo = (ImageView) findViewById(R.id.school_logo);

        final View viewUsername = (View) findViewById(R.id.viewUsername);
        final View viewOTP = (View) findViewById(R.id.viewOTP);

        privacy_policyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show Privacy Policy Details
                Intent tIntent = new Intent(LogInScreen.this, PrivacyPolicyActivity.class);
                startActivity(tIntent);
            }
        });

        // Switches to username mode. The submit handler decides the login path by comparing the
        // button label with "Get OTP", so setting any other label here, such as "Submit", routes
        // the next tap to the username and password check. The mobile field is cleared so that a
        // stale number is not carried over.
        txtUserName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                userNameLayout.setVisibility(View.VISIBLE);
                viewUsername.setVisibility(View.VISIBLE);

                OTPLayout.setVisibility(View.GONE);
                viewOTP.setVisibility(View.GONE);
                mobileNoEdittext.setText("");
                getOTPBtn.setText("Submit");
            }
        });

        // Switches to OTP mode, which is the opposite of the username toggle. The "Get OTP" label
        // is what makes the submit handler call GetOTP, and the credential fields are cleared.
        txtUserOTP.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OTPLayout.setVisibility(View.VISIBLE);
                viewOTP.setVisibility(View.VISIBLE);

                userNameLayout.setVisibility(View.GONE);
                viewUsername.setVisibility(View.GONE);

                usernameEditText.setText("");
                passwordEditText.setText("");
                getOTPBtn.setText("Get OTP");
            }
        });

        configHelper = new ConfigHelper(getApplicationContext());
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale);
        configHelper = new ConfigHelper(getApplicationContext());
        // ANDROID_ID is a per-device identifier kept as deviceID for the OTP request.
        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        schoolNames = new ArrayList<>();
        // School names come first from the list cached in the application context. If that is
        // empty, they are read from the TOPSCHOOL_SCHOOL_NAMES records and written back to the
        // cache. Any exception is only logged, which leaves whatever list was last assigned.
        try {
            schoolNames = ((TopSchoolAppContext) getApplicationContext()).getSchoolnameList();
            if (schoolNames.size() == 0 || schoolNames == null) {
                schoolNames = configHelper.fetchAllRecordsFromPropertType(Constants.TOPSCHOOL_SCHOOL_NAMES);
                ((TopSchoolAppContext) getApplicationContext()).setSchoolnameList(schoolNames);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the stored push-token record into the configBean field. When its value is the
        // stored timeout error text, FcmHelpersKt.registerGCM is called again. The value of this
        // record is what later requests send as the gcm id.
        try {
            configBean = new ConfigBean();
            this.configBean = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
            if (this.configBean.getValue() != null && this.configBean.getValue().equals("Error :TIMEOUT")) {
                FcmHelpersKt.registerGCM(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Build variants are chosen through string resources. In a custom app that serves several
        // schools, and in any non-custom app, the field autocompletes from the school list once
        // two characters are typed. In a single-school custom app, the name is fixed and the field
        // is disabled.
        String isCustomeApp = getResources().getString(R.string.is_custome_app);
        if (isCustomeApp.equals("true")) {
            String isCustomeAppMultipleSchools = getResources().getString(R.string.is_custome_app_multiple_schools);
            if (isCustomeAppMultipleSchools.equals("true")) {
                if (schoolNames != null) {
                    schoolnameslist = Utility.getSchoolNameList(schoolNames);
                    ArrayAdapter adapter = new ArrayAdapter(this, R.layout.custom_autocomplete_list_item, R.id.autoCompleteItem, schoolnameslist);
                    schoolNameEditText.setThreshold(2);
                    schoolNameEditText.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    schoolNameEditText.setAdapter(adapter);
                }
            } else {
                // In a single-school custom app the school name comes from resources. The submit
                // handler skips the list check for this variant, so this fixed name is accepted as
                // it is.
                schoolNameEditText.setText(getResources().getString(R.string.school_name));
                schoolNameEditText.setEnabled(false);
            }
        } else {

            if (schoolNames != null) {
                schoolnameslist = Utility.getSchoolNameList(schoolNames);
                ArrayAdapter adapter = new ArrayAdapter(this, R.layout.custom_autocomplete_list_item, R.id.autoCompleteItem, schoolnameslist);
                schoolNameEditText.setThreshold(2);
                schoolNameEditText.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                schoolNameEditText.setAdapter(adapter);
            }
        }
        schoolToast = new TopSchoolToast(getApplicationContext());

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));

        userList = new ArrayList<>();
        // Each saved login adds one USER_CREDINTIALS record, so the size of this list is the
        // number of accounts shown on the saved-account panel.
        userList = configHelper.fetchAllRecordsFromPropertType(Constants.USER_CREDINTIALS);

        // With four or more saved accounts, the container's height is fixed at 1000 pixels
        // (LayoutParams height is in pixels), so the list scrolls inside it instead of growing the
        // page. The touch listener below lets that inner scroll work.
        if (userList.size() > 3) {
            ViewGroup.LayoutParams params = listViewIfMoreThan3Users.getLayoutParams();
            int lHeigth = 1000;
            params.height = lHeigth;
            listViewIfMoreThan3Users.setLayoutParams(params);
        }

        // getStringExtra returns null for an absent extra, so without these extras both fields
        // stay null and the saved-account panel is eligible to show.
        try {
            Intent intent = getIntent();
            FROM_OTP_SCREEN = intent.getStringExtra("");
            ALREADY_OTP = intent.getStringExtra("ALREADY_OTP");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shortcut to the OTP entry screen appears only when the intent carried exactly the
        // text "ALREADY_OTP".
        if (ALREADY_OTP != null && ALREADY_OTP.equals("ALREADY_OTP"))
            alreadyHaveOtp.setVisibility(View.VISIBLE);

        alreadyHaveOtp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The OTP entry screen opens without finish(), so pressing back returns to this
                // form.
                Intent intent = new Intent(LogInScreen.this, LogInUsingOTPScreen.class);
                startActivity(intent);
            }
        });

        // The new-login form is shown when there are no saved accounts, or when the screen was
        // opened from the OTP flow. Otherwise the saved-account list is shown and storage
        // permission is checked first.
        if (userList == null || userList.size() == 0 || FROM_OTP_SCREEN != null || ALREADY_OTP != null) {
            userDisplayLayout.setVisibility(View.GONE);
            newUserDisplay.setVisibility(View.VISIBLE);
            imSchoolLogo.setVisibility(View.VISIBLE);

        } else {
            // Read and write file permission
            int mVersion = android.os.Build.VERSION.SDK_INT;
            // Runtime permissions apply from API 23. Both read and write storage are requested
            // with request code 1. onRequestPermissionsResult only looks at code 6, so the answer
            // to this request triggers no further action on this screen.
            if (mVersion >= android.os.Build.VERSION_CODES.M) {
                int readExternalPermision = ContextCompat.checkSelfPermission(LogInScreen.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                int writeExternalPermision = ActivityCompat.checkSelfPermission(LogInScreen.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //permission is not granted
                if (readExternalPermision != PackageManager.PERMISSION_GRANTED || writeExternalPermision != PackageManager.PERMISSION_GRANTED) {

                    // If the user denied storage before, a dialog explains the reason first and
                    // repeats the request from its Ok button. Otherwise the request is made at
                    // once.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LogInScreen.this);
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.setTitle("Storage Permission");
                        alertDialog.setMessage("Storage permission required to store profile image and school logo on sdcard");

                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(LogInScreen.this, new String[]
                                        {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        });
                        alertDialog.show();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
            }
            // Shows one row per saved credential record. The OTP shortcut and the logo are hidden
            // while this list is on screen.
            userDisplayLayout.setVisibility(View.VISIBLE);
            alreadyHaveOtp.setVisibility(View.GONE);
            newUserDisplay.setVisibility(View.GONE);
            imSchoolLogo.setVisibility(View.GONE);
            userAdapter = new UserDisplayAdapter(LogInScreen.this, userList);
            userDisplayList.setAdapter(userAdapter);
        }

        addNewAccount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                newUserLogIn();
            }
        });

        school_name_sync.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs with the application context. The task's onPostExecute still rebuilds the
                // autocomplete list in this activity.
                new syncSchoolNamesOnLogin(getApplicationContext()).execute();
            }
        });

        // Together with the touch listener below, this lets the account list scroll even though it
        // sits inside another scrolling parent.
        userDisplayList.setNestedScrollingEnabled(true);

        userDisplayList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    //For Down event
                    case MotionEvent.ACTION_DOWN:
                        // On both down and up events the parent is told not to intercept, so the
                        // ListView keeps the gesture. The listener then passes every event to the
                        // list's own onTouchEvent and returns true, which consumes the event.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    //For Up event
                    case MotionEvent.ACTION_UP:
                        //Disallow the touch request for parent scroll
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                //Handle ListView touch events.
                view.onTouchEvent(motionEvent);
                return true;
            }
        });

        userDisplayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Plays the scale animation on the tapped row before the lookups run. Every lookup
                // in this handler is synchronous on the main thread.
                view.startAnimation(scaleAnimation);
                String userId = null;
                try {
                    // property is the user name, value is the password
                    ConfigBean configBean = (ConfigBean) parent.getItemAtPosition(position);
                    ConfigBean userConfigurationBean = new ConfigBean();
                    configHelper = new ConfigHelper(getApplicationContext());

                    // Looks up the record whose property type is the username. validateLogIn saved
                    // it with the user id as its value, so userConfigurationBean.getValue() is the
                    // user id. For example, a username ABC saved with a response of 42 gives the
                    // value 42.
                    userConfigurationBean = configHelper.fetchRecordsByProprtyType(configBean.getProperty());
                    ConfigBean schoolInfoConfigBean = new ConfigBean();
                    // The school id comes from the record keyed by the user id plus "_" plus
                    // SCHOOL_ID_INFO.
                    schoolInfoConfigBean = configHelper.fetchRecordsByProprtyType(userConfigurationBean.getValue() + "_" + Constants.SCHOOL_ID_INFO);
                    userId = userConfigurationBean.getValue();

                    // Stores the id of the account being opened under USER_ID_CRASH, replacing the
                    // previous one on each tap.
                    ConfigBean userIdCrash = new ConfigBean();
                    userIdCrash.setProperty(Constants.USER_ID_CRASH);
                    userIdCrash.setValue(userId);
                    userIdCrash.setPropertyType(Constants.USER_ID_CRASH);
                    configHelper.addConfiguration(userIdCrash);

                    strPassword = configBean.getValue();
                    String schoolId = schoolInfoConfigBean.getValue();
                    String schoolIcontext = Utility.getSchoolIconKey(getApplicationContext(), userId);

                    ConfigBean blockConfigBean = new ConfigBean();
                    // Any non-null block value for this user stops the login here. Only the value
                    // "1" shows a message; any other non-null value ends the tap silently.
                    blockConfigBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.CALL_BLOCK_STUDENT);

                    if (blockConfigBean.getValue()!= null){
                        if (blockConfigBean.getValue().equals("1")){
                            Toast.makeText(getApplicationContext(), "Login is currently unavailable or disabled. Please contact school if issue persists." , Toast.LENGTH_LONG).show();
                        }
                    }
                    else {
                        // Creates the per-user gallery-update flag as "false" when none exists
                        // yet. The online branch below only starts a full server validation when
                        // this flag reads "true".
                        ConfigBean galleryCall = new ConfigBean();
                        galleryCall = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.CALL_GALLERY_UPDATE);

                        if (galleryCall.getValue() == null) {
                            ConfigBean bean = new ConfigBean();
                            bean.setProperty(userId + "_" + Constants.CALL_GALLERY_UPDATE);
                            bean.setValue("false");
                            bean.setPropertyType(userId + "_" + Constants.CALL_GALLERY_UPDATE);
                            configHelper.addConfiguration(bean);
                        }

                        studentHelper = new StudentDBHelper(getApplicationContext());
                        studentBean = new StudentBean();
                        // A missing student row, or one without a first name, means that this
                        // account's data was never fully loaded. In that case the full first-login
                        // chain starts from the icon download when the device is online.
                        studentBean = studentHelper.fetchRecordByUserId(userConfigurationBean.getValue());

                        ConfigBean datewiseGalleryconfigBean = new ConfigBean();
                        datewiseGalleryconfigBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.DATEWISE_GALLERY_FLAG);

                        if (studentBean == null || studentBean.getFirastname() == null) {

                            // Utility.getInternetStatus returns a type string, and only "WIFI" and
                            // "MOBILE" count as online here.
                            String internetStatus = Utility.getInternetStatus(getApplicationContext());
                            if ("WIFI".equals(internetStatus) || "MOBILE".equals(internetStatus)) {
                                new getSchoolIconFromServer(getApplicationContext(), schoolIcontext, userId, schoolId, null, schoolId).execute();
                            } else {

                                // A final copy is needed so that the dialog's anonymous listener
                                // can capture the user id.
                                final String offlineUserId = userId;
                                AlertDialog.Builder dialog = new AlertDialog.Builder(LogInScreen.this);
                                dialog.setTitle("Application Access")
                                        .setMessage("Do you want to access application without Internet ?")
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Offline access opens Main for this user without
                                                // any server check.
                                                Intent tIntent = new Intent(LogInScreen.this, Main.class);
                                                tIntent.putExtra("USER_ID", offlineUserId);
                                                tIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivity(tIntent);
                                            }
                                        })
                                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            }
                        } else {

                            String internetStatus = Utility.getInternetStatus(getApplicationContext());
                            if ("WIFI".equals(internetStatus) || "MOBILE".equals(internetStatus)) {

                                // In this branch, the school id passed to the tasks comes from
                                // Utility.getSchoolIdDetails rather than from the SCHOOL_ID_INFO
                                // record read above.
                                String schoolIdDetails = Utility.getSchoolIdDetails(getApplicationContext(), userConfigurationBean.getValue());

                                String calllgalery = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.CALL_GALLERY_UPDATE).getValue();
                                // A gallery flag of "true" sends the saved username and password
                                // through ValidateUserFromServer, which opens Main only when the
                                // server answers "true".
                                if ("true".equals(calllgalery)) {
                                    new ValidateUserFromServer(LogInScreen.this, configBean.getProperty(),
                                            configBean.getValue(), userConfigurationBean.getValue(), schoolIdDetails).execute();
                                } else if (datewiseGalleryconfigBean.getValue() == null) {
                                    new getDatewiseAlbumDetailsInbackground(userId, schoolIdDetails).execute();

                                    LogInScreen.this.configBean = new ConfigBean();
                                    LogInScreen.this.configBean = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
                                    if (!"Error :INVALID_TARGET_VERSION".equalsIgnoreCase(LogInScreen.this.configBean.getValue())) {
                                        Intent tIntent = new Intent(LogInScreen.this, Main.class);
                                        tIntent.putExtra("USER_ID", userId);
                                        tIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(tIntent);
                                    } else {
                                        new sendLogoutdetails(userId, LogInScreen.this.configBean.getValue()).execute();
                                    }
                                } else {
                                    // Compares the stored current and updated academic year ids.
                                    // If they match, CheckForAcademicYearChange verifies the
                                    // credentials. If they differ, the cached per-year data is
                                    // cleared and the login restarts from the icon download.
                                    ConfigBean acadmicYearConfigBean = new ConfigBean();
                                    acadmicYearConfigBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                                    ConfigBean configBeanYr = new ConfigBean();
                                    configBeanYr = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_UPDATED_ACADEMIC_YEAR);
                                    String currentAcademicYear = acadmicYearConfigBean.getValue();
                                    // A missing current year becomes "", and "" only equals "", so
                                    // a missing current year never matches and always takes the
                                    // reset path. For example, current "12" with updated "12"
                                    // validates, while current "12" with updated "13" resets.
                                    if (currentAcademicYear == null) {
                                        currentAcademicYear = "";
                                    }
                                    boolean isAcademicYear = true;
                                    if (currentAcademicYear == null && currentAcademicYear.equals("null") || currentAcademicYear.equals(configBeanYr.getValue())) {

                                    } else {
                                        isAcademicYear = false;
                                        // Recorded so that, if the student fetch later fails,
                                        // getSudentInformation reports that the student has not
                                        // been transferred instead of showing a generic server
                                        // error.
                                        academicyearCall = true;
                                    }
                                    strPassword = configBean.getValue();
                                    if (isAcademicYear) {
                                        new CheckForAcademicYearChange(LogInScreen.this, configBean.getProperty(),
                                                configBean.getValue(), userConfigurationBean.getValue(), schoolIdDetails).execute();
                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                "Academic year has changed, please wait till latest data is synced", Toast.LENGTH_LONG).show();
                                        //delete notifications, timetable, fees data on change academic year and fetch latest data
                                        new NotificationDBHelper(LogInScreen.this).deleteAllNotificationsOnLogout(userId);
                                        new TimeTableDbHelper(LogInScreen.this).deleteTimeTableDetails(userId);
                                        // Fee rows are deleted only for the year that is being
                                        // replaced, while notifications, timetable and feedback
                                        // are deleted for the user as a whole.
                                        new PaidFeesDBHelper(LogInScreen.this).deleteFeesDetails(userId, currentAcademicYear);

                                        // This local helper shadows the field for the rest of the
                                        // branch.
                                        ConfigHelper configHelper = new ConfigHelper(LogInScreen.this);

                                        // The three removed records are keyed by user id, old year
                                        // id and a constant. The fee-package record is removed by
                                        // value, the other two by property type.
                                        configHelper.deleteRecordsByValue(userId + "_" + currentAcademicYear + "_" + Constants.FEES_PACKAGE_DETAILS);
                                        configHelper.deleteRecordByPropertyTyape(userId + "_" + currentAcademicYear + "_" + Constants.IS_ACAD_UPDATED);
                                        configHelper.deleteRecordByPropertyTyape(userId + "_" + currentAcademicYear + "_" + Constants.CALL_FEES_UPDATE);

                                        new FeedbackDBHelper(LogInScreen.this).deleteFeedback(userId);

                                        // configBean here is the list item's local variable, not
                                        // the activity field, and it is reused after its password
                                        // was copied into strPassword. The two flags written below
                                        // are both set to "true" for this user.
                                        configBean = new ConfigBean();
                                        configBean.setProperty(userId + "_" + Constants.CALL_TIMETABLE_UPDATE);
                                        configBean.setValue("true");
                                        configBean.setPropertyType(userId + "_" + Constants.CALL_TIMETABLE_UPDATE);
                                        configHelper.addConfiguration(configBean);

                                        configBean = new ConfigBean();
                                        configBean.setProperty(userId + "_" + Constants.IS_ACAD_UPDATED);
                                        configBean.setValue("true");
                                        configBean.setPropertyType(userId + "_" + Constants.IS_ACAD_UPDATED);
                                        configHelper.addConfiguration(configBean);
                                        ArrayList<ConfigBean> calendarEventConfigBeanList = new ArrayList<>();
                                        // Each calendar summary record's property carries a month
                                        // id between its first and second underscores. For
                                        // example, "u7_03_x" gives "03_x" after the first
                                        // underscore and then "03", so the record keyed u7_03 plus
                                        // CALENDER_EVENT_DETAILS is deleted. A property without a
                                        // second underscore makes substring throw, and the catch
                                        // then stops the remaining deletions.
                                        calendarEventConfigBeanList = configHelper.fetchAllRecordsFromPropertType(userId + "_" + Constants.CALENDER_DETAILS);
                                        if (calendarEventConfigBeanList.size() > 0) {
                                            //delete calendar event details
                                            try {
                                                for (int i = 0; i < calendarEventConfigBeanList.size(); i++) {
                                                    ConfigBean calendarConfigBean = calendarEventConfigBeanList.get(i);
                                                    String key = calendarConfigBean.getProperty();
                                                    String value = key.substring(key.indexOf("_") + 1);
                                                    String monthId = value.substring(0, value.indexOf("_"));
                                                    configHelper.deleteRecordByPropertyTyape(userId + "_" + monthId + "_" + Constants.CALENDER_EVENT_DETAILS);
                                                }

                                                configHelper.deleteRecordByPropertyTyape(userId + "_" + Constants.CALENDER_DETAILS);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        try {
                                            // Once the cached data has been cleared, the login
                                            // restarts like a first login, beginning with the
                                            // school icon.
                                            new getSchoolIconFromServer(getApplicationContext(), schoolIcontext, userId, schoolId, null, schoolId).execute();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(LogInScreen.this);
                                dialog.setTitle("Application Access")
                                        .setMessage("Do you want to access application without Internet ?")
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent tIntent = new Intent(LogInScreen.this, Main.class);
                                                // Here the user id comes from the studentBean field
                                                // loaded in this handler, not from the credentials
                                                // lookup.
                                                tIntent.putExtra("USER_ID", studentBean.getUser_id());
                                                tIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivity(tIntent);
                                            }
                                        })
                                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            }
                        }
                    }

                    // Runs after every branch above, including a blocked account, and marks
                    // UPDATE_APP as "false".
                    ConfigBean Update_App = new ConfigBean();
                    ConfigHelper configHelper = new ConfigHelper(getApplicationContext());
                    Update_App.setProperty("UPDATE_APP");
                    Update_App.setPropertyType("UPDATE_APP");
                    Update_App.setValue("false");
                    configHelper.addConfiguration(Update_App);

                } catch (Exception e) {
                    // Any failure in the lookups, for example an unsaved user id, is only logged,
                    // and the user sees no response to the tap.
                    e.printStackTrace();
                }
            }
        });

        getOTPBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The username is upper-cased before any use because saved records are keyed by
                // the upper-cased name. The password is used exactly as typed.
                final String UserName = usernameEditText.getText().toString().toUpperCase();
                String ps = passwordEditText.getText().toString();
                String num = mobileNoEdittext.getText().toString();

                boolean checkbox = privacy_chechkbox.isChecked();
                // Nothing else is checked until the privacy box is ticked.
                if (checkbox == true) {

                    String schoolName;
                    // The built-in demo credentials replace the typed school name with a fixed
                    // demo school and, further down, skip the list check.
                    if (UserName.equals("USER-DEMO1") && ps.equals("123pass"))
                        schoolName = "Demo School1";
                    else
                        schoolName = schoolNameEditText.getText().toString();

                    // isValid stays true only for a single-school custom app. Every other variant
                    // requires an exact, case-sensitive match against schoolnameslist, so a partly
                    // typed name such as "Demo" fails when the list holds "Demo School1".
                    boolean isValid = true;

                    String isCustomeApp = getResources().getString(R.string.is_custome_app);
                    if (isCustomeApp.equals("true")) {
                        String isCustomeAppMultipleSchools = getResources().getString(R.string.is_custome_app_multiple_schools);
                        if (isCustomeAppMultipleSchools.equals("true")) {
                            if (Arrays.asList(schoolnameslist).contains(schoolName)) {
                                isValid = true;
                            } else {
                                isValid = false;
                            }
                        }
                    } else {
                        if (Arrays.asList(schoolnameslist).contains(schoolName)) {
                            isValid = true;
                        } else {
                            isValid = false;
                        }
                    }

                    if (UserName.equals("USER-DEMO1") && ps.equals("123pass"))
                        isValid = true;
                    if (isValid == true) {
                        // The button label set by the two mode toggles decides the path: "Get OTP"
                        // requests an OTP, and any other label tries a username and password
                        // login.
                        if (getOTPBtn.getText().toString().equals("Get OTP")) {
                            configBean = new ConfigBean();
                            // The push-token record must be in the configBean field before GetOTP
                            // runs, because GetOTP reads the token from that field.
                            configBean = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);

                            // Both the school and the mobile number are required. An empty one has
                            // its field highlighted instead.
                            if (!schoolName.equals("") && !num.equals("")) {

                                if (getInternetStatus()) {
                                    try {
                                        InputMethodManager inputManager = (InputMethodManager) LogInScreen.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        // getCurrentFocus can return null, and the resulting
                                        // exception is caught so that the request still goes
                                        // ahead.
                                        inputManager.hideSoftInputFromWindow(LogInScreen.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    GetOTP(num, schoolName);
                                } else {
                                    schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                                    schoolToast.show();
                                }
                            } else {
                                if (schoolName.equals(""))
                                    schoolNameEditText.setBackgroundResource(R.drawable.editetext_focus_style);
                                if (num.equals(""))
                                    mobileNoEdittext.setBackgroundResource(R.drawable.editetext_focus_style);
                                schoolToast.showToast("All fields are compulsory ", Constants.FAILURE);
                                schoolToast.show();

                            }
                        } else {
                            configHelper = new ConfigHelper(getApplicationContext());
                            // Looks up the record whose property type equals the upper-cased
                            // username. A non-null value means this username was already saved on
                            // the device (its user id), so a second login is refused.
                            String username = configHelper.fetchRecordsByProprtyType(usernameEditText.getText().toString().toUpperCase()).getValue();
                            // user is not logged in yet
                            if (username == null) {
                                // here we are getting GCM id
                                configBean = new ConfigBean();
                                configBean = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);

                                if (!UserName.equals("") && !ps.equals("") && !schoolName.equals("")) {
                                    if (getInternetStatus()) {

                                        try {
                                            InputMethodManager inputManager = (InputMethodManager) LogInScreen.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            inputManager.hideSoftInputFromWindow(LogInScreen.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The edit texts are passed in so that the task can
                                        // highlight them if the server rejects the credentials.
                                        new validateLogIn(UserName, ps, schoolName, configBean.getValue(),
                                                usernameEditText, passwordEditText).execute();
                                    } else {
                                        schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                                        schoolToast.show();
                                    }

                                } else {
                                    if (UserName.equals(""))
                                        usernameEditText.setBackgroundResource(R.drawable.editetext_focus_style);

                                    if (ps.equals(""))
                                        passwordEditText.setBackgroundResource(R.drawable.editetext_focus_style);

                                    if (schoolName.equals(""))
                                        schoolNameEditText.setBackgroundResource(R.drawable.editetext_focus_style);

                                    schoolToast.showToast("All fields are compulsory ", Constants.FAILURE);
                                    schoolToast.show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "User is already logged in", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Reached when the school name is not an exact entry of the loaded list.
                        schoolNameEditText.setBackgroundResource(R.drawable.editetext_focus_style);
                        schoolToast.showToast("Incorrect school name, please select school name from the dropdown list...", Constants.FAILURE);
                        schoolToast.show();
                    }
                } else {
                    Toast.makeText(LogInScreen.this, "Please read the Privacy Policy and check the box", Toast.LENGTH_SHORT).show();
                }
            }
        });

        articleDisplayTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tIntent = new Intent(LogInScreen.this, GeneralNotificationsActivity.class);
                // User id "0" together with an empty FROM_GCM value opens the general
                // notifications without a logged-in account.
                tIntent.putExtra("USER_ID", "0");
                tIntent.putExtra("FROM_GCM", "");
                startActivity(tIntent);
            }
        });

        txtMarketPlace.setVisibility(View.VISIBLE);

        txtMarketPlace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LogInScreen.this, MarketPlaceWebviewActivity.class);
                startActivity(intent);
            }
        });

    }

    private void signOut() {
        // The empty callback means the result is ignored. The call returns at once and the caller
        // carries on.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6, the SMS request, is examined, and even a grant leads to no action.
        // The storage request's code 1 falls through the switch.
        switch (requestCode) {
            case 6: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // nothing to do once granted
                }
            }

        }
    }


    private boolean requestPermissions() {
        // Below API 23, permissions are granted at install time, so true is returned. On newer
        // devices, true is returned only when both READ_SMS and RECEIVE_SMS are granted. Otherwise
        // the request is started, with a rationale dialog if the user denied before, and false is
        // returned at once, before the user has answered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readSMSPermissionResult = ContextCompat.checkSelfPermission(LogInScreen.this,
                    Manifest.permission.READ_SMS);
            int receiveSMSPermissionResult = ActivityCompat.checkSelfPermission(LogInScreen.this,
                    Manifest.permission.RECEIVE_SMS);
            if (readSMSPermissionResult == PackageManager.PERMISSION_GRANTED && receiveSMSPermissionResult == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_SMS)) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LogInScreen.this);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setTitle("SMS Permission");
                    alertDialog.setMessage("SMS read permission required to read OTP please allow application to read sms");

                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(LogInScreen.this, new String[]
                                    {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS}, 6);

                        }
                    });
                    alertDialog.show();

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                            6);
                }
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    public void GetOTP(final String mobileNo, final String schoolName) {

        // Reads the token from the configBean field, so the caller must have loaded the
        // GCM_ID_DETAILS record into it first, as the submit handler does. The device id comes
        // from onCreate.
        new ValidateLogInViaOTP(mobileNo, this.configBean.getValue(), schoolName, this.deviceID).execute();

    }

    public void newUserLogIn() {
        // Only switches panels. The fields keep whatever they contain.
        userDisplayLayout.setVisibility(View.GONE);
        newUserDisplay.setVisibility(View.VISIBLE);
        imSchoolLogo.setVisibility(View.VISIBLE);
    }

    public void newUserLogIn(String username, String password, String mobileNo) {
        userDisplayLayout.setVisibility(View.GONE);
        newUserDisplay.setVisibility(View.VISIBLE);
        imSchoolLogo.setVisibility(View.VISIBLE);
        // The first parameter goes into the school name field, the second into the username field
        // and the third into the mobile field. ValidateUserFromServer calls this with the stored
        // school-name record's value, the username and that record's property.
        usernameEditText.setText(password);
        schoolNameEditText.setText(username);
        mobileNoEdittext.setText(mobileNo);
    }

    public boolean getInternetStatus() {
        boolean isConnected = false;
        // Every network type is scanned, and true is returned as soon as any Wi-Fi or mobile
        // network reports connected. Other types are ignored. With no networks the loop does not
        // run and the result is false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    isConnected = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    isConnected = true;
        }
        return isConnected;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // Only results carrying RC_SIGN_IN are decoded. Other request codes are handled only
            // by the superclass call.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // The result is only logged. Neither success nor failure changes the screen or the stored
        // records.
        Log.d("TAG", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();

            Log.e("TAG", "display name: " + acct.getDisplayName());
            String personName = acct.getDisplayName();
            String personEmail = acct.getEmail();

            Log.e("TAG", "Name: " + personName + ", email: " + personEmail);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Silent sign-in either completes at once from cached credentials or calls back later.
        // Both paths end in handleSignInResult, which only logs.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            // and the GoogleSignInResult will be available instantly.
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        } else {
            // Otherwise try to sign the user in silently and handle the result asynchronously.
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult googleSignInResult) {
                    handleSignInResult(googleSignInResult);
                }
            });
        }
    }


    public void setFlsgToShowSplashScreenOnce() {
        ConfigHelper configHelper = new ConfigHelper(getApplicationContext());
        // Writes SPLASH_SCREEN_SHOWN only when no flag value exists, so later launches leave the
        // stored flag unchanged.
        ConfigBean configBean = configHelper.fetchRecordsByProperty(Constants.SPLASH_SCREEN_FLAG);
        if (configBean == null || configBean.getValue() == null) {
            configBean = new ConfigBean();
            configBean.setProperty(Constants.SPLASH_SCREEN_FLAG);
            configBean.setValue(Constants.SPLASH_SCREEN_SHOWN);
            configBean.setPropertyType(Constants.SPLASH_SCREEN_FLAG);
            configHelper.addConfiguration(configBean);
        }
    }

    /**
     * Creating the app shortcut
     **/
    public void createAppShortcut(String appName,Bitmap bitmap){
        try {
            // The shortcut launches SplashScreen with ACTION_MAIN. It is requested through the
            // legacy launcher broadcast, and its label and icon come from the arguments.
            Intent shortcutIntent = new Intent(this, SplashScreen.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);

            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            getApplicationContext().sendBroadcast(addIntent);

            // APP_SHORTCUT_FLAG is set to "true" right after the broadcast, without confirmation
            // that the launcher added the shortcut. getSchoolIconFromServer reads this flag before
            // asking for another shortcut. Failures are only logged.
            ConfigBean flagConfigBean = new ConfigBean();
            configHelper = new ConfigHelper(getApplicationContext());
            flagConfigBean.setProperty(Constants.APP_SHORTCUT_FLAG);
            flagConfigBean.setValue("true");
            flagConfigBean.setPropertyType(Constants.APP_SHORTCUT_FLAG);
            configHelper.addConfiguration(flagConfigBean);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.log_in_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.app_menu_help) {
            // Help is opened with the "Login_Screen" flag and an empty user id, because no account
            // is active on this screen.
            Intent helpIntent = new Intent(LogInScreen.this, AppHelp.class);
            helpIntent.putExtra("flag", "Login_Screen");
            helpIntent.putExtra("USER_ID", "");
            helpIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(helpIntent);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right); //Will anim both the activities.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onRestart();
    }

    public String getRegistrationId(Context context) {
        // Every assignment to the configBean field in this class ends with the GCM_ID_DETAILS
        // record, so this returns the stored token value, or "" before onCreate has loaded it. The
        // context argument is not read.
        ConfigBean configBean = this.configBean;
        return configBean != null ? configBean.getValue() : "";
    }

    public void topicSubscribe() {
        // Subscribes every device that reaches this screen to the "general" topic. The call is
        // repeated on each onCreate.
        FirebaseMessaging.getInstance().subscribeToTopic("general");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Asks the server to send an OTP to the given mobile number for the chosen school. On success
     * it replaces this screen with the OTP entry screen.
     */
    public class ValidateLogInViaOTP extends AsyncTask<String, Void, String> {
        String mobileNo, gcmId, deviceId, respons,schoolName;
        ProgressDialog dialog;
        WebServiceComunicator webservicecommunicator;

        public ValidateLogInViaOTP(String mobileNo, String gcmId, String schoolName, String deviceId) {
            this.mobileNo = mobileNo;
            this.gcmId = gcmId;
            this.deviceId = deviceId;
            this.schoolName = schoolName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            webservicecommunicator = new WebServiceComunicator(LogInScreen.this.getApplicationContext());
            dialog = new ProgressDialog(LogInScreen.this);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Registers the dialog in the shared reference so that onPostExecute, or a task
            // started later, can dismiss it.
            dialogRefrence = new WeakReference(dialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {

            // The server reply is kept in a field because doInBackground returns null.
            // onPostExecute therefore reads respons, not its own argument.
            respons = webservicecommunicator.validateLogInDetailsByOTP(Constants.LOGIN_USER_BY_OTP,schoolName, this.gcmId, this.mobileNo, this.deviceId);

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
            } catch (Exception e) {
                e.printStackTrace();
            }
            // "false" marks an unregistered number and "block" a blocked user. Both keep the form
            // and set an error on the mobile field. Any other reply, including null, opens the OTP
            // entry screen with the number and school, and finishes this screen.
            if ("false".equals(respons)) {
                mobileNoEdittext.setError("Enter Registered Mobile Number ");
            } else if ("block".equals(respons)) {
                mobileNoEdittext.setError("User is blocked please contact school for details");
            } else {

                Intent intent = new Intent(LogInScreen.this, LogInUsingOTPScreen.class);
                intent.putExtra("MOBILE_NO", mobileNo);
                intent.putExtra("SCHOOL_NAME", schoolName);
                startActivity(intent);
                finish();
            }

            // Runs after every reply and resets the resend flag to "false", so the OTP screen
            // starts in its initial resend state.
            ConfigBean configBean= new ConfigBean();
            ConfigHelper configHelper = new ConfigHelper(LogInScreen.this);
            configBean.setProperty(Constants.RESEND_OTP_FLAG);
            configBean.setValue("false");
            configBean.setPropertyType(Constants.RESEND_OTP_FLAG);
            configHelper.addConfiguration(configBean);

        }
    }


    /**
     * Checks a username and password against the server. On success it stores the account records
     * that the saved-account list and later tasks rely on, then starts the school-icon step.
     */
    public class validateLogIn extends AsyncTask<String, Void, String> {

        String userName, password, schoolName, gcmId, response = "";

        EditText userNameEditetext, passwordEditetext;
        ProgressDialog dialog;
        ConfigHelper configHelper;
        ConfigBean configBean;

        public validateLogIn(String userName, String password, String schoolName, String gcmId,
                             EditText userNameEditetext, EditText passwordEditetext) {
            this.userName = userName;
            this.password = password;
            this.schoolName = schoolName;
            this.gcmId = gcmId;
            this.userNameEditetext = userNameEditetext;
            this.passwordEditetext = passwordEditetext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(LogInScreen.this);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.close_button);
            imgCancel.setVisibility(View.GONE);

            // Replaces the activity-level communicator instead of using a field of this task.
            // getSudentInformation later replaces it again.
            webSCommunicator = new WebServiceComunicator(getApplicationContext());

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // A JSONException leaves response at its initial "", which onPostExecute reports
                // as a network issue.
                response = webSCommunicator.validateSignInDetails(Constants.LOGIN_FUNCTION_NAME, schoolName, gcmId, userName, password);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog.isShowing())
                dialog.dismiss();

            // An empty or null reply is a network failure. The text "null" means rejected
            // credentials. Any other text is the new user id.
            if (response != null && !response.equals("")) {

                if (!response.equals("null")) {
                    // Kept for the later ValidateUserFromServer call made from
                    // getSudentInformation.
                    strPassword = password;

                    configHelper = new ConfigHelper(getApplicationContext());
                    configBean = new ConfigBean();
                    // The property type is the user id plus "_" plus the username, with no
                    // property set. ValidateUserFromServer reads this record back to refill the
                    // school name when the password is rejected.
                    configBean.setValue(schoolName);// school name
                    configBean.setPropertyType(response + "_" + userName);
                    configHelper.addConfiguration(configBean);

                    configBean = new ConfigBean();
                    configBean.setProperty(Constants.USER_ID);
                    configBean.setPropertyType(Constants.USER_ID);
                    configBean.setValue(response);

                    // for multiple users (user id looked up by user name)
                    configBean = new ConfigBean();
                    // Keyed by the username as the property type, this record lets a saved-account
                    // tap and the already-logged-in check in the submit handler both map a
                    // username to its user id.
                    configBean.setProperty(response + "_" + Constants.USER_ID);
                    configBean.setValue(response);
                    configBean.setPropertyType(userName);
                    configHelper.addConfiguration(configBean);

                    configHelper.addConfiguration(configBean);

                    configBean = new ConfigBean();
                    // One credentials record per account. The saved-account list shows these
                    // records, and a tap reads the username and password from them.
                    configBean.setProperty(userName);// username
                    configBean.setValue(password);// password
                    configBean.setPropertyType(Constants.USER_CREDINTIALS);
                    configHelper.addConfiguration(configBean);

                    configBean = new ConfigBean();
                    // The school name is stored twice, once keyed by username and once by user id.
                    // getSchoolIconFromServer reads the user-id copy to label the app shortcut.
                    configBean.setProperty(userName + "_" + Constants.SCHOOL_AND_USERNAME);
                    configBean.setValue(schoolName);// School Name
                    configBean.setPropertyType(userName + "_" + Constants.SCHOOL_AND_USERNAME);
                    configHelper.addConfiguration(configBean);

                    // school name keyed by user id
                    configBean = new ConfigBean();
                    configBean.setProperty(response + "_" + Constants.SCHOOL_AND_USERNAME);
                    configBean.setValue(schoolName);// School Name
                    configBean.setPropertyType(response + "_" + Constants.SCHOOL_AND_USERNAME);
                    configHelper.addConfiguration(configBean);

                    configBean = new ConfigBean();
                    // Maps the user id back to the username. getSudentInformation treats a missing
                    // record as an account that was not registered here.
                    configBean.setProperty(response);
                    configBean.setValue(userName);// username
                    configBean.setPropertyType(response);
                    configHelper.addConfiguration(configBean);

                    configBean = new ConfigBean();
                    configBean.setProperty(response + "_" + Constants.USER_ID);
                    configBean.setValue(response);
                    configBean.setPropertyType(userName);
                    configHelper.addConfiguration(configBean);


                // Still inside the success branch. The per-user gallery flag is created as "false"
                // if absent, matching the rule used when a saved account is tapped.
                ConfigBean ConfigBeanGallery = new ConfigBean();
                ConfigBeanGallery = configHelper.fetchRecordsByProprtyType(response + "_" + Constants.CALL_GALLERY_UPDATE);

                if (ConfigBeanGallery.getValue() == null) {
                    ConfigBean bean = new ConfigBean();
                    bean.setProperty(response + "_" + Constants.CALL_GALLERY_UPDATE);
                    bean.setValue("false");
                    bean.setPropertyType(response + "_" + Constants.CALL_GALLERY_UPDATE);
                    configHelper.addConfiguration(bean);
                }

                    // The next step in the chain downloads the school icon and, when that
                    // succeeds, fetches the student details.
                    String schoolId = Utility.getSchoolIdDetails(getApplicationContext(), response);
                    String schoolIcontext = Utility.getSchoolIconKey(getApplicationContext(), this.response);
                    new getSchoolIconFromServer(getApplicationContext(), schoolIcontext, this.response, schoolId, this.dialog, schoolName).execute();
                } else {
                    // The spinner was already dismissed above, so the check below only matters if
                    // another dialog has been shown since.
                    this.userNameEditetext.setBackgroundResource(R.drawable.editetext_focus_style);
                    this.passwordEditetext.setBackgroundResource(R.drawable.editetext_focus_style);
                    schoolToast.showToast("Kindly login with correct credentials!", Constants.FAILURE);
                    schoolToast.show();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            } else {
                schoolToast.showToast("Network issue, please try after sometime.", Constants.FAILURE);
                schoolToast.show();
            }

        }
    }

    /**
     * Fetches the date-wise album details for one user. Its completion only records that the fetch
     * has been done.
     */
    public class getDatewiseAlbumDetailsInbackground extends AsyncTask<String, Void, String> {
        String userId;
        String type = "5";
        String SchoolId;
        WebServiceComunicator webServiceComunicator;

        public getDatewiseAlbumDetailsInbackground(String userId, String schoolId) {
            this.userId = userId;
            this.SchoolId = schoolId;
        }


        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            webServiceComunicator = new WebServiceComunicator(LogInScreen.this);

        }

        @Override
        protected String doInBackground(String... params) {

            // The fixed type "5" is sent with the user and school ids. The call's return value is
            // discarded.
            webServiceComunicator.getStudentDetails(userId, type, SchoolId);
            return null;
        }

        @Override

        protected void onPostExecute(String s) {

            super.onPostExecute(s);

            // Set after every run, whether or not the fetch returned data, so a saved-account tap
            // does not take the album branch again for this user. It writes through the activity's
            // configHelper field.
            ConfigBean configbean = new ConfigBean();
            configbean.setProperty(userId + "_" + Constants.DATEWISE_GALLERY_FLAG);
            configbean.setValue("true");
            configbean.setPropertyType(userId + "_" + Constants.DATEWISE_GALLERY_FLAG);
            configHelper.addConfiguration(configbean);
        }
    }

    /**
     * Refreshes the school list from the server when the sync icon is tapped, then rebuilds the
     * autocomplete from the stored records.
     */
    private class syncSchoolNamesOnLogin extends AsyncTask<String, Void, String> {
        Context mContext;
        WebServiceComunicator webservicecommunicator;
        ProgressDialog dialog;
        String configlist;

        public syncSchoolNamesOnLogin(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.webservicecommunicator = new WebServiceComunicator(mContext);
            this.dialog = new ProgressDialog(LogInScreen.this);
            this.dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Shares the dialog through the activity-level reference, so a task started meanwhile
            // can take over that slot before onPostExecute reads it.
            LogInScreen.this.dialogRefrence = new WeakReference(this.dialog);
            this.dialog.show();
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setContentView(R.layout.dialog_spinner_layout);
        }

        @Override
        protected String doInBackground(String... params) {

            configlist = webservicecommunicator.getSchoolNameForLogin();

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            this.dialog = (ProgressDialog) LogInScreen.this.dialogRefrence.get();
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            configHelper = new ConfigHelper(getApplicationContext());
            // The list is read back from the TOPSCHOOL_SCHOOL_NAMES records rather than taken from
            // the server reply, and the app-context cache is replaced with it.
            schoolNames = configHelper.fetchAllRecordsFromPropertType(Constants.TOPSCHOOL_SCHOOL_NAMES);
            ((TopSchoolAppContext) getApplicationContext()).setSchoolnameList(schoolNames);

            if (schoolNames != null) {
                // Replacing schoolnameslist also updates the list that the submit handler checks
                // school names against.
                schoolnameslist = Utility.getSchoolNameList(schoolNames);
                ArrayAdapter adapter = new ArrayAdapter(this.mContext, R.layout.custom_autocomplete_list_item, R.id.autoCompleteItem, schoolnameslist);
                schoolNameEditText.setThreshold(2);

                schoolNameEditText.setAdapter(adapter);
            }
        }
    }


    /**
     * Runs when the stored current and updated academic year ids differ after a successful server
     * check. It fetches the profile for each year and then opens Main.
     */
    private class getProfileUpdateDetails extends AsyncTask<String, Void, String> {

        Context mContext;
        String schoolId;
        String userId;
        WebServiceComunicator webcommunicator;
        ArrayList<StudentBean> studentDetails;
        ProgressDialog dialog;

        public getProfileUpdateDetails(Context mContext, String userId, String schoolId) {
            this.mContext = mContext;
            this.userId = userId;
            this.schoolId = schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(LogInScreen.this);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogRefrence = new WeakReference(dialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);

            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.close_button);
            imgCancel.setVisibility(View.GONE);
            webcommunicator = new WebServiceComunicator(mContext);
        }

        @Override
        protected String doInBackground(String... params) {

            // Requests the year-wise profile with the MENU_STUDENT_ACADEMIC_YEAR_DETAILS menu
            // constant.
            studentDetails = webcommunicator.getStudentProflieYearWise(this.userId, Constants.MENU_STUDENT_ACADEMIC_YEAR_DETAILS, schoolId);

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
            } catch (Exception e) {
                e.printStackTrace();
            }

                    // Main opens with this user's id whatever the fetch returned, and the two
                    // login flags are saved only afterwards.
                    Intent tIntent = new Intent(LogInScreen.this, Main.class);
                    tIntent.putExtra("USER_ID", this.userId);
                    tIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(tIntent);

            // Both preference keys get fixed marker strings rather than the real username.
            SharedPrefrence.MySP.saveSP(getApplicationContext(), SharedPrefrence.MySP.LOGIN_USERNAME, "loginUsername");
            SharedPrefrence.MySP.saveSP(getApplicationContext(), SharedPrefrence.MySP.LOGIN_CHECK, "loginCheckTrue");

        }
    }


    /**
     * Fetches the student details after the icon download. With a usable local student row and a
     * network, it hands over to ValidateUserFromServer for the final credential check.
     */
    public class getSudentInformation extends AsyncTask<String, Void, String> {
        Context mContext;
        String schoolId;
        String userId;
        WebServiceComunicator webcommunicator;
        ArrayList<StudentBean> studentDetails;
        ProgressDialog dialog;
        String uName;
        ConfigBean configBean;
        ConfigHelper confighelper;
        Fragment fragment;

        public getSudentInformation(Context mContext, String userId, String schoolId, ProgressDialog dialog) {
            this.mContext = mContext;
            this.userId = userId;
            this.schoolId = schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(LogInScreen.this);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogRefrence = new WeakReference(dialog);
            // The dialog is only shown while the activity is not finishing. The configuration
            // calls below still run on the unshown dialog.
            if (!isFinishing()) {
                dialog.show();
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);

            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.close_button);
            imgCancel.setVisibility(View.GONE);
            confighelper = new ConfigHelper(LogInScreen.this.getApplicationContext());
            // Replaces the activity-level communicator, which doInBackground then uses.
            webSCommunicator = new WebServiceComunicator(LogInScreen.this.getApplicationContext());
        }

        @Override
        protected String doInBackground(String... params) {

            // A null result means that the fetch failed. onPostExecute then shows either the
            // academic-year message or a generic server error, depending on academicyearCall.
            studentDetails = webSCommunicator.getStudentDetails(this.userId, Constants.MENU_STUDENT_DETAILS, this.schoolId);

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
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (studentDetails != null) {
                ((TopSchoolAppContext) this.mContext.getApplicationContext()).setStudentDetails(studentDetails);
                // This is the user-id-to-username record that validateLogIn writes after a
                // successful login.
                ConfigBean configbean = confighelper.fetchRecordsByProprtyType(this.userId);
                if (configbean != null) {
                    studentHelper = new StudentDBHelper(getApplicationContext());
                    studentBean = new StudentBean();
                    studentBean = studentHelper.fetchRecordByUserId(this.userId);
                    if (studentBean != null && studentBean.getFirastname() != null) {

                        String internetStatus = Utility.getInternetStatus(getApplicationContext());
                        if ("WIFI".equals(internetStatus) || "MOBILE".equals(internetStatus)) {

                            String schoolId = Utility.getSchoolIdDetails(getApplicationContext(), this.userId);
                            // Looks up the username for the final check. The password comes from
                            // strPassword, which the saved-account tap or validateLogIn set.
                            this.uName = Utility.getUserNameFromUserid(LogInScreen.this, this.userId);
                            Utility.getUserNameFromUserid(LogInScreen.this, this.userId);
                            new ValidateUserFromServer(LogInScreen.this, this.uName,
                                    strPassword,
                                    this.userId, schoolId).execute();
                        } else {

                            AlertDialog.Builder dialog = new AlertDialog.Builder(LogInScreen.this);
                            dialog.setTitle("Application Access")
                                    .setMessage("Do you want to acess application without Internet ?")
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            Intent tIntent = new Intent(LogInScreen.this, Main.class);
                                            tIntent.putExtra("USER_ID", studentBean.getUser_id());
                                            tIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            startActivity(tIntent);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                        }
                    } else {
                        Toast.makeText(LogInScreen.this.getApplicationContext(), "User is not registered successfully, please sign in again with same credentials!", Toast.LENGTH_SHORT).show();
                    }
                    // Shown after both the online and the offline branches. uName is only looked
                    // up in the online branch.
                    schoolToast.showToast("Welcome " + this.uName + "!", Constants.SUCESS, userId);
                    schoolToast.show();
                } else {
                    schoolToast.showToast("Welcome user!", Constants.SUCESS, userId);
                    schoolToast.show();
                }

            } else {

                if (academicyearCall){
                    Toast.makeText(LogInScreen.this.getApplicationContext(), "Student has not been transferred yet, please contact School Admin.", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(LogInScreen.this.getApplicationContext(), "There is a problem with logging into the server.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Re-sends the saved credentials when the stored academic year ids match. On a "true" reply it
     * opens Main, unless the stored push-token record holds the invalid-target-version error.
     */
    private class CheckForAcademicYearChange extends AsyncTask<String, Void, String> {


        String userName, password, result = "";
        Context mContext;
        ConfigHelper configHelper;
        WebServiceComunicator webSCommunicator;
        String userId;
        String schoolId;

        public CheckForAcademicYearChange(Context mContext, String userName, String password, String userId, String schoolId) {
            this.mContext = mContext;
            this.userName = userName;
            this.password = password;
            this.userId = userId;
            this.schoolId = schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            webSCommunicator = new WebServiceComunicator(mContext);
            this.configHelper = new ConfigHelper(this.mContext);

        }

        @Override
        protected String doInBackground(String... params) {

            // Passes null for the dialog, because this task shows no spinner of its own.
            result = webSCommunicator.sendUserLoginDetails(this.userName, this.password, this.schoolId, userId, null);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if ("true".equals(result)) {

                ConfigBean acadmicYearConfigBean = new ConfigBean();
                acadmicYearConfigBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                ConfigBean configBean1 = new ConfigBean();
                configBean1 = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_UPDATED_ACADEMIC_YEAR);
                String currentAcademicyear = acadmicYearConfigBean.getValue();

                // A current-year record holding the text "null" is replaced with the updated year
                // id, so the next comparison of the two ids succeeds.
                if (currentAcademicyear.equals("null") || currentAcademicyear == null) {
                    ConfigBean configDemoUserBean = new ConfigBean();
                    configDemoUserBean.setProperty(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                    configDemoUserBean.setValue(configBean1.getValue());
                    configDemoUserBean.setPropertyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                    configHelper.addConfiguration(configDemoUserBean);
                }
                ConfigBean configBean = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
                // An invalid-target-version error stored as the token value sends the logout
                // details instead of opening Main.
                if (!"Error :INVALID_TARGET_VERSION".equalsIgnoreCase(configBean.getValue())) {
                    Intent tIntent = new Intent(LogInScreen.this, Main.class);
                    tIntent.putExtra("USER_ID", userId);
                    tIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(tIntent);
                } else {
                    new sendLogoutdetails(userId, configBean.getValue()).execute();
                }

            } else {
                Toast.makeText(getApplicationContext(), "Network issue, please try after sometime.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Performs the final credential check for a stored account. On success it opens Main, or it
     * refreshes the profile first when the academic year has changed.
     */
    private class ValidateUserFromServer extends AsyncTask<String, Void, String> {
        Context mContext;
        String username;
        String password;
        String result;
        String userId;
        String schoolId;
        ProgressDialog dialog;
        String schoolName;
        ConfigHelper configHelper;
        ConfigBean schoolURLKey;

        String strURLKey = "";

        public ValidateUserFromServer(Context mContext, String username, String password, String userId, String schoolId) {
            this.mContext = mContext;
            this.userId = userId;
            this.username = username;
            this.password = password;
            this.schoolId = schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(LogInScreen.this);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogRefrence = new WeakReference(dialog);
            if (!isFinishing()) {
                dialog.show();
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.close_button);
            // Unlike the other tasks, this one leaves the close button visible and clickable on
            // its spinner.
            imgCancel.setClickable(true);
            this.schoolName = Utility.getSchoolnameByUserId(LogInScreen.this, this.userId);

            configHelper = new ConfigHelper(this.mContext);
            // The school URL key read here is used in the analytics label below.
            schoolURLKey = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
            strURLKey = schoolURLKey.getValue();

            Log.e("strURLKey1111", " : " + strURLKey);

            // Cancelling toggles the active connection off and on again
            imgCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String internetStatus = Utility.getInternetStatus(getApplicationContext());
                    if ("WIFI".equals(internetStatus)) {
                        Utility.enablewifiForDevice(getApplicationContext(), false);
                        // Wi-Fi, or mobile data, is switched off and, after a 100 ms delay on the
                        // main thread, switched back on. The dialog is then dismissed, but the
                        // running request is not cancelled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enablewifiForDevice(getApplicationContext(), true);
                            }
                        }, 100);
                    } else if ("MOBILE".equals(internetStatus)) {
                        Utility.enableMobileDatForDevice(getApplicationContext(), false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enableMobileDatForDevice(getApplicationContext(), true);
                            }
                        }, 100);

                    }
                    dialog.dismiss();
                }
            });

            configHelper = new ConfigHelper(getApplicationContext());
            webSCommunicator = new WebServiceComunicator(getApplicationContext());
            try {

                Utility.sendAnalytics(getApplicationContext(), "LogInScreen", this.strURLKey +
                        "_LogIn Screen", "On LogIn Screen", "View");

                ConfigBean acadmicYearConfigBean = new ConfigBean();
                acadmicYearConfigBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                // Sets a default current year id when none exists, so that the comparison in
                // onPostExecute always has a value.
                if (acadmicYearConfigBean.getValue() == null) {
                    ConfigBean configBean = new ConfigBean();
                    configBean.setProperty(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                    configBean.setValue(Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID);
                    configBean.setPropertyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                    configHelper.addConfiguration(configBean);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... params) {

            // Unlike CheckForAcademicYearChange, this passes its own dialog to the communicator.
            result = webSCommunicator.sendUserLoginDetails(this.username, this.password, this.schoolId, userId, dialog);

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
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if ("true".equals(result)) {

                    ConfigBean acadmicYearConfigBean = new ConfigBean();
                    acadmicYearConfigBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                    ConfigBean configBean1 = new ConfigBean();
                    configBean1 = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_UPDATED_ACADEMIC_YEAR);
                    String currentAcademicyear = acadmicYearConfigBean.getValue();

                    if (currentAcademicyear == null) {
                        currentAcademicyear = Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID;
                    }

                    // For example, a current id equal to the updated id opens Main straight away.
                    // A missing current id falls back to DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID and,
                    // unless that happens to equal the updated id, goes through
                    // getProfileUpdateDetails first.
                    if (currentAcademicyear.equals(configBean1.getValue())) {

                        Intent tIntent = new Intent(LogInScreen.this, Main.class);
                        tIntent.putExtra("USER_ID", userId);
                        tIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(tIntent);

                        SharedPrefrence.MySP.saveSP(getApplicationContext(), SharedPrefrence.MySP.LOGIN_USERNAME, "loginUsername");
                        SharedPrefrence.MySP.saveSP(getApplicationContext(), SharedPrefrence.MySP.LOGIN_CHECK, "loginCheckTrue");
                    } else {
                        new getProfileUpdateDetails(getApplicationContext(), userId, schoolId).execute();
                    }
                } else if ("null".equals(result)) {

                    // Reads the record that validateLogIn keyed by the user id plus "_" plus the
                    // username, whose value is the school name, and reopens the form with it so
                    // the user can retype the password.
                    ConfigBean configBeanForUsers = configHelper.fetchRecordsByProprtyType(userId + "_" + username);

                    newUserLogIn(configBeanForUsers.getValue(), username, configBeanForUsers.getProperty());
                    Toast.makeText(getApplicationContext(), "Incorrect Password. Please try again...", Toast.LENGTH_SHORT).show();
                } else {
                    // Network issue
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception here, for example a missing year record, is only logged, so the
                // spinner is gone and no screen opens.
                e.printStackTrace();
            }


        }
    }


    /**
     * Downloads the school logo for a user, caches and saves it, may request a launcher shortcut,
     * then continues the login with getSudentInformation and starts loading notifications.
     */
    public class getSchoolIconFromServer extends AsyncTask<String, Void, String> {

        ConfigBean configBeanOneInstanceLogo;
        ConfigHelper configHelper;
        ConfigBean configBean, schoolNameConfig;
        GalleryNameBean galleryBean;

        String schoolName;
        String schoolIconUrl = null;
        String schoolIcontext;
        String userId;
        ProgressDialog dialog;
        WebServiceComunicator wBSCommunicator;
        Context mContext;
        String schoolId;


        /**
         * Only the context, icon key, user id and school id are kept. The dialog and school name
         * arguments are not stored.
         */
        public getSchoolIconFromServer(Context mContext, String schoolIcontext, String userId, String schoolId, ProgressDialog dialog, String schoolName) {
            this.mContext = mContext;
            this.schoolIcontext = schoolIcontext;
            this.userId = userId;
            this.schoolId = schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(LogInScreen.this);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogRefrence = new WeakReference(dialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);

            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.close_button);
            imgCancel.setVisibility(View.GONE);

            configHelper = new ConfigHelper(mContext);

            wBSCommunicator = new WebServiceComunicator(mContext);

            // The logo URL is built from this user's SCHOOL_URL_KEY_INFO value. If the record is
            // null, schoolIconUrl stays null for the download.
            schoolNameConfig = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);


            // reading the logo through the school id
            configBeanOneInstanceLogo = configHelper.fetchRecordsByProprtyType(schoolId + "_" + Constants.ONE_INSTANCE_LOGO);
            // When the school's ONE_INSTANCE_LOGO flag is "true", the logo comes from a media path
            // that contains the key twice under the shared portal domain. When the flag is absent
            // or has any other value, a key containing ".in" is used as its own host, and any
            // other key becomes a subdomain of that portal.
            if (schoolNameConfig != null) {
                if (configBeanOneInstanceLogo.getValue() == null) {
                    // a key containing ".in" is already a full host name
                    if (schoolNameConfig.getValue().contains(".in")) {
                        this.schoolIconUrl = "http://" + schoolNameConfig.getValue() + "/components/com_notifint/images/logo.jpg";
                    } else {
                        this.schoolIconUrl = "http://" + schoolNameConfig.getValue() + ".portal.example/components/com_notifint/images/logo.jpg";
                    }
                } else if (configBeanOneInstanceLogo.getValue().equals("true")) {
                    this.schoolIconUrl = "http://" + schoolNameConfig.getValue() + ".portal.example/media/com_notifint/" + schoolNameConfig.getValue() + "/logo/logo.jpg";
                } else if (schoolNameConfig.getValue().contains(".in")) {
                    this.schoolIconUrl = "http://" + schoolNameConfig.getValue() + "/components/com_notifint/images/logo.jpg";
                } else {
                    this.schoolIconUrl = "http://" + schoolNameConfig.getValue() + ".portal.example/components/com_notifint/images/logo.jpg";
                }

            }

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                galleryBean = wBSCommunicator.getSchoolIconFromServer(this.schoolIconUrl, this.schoolIcontext);
                System.out.println("galleryBean.toString() = " + String.valueOf(galleryBean));
            } catch (MalformedURLException e) {
                System.out.println("catching gallery bean");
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
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (galleryBean != null) {
                HashMap<String, Bitmap> userSpecificSchoolIconDetails = ((TopSchoolAppContext) this.mContext.getApplicationContext()).getUserSpecificSchoolIconDetails();
                if (userSpecificSchoolIconDetails != null) {
                    Bitmap bitmap = userSpecificSchoolIconDetails.get(userId);
                    if (bitmap == null) {
                        userSpecificSchoolIconDetails.put(this.userId, bitmap);
                        ((TopSchoolAppContext) this.mContext.getApplicationContext()).setUserSpecificSchoolIconDetails(userSpecificSchoolIconDetails);
                    }
                } else {
                    // When the application context has no icon map yet, a new one is installed
                    // holding this user's downloaded bitmap.
                    HashMap<String, Bitmap> schoolIconDetails = new HashMap<>();
                    schoolIconDetails.put(this.userId, galleryBean.getImageBitmap());
                    ((TopSchoolAppContext) this.mContext.getApplicationContext()).setUserSpecificSchoolIconDetails(schoolIconDetails);
                }


                try {
                    // Saving the icon to storage is best effort. A failure is only logged and does
                    // not stop the chain.
                    Utility.saveSchoolIconInSdCard(mContext, galleryBean, userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String isCustomeApp = getResources().getString(R.string.is_custome_app);
                schoolNameConfig = new ConfigBean();
                configBean = new ConfigBean();
                configBean = configHelper.fetchRecordsByProprtyType(Constants.APP_SHORTCUT_FLAG);
                schoolNameConfig = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_AND_USERNAME);

                try {
                    if (configBean.getValue() == null && !configBean.getValue().equals("true") && isCustomeApp.equals("false")) {
                        createAppShortcut(schoolNameConfig.getValue(), galleryBean.getImageBitmap());// galleyNme get from server
                    }
                } catch (Exception e) {
                    // a null shortcut flag throws above; the shortcut is created here instead
                    if (isCustomeApp.equals("false")) {
                        createAppShortcut(schoolNameConfig.getValue(), galleryBean.getImageBitmap());// galleyNme get from server
                    }
                }

                // Continues the first-login chain. From here, getSudentInformation decides whether
                // ValidateUserFromServer runs.
                new getSudentInformation(getApplicationContext(), this.userId, this.schoolId, dialog).execute();

                // Load the user's notifications
               Lazy apiServiceLazy = KoinJavaComponent.inject(ApiService.class);
               // The Koin Lazy resolves the ApiService binding when getValue() is called. The
               // repository instance is obtained through its companion and asked for this user's
               // notifications in this school.
               NotificationsRepository.Companion.getInstance((ApiService)apiServiceLazy.getValue()).getNotifications(this.userId,this.schoolId);

            } else {
                // Without an icon the chain ends here, so the user stays on this screen.
                schoolToast.showToast("Oops,Something went wrong !", Constants.FAILURE);
                schoolToast.show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Reports a logout to the server with the stored token value, then deletes the app's local
     * data.
     */
    private class sendLogoutdetails extends AsyncTask<String, Void, String> {
        String response, userId, gcmId, schoolId = "";
        WebServiceComunicator webSCommunicator;
        ProgressDialog dialog;

        public sendLogoutdetails(String userId, String gcmId) {
            this.userId = userId;
            this.gcmId = gcmId;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The school id is resolved on the main thread before the background call, using the
            // same lookup as the login tasks.
            this.schoolId = Utility.getSchoolIdDetails(LogInScreen.this.getApplicationContext(), this.userId);
            webSCommunicator = new WebServiceComunicator(getApplicationContext());
        }

        @Override
        protected String doInBackground(String... params) {
            response = webSCommunicator.sendlogoutdetails(this.userId, this.gcmId, schoolId);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs whatever the server replied, so the local app data is deleted even when the
            // logout request failed.
            FcmHelpersKt.deleteAppData(LogInScreen.this.getApplicationContext());
        }
    }

}
