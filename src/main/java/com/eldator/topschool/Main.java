/*
 * Hosts the signed-in user's home screen: a navigation drawer, a bottom navigation bar and one
 * frame_container whose fragment is swapped as the user moves between screens. onCreate reads
 * USER_ID and the push or feedback flags from the launching intent, loads the student record and
 * cached images from storage, downloads the profile picture when needed, builds the drawer, picks
 * the first screen and starts a store version check. Drawer rows and the launch codes -1 to -3 all
 * go through displayScreen, which starts an activity, runs a getMenuDetailFromServer task that
 * fetches data before opening a screen, or replaces the fragment. Network work runs in AsyncTask
 * inner classes that share userId, confighelper and dialogRefrence with the activity, and logout
 * clears local records, signs out of Google and notifies the server.
 */
package com.eldator.topschool;

import com.eldator.services.WebService;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActionBarDrawerToggle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.eldator.constants.Constants;
import com.eldator.generalNotification.GeneralNotificationDbHelper;
import com.eldator.generalNotification.GeneralNotificationsActivity;
import com.eldator.notifications.NotificationsActivity;
import com.eldator.services.WebServiceComunicator;
import com.eldator.storage.InternalStorageUtilsKt;
import com.eldator.topschool.articles.ArticlesWebView;
import com.eldator.topschool.attendence.AttendanceMainScreen;
import com.eldator.topschool.attendence.AttendenceBean;
import com.eldator.topschool.bottom_nav_menu.AcademicDashboard;
import com.eldator.topschool.bottom_nav_menu.AdminDashboard;
import com.eldator.topschool.bottom_nav_menu.ProfileDashboard;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.drawer.DrawerCustomAdapter;
import com.eldator.topschool.drawer.DrawerItem;
import com.eldator.topschool.eventcalender.EventCalenderMainScreen;
import com.eldator.topschool.fees.FeesDeatilBean;
import com.eldator.topschool.fees.FeesPackageDetails;
import com.eldator.topschool.holiday.HolidayClassActivity;
import com.eldator.topschool.menu.AboutUsClass;
import com.eldator.topschool.menu.About_School_WebView;
import com.eldator.topschool.menu.AppHelp;
import com.eldator.topschool.menu.AttendanceWebViewActivity;
import com.eldator.topschool.menu.CalenderWebViewActivity;
import com.eldator.topschool.menu.CreateNotes;
import com.eldator.topschool.menu.FeedbackScreen;
import com.eldator.topschool.menu.GPSWebView;
import com.eldator.topschool.menu.GalleryMenuDisplay;
import com.eldator.topschool.menu.HelpTutorial;
import com.eldator.topschool.menu.LogInScreen;
import com.eldator.topschool.menu.MessageBean;
import com.eldator.topschool.menu.UserAvatarActivity;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.topschool.results.ReportCardActivity;
import com.eldator.topschool.results.ResultScreen;
import com.eldator.topschool.settings.SettingsActivity;
import com.eldator.topschool.timetable.TimeTableclass;
import com.eldator.topschool.trackr.TrackSchoolBusScreen;
import com.eldator.utility.Utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements OnConnectionFailedListener because onCreate passes this activity to enableAutoManage
 * as the failure listener of the sign-in client.
 */
public class Main extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    /**
     * Drawer rows. onCreate replaces this list with Utility.getDefaultmenuList, and a row's index
     * is the position that displayScreen receives.
     */
    List<DrawerItem> dataList;
    ImageButton drawerBtn;
    Fragment fragment = null;
    DrawerCustomAdapter adapter;
    StudentDBHelper studentHelper;
    ArrayList<StudentBean> studenDetails;
    StudentBean studentBean;
    TextView profilename, studentMobileNo, studentClass, studentDiv, studentAcdemics;
    private ImageView profilePic;
    /**
     * Armed by the first Back press and cleared by a handler two seconds later. A second press
     * while it is true ends the activity or offers a user switch.
     */
    private boolean dobleBackPress = false;
    ConfigHelper confighelper;
    /**
     * configBean holds the credential record fetched at start and later the push-id record read at
     * logout, whose value goes to sendLogoutdetails.
     */
    ConfigBean configBean, configbean;
    LinearLayout drawerll;
    private ImageView actionBarProfilePic;//for actionbar custom_layout.
    private ImageView actionBarSchoolLogo;
    TextView actioBarSchoolName;
    /**
     * From the USER_ID intent extra. It keys nearly every database, file and server lookup, and
     * several drawer rows show an error toast when it is null.
     */
    String userId;
    HashMap<String, Bitmap> userProfilePicHashMap;
    int updateFlag = 0;
    private ImageView genNotificationImage;
    private ImageView genNotificationUnRead;
    /**
     * Last unread general-notification count. Above zero, the unread bell icon is shown in place
     * of the plain one.
     */
    int isUnreadCount = 0;
    /**
     * Launch flags and notification type read from the intent. getStringExtra gives null for a
     * missing extra, so the checks compare against constants first.
     */
    String fromGCM = "", fromFeedback = "", fromHelp = "", fromCalendar = "", type = "";
    SharedPreferences sharedPreferences;
    String strFirstMailId = "", strSecondMailId = "", strUserMailId = "", strMeEmailId = "";
    private GoogleApiClient mGoogleApiClient;
    /**
     * Weak reference to the most recently shown progress dialog. getMenuDetailFromServer and
     * getSchoolWebsite each overwrite it, and onPostExecute dismisses whatever it still points to.
     */
    WeakReference dialogRefrence;
    String sId = "";
    TopSchoolToast schoolToast;
    /**
     * Language code that setLocale compares against. Choosing a language equal to it only shows a
     * toast.
     */
    String currentLanguage = "";
    Locale myLocale;

    /**
     * onResume also runs on every return from another screen, so the bell re-reads the count and
     * shows notifications read elsewhere. The views it uses are assigned in onCreate, which runs
     * first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GeneralNotificationDbHelper genHelper = new GeneralNotificationDbHelper(this);
        // The assignment keeps the count in isUnreadCount while choosing the icon. A count of zero
        // or less shows the plain bell and removes the unread one from layout.
        if ((isUnreadCount = genHelper.getUnreadGeneralNotifications(userId, 0)) > 0) {
            genNotificationUnRead.setVisibility(View.VISIBLE);
            genNotificationImage.setVisibility(View.INVISIBLE);
        } else {
            genNotificationUnRead.setVisibility(View.GONE);
            genNotificationImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shared by both bell icons and opens the general notification list for the current user.
     */
    private void showGeneralNotificationsScreen() {

        Intent notifiedIntenet = new Intent(this, GeneralNotificationsActivity.class);
        notifiedIntenet.putExtra("USER_ID", userId);
        startActivity(notifiedIntenet);
    }

    /**
     * Back resets the title and closes an open drawer. Otherwise it replaces the content with a
     * fragment chosen from what is showing and handles press-twice-to-exit.
     */
    @Override
    public void onBackPressed() {

        CharSequence menuTitle = "TopSchool";
        this.setTitle(menuTitle);
        updateFlag = 1;
        setActionBarTitle(Utility.getSchoolnameByUserId(this, userId));
        // With the drawer open, Back only closes it. No fragment is swapped and the exit flag is
        // left unchanged.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {

            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.closeDrawers();
            Fragment backFragment = null;
            AcademicDashboard academicDashboard;
            FragmentManager fragmentManager = null;
            Object tag = null;
            // The tag of the showing fragment chooses the target. "Tag" marks a gallery sub-screen
            // and goes to the gallery menu, "Online_Fees_Fragment" goes to the fee package list,
            // and neither means the academic dashboard.
            Fragment tagFragment = getSupportFragmentManager().findFragmentByTag("Tag");
            Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("Online_Fees_Fragment");
            if (tagFragment != null) {
                tag = tagFragment.getTag();
                if (tag == "Tag") {
                    menuTitle = "Gallery";
                    this.setTitle(menuTitle);
                    GalleryMenuDisplay galleryMenuDisplay = new GalleryMenuDisplay();
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", userId);
                    galleryMenuDisplay.setArguments(bundle);
                    backFragment = galleryMenuDisplay;
                } else {
                    menuTitle = "TopSchool";
                    this.setTitle(menuTitle);
                    setActionBarTitle(Utility.getSchoolnameByUserId(this, userId));
                    academicDashboard = new AcademicDashboard();
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", userId);
                    academicDashboard.setArguments(bundle);
                    backFragment = academicDashboard;
                }

            } else if (fragment1 != null) {
                if (fragment1.getTag().equals("Online_Fees_Fragment")) {
                    menuTitle = "Fees";
                    this.setTitle(menuTitle);
                    FeesPackageDetails feesPackageDetails = new FeesPackageDetails();
                    Bundle bundle = new Bundle();
                    // FeesPackageDetails is always given its id under USERID, unlike the
                    // dashboards, which read USER_ID. This key must match wherever that fragment
                    // is built.
                    bundle.putString("USERID", userId);
                    feesPackageDetails.setArguments(bundle);
                    backFragment = feesPackageDetails;
                }
            } else {
                menuTitle = "TopSchool";
                this.setTitle(menuTitle);
                setActionBarTitle(Utility.getSchoolnameByUserId(this, userId));
                academicDashboard = new AcademicDashboard();
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", userId);
                academicDashboard.setArguments(bundle);
                backFragment = academicDashboard;
            }

            if (backFragment != null) {
                fragmentManager = getSupportFragmentManager();
                // One back-stack entry is popped before the replace, so a fragment pushed by
                // loadFragment is dropped. The new fragment is tagged Back_Fragment, which matches
                // neither check above, so a later Back lands on the dashboard.
                fragmentManager.popBackStack();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.frame_container, backFragment, "Back_Fragment").commit();
            }

            // A second press inside the two-second window. With more than one stored credential
            // the user may switch accounts, with one the activity finishes, and with a null list
            // nothing closes but the method still returns.
            if(dobleBackPress){
                ArrayList<ConfigBean> beans = confighelper
                        .fetchAllRecordsFromPropertType(Constants.USER_CREDINTIALS);
                if(beans!=null){
                    // Each USER_CREDINTIALS record is one account on the device, so a switch is
                    // offered only when there are at least two.
                    if(beans.size()>1){

                        new AlertDialog.Builder(this)
                                .setTitle("Switch User")
                                .setMessage("Do you want to Switch User ?")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Switching opens the login screen in a new task and
                                        // finishes this activity.
                                        Intent gotologin = new Intent(
                                                getApplicationContext(),
                                                LogInScreen.class);
                                        gotologin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        gotologin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(gotologin);
                                        finish();
                                    }})
                                .setNegativeButton("No,EXIT", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Main.this.finish();
                                        Main.this.onStop();
                                    }
                                }).show();

                    }else{
                            Main.this.finish();
                            Main.this.onStop();

                    }
                }
                return;
            }

             // First press: arms the exit flag and shows the hint, except when the gallery tag was
             // found, where Back only navigates.
             if (tag != "Tag") {

                 dobleBackPress = true;
                 schoolToast.showToast("Press BACK again for Exit", Constants.SUCESS, userId);
                 schoolToast.show();

             }

             // Disarms the flag after 2000 ms. Presses at 0 s and 1.5 s exit, while presses at 0 s
             // and 2.5 s only show the hint twice.
             new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dobleBackPress = false;

                }
            }, 2000);
        }


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        boolean drawerOpen = mDrawerLayout.isDrawerOpen(drawerll);
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Syncs the drawer icon after the restored state is applied, so it matches whether the drawer
     * is open. mDrawerToggle is built in onCreate, which runs first.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        mDrawerToggle.syncState();
    }

    /**
     * Activity titles are routed to the support action bar. The second setTitle replaces the first
     * with white HTML-styled text, and mTitle is reused by the drawer callbacks.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + mTitle + "</font>"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // The custom action bar view holds the profile picture, school logo, school name and
        // drawer button. The built-in title, logo and icon are turned off so only this view shows.
        LayoutInflater inflator = (LayoutInflater) this.getLayoutInflater();
        View v = inflator.inflate(R.layout.custom_actionbar_layout, null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(v);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
        actionBarProfilePic = (ImageView) findViewById(R.id.actionbar_profile_pic);
        actionBarSchoolLogo = (ImageView) findViewById(R.id.actiobar_school_icon);
        actioBarSchoolName = (TextView) findViewById(R.id.actionbar_school_name_text);
        drawerBtn = (ImageButton) findViewById(R.id.custom_drawer_btn);
        drawerBtn.setVisibility(View.VISIBLE);
        actionBarProfilePic.setVisibility(View.VISIBLE);
        dataList = new ArrayList<>();
        mTitle = mDrawerTitle = getTitle();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.profile_listview);
        // Created first without a user. It is replaced below, once USER_ID is read, by one that
        // carries the user id.
        schoolToast = new TopSchoolToast(getApplicationContext());
        confighelper = new ConfigHelper(getApplicationContext());
        drawerll = (LinearLayout) findViewById(R.id.drawerll);
        profilename = (TextView) findViewById(R.id.profile_name);
        studentMobileNo = (TextView) findViewById(R.id.profile_mobileinfo);
        studentClass = (TextView) findViewById(R.id.profile_classinfo);
        studentDiv = (TextView) findViewById(R.id.profile_Divinfo);
        studentAcdemics = (TextView) findViewById(R.id.profile_Acdemicsinfo);
        profilePic = (ImageView) findViewById(R.id.student_profile_pic);

        Intent intent = getIntent();

        try {
            userId = intent.getStringExtra("USER_ID");
            schoolToast = new TopSchoolToast(getApplicationContext(), userId);
            try {
                fromGCM = intent.getStringExtra("FROM_GCM");
                type = intent.getStringExtra("NotificationType");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                fromFeedback = intent.getStringExtra("FROM_FEEDBACK");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("before wifi check","Checked log");

        try{
            // Launches from a push message open the notifications screen; feedback pushes open the
            // feedback fragment. The GCM case runs here only on recreation; a fresh start opens
            // it below when there is no saved state.
            if ("GCM_MESSAGE".equals(fromGCM) && savedInstanceState != null) {
                // On recreation with a push launch, the notification list is opened here. A fresh
                // start opens it in the saved-state check further down, so it is never opened
                // twice.
                displayScreen(-2);

            }
            if ("GCM_FEEDBACK_MESSAGE".equals(fromFeedback)) {
                displayScreen(-3);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Shows at most 15 characters of the school name, plus "..." when longer.
        setActionBarTitle(Utility.getSchoolnameByUserId(this, userId));
        studentHelper = new StudentDBHelper(getApplicationContext());
        studentBean = new StudentBean();
        try {
            // studentBean can end up null when no record exists. The whole profile block below,
            // including the email prompt, is then skipped.
            studentBean = studentHelper.fetchRecordByUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ConfigBean genderConfigBean = new ConfigBean();
        // The gender record chooses a default avatar when no profile picture is cached, and its
        // absence falls back to the school icon.
        genderConfigBean=confighelper.fetchRecordsByProprtyType(userId + "_" + Constants.GENDER_DETAILS);

        if(studentBean!=null){
            // An avatar stored as the text "null" means the student has no picture, so the cached
            // school icon stands in for the drawer picture and the action bar logo.
            if ("null".equals(studentBean.getStudentAvtar())) {
                String schoolName = Utility.getUserNameFromUserid(getApplicationContext(), userId);
                // Cached images are found by file names built from the user name plus a suffix:
                // "<name> School Icon" or "<name> Profile Pic".
                schoolName = schoolName + " School Icon";
                //here we are getting the school bitmap and the set that into imageview
                ArrayList<Bitmap> schooliconBitmap = Utility.getFromSdcard(schoolName, userId);
                if (schooliconBitmap != null && schooliconBitmap.size() != 0) {
                    //setting the school icon as the drawer profile picture
                    profilePic.setImageBitmap(schooliconBitmap.get(0));
                    new BitmapDrawable(getResources(), schooliconBitmap.get(0));
                    actionBarSchoolLogo.setImageBitmap(schooliconBitmap.get(0));
                    actionBarSchoolLogo.setVisibility(View.VISIBLE);
                    // The application context keeps a map from user id to school icon. When there
                    // is no map, a new one is created holding this user's first icon.
                    HashMap<String, Bitmap> userSpecificSchoolIcon = ((TopSchoolAppContext) this
                            .getApplicationContext().getApplicationContext()).getUserSpecificSchoolIconDetails();
                    if (userSpecificSchoolIcon != null) {
                        Bitmap userSchoolBitmap = userSpecificSchoolIcon.get(userId);
                        if (userSchoolBitmap == null) {
                            userSpecificSchoolIcon.put(userId, userSchoolBitmap);
                            ((TopSchoolAppContext) this.getApplicationContext().getApplicationContext())
                                    .setUserSpecificSchoolIconDetails(userSpecificSchoolIcon);
                        }

                    } else {
                        userSpecificSchoolIcon = new HashMap<>();
                        userSpecificSchoolIcon.put(userId, schooliconBitmap.get(0));
                        ((TopSchoolAppContext) this.getApplicationContext().getApplicationContext())
                                .setUserSpecificSchoolIconDetails(userSpecificSchoolIcon);

                    }

                }
            } else {
                // For a real avatar, a value containing either storage host checked below is used
                // as a full URL. Any other value is appended to the per-user base from
                // createDynamicURL, so avatar "p/7.jpg" with base "B/" gives "B/p/7.jpg".
                String url = Utility.createDynamicURL(getApplicationContext(), userId);
                ConfigBean profieConfigBean = new ConfigBean();
                ConfigHelper configuration = new ConfigHelper(this);
                // A per-user CALL_PROFILE_PIC_UPDATE value of "true" forces a fresh download even
                // when a cached picture exists.
                profieConfigBean = configuration.fetchRecordsByProprtyType(userId + "_" + Constants.CALL_PROFILE_PIC_UPDATE);
                if (profieConfigBean.getValue() != null) {
                    if (profieConfigBean.getValue().equals("true")) {
                        String picUrl;
                        if (studentBean.getStudentAvtar().contains("s3.amazonaws.com")||studentBean.getStudentAvtar().contains("files.prisms.in")) {
                            picUrl = studentBean.getStudentAvtar();
                        } else {
                            picUrl = url + studentBean.getStudentAvtar();
                        }

                        getProfilePicFromServer imageDownloaderTask = new getProfilePicFromServer(picUrl, getApplicationContext(), userId);
                        imageDownloaderTask.execute();
                    }
                }

                if (studentBean.getStudentAvtar().contains("s3.amazonaws.com")||studentBean.getStudentAvtar().contains("files.prisms.in")) {
                    url = studentBean.getStudentAvtar();
                } else {
                    url = url + studentBean.getStudentAvtar();
                }
                //getting student profile pic name from sdcard
                String fileName = Utility.getUserNameFromUserid(getApplicationContext(), userId);
                // The cached picture is used first. When it is missing, a download starts and
                // fills both image views when it finishes.
                fileName = fileName + " Profile Pic";
                //fetching the student profile list from sdcard this activity and setting it in imageview
                ArrayList<Bitmap> profileBitmap = Utility.getFromSdcard(fileName, userId);
                // A missing or empty list starts the download.
                if (profileBitmap == null || (profileBitmap.size() == 0)) {
                    getProfilePicFromServer imageDownloaderTask = new getProfilePicFromServer(url, getApplicationContext(), userId);
                    imageDownloaderTask.execute();
                } else {
                    profilePic.setImageBitmap(profileBitmap.get(0));
                    actionBarProfilePic.setImageBitmap(profileBitmap.get(0));
                }
            }

            //setting the school icon and the profile picture in the actionbar
            try {

                // This pass sets the action bar logo and picture whether or not the avatar was
                // "null". Its own catch keeps a failure here from stopping the profile text below.
                String schoolName = Utility.getUserNameFromUserid(getApplicationContext(), userId);
                //here we are getting the school bitmap and the set that into imageview
                ArrayList<Bitmap> schooliconBitmap = Utility.getFromSdcard(schoolName + " School Icon", userId);
                if (schooliconBitmap != null && schooliconBitmap.size() != 0) {
                    new BitmapDrawable(getResources(), schooliconBitmap.get(0));
                    actionBarSchoolLogo.setImageBitmap(schooliconBitmap.get(0));
                    actionBarSchoolLogo.setVisibility(View.VISIBLE);
                    HashMap<String, Bitmap> userSpecificSchoolIcon = ((TopSchoolAppContext) this
                            .getApplicationContext().getApplicationContext()).getUserSpecificSchoolIconDetails();
                    if (userSpecificSchoolIcon != null) {
                        Bitmap userSchoolBitmap = userSpecificSchoolIcon.get(userId);
                        if (userSchoolBitmap == null) {
                            userSpecificSchoolIcon.put(userId, userSchoolBitmap);
                            ((TopSchoolAppContext) this.getApplicationContext().getApplicationContext())
                                    .setUserSpecificSchoolIconDetails(userSpecificSchoolIcon);
                        }

                    } else {
                        userSpecificSchoolIcon = new HashMap<>();
                        userSpecificSchoolIcon.put(userId, schooliconBitmap.get(0));
                        ((TopSchoolAppContext) this.getApplicationContext().getApplicationContext())
                                .setUserSpecificSchoolIconDetails(userSpecificSchoolIcon);

                    }

                }

                // Unlike the earlier lookups, the second argument here is the user name rather
                // than the user id.
                try {

                    //here we are getting the profile picture bitmap and the set that into imageview
                    ArrayList<Bitmap> profilePicBitmap = Utility.getFromSdcard(schoolName + " Profile Pic", schoolName);
                    if (profilePicBitmap != null && profilePicBitmap.size() != 0) {
                        actionBarProfilePic.setImageBitmap(profilePicBitmap.get(0));

                    } else {
                        // Without a cached picture, "male" or "female" chooses a default drawable
                        // and any other gender value hides the picture. With no gender value the
                        // school icon is used, and if that list is empty the inner catch absorbs
                        // the error.
                        if(genderConfigBean.getValue()!=null){
                            if(genderConfigBean.getValue().equals("male")){
                                actionBarProfilePic.setImageResource(R.drawable.default_profilepic_boy);
                            }else if(genderConfigBean.getValue().equals("female")){
                                actionBarProfilePic.setImageResource(R.drawable.default_profilepic_girl);
                            }else{
                                actionBarProfilePic.setVisibility(View.GONE);
                            }
                        }else {
                            actionBarProfilePic.setImageBitmap(schooliconBitmap.get(0));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each drawer header value is prefixed with ": " so it reads after its label.
            profilename.setText(": " + studentBean.getFirastname());
            studentMobileNo.setText(": " + studentBean.getMobileNo());
            studentClass.setText(": " + studentBean.getClassName());
            studentDiv.setText(": " + studentBean.getDivName());
            studentAcdemics.setText(": " + studentBean.getAcademicsDetails());

            strUserMailId = studentBean.getEmail();
            strMeEmailId = studentBean.getMeEmail();

            // An empty address, or one containing the domain fragment checked here, opens the
            // prompt for a real email. getEmail must not be null at this point.
            if (strUserMailId.trim().equalsIgnoreCase("") || strUserMailId.contains("@prisms")) {
                showDialog();
            }
        }
        // The order of this list must stay in step with the numbered branches of displayScreen,
        // because the drawer passes the row index directly.
        dataList = Utility.getDefaultmenuList(this);
        confighelper = new ConfigHelper(getApplicationContext());
        configBean = new ConfigBean();
        adapter = new DrawerCustomAdapter(this, R.layout.drawer_list_item,
                dataList);
        mDrawerList.setAdapter(adapter);
        // set up the drawer's list view with items and click listener
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon

        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                R.drawable.ic_drawer,  /* nav drawer icon to replace 'Up' caret */
                R.string.drawer_open,  /* "open drawer" description */
                R.string.drawer_close  /* "close drawer" description */
        ) {

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            @Override
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(mTitle);
                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + mTitle + "</font>"));

                invalidateOptionsMenu(); // creates call to
                // onPrepareOptionsMenu()
                mDrawerToggle.syncState();
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                getSupportActionBar().setTitle(mTitle);
                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + mTitle + "</font>"));
                invalidateOptionsMenu(); // creates call to
                // onPrepareOptionsMenu()
            }
        };
        // Both toggle callbacks reapply mTitle and invalidate the options menu, so the framework
        // calls onPrepareOptionsMenu again. onDrawerClosed also re-syncs the icon.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Only on a fresh start, so after recreation the fragment manager keeps the restored
        // content instead of a new dashboard. A feedback launch keeps the feedback list shown above.
        if (savedInstanceState == null) {
            if ("GCM_MESSAGE".equals(fromGCM)) {
                displayScreen(-2);

            } else if (!"GCM_FEEDBACK_MESSAGE".equals(fromFeedback)) {
                // The dashboard is shown only when the fetched record's property type equals
                // USER_CREDINTIALS. A feedback launch keeps the feedback screen opened earlier.
                configBean = confighelper
                        .fetchRecordsByProprtyType(Constants.USER_CREDINTIALS);
                if (Constants.USER_CREDINTIALS.equals(configBean
                        .getPropertyType())) {

                    displayScreen(-1);
                }
            }
        }

        // The custom button replaces the home icon for opening the drawer and toggles the same
        // drawerll panel that onOptionsItemSelected uses.
        drawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDrawerLayout.isDrawerOpen(drawerll)) {
                    mDrawerLayout.closeDrawer(drawerll);
                } else {
                    mDrawerLayout.openDrawer(drawerll);
                }
            }
        });

        // The store version check starts only with an active connection. Otherwise
        // isConnectingToInternet shows a "No internet" toast.
        if (isConnectingToInternet(Main.this)) {
            forceUpdate();
        }

        genNotificationImage = (ImageView) findViewById(R.id.gen_notification);
        genNotificationUnRead = (ImageView) findViewById(R.id.gen_notification_un_read);

        GeneralNotificationDbHelper genHelper = new GeneralNotificationDbHelper(this);
        // Same check as in onResume. It runs here because the bell views were just found and
        // listeners are attached next.
        if ((isUnreadCount = genHelper.getUnreadGeneralNotifications(userId, 0)) > 0) {
            genNotificationUnRead.setVisibility(View.VISIBLE);
            genNotificationImage.setVisibility(View.INVISIBLE);
        } else {
            genNotificationUnRead.setVisibility(View.GONE);
            genNotificationImage.setVisibility(View.VISIBLE);
        }
        //for showing the general notifications list screen
        genNotificationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGeneralNotificationsScreen();
            }
        });

        genNotificationUnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGeneralNotificationsScreen();
            }
        });
        bottomNav();

        // Sign-in client with the email scope. enableAutoManage connects and disconnects it with
        // this activity's lifecycle, and signOut needs it during logout.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    /**
     * For push launches, NotificationType chooses the list: MENU_GENERAL_NOTIFICATION opens
     * general notifications, and any other type opens the regular list.
     */
    private void showNotificationsScreen() {

        if (type.equals(Constants.MENU_GENERAL_NOTIFICATION)) {
            Intent notifiedIntenet = new Intent(this, GeneralNotificationsActivity.class);
            notifiedIntenet.putExtra("USER_ID", userId);
            startActivity(notifiedIntenet);
        } else {
            Intent notifiedIntenet = new Intent(this, NotificationsActivity.class);
            notifiedIntenet.putExtra("USER_ID", userId);
            startActivity(notifiedIntenet);
        }

    }

    /**
     * Drawer row 0 always opens the regular list, whatever type the launch carried.
     */
    private void notificationsScreen() {
        Intent notifiedIntenet = new Intent(this, NotificationsActivity.class);
        notifiedIntenet.putExtra("USER_ID", userId);
        startActivity(notifiedIntenet);
    }


    /**
     * The shared menu is inflated with the sync, calendar view and pay-online items hidden.
     * Returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        toggleVisibility(menu, R.id.sync_images, false);
        toggleVisibility(menu, R.id.cal_agenda_view, false);
        toggleVisibility(menu, R.id.cal_month_view, false);
        toggleVisibility(menu, R.id.pay_fees_online, false);
        return true;
    }

    /**
     * The home item toggles the drawer. The call then still goes to super for default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (mDrawerLayout.isDrawerOpen(drawerll)) {
                    mDrawerLayout.closeDrawer(drawerll);

                } else {
                    mDrawerLayout.openDrawer(drawerll);
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards the tapped row index unchanged to displayScreen.
     */
    private class DrawerItemClickListener implements
            ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            displayScreen(position);
        }
    }

    /**
     * Single router for drawer rows and launch codes: -1 is the dashboard, -2 the notification
     * list from a push, and -3 feedback. A branch starts an activity, starts a task that opens its
     * screen after fetching, or sets a local fragment that the end of the method swaps in.
     * Branches that set no fragment leave the content unchanged.
     */
    public void displayScreen(int position) {
        // update the main content by replacing fragments
        Fragment fragment = null;
        if (position == -1) {
            fragment = new AcademicDashboard();
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", userId);
            fragment.setArguments(bundle);
        } else if (position == -2) {
            // Opening a list needs a user id. Without one, an error toast is shown.
            if (userId!=null){
                showNotificationsScreen();
            }else {
                schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                schoolToast.show();
            }

        } else if (position == -3) {
            fragment = new FeedbackScreen();
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", userId);
            fragment.setArguments(bundle);

        } else if (position == 0) {
            if (userId != null) {
                notificationsScreen();
            } else {
                schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                schoolToast.show();
            }
        } else if (position == 1) {
            fragment = new CreateNotes();


        } else if (position == 2) {

            if (userId != null) {

                // Fee data must be fetched first, so the task opens the fee fragment in its
                // onPostExecute. Offline, only a toast is shown.
                if (Utility.getInternetStatusboolean(getApplicationContext())) {
                    getMenuDetailFromServer getFeesDetails = new getMenuDetailFromServer(userId, Constants.FEES_FUNCTION_NAME, getApplicationContext());
                    getFeesDetails.execute();
                } else {
                    schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                    schoolToast.show();
                }


            } else {
                schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                schoolToast.show();
            }

        } else if (position == 3) {
            Intent intent = new Intent(Main.this, AttendanceWebViewActivity.class);
            intent.putExtra("USER_ID", userId);
            startActivity(intent);
            mDrawerLayout.closeDrawers();

        } else if (position == 4) {

            if(Utility.getInternetStatusboolean(getApplicationContext())){
                Intent intent = new Intent(Main.this, HolidayClassActivity.class);
                intent.putExtra("USER_ID", userId);
                startActivity(intent);
                mDrawerLayout.closeDrawers();

            } else {
                schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                schoolToast.show();
            }

        } else if (position == 5) {
            Intent intent = new Intent(Main.this, UserAvatarActivity.class);
            intent.putExtra("USER_ID", userId);
            // Passes the student's first name, so studentBean must be non-null when this row is
            // used.
            intent.putExtra("name", studentBean.getFirastname());
            startActivity(intent);
            mDrawerLayout.closeDrawers();
        } else if (position == 6) {
            if (userId != null) {

                if (Utility.getInternetStatusboolean(getApplicationContext())) {
                    getMenuDetailFromServer getTimeTableDetails = new getMenuDetailFromServer(userId, Constants.TIME_TABLE_FUNCTION, getApplicationContext());
                    getTimeTableDetails.execute();
                } else {
                    schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                    schoolToast.show();
                }
            } else {
                schoolToast.showToast("Something Went Wrong...", Constants.FAILURE);
                schoolToast.show();
            }

        } else if (position == 7) {
            // The drawer closes before the network check, so it also closes when offline.
            mDrawerLayout.closeDrawers();

            if (Utility.getInternetStatusboolean(getApplicationContext())) {
                Intent intent = new Intent(Main.this, ReportCardActivity.class);
                intent.putExtra("USER_ID", userId);
                startActivity(intent);
                mDrawerLayout.closeDrawers();
            } else {
                schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                schoolToast.show();
            }


        } else if (position == 8) {
            Intent intent = new Intent(Main.this, CalenderWebViewActivity.class);
            intent.putExtra("USER_ID", userId);
            startActivity(intent);
            mDrawerLayout.closeDrawers();
        } else if (position == 9) {
            Intent intent = new Intent(Main.this, SettingsActivity.class);
            intent.putExtra("USER_ID", userId);
            startActivity(intent);
            mDrawerLayout.closeDrawers();
        } else if (position == 10) {
            String userName = Utility.getUserNameFromUserid(
                    getApplicationContext(), userId);
            // The dialog view carries a checkbox whose state is read when the user confirms.
            View view = View.inflate(this,
                    R.layout.checkbox_to_delete_media, null);
            final CheckBox mediaDeleteCheckbox = (CheckBox) view.findViewById(R.id.delet_media);
            mediaDeleteCheckbox.setText("Delete Media From Phone");
            new AlertDialog.Builder(this)
                    .setTitle("Log Out")
                    .setView(view)
                    .setMessage("Do you really want to Complete Logout?")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            ConfigHelper configdb = new ConfigHelper(getApplicationContext());
                            try{
                            StudentDBHelper helper = new StudentDBHelper(Main.this);
                            String userName = Utility.getUserNameFromUserid(getApplicationContext(), userId);
                            // Deletes the record keyed by the name, the student details, the
                            // records whose type is the name or user id plus a suffix, then user
                            // details and notifications. The first exception skips the rest of
                            // this block.
                            configdb.deleteRecord((configdb.fetchRecordsByProperty(userName))
                                    .getProperty());
                            helper.deletStudentDetails(userId);
                            configdb.deleteRecordByPropertyTyape(userName+"_"+Constants.SCHOOL_AND_USERNAME);
                            configdb.deleteRecordByPropertyTyape(userId+"_"+ Constants.GALLERY_INFO);
                            configdb.deleteRecordByPropertyTyape(userId+"_"+Constants.ALBUM_DETAILS);
                            configdb.deleteRecordByPropertyTyape(userId+"_"+Constants.PAID_FEES_DETAILS);
                            configdb.deleteRecordByPropertyTyape(userName);
                            configdb.deleteUserDetails(userName);
                            NotificationDBHelper notifyDbhelper = new NotificationDBHelper(getApplicationContext());
                            notifyDbhelper.deleteAllNotificationsOnLogout(userId);
                            ConfigBean displayOtpScreenBean=new ConfigBean();
                            displayOtpScreenBean.setProperty(Constants.DISPLAY_OTP_SCREEN);
                            displayOtpScreenBean.setValue("false");
                            displayOtpScreenBean.setPropertyType(Constants.DISPLAY_OTP_SCREEN);
                            // Stores DISPLAY_OTP_SCREEN as "false", with the constant used for
                            // both property and type.
                            configdb.addConfiguration(displayOtpScreenBean);

                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            Toast.makeText(getApplicationContext(), "Logout Successfully", Toast.LENGTH_SHORT).show();
                            if (mediaDeleteCheckbox.isChecked()) {
                                String path = Environment.getExternalStorageDirectory().toString();
                            }
                            configBean = new ConfigBean();
                            // The push-id record is read after the deletions, and its value goes
                            // to the server with the user id.
                            configBean = configdb
                                    .fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);

                            Intent gotologin = new Intent(
                                    getApplicationContext(),
                                    LogInScreen.class);
                            // CLEAR_TOP removes activities above an existing login screen, so Back
                            // cannot reach the logged-out screens.
                            gotologin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            gotologin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(gotologin);
                            finish();
                            signOut();
                            // Started after finish() and signOut. It uses the application context
                            // for its lookups and toasts.
                            sendLogoutdetails sendGCMdetails = new sendLogoutdetails(userId, configBean.getValue());
                            sendGCMdetails.execute();

                        }})
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();


        } else if (position == 11) {

            fragment = new AboutUsClass();


        } else if (position == 12) {
            fragment = new HelpTutorial();
            Bundle bundle = new Bundle();
            // HelpTutorial receives the app-help value under the key HELP.
            bundle.putString("HELP", Constants.APP_HELP_VALUE);
            fragment.setArguments(bundle);


        } else if (position == 13) {
            Intent intent = new Intent(getApplicationContext(), AppHelp.class);
            intent.putExtra("flag","Main_Screen");
            intent.putExtra("USER_ID", userId);
            // NO_ANIMATION suppresses the default transition, and overridePendingTransition then
            // plays the slide pair.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            mDrawerLayout.closeDrawers();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }else if (position == 14) {
           Intent intent = new Intent(Main.this,ArticlesWebView.class);
            intent.putExtra("USER_ID", userId);
            // BACK_PRESS_FLAG tells the web view screen that it was opened from here.
            intent.putExtra("BACK_PRESS_FLAG","FROM_MAINSCREEN");
            startActivity(intent);


        }else if (position == 15) {
            Intent intent = new Intent(Main.this,GPSWebView.class);
            intent.putExtra("USER_ID", userId);
            intent.putExtra("BACK_PRESS_FLAG", "FROM_MAINSCREEN");
            startActivity(intent);

        }else if (position==16){
            Intent intent = new Intent(Main.this,About_School_WebView.class);
            intent.putExtra("USER_ID", userId);
            intent.putExtra("BACK_PRESS_FLAG", "FROM_MAINSCREEN");
            startActivity(intent);

        }else if(position==17){
            // Opens the language chooser. A change restarts this activity.
            langChange();
        }


        if (fragment != null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            // One back-stack entry is popped so a fragment pushed by loadFragment does not stay
            // under the new content. The replacement itself is not added to the back stack.
            fragmentManager.popBackStack();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            fragmentTransaction.replace(R.id.frame_container, fragment, "Back_Fragment").commit();
            // update selected item, then close the drawer
            mDrawerList.setItemChecked(0, true);
            // Drawer selection is reset to row 0 whichever row was chosen.
            mDrawerList.setSelection(0);
            mDrawerLayout.closeDrawer(drawerll);

        }
    }

    /**
     * Asks for a primary and a secondary email. Submit uploads when either passes Utility.isValid,
     * otherwise a toast leaves the dialog open. Touching outside does not close it.
     */
    public void showDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        AlertDialog.Builder alertDialogBuilder= new AlertDialog.Builder(Main.this);
        alertDialogBuilder.setTitle("Kindly update your Email ID");
        alertDialogBuilder.setView(view);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Keeps the soft keyboard hidden until a field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final EditText edtFirstMailId = (EditText) view.findViewById(R.id.customDialogEdtMailId);
        final EditText edtSecondMailId = (EditText) view.findViewById(R.id.customDialogEdtMeMailId);
        final Button btnSubmit = (Button) view.findViewById(R.id.customDialogBtnSubmit);
        final Button btnCancel = (Button) view.findViewById(R.id.customDialogBtnCancel);

        edtFirstMailId.setText("");
        edtSecondMailId.setText("");

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strFirstMailId = edtFirstMailId.getText().toString().trim();
                strSecondMailId = edtSecondMailId.getText().toString().trim();
                // The school id is read at submit time and sent with the addresses.
                sId = Utility.getSchoolIdDetails(Main.this, userId);

                if ((Utility.isValid(strFirstMailId)) || (Utility.isValid(strSecondMailId))) {
                    // Both fields are sent even when only one is valid. The dialog closes at once,
                    // before the upload finishes.
                    uploadEmaiId upamailid = new uploadEmaiId(userId, sId, strFirstMailId, strSecondMailId);
                    upamailid.execute();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(Main.this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        alertDialog.show();

    }

    /**
     * Fetches the data for one menu type on a background thread, then in onPostExecute stores it
     * in the application context, opens an activity or sets a fragment. type selects the service
     * call: fees, attendance, feedback, timetable, results, calendar or bus tracking.
     */
    public class getMenuDetailFromServer extends AsyncTask<String, Void, String> {
        String schoolId = "";
        WebServiceComunicator wsCommunicator;
        String response = "";
        ArrayList<MessageBean> receivedList = new ArrayList<>();
        ArrayList<FeesDeatilBean> feesDetailList = new ArrayList<>();
        ArrayList<AttendenceBean> attendenceDetails = new ArrayList<>();
        ProgressDialog dialog;
        String user_Id;
        String type;
        FragmentManager fragmentManager;
        Fragment fragment;
        String currenrAcad;
        String taskId;
        Context mContext;

        public getMenuDetailFromServer(String userId, String messageType, Context context) {

            this.user_Id = userId;
            this.type = messageType;
            this.mContext = context;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a blocking progress dialog. Its close button switches the active Wi-Fi or
            // mobile data off and back on 100 ms later, then dismisses the dialog.
            dialog = new ProgressDialog(Main.this);
            // Stored in the activity field so onPostExecute can find the dialog again.
            dialogRefrence = new WeakReference(dialog);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView closeDialog = (ImageView) dialog.findViewById(R.id.close_button);
            closeDialog.setClickable(true);
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String internetStatus=Utility.getInternetStatus(mContext);
                    if("WIFI".equals(internetStatus))
                    {
                        Utility.enablewifiForDevice(mContext, false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enablewifiForDevice(mContext, true);

                            }
                        },100);
                    }else if("MOBILE".equals(internetStatus)){
                        Utility.enableMobileDatForDevice(mContext, false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enableMobileDatForDevice(mContext, true);

                            }
                        },100);
                    }
                    dialog.dismiss();

                }
            });
            wsCommunicator = new WebServiceComunicator(getApplicationContext());

        }

        @Override
        protected String doInBackground(String... params) {

            try {

                // The create-notes type fetches nothing, and onPostExecute then reaches its error
                // toast.
                if (!type.equals(Constants.MENU_CREATE_NOTES)) {

                    try {

                        schoolId = Utility.getSchoolIdDetails(
                                mContext, user_Id);
                        if (type.equals(Constants.FEES_FUNCTION_NAME)) {

                            ConfigBean cb = new ConfigBean();
                            // Fees need the user's current academic year, stored per user under
                            // <userId>_USER_CURRUNT_ACADEMIC_YEAR.
                            cb = confighelper
                                    .fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
                            currenrAcad = cb.getValue();
                            feesDetailList = wsCommunicator.getFeesDetails(user_Id, type, schoolId,currenrAcad);
                        } else if (type
                                .equals(Constants.ATTENDENCE_FUNCTION_NAME)) {

                            attendenceDetails = wsCommunicator
                                    .getAbsentDetails(user_Id, schoolId);
                        } else if (type.equals(Constants.FEEDBACK_MENU)) {

                            try {
                                wsCommunicator.getFeedBackDetails(user_Id, schoolId);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }

                        }else if(type.equals(Constants.TIME_TABLE_FUNCTION)){

                            wsCommunicator.getTimeTableDetails(user_Id,schoolId);

                        }else if(type.equals(Constants.RESULT_FUNCTION)){
                            wsCommunicator.getExamDetails(user_Id,schoolId);

                        }else if(type.equals(Constants.CALENDER_FUNCTION)){
                            wsCommunicator.getCalederEventDetails(user_Id,schoolId);
                        }else if (type.equals(Constants.TRACK_BUS_FUN)){

                            // The bus task id from the server decides in onPostExecute whether the
                            // tracking fragment opens.
                            taskId= wsCommunicator.getTaskIdfromUserId(userId,schoolId);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Always returns null. Results travel to onPostExecute through this task's fields.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Reads the dialog back through dialogRefrence, which points to the dialog of the
                // most recently started task.
                dialog = (ProgressDialog) dialogRefrence.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (receivedList != null) {

                // The fee list is kept in the application context before the fee fragment is built
                // with the id under USERID.
                if (type
                        .equals(Constants.FEES_FUNCTION_NAME)) {

                    ((TopSchoolAppContext) mContext.getApplicationContext())
                            .setFeesDetailsList(feesDetailList);

                    fragment = new FeesPackageDetails();
                    Bundle bundle=new Bundle();
                    bundle.putString("USERID",userId);
                    fragment.setArguments(bundle);
                    setTitle("Fees");
                    mDrawerLayout.closeDrawer(drawerll);

                } else if (type
                        .equals(Constants.ATTENDENCE_FUNCTION_NAME)) {

                    ((TopSchoolAppContext) mContext.getApplicationContext())
                            .setAttendenceDetails(attendenceDetails);
                    Intent intent = new Intent(Main.this, AttendanceMainScreen.class);
                    intent.putExtra("USER_ID", user_Id);
                    Main.this.startActivity(intent);
                    setTitle("Attendence");
                }  else if (type
                        .equals(Constants.FEEDBACK_MENU)) {

                } else if(type.equals(Constants.TIME_TABLE_FUNCTION)){

                    Intent timeTableIntent=new Intent(Main.this,TimeTableclass.class);
                    timeTableIntent.putExtra("USER_ID",user_Id);
                    Main.this.startActivity(timeTableIntent);
                    Main.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    setTitle("Time Table");


                }else if (type.equals(Constants.RESULT_FUNCTION)){

                    fragment = new ResultScreen();
                    Bundle bundle=new Bundle();
                    bundle.putString("USERID",user_Id);
                    fragment.setArguments(bundle);
                    setTitle("Results");
                }else if (type.equals(Constants.CALENDER_FUNCTION)){

                    fragment = new EventCalenderMainScreen();
                    Bundle bundle=new Bundle();
                    bundle.putString("USERID",userId);
                    setTitle("Calender");
                    fragment.setArguments(bundle);

                }else if (type.equals(Constants.TRACK_BUS_FUN)){


                    // A task id of the text "null" means no live driver, so a toast is shown and
                    // no fragment is set.
                    if (!taskId.equals("null")) {
                        fragment = new TrackSchoolBusScreen();
                        Bundle bundle = new Bundle();
                        bundle.putString("TASK_ID", taskId);
                        fragment.setArguments(bundle);
                    }else{
                        Toast.makeText(Main.this, "Driver is not live ...", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    // Any type without a branch above ends here, which includes create-notes.
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, user_Id);
                    schoolToast.show();
                }

            }

            if (fragment != null) {
                fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                // commitAllowingStateLoss lets the swap happen even after the activity has saved
                // its state. Unlike displayScreen, nothing is popped first.
                fragmentTransaction.replace(R.id.frame_container, fragment).commitAllowingStateLoss();


            }

        }

    }

    /**
     * Connection failures of the auto-managed sign-in client are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Downloads a profile picture, caches it per user id in the application context, saves it to
     * internal storage and shows it in both image views. A null download changes nothing.
     */
    private class getProfilePicFromServer extends AsyncTask<String, Void, String> {

        String url;
        Bitmap userProfilePic;
        WebServiceComunicator wbsCommunicator;
        Context mContext;
        String userId;
        HashMap<String, Bitmap> userprofilePicHashmap;

        getProfilePicFromServer(String url, Context context, String userId) {
            this.url = url;
            this.mContext = context;
            this.userId = userId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            wbsCommunicator = new WebServiceComunicator(mContext);

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                userProfilePic = wbsCommunicator.getProfilePicFromServer(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (userProfilePic != null) {

                HashMap<String, Bitmap> userprofilePichashmap = ((TopSchoolAppContext) mContext.getApplicationContext()).getUserprofilePichashmap();
                userprofilePicHashmap = userprofilePichashmap;
                // The application map may be absent. A new one is then created, and either way it
                // is stored back below.
                if (userprofilePicHashmap == null) {

                    userprofilePicHashmap = new HashMap<String, Bitmap>();
                    userprofilePicHashmap.put(userId, userProfilePic);
                } else {
                    userprofilePicHashmap.put(userId, userProfilePic);
                }

                String schoolName = Utility.getUserNameFromUserid(mContext, userId);
                // Saved only when the user name resolves. The fixed file name
                // "Student_Profile_Pic.jpeg" does not include the user.
                if (schoolName != null) {
                    String filePath = InternalStorageUtilsKt.saveImage(mContext,userProfilePic,"Student_Profile_Pic.jpeg");
                    System.out.println("saveProfilePicInSDCard path = "+filePath);
                }

                profilePic.setImageBitmap(userProfilePic);
                actionBarProfilePic.setImageBitmap(userProfilePic);
                ((TopSchoolAppContext) mContext.getApplicationContext()).setUserprofilePichashmap(userprofilePicHashmap);
            }
        }
    }

    /**
     * Shows the first 15 characters, plus "..." when longer. A 20-character name shows 15
     * characters and "...", while a 12-character name shows unchanged. The " TopSchool " text is
     * always replaced, and a null text throws.
     */
    public void setActionBarTitle(String text) {

        String title = text.substring(0, Math.min(text.length(), 15));
        actioBarSchoolName.setText(" TopSchool ");
        if (text.length() <= 15) {
            actioBarSchoolName.setText(title);
        } else {
            actioBarSchoolName.setText(title + "...");
        }

    }

    /**
     * Compares dot-separated numeric parts up to the shorter length. "1.2.3" and "1.2" give 0,
     * "1.2" and "1.3" give 1, and a non-numeric part throws NumberFormatException.
     */
    public static int compareVersions(String str1, String str2) {
        String[] vals1 = str1.split("\\.");
        String[] vals2 = str2.split("\\.");
        int length = Math.min(vals1.length, vals2.length);
        // any differing ordinal within the common length counts as a difference
        for (int i = 0; i < length; i++) {
            if (new Integer(vals1[i]).compareTo(Integer.parseInt(vals2[i])) != 0) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Checks the device's location settings against a high-accuracy request. When the user must
     * change them, the system prompt is shown with request code 0.
     */
    public void turnOnGPS() {

        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {

                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                    }
                }).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Requests a location every 30 000 ms, but accepts updates as often as every 5 000 ms.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow(true) marks location as required, which changes the wording of the system
        // prompt.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                // Only RESOLUTION_REQUIRED is handled. Settings already satisfied, or impossible
                // to change, produce no action.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult()
                            status.startResolutionForResult(Main.this, 0);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }

            }
        });
    }


    /**
     * Hides the action bar picture and both bells. onResume shows one bell again, but the picture
     * stays hidden.
     */
    public void cutomiseActionOnFragment() {
        actionBarProfilePic.setVisibility(View.GONE);
        genNotificationImage.setVisibility(View.GONE);
        genNotificationUnRead.setVisibility(View.GONE);
    }



    /**
     * findItem gives null for an id that is not in the inflated menu, and the call here would then
     * throw.
     */
    private void toggleVisibility(Menu menu, int id, boolean visible) {
        menu.findItem(id).setVisible(visible);
    }

    /**
     * Same as toggleVisibility.
     */
    private void tVisibility(Menu menu, int id, boolean visible) {
        menu.findItem(id).setVisible(visible);
    }
    public void bottomNav(){

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }



    /**
     * Each tab builds a new fragment for the user, with the fee fragment taking its id under
     * USERID, and pushes it through loadFragment. true marks the tab selected, and false is
     * returned for unknown ids.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            Fragment fragment1;
            Bundle bundle = new Bundle();
            switch (item.getItemId()) {

                case R.id.navigation_acad:
                    fragment1 = new AcademicDashboard();
                    bundle.putString("USER_ID", userId);
                    fragment1.setArguments(bundle);
                    loadFragment(fragment1);
                    return true;

                case R.id.navigation_fees:
                    fragment1 = new FeesPackageDetails();
                    bundle.putString("USERID",userId);
                    fragment1.setArguments(bundle);
                    loadFragment(fragment1);
                    return true;

                case R.id.navigation_admin:
                    fragment1 = new AdminDashboard();
                    bundle.putString("USER_ID", userId);
                    fragment1.setArguments(bundle);
                    loadFragment(fragment1);
                    return true;

                case R.id.navigation_profile:
                    fragment1 = new ProfileDashboard();
                    bundle.putString("USER_ID", userId);
                    fragment1.setArguments(bundle);
                    loadFragment(fragment1);
                    return true;
            }

            return false;
        }
    };

    /**
     * True when any network reported as WIFI or MOBILE is connected. Other network types are
     * ignored.
     */
    public boolean getInternetStatus() {
        boolean wifi = false, mobile = false;

        ConnectivityManager connManager = (ConnectivityManager) Main.this.getApplication().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connManager.getAllNetworkInfo();
        for (NetworkInfo net : netInfo) {
            if (net.getTypeName().equalsIgnoreCase("WIFI"))
                if (net.isConnected())
                    wifi = true;
            if (net.getTypeName().equalsIgnoreCase("MOBILE"))
                if (net.isConnected())
                    mobile = true;
        }

        if (wifi || mobile) {
            return true;
        } else {
            return false;
        }

    }
    public void langChange(){

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle("Choose a language.");

        // Nothing is preselected (-1). Each choice closes the dialog and passes en, hi or mr to
        // setLocale.
        builder.setSingleChoiceItems(new String[]{"English", "हिंदी", "मराठी"},
                -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        if (item == 0) {
                            // add the action for English ;
                            dialog.dismiss();
                            setLocale("en");

                        } else if (item == 1) {
                            // add the action for Hindi ;
                            dialog.dismiss();
                            setLocale("hi");

                        } else if (item == 2) {
                            // add the action for Marathi ;
                            dialog.dismiss();
                            setLocale("mr");

                        }
                    }
                });
        AlertDialog alert = builder.show();

    }
    public void setLocale(String lang) {


        // The new locale goes into the app resources. The activity then restarts with its own
        // intent, so USER_ID is kept and layouts inflate in the new language.
        if (!lang.equals(currentLanguage)) {
            myLocale = new Locale(lang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
            Main.this.finish();
            Main.this.startActivity(getIntent());
        } else {
            Toast.makeText(Main.this,"Language already selected!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the installed versionName and hands it to ForceUpdateAsync, which compares it with the
     * store page.
     */
    public void forceUpdate(){
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String currentVersion = packageInfo.versionName;


        new ForceUpdateAsync(currentVersion,this).execute();
    }

    /**
     * Fetches the app's store page with Jsoup, using a 10 000 ms timeout and a fixed desktop user
     * agent, and reads the version text next to "Current Version". An update dialog is shown when
     * that text differs from the installed versionName, ignoring case.
     */
    public class ForceUpdateAsync extends AsyncTask<String, String, String> {

        private String latestVersion;
        private final String currentVersion;
        private final Context context;

        public  ForceUpdateAsync (String currentVersion, Context context){
            this.currentVersion = currentVersion;
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // The store address goes through WebService.serverUrl before the connection is
                // made.
                Document doc = Jsoup.connect(WebService.serverUrl("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en"))
                         .timeout(10000)
                          .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                         .referrer("http://www.google.com").get();

                if(doc != null){
                    Elements versionElement = doc.getElementsContainingOwnText("Current Version");
                    for(Element cv: versionElement){
                        if(cv.siblingElements() != null){

                            Elements sublingElements = cv.siblingElements();
                            for (Element subElement: sublingElements){
                                // Each sibling overwrites latestVersion, so the text of the last
                                // sibling found becomes the result.
                                latestVersion = subElement.text();
                            }
                        }
                    }
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
            return latestVersion;
        }
        @Override
        protected void onPostExecute(String jsonObject) {
            // Nothing is shown when no version text was found. Any difference counts, older or
            // newer, because equalsIgnoreCase is used and compareVersions is not.
            if (latestVersion != null){
                if (!currentVersion.equalsIgnoreCase(latestVersion)){
                    // The dialog is skipped for a SplashScreen context or a finishing activity,
                    // since a dialog needs a live window.
                    if (!(context instanceof SplashScreen)) {
                        if (!((Activity) context).isFinishing()) {
                            showForceUpdateDialog();
                        }
                    }
                }
            }
            super.onPostExecute(jsonObject);
        }
        /**
         * Themed through ContextThemeWrapper with AppTheme. setCancelable(false) means Back cannot
         * dismiss it, and only the two buttons close it.
         */
        public void showForceUpdateDialog(){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(context,
                            R.style.AppTheme));


            alertDialogBuilder.setTitle("Update Available");
            alertDialogBuilder
                    .setMessage("A new version of "+context.getResources().getString(R.string.custom_app_name)+" App is available. Please update App.")
                    .setCancelable(false)
                    .setPositiveButton("Update",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    // The market: scheme opens the app's page in the store app.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                                    dialog.cancel();
                                }
                            });
            alertDialogBuilder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                           dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.show();
        }
    }

    /**
     * True only when an active network exists, is available and is connected. Otherwise a toast is
     * shown and false is returned.
     */
    public boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isAvailable() && connectivity.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        Toast.makeText(context, "No internet connection.", Toast.LENGTH_SHORT).show();
        return false;
    }
    /**
     * Encrypts the platform-default bytes of value with AES using the key built below and returns
     * Base64 text. Base64.DEFAULT breaks long output into lines.
     */
    public String encryptValue(String value) throws Exception {
        String key = "AES_KEY_16_CHARS";
        SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "AES");

        // Initialize the cipher for encryption
        Cipher cipher = Cipher.getInstance("AES");
        // Cipher.getInstance("AES") leaves the mode and padding to the provider's default.
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);

        // Encrypt the data
        byte[] encrypted = cipher.doFinal(value.getBytes());

        // Base64 encode the encrypted data to get a readable String format
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * Reports a logout to the server with the user id, push id and school id.
     */
    class sendLogoutdetails extends AsyncTask<String, Void, String> {
        String userId;
        String gcmId;
        String schoolId = "";
        ProgressDialog dialog;
        WebServiceComunicator webSCommunicator;
        String response;

        public sendLogoutdetails(String userId, String gcmId) {
            this.userId = userId;
            this.gcmId = gcmId;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The school id is looked up on the main thread before the request starts.
            schoolId = Utility.getSchoolIdDetails(getApplicationContext(), userId);
            webSCommunicator = new WebServiceComunicator(getApplicationContext());
        }

        @Override
        protected String doInBackground(String... params) {

            response = webSCommunicator.sendlogoutdetails(userId, gcmId,schoolId);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Only a response of exactly "true" counts as success. Any other value, including
            // null, shows the failure toast.
            if ("true".equals(response)) {
                Toast.makeText(getApplicationContext(), "User Logged Out Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Problem in User Logout......", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Unlike displayScreen, this adds the replacement to the back stack. The next replace from
     * displayScreen or onBackPressed pops it first.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Signs out of Google through the auto-managed client and ignores the result. Logout calls it
     * after finish().
     */
    final void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<com.google.android.gms.common.api.Status>() {
                    @Override
                    public void onResult(@NonNull com.google.android.gms.common.api.Status status) {

                    }
                });
    }

    /**
     * Fetches the school's website link in the background and opens it in a viewer. It uses the
     * same progress dialog and reconnect button as getMenuDetailFromServer.
     */
    private class getSchoolWebsite extends AsyncTask<String, Void, String> {

        String userId;
        String schoolId;
        WebServiceComunicator webServiceComunicator;
        String websiteLink;
        ProgressDialog dialog;

        public getSchoolWebsite(String userId, String schoolId) {
            this.userId = userId;
            this.schoolId = schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(Main.this);
            // Overwrites the shared reference, so a menu task that is still running would then see
            // this dialog.
            dialogRefrence = new WeakReference(dialog);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView closeDialog = (ImageView) dialog.findViewById(R.id.close_button);
            closeDialog.setClickable(true);
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String internetStatus = Utility.getInternetStatus(Main.this);
                    if ("WIFI".equals(internetStatus)) {
                        Utility.enablewifiForDevice(Main.this, false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enablewifiForDevice(Main.this, true);

                            }
                        }, 100);
                    } else if ("MOBILE".equals(internetStatus)) {
                        Utility.enableMobileDatForDevice(Main.this, false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enableMobileDatForDevice(Main.this, true);

                            }
                        }, 100);
                    }
                    dialog.dismiss();
                }
            });
            webServiceComunicator = new WebServiceComunicator(getApplicationContext());
        }

        @Override
        protected String doInBackground(String... params) {
            // Returns null. The link is passed to onPostExecute through websiteLink.
            websiteLink = webServiceComunicator.getWebsiteLink(userId, schoolId);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteLink));
            startActivity(i);
        }
    }

    /**
     * Uploads both email fields. On a JSON reply whose result is "success", in any case, it saves
     * them to the local student record. Any other result asks the user to try again.
     */
    public class uploadEmaiId extends AsyncTask<String, Void, String> {

        String strUserId, strSchoolId, strFirstMailId, strSecondMailId, response;

        ProgressDialog dialog;
        WebServiceComunicator webServiceComunicator;

        public uploadEmaiId(String strUserId, String strSchoolId, String strFirstMailId, String strSecondMailId) {
            this.strUserId = strUserId;
            this.strSchoolId = strSchoolId;
            this.strFirstMailId = strFirstMailId;
            this.strSecondMailId = strSecondMailId;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(Main.this);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);

            webServiceComunicator = new WebServiceComunicator(Main.this);

        }

        @Override
        protected String doInBackground(String... params) {

            response = webServiceComunicator.updateEmailId(strUserId, strSchoolId, strFirstMailId, strSecondMailId);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            String mResult = "";
            try {
                // A reply that is not valid JSON is caught below and shows no toast.
                JSONObject jsonObject = new JSONObject(response);
                mResult = jsonObject.getString("result");
                if (mResult.equalsIgnoreCase("success")) {
                    Toast.makeText(Main.this, "Email Id update successfully...", Toast.LENGTH_LONG).show();
                    StudentDBHelper helper = new StudentDBHelper(Main.this);
                    StudentBean bean = new StudentBean();
                    // Uses the activity's userId, which is the same value showDialog passed in as
                    // strUserId.
                    bean.setUser_id(userId);
                    bean.setEmail(strFirstMailId);
                    bean.setMeEmail(strSecondMailId);
                    helper.updateUserMailId(bean);
                } else {
                    Toast.makeText(Main.this, "Please try again..", Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



}
