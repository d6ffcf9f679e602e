/*
 * Builds the dashboard screen as a fragment: a grid of tiles, badges for new items, the school
 * icon, the title and the footer. onCreateView reads the user id from the arguments, loads the
 * student record and per-user flags from the ConfigHelper store, and wires every tile. A tile
 * either starts an activity with the user id as USER_ID or runs getSpecificDetailsFromServer,
 * which clears and refetches local data in the background and then swaps a fragment into
 * frame_container. Config keys are built as userId + "_" + a constant, and "true"/"false" values
 * mark whether data must be refetched. When online, CheckIfUserISBlocked may wipe the user's local
 * data and then start sendLogoutdetails.
 */
package com.eldator.topschool.menu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.eldator.constants.Constants;
import com.eldator.notifications.NotificationsActivity;
import com.eldator.services.WebService;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.articles.ArticlesWebView;
import com.eldator.topschool.articles.YoutubeClasswiseChannelsList;
import com.eldator.topschool.assignment.AssignmentActivity;
import com.eldator.topschool.assignment.LearnActivity;
import com.eldator.topschool.attendence.AttendanceMainScreen;
import com.eldator.topschool.attendence.AttendenceBean;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.eventcalender.NewCalendarViewClass;
import com.eldator.topschool.feedback.FeedbackBean;
import com.eldator.topschool.feedback.FeedbackDBHelper;
import com.eldator.topschool.fees.FeesDeatilBean;
import com.eldator.topschool.fees.FeesPackageDetails;
import com.eldator.topschool.fees.LoanFeesActivity;
import com.eldator.topschool.fees.PaidFeesDBHelper;
import com.eldator.topschool.fees.PayFeesOnline;
import com.eldator.topschool.gallery_webview.Gallery_webview;
import com.eldator.topschool.holiday.HolidayClass;
import com.eldator.topschool.live_stream.Live_Streaming_SplashScreen;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.topschool.notification.NotificationMainScreen;
import com.eldator.topschool.results.ClassTestDisplayScreen;
import com.eldator.topschool.results.ExamResultMainScreen;
import com.eldator.topschool.results.ResultScreen;
import com.eldator.topschool.settings.TopSchoolSetting;
import com.eldator.topschool.timetable.TimeTableDbHelper;
import com.eldator.topschool.timetable.TimeTableclass;
import com.eldator.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are view handles filled in onCreateView. userId is read by every tile listener, by
 * the nested tasks and by the listener classes in this package, so it has to be assigned before
 * any tile can be tapped.
 */
public class DashBoard extends Fragment {

    SwipeRefreshLayout refreshLayout;
    LinearLayout assignmentLayout;
    LinearLayout llMarketPlace,blankLayout, learnLayout, liveStreamingTab, settingsTab, notificationLayout, busTrackerLayout, notesLayout, galleryLayout, attendenceLayout, feedbacklayout,
            feeslayout, timeTableLayout, helpLayout, aboutUsLayout, holidayLayout,scienceAppLayout;
    LinearLayout classTestLayout, resultsLayout;

    LinearLayout pschoolLayout, website_layout, loanFees, articlesWebLayout,
            Library, articleLayout;
    LinearLayout DocRepository ;
    LinearLayout videoChannelLayout;
    LinearLayout inventLayout;
    String strLearnURL="";

    ConfigHelper configHelper;
    TopSchoolToast schoolToast;
    /**
     * Each progress dialog a task opens overwrites this shared reference. A task's onPostExecute
     * dismisses whichever dialog the reference points to when it finishes, not necessarily the one
     * it opened.
     */
    WeakReference dialogRefrence;
    StudentBean studentBean;
    StudentDBHelper studentHelper;

    int resCode;

    TextView footerTextview, unreadCountTextView;
    ConfigBean configBean1;
    ImageView schoolIconImage, newUpdateImageIcon, newAttendenceUpdate, newFeedbackUpdate;
    Bitmap userSpecificSchoolIcon;
    HashMap<String, ArrayList<Bitmap>> userSpecifichashmap;
    HashMap<String, ArrayList<Bitmap>> userSpecificSchoolhashmap;
    HashMap<String, HashMap<String, ArrayList<Bitmap>>> userSpecificAlbumList;

    ScrollView dashboardScroll;
    ImageButton btnUp, btnDown;
    /**
     * userId and fromGCM come from the fragment arguments. strURLKey is the school URL key read
     * from config, and it feeds the analytics label and strLearnURL.
     */
    String userId,strURLKey="",fromGCM;
    Animation roatateAnimation,slideAnimation;
    String schoolname=null;
    LinearLayout linearLayout,forumLayout;
    ConfigBean schoolURLKey;
    String strClassName;
    String schoolName;
    String strCName="";
    String strMailId="";
    /**
     * Class names that get the science tile. Each entry is compared case-insensitively with the
     * grade that Utility.getGradeOfClass extracts, so a grade of "ix" matches the entry "IX". The
     * order only decides which spelling is stored in strCName.
     */
    private String[] strArrayClass = {"8th","8","Grade-VIII","G8", "8th-SB", "VIII-SB", "VIII-SARASWATI", "GRADE VIII", "Grade - 8", "8 Th CBSE", "8th (Afternoon)"
    ,"VIII","VIIIth","9th","9","Grade-IX","G9", "9th-SB", "IX-SB", "IX-SARASWATI", "GRADE IX", "Grade - 9", "9 Th CBSE", "9th (Afternoon)","IX",
            "IXth","10th","10","Grade-X","G10", "10th-SB", "X-SB", "X-SARASWATI", "GRADE X", "Grade - 10", "10 Th CBSE", "10th (Afternoon)","X","Xth"};

    /**
     * Runs once per view creation. It binds views, reads arguments and the student record, sets
     * badges from stored flags, resolves the school icon and title, and attaches all tile
     * listeners. The only network calls that start here are the blocked-user check and the
     * notification fragment swap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, so layout_ attributes on its root are not
        // resolved against the container.
        View v = inflater.inflate(R.layout.dashboard_screen_layout, null);
        notificationLayout = (LinearLayout) v.findViewById(R.id.notifiation_details_Layout);
        busTrackerLayout = (LinearLayout) v.findViewById(R.id.BusTracking);
        articlesWebLayout = (LinearLayout) v.findViewById(R.id.ArticlesLayout);
        notesLayout = (LinearLayout) v.findViewById(R.id.result_details_Layout);
        loanFees = (LinearLayout) v.findViewById(R.id.DashboardFeesLoanLinearLayout);
        feeslayout = (LinearLayout) v.findViewById(R.id.fees_Linear_Layout);
        galleryLayout = (LinearLayout) v.findViewById(R.id.timetable_details_Layout);
        attendenceLayout = (LinearLayout) v.findViewById(R.id.attendence_details_Layout);
        feedbacklayout = (LinearLayout) v.findViewById(R.id.feedback_details_Layout);
        timeTableLayout = (LinearLayout) v.findViewById(R.id.timetable_Layout);
        helpLayout = (LinearLayout) v.findViewById(R.id.help_details_Layout);
        aboutUsLayout = (LinearLayout) v.findViewById(R.id.aboutus_Layout);
        holidayLayout = (LinearLayout) v.findViewById(R.id.holiday_details_Layout);
        footerTextview = (TextView) v.findViewById(R.id.footer_textview);
        unreadCountTextView = (TextView) v.findViewById(R.id.notification_unread_counter);
        schoolIconImage = (ImageView) v.findViewById(R.id.school_icon_imageView);
        newUpdateImageIcon = (ImageView) v.findViewById(R.id.new_update_icon_image);
        newAttendenceUpdate = (ImageView) v.findViewById(R.id.new_attendence_update_icon);
        newFeedbackUpdate = (ImageView) v.findViewById(R.id.new_feedback_update_icon);
        liveStreamingTab = (LinearLayout) v.findViewById(R.id.livestreaming_details_Layout);
        settingsTab = (LinearLayout) v.findViewById(R.id.settings_details_Layout);
        classTestLayout = (LinearLayout) v.findViewById(R.id.class_test_layout);
        resultsLayout = (LinearLayout) v.findViewById(R.id.result_layout);
        btnDown = (ImageButton) v.findViewById(R.id.btn_down);
        btnUp = (ImageButton) v.findViewById(R.id.btn_up);

        articleLayout = (LinearLayout) v.findViewById(R.id.article_layout);
        DocRepository = (LinearLayout) v.findViewById(R.id.DocRepo);
        videoChannelLayout = (LinearLayout) v.findViewById(R.id.video_channel_layout);

        dashboardScroll = (ScrollView) v.findViewById(R.id.dashboard_scroolview);
        // The two animations are loaded but not started here. The background task only calls
        // clearAnimation on the tapped view.
        roatateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale);

        llMarketPlace = (LinearLayout)v.findViewById(R.id.dashboardLinearLayoutMarketPlace);

        scienceAppLayout = (LinearLayout)v.findViewById(R.id.DashboardScienceAppLinearLayout);

        // Initialization of Assignment & Learn Linearlayout Elements
        assignmentLayout = (LinearLayout) v.findViewById(R.id.DashboardAssignmentLinearLayout);
        learnLayout = (LinearLayout) v.findViewById(R.id.DashboardLearnLinearLayout);
        blankLayout = (LinearLayout)v.findViewById(R.id.linearLayoutBlank);
        pschoolLayout = (LinearLayout) v.findViewById(R.id.DashboardPSchoolLinearLayout);

        inventLayout = (LinearLayout) v.findViewById(R.id.inventoryLayout);

        forumLayout = (LinearLayout)v.findViewById(R.id.forumAppLayout);

        // The page-scroll buttons start hidden, but their listeners further down are still
        // attached.
        btnDown.setVisibility(View.GONE);
        btnUp.setVisibility(View.GONE);

        configHelper = new ConfigHelper(getActivity());

        // Needed so that onCreateOptionsMenu is called, which is where the sync_images item gets
        // hidden.
        setHasOptionsMenu(true);
        userSpecifichashmap = new HashMap<>();
        // Without arguments userId stays null, and most tiles then show the "Something Went
        // Wrong..." toast instead of opening anything.
        Bundle arg = getArguments();
        if (arg != null) {
            userId = arg.getString("USER_ID");
            try {
                fromGCM = arg.getString("FROM_GCM");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the lookup throws, the empty bean created here stays in place. If it returns null,
        // the else branch below hides the science tile.
        studentBean = new StudentBean();
        studentHelper = new StudentDBHelper(getActivity());
        try {
            studentBean = studentHelper.fetchRecordByUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The science app button is shown only for classes listed in strArrayClass
            if (studentBean != null) {
                // Only the part before the first "-" is kept, but a "Grade" prefix keeps its grade
                // part too. getClassName() must not return null here, or this line throws.
                strClassName = Utility.getGradeOfClass(studentBean.getClassName());
                // Stops at the first case-insensitive match and records that entry in strCName.
                // With no match, strCName keeps its initial value.
                for (int i = 0; i < strArrayClass.length; i++) {
                    if (strClassName.equalsIgnoreCase(strArrayClass[i])) {
                        strCName = strArrayClass[i];
                        break;
                    }
                }

                // strCName holds the matched entry, so this test passes exactly when the loop
                // found a match.
                if (strClassName.equalsIgnoreCase(strCName)) {
                    scienceAppLayout.setVisibility(View.VISIBLE);
                    // blankLayout sits in the science tile's slot. In every branch exactly one of
                    // the two is visible.
                    blankLayout.setVisibility(View.GONE);
                    scienceAppLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userId != null) {
                                Intent scienceAppIntent = new Intent(getActivity(), ScienceAppWebviewActivity.class);
                                scienceAppIntent.putExtra("USER_ID", userId);
                                scienceAppIntent.putExtra("CLASS_NAME",strClassName);
                                startActivity(scienceAppIntent);
                            } else {
                                // schoolToast is only assigned further down in this method, but
                                // clicks can only arrive after onCreateView has returned, so it is
                                // set by the time this runs.
                                schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                                schoolToast.show();
                            }
                        }
                    });

                } else {

                    scienceAppLayout.setVisibility(View.GONE);
                    blankLayout.setVisibility(View.VISIBLE);
                }

            } else{
                scienceAppLayout.setVisibility(View.GONE);
                blankLayout.setVisibility(View.VISIBLE);
            }

        // code to open notificationscreen if came from gcm_message
        if ("GCM_MESSAGE".equals(fromGCM)) {
            Fragment fragment = new AllNotificationClass();
            Bundle args = new Bundle();
            args.putString("USER_ID", userId);
            fragment.setArguments(args);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.frame_container, fragment).commit();
        }

         // The blocked-user check only runs when Utility reports a Wi-Fi or mobile connection.
         // Offline launches skip it entirely.
         if("WIFI".equals(Utility.getInternetStatus(getContext())) || ("MOBILE".equals(Utility.getInternetStatus(getContext())))){
             CheckIfUserISBlocked();
         }

        schoolToast = new TopSchoolToast(getActivity());
        // Resolves the school icon in three steps: the in-memory map in the application context
        // keyed by userId, then the image saved on external storage under "<userName> School
        // Icon", then the bundled demo logo. An image found on storage is cached in the map so the
        // next visit skips the disk read.
        HashMap<String, Bitmap> userSpecificSchoolIconDetails = ((TopSchoolAppContext) getActivity().getApplicationContext()).getUserSpecificSchoolIconDetails();
        if (userSpecificSchoolIconDetails != null) {
            Bitmap icon = userSpecificSchoolIconDetails.get(userId);
            if (icon != null) {
                schoolIconImage.setImageBitmap(icon);
            } else {
                String userName = Utility.getUserNameFromUserid(getActivity(), userId);
                ArrayList<Bitmap> bitmaps = Utility.getFromSdcard(userName + " School Icon", userId);
                if (bitmaps != null && bitmaps.size() != 0) {
                    schoolIconImage.setImageBitmap(bitmaps.get(0));
                    // The map is fetched again and only filled when no icon is stored for this
                    // user, so an existing entry is never overwritten.
                    HashMap<String, Bitmap> userSpecificSchoolIconDetails1 = ((TopSchoolAppContext) getActivity().getApplicationContext()).getUserSpecificSchoolIconDetails();
                    if (userSpecificSchoolIconDetails1 != null) {
                        Bitmap bitmap = userSpecificSchoolIconDetails1.get(userId);
                        if (bitmap == null) {
                            userSpecificSchoolIconDetails1.put(userId, bitmaps.get(0));
                            ((TopSchoolAppContext) getActivity().getApplicationContext()).setUserSpecificSchoolIconDetails(userSpecificSchoolIconDetails1);
                        }
                    }
                } else {
                    schoolIconImage.setImageResource(R.drawable.school_logo_demo_vertical);
                }
            }
        } else {
            String userName = Utility.getUserNameFromUserid(getActivity(), userId);
            ArrayList<Bitmap> bitmaps = Utility.getFromSdcard(userName + " School Icon", userId);
            if (bitmaps != null && bitmaps.size() != 0) {
                schoolIconImage.setImageBitmap(bitmaps.get(0));
                HashMap<String, Bitmap> userSpecificSchoolIconDetails1 = ((TopSchoolAppContext) getActivity().getApplicationContext()).getUserSpecificSchoolIconDetails();
                if (userSpecificSchoolIconDetails1 != null) {
                    Bitmap bitmap = userSpecificSchoolIconDetails1.get(userId);
                    if (bitmap == null) {
                        userSpecificSchoolIconDetails1.put(userId, bitmaps.get(0));
                        ((TopSchoolAppContext) getActivity().getApplicationContext()).setUserSpecificSchoolIconDetails(userSpecificSchoolIconDetails1);
                    }
                } else {
                    userSpecificSchoolIconDetails1 = new HashMap<>();
                    userSpecificSchoolIconDetails1.put(userId, bitmaps.get(0));
                    ((TopSchoolAppContext) getActivity().getApplicationContext()).setUserSpecificSchoolIconDetails(userSpecificSchoolIconDetails1);
                }
            } else {
                schoolIconImage.setImageResource(R.drawable.school_logo_demo_vertical);
            }
        }

        configHelper = new ConfigHelper(getActivity());
        ConfigBean configBean = new ConfigBean();
        // A missing record, detected by a null property type, is seeded with "false" and the badge
        // is left at its layout default. When a record exists, its value must be non-null, because
        // equals is called on it directly.
        configBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.NEW_ABSENT_RECORDS);
        if (configBean.getPropertyType() == null) {
            ConfigBean configBean1 = new ConfigBean();
            configBean1.setProperty(userId + "_" + Constants.NEW_ABSENT_RECORDS);
            configBean1.setValue("false");
            configBean1.setPropertyType(userId + "_" + Constants.NEW_ABSENT_RECORDS);
            configHelper.addConfiguration(configBean1);
        } else {
            if (configBean.getValue().equals("true")) {
                newAttendenceUpdate.setVisibility(View.VISIBLE);
            } else {

                newAttendenceUpdate.setVisibility(View.GONE);
            }
        }
        configHelper = new ConfigHelper(getActivity());
        // Same seed-or-read pattern as the absence badge, applied to the new-feedback badge and
        // its own per-user key.
        ConfigBean configBeannn = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.NEW_FEEDBACK_MSG);
        if (configBeannn.getPropertyType() == null) {
            ConfigBean configBean1 = new ConfigBean();
            configBean1.setProperty(userId + "_" + Constants.NEW_FEEDBACK_MSG);
            configBean1.setValue("false");
            configBean1.setPropertyType(userId + "_" + Constants.NEW_FEEDBACK_MSG);
            configHelper.addConfiguration(configBean1);
        } else {
            if (configBeannn.getValue().equals("true")) {
                newFeedbackUpdate.setVisibility(View.VISIBLE);
            } else {

                newFeedbackUpdate.setVisibility(View.GONE);
            }
        }


        // Two-step lookup. The record whose property is the userId holds the user name in its
        // property type, and the key "<userName>_" + SCHOOL_AND_USERNAME then holds the school
        // name used for the title and the footer.
        String userName = configHelper.fetchRecordsByProperty(userId).getPropertyType();
        configBean = new ConfigBean();
        configBean = configHelper.fetchRecordsByProprtyType(userName + "_" + Constants.SCHOOL_AND_USERNAME);
        schoolname = configBean.getValue();

        // When the custom_app_id resource is "1", the title comes from custom_app_name. Otherwise
        // the school name read above is used for both the action bar and the activity title.
        if (getActivity().getApplicationContext().getString(R.string.custome_app_id).equals("1")) {

            ((Main) getActivity()).setActionBarTitle(getActivity().getApplicationContext().getString(R.string.custom_app_name));
            getActivity().setTitle(getActivity().getApplicationContext().getString(R.string.custom_app_name));

        } else {
            ((Main) getActivity()).setActionBarTitle(schoolname);
            getActivity().setTitle(schoolname);
        }

        footerTextview.setText(schoolname + "©");

        configHelper = new ConfigHelper(getActivity());
        // The URL key read here is also used later in this method to build strLearnURL, so it must
        // be loaded before that line runs.
        schoolURLKey = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
        strURLKey = schoolURLKey.getValue();
        Utility.sendAnalytics(getActivity().getApplicationContext(), "DashBoard", strURLKey + "_DashBoard", "Dashboard View", "View");
        NotificationDBHelper notificationDBHelper = null;
        try {
            notificationDBHelper = new NotificationDBHelper(getActivity());
            // The unread count is hidden when it is zero, but its text is still set. INVISIBLE
            // keeps the badge's space in the layout.
            int allUnredNotificationCount = notificationDBHelper.getAllUnreadNotificationCount(userId, 1);
            if (allUnredNotificationCount == 0) {

                unreadCountTextView.setVisibility(View.INVISIBLE);
            }
            unreadCountTextView.setText(allUnredNotificationCount + "");

            // A gallery flag of "true" shows the update icon and "false" hides it. Any other value
            // leaves the icon at its layout default. If anything in this block throws, all these
            // badges keep their layout defaults.
            ConfigBean configBean2 = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.CALL_GALLERY_UPDATE);
            if (configBean2 == null) {
                newUpdateImageIcon.setVisibility(View.INVISIBLE);
            } else {

                if ("true".equals(configBean2.getValue())) {

                    newUpdateImageIcon.setVisibility(View.VISIBLE);
                } else if ("false".equals(configBean2.getValue())) {

                    newUpdateImageIcon.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        notificationLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                if (userId != null) {

                    // The returned status is not checked, so the notifications screen opens with
                    // or without a connection.
                    getInternetStatus();
                    showNotificationsScreen();
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }

            }
        });


        // Opens the bus tracking web view. Like most tiles, it only proceeds when a userId was
        // passed in the arguments.
        busTrackerLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                if (userId != null) {
                    Intent busIntent = new Intent(getActivity(),GPSWebView.class);
                    busIntent.putExtra("USER_ID",userId);
                    startActivity(busIntent);

                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });

        // Unlike most tiles, this one has no userId check, so a null id is passed on as USER_ID.
        articlesWebLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent articlesWebViewIntent = new Intent(getActivity(), ArticlesWebView.class);
                articlesWebViewIntent.putExtra("USER_ID", userId);
                startActivity(articlesWebViewIntent);
            }
        });

        // Although named notesLayout, this tile opens the calendar web view.
        notesLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (userId != null) {
                    Intent eventClander= new Intent(getActivity(),CalenderWebViewActivity.class);
                    eventClander.putExtra("USER_ID", userId);
                    startActivity(eventClander);

                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }

            }
        });

        // Passes the school name read earlier in onCreateView along with the user id.
        loanFees.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (userId != null) {
                    Intent intentFeesLoan = new Intent(getActivity(), LoanFeesActivity.class);
                    intentFeesLoan.putExtra("USER_ID", userId);
                    intentFeesLoan.putExtra("SCHOOL_NAME", schoolname);
                    startActivity(intentFeesLoan);
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });

        // The fees refresh flag is stored per user and academic year. With userId "42" and year
        // "7", the key is "42_7_" + CALL_FEES_UPDATE. A null value (never fetched) or "true"
        // downloads the data when online, and "false" shows the cached FeesPackageDetails at once.
        feeslayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (userId != null) {
                    ConfigBean configBean = new ConfigBean();
                    configHelper = new ConfigHelper(getActivity());
                    configBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                    String strCuurntYr = configBean.getValue();
                    ConfigBean callFeesUpdate = configHelper.fetchRecordsByProprtyType(userId + "_" + strCuurntYr + "_" + Constants.CALL_FEES_UPDATE);
                    configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.IS_ACAD_UPDATED);
                    if (callFeesUpdate.getValue() == null) {
                        boolean internetStatus = getInternetStatus();
                        if (internetStatus) {
                            new getSpecificDetailsFromServer(userId, Constants.FEES_FUNCTION_NAME, getActivity(), arg0).execute();
                        } else {
                            schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                            schoolToast.show();
                        }

                    } else if (callFeesUpdate.getValue().equals("false")) {

                        Fragment fragment = new FeesPackageDetails();
                        Bundle args = new Bundle();
                        args.putString("USERID", userId);
                        fragment.setArguments(args);
                        getActivity().setTitle("Fees");
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        ft.replace(R.id.frame_container, fragment).commit();
                    } else if (callFeesUpdate.getValue().equals("true")) {

                        boolean internetStatus = getInternetStatus();
                        if (internetStatus) {
                            new getSpecificDetailsFromServer(userId, Constants.FEES_FUNCTION_NAME, getActivity(), arg0).execute();
                        } else {
                            schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                            schoolToast.show();
                        }
                    }

                } else {

                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });

        // Opens attendance as a web view. The ATTENDENCE_FUNCTION_NAME branch of the task is not
        // reached from this tile.
        attendenceLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (userId != null) {
                    Intent attendanceIntent = new Intent(getActivity(), AttendanceWebViewActivity.class);
                    attendanceIntent.putExtra("USER_ID", userId);
                    startActivity(attendanceIntent);
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });

        // The gallery flag decides the path. "false" opens the gallery straight away, and "true"
        // first runs updateGalleryDetailsCall, which resets the flag and may open the gallery when
        // it finishes. A missing value does nothing.
        galleryLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                ConfigBean configBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.CALL_GALLERY_UPDATE);
                if ("false".equals(configBean.getValue())) {
                    Intent intent = new Intent(getActivity(), Gallery_webview.class);
                    intent.putExtra("USER_ID", userId);
                    intent.putExtra("FROM_GCM", fromGCM);
                    // FLAG_ACTIVITY_SINGLE_TOP reuses a gallery instance already on top of the
                    // task instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if ("true".equals(configBean.getValue())) {
                    String schoolId = Utility.getSchoolIdDetails(getActivity(), userId);
                    String userName = Utility.getUserNameFromUserid(getActivity(), userId);
                    new updateGalleryDetailsCall(getActivity(), userName, userName, userId, schoolId).execute();
                }
            }
        });
        // The FEEDBACK_MENU task downloads feedback only when no local main threads exist, then
        // shows FeedbackScreen.
        feedbacklayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (userId != null) {
                    boolean internetStatus = getInternetStatus();
                    if (internetStatus) {
                        new getSpecificDetailsFromServer(userId, Constants.FEEDBACK_MENU, getActivity(), arg0).execute();
                    } else {
                        schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                        schoolToast.show();
                    }
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE);
                    schoolToast.show();
                }
            }
        });

        liveStreamingTab.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                Intent streamintent = new Intent(getActivity(), Live_Streaming_SplashScreen.class);
                streamintent.putExtra("USER_ID", userId);
                // Passes the extra Layout_Value as false. The title is changed as the splash
                // screen starts.
                streamintent.putExtra("Layout_Value", false);
                startActivity(streamintent);
                getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                getActivity().setTitle("Live Video");
            }
        });

        // For SETTINGS_MENU the background step only looks up the school id. The network check and
        // the spinner run before TopSchoolSetting is shown.
        settingsTab.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (userId != null) {
                    boolean internetStatus = getInternetStatus();
                    if (internetStatus) {
                        new getSpecificDetailsFromServer(userId, Constants.SETTINGS_MENU, getActivity(), arg0).execute();

                    } else {
                        schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                        schoolToast.show();
                    }
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE);
                    schoolToast.show();
                }
            }
        });

        // Timetable uses a three-state per-user flag. Null seeds "false" and downloads, "false"
        // opens the cached timetable, and "true" downloads again. Only the null path writes the
        // flag in this listener.
        timeTableLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (userId != null) {
                    ConfigHelper configHelper = new ConfigHelper(getActivity());
                    ConfigBean configBean2 = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.CALL_TIMETABLE_UPDATE);
                    if (configBean2.getValue() == null) {
                        ConfigBean configBean = new ConfigBean();
                        configBean.setProperty(userId + "_" + Constants.CALL_TIMETABLE_UPDATE);
                        configBean.setValue("false");
                        configBean.setPropertyType(userId + "_" + Constants.CALL_TIMETABLE_UPDATE);
                        configHelper.addConfiguration(configBean);

                        boolean internetStatus = getInternetStatus();
                        if (internetStatus) {
                            new getSpecificDetailsFromServer(userId, Constants.TIMETABLE_MENU, getActivity(), arg0).execute();

                        } else {
                            schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                            schoolToast.show();
                        }
                    } else if (configBean2.getValue().equals("false")) {

                        Intent intent = new Intent(getActivity(), TimeTableclass.class);
                        intent.putExtra("USER_ID", userId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        getActivity().setTitle(getActivity().getResources().getString(R.string.timetable_menu));
                    } else if (configBean2.getValue().equals("true")) {
                        boolean internetStatus = getInternetStatus();
                        if (internetStatus) {
                            new getSpecificDetailsFromServer(userId, Constants.TIMETABLE_MENU, getActivity(), arg0).execute();

                        } else {
                            schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                            schoolToast.show();
                        }
                    }
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE);
                    schoolToast.show();
                }

            }
        });

        // Help, holiday and about-us all go through the task. Their background step only resolves
        // the school id, and onPostExecute then picks the fragment by type.
        helpLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                boolean internetStatus = getInternetStatus();
                if (internetStatus) {
                    new getSpecificDetailsFromServer(userId, Constants.HELP_MENU, getActivity(), arg0).execute();
                } else {
                    schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                    schoolToast.show();
                }
            }
        });


        holidayLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                boolean internetStatus = getInternetStatus();
                if (internetStatus) {
                    new getSpecificDetailsFromServer(userId, Constants.HOLIDAY_MENU, getActivity(), arg0).execute();
                } else {
                    schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                    schoolToast.show();
                }

            }
        });


        aboutUsLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                boolean internetStatus = getInternetStatus();
                if (internetStatus) {
                    new getSpecificDetailsFromServer(userId, Constants.ABOUT_US_MENU, getActivity(), arg0).execute();

                } else {
                    schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                    schoolToast.show();
                }
            }
        });

        classTestLayout.setOnClickListener(new View.OnClickListener() {


            public void onClick(View arg0) {
                if (userId != null) {

                    Intent classTestWebViewIntent = new Intent(getActivity(), ClassTestWebViewActivity.class);
                    classTestWebViewIntent.putExtra("USER_ID", userId);
                    startActivity(classTestWebViewIntent);
                }
                else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });
        // The connection is checked before userId here. When online but userId is null, the tap
        // does nothing and shows no toast.
        resultsLayout.setOnClickListener(new View.OnClickListener() {


            public void onClick(View arg0) {

                boolean internetStatus = Utility.getInternetStatusboolean(getActivity());
                if (internetStatus) {
                    if (userId != null) {

                        Fragment fragment = new ExamResultMainScreen();
                        Bundle args = new Bundle();
                        args.putString("USERID", userId);
                        fragment.setArguments(args);
                        getActivity().setTitle("Results");
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        ft.replace(R.id.frame_container, fragment).commit();

                    }
                } else {
                    schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                    schoolToast.show();
                }
            }
        });

        // Builds the online fees URL from the school URL key and the Base64 of
        // "<academicYear>-<userId>". For year "7" and user "42", "7-42" encodes to "Ny00Mg=="
        // followed by a newline. Base64.DEFAULT adds line breaks, which replaceAll strips before
        // the value goes into the db parameter.
        articleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ConfigBean schoolUrl = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
                new ConfigBean();
                ConfigBean details = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                String strCuurntYr = details.getValue();
                String dbName = strCuurntYr + "-" + userId;
                String encodedString = "";
                try {
                    // UTF-8 is always available on Android, so encodedString would only stay empty
                    // if this threw.
                    encodedString = Base64.encodeToString(dbName.getBytes("UTF-8"), Base64.DEFAULT);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String feesURL = "https://" + schoolUrl.getValue() + ".schoolportal.example/f?db=" + encodedString.replaceAll("\n", "");

                Intent feesIntent = new Intent(getActivity(), PayFeesOnline.class);
                feesIntent.putExtra("FEES_URL", feesURL);
                startActivity(feesIntent);

            }
        });

        // Opens the document repository web view without checking userId first.
        DocRepository.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent docRepo = new Intent(getActivity(), DocRepoWebView.class);
                docRepo.putExtra("USER_ID", userId);
                startActivity(docRepo);

            }
        });

        videoChannelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean internetStatus = Utility.getInternetStatusboolean(getActivity());
                if (internetStatus) {
                    Intent intent = new Intent(getActivity(), YoutubeClasswiseChannelsList.class);
                    // BACK_PRESS_FLAG "FROM_DASHBOARD" tells the channel list where the user came
                    // from. The tile only opens when online.
                    intent.putExtra("BACK_PRESS_FLAG", "FROM_DASHBOARD");
                    intent.putExtra("USER_ID", userId);
                    startActivity(intent);
                } else {
                    schoolToast.showToast("Check Internet Connection", Constants.FAILURE);
                    schoolToast.show();
                }
            }
        });

        // Each tap scrolls the dashboard by one page in that direction, even though both buttons
        // were hidden above.
        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboardScroll.pageScroll(ScrollView.FOCUS_DOWN);
            }
        });

        btnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboardScroll.pageScroll(ScrollView.FOCUS_UP);
            }
        });

        // MarketPlace Portal on DashBoard
        llMarketPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userId != null) {
                    Intent marketplaceIntent = new Intent(getActivity(), MarketPlaceWebviewActivity.class);
                    marketplaceIntent.putExtra("USER_ID", userId);
                    startActivity(marketplaceIntent);
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });

        assignmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != null) {
                    Intent assignmentIntent = new Intent(getActivity(), AssignmentActivity.class);
                    assignmentIntent.putExtra("USER_ID", userId);
                    startActivity(assignmentIntent);
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });

        // The URL is fixed once, from strURLKey and userId as they are at view creation. Later
        // config changes only take effect when the view is recreated.
        strLearnURL="https://lms.schoolportal.example/"+strURLKey+"/?uid="+userId;
        Log.e("strLearnURL"," : "+strLearnURL);
        learnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != null) {
                    Intent learnIntent = new Intent(getActivity(), LearnActivity.class);
                    learnIntent.putExtra("USER_ID", userId);
                    learnIntent.putExtra("learn_url", strLearnURL);
                    startActivity(learnIntent);
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });


        // NEW APP Pschool Start Here
        pschoolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is checked, but it is not passed to PSWebviewActivity.
                if (userId != null) {
                    Intent pSchoolIntent = new Intent(getActivity(), PSWebviewActivity.class);
                    startActivity(pSchoolIntent);
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });
        // NEW APP Pschool End Here

        // NEW APP Inventory Start Here
        inventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != null) {
                    Intent invetoryIntent = new Intent(getActivity(), InventoryWebViewActivity.class);
                    invetoryIntent.putExtra("USER_ID", userId);
                    startActivity(invetoryIntent);
                } else {
                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, userId);
                    schoolToast.show();
                }
            }
        });
        // NEW APP Inventory End Here

        // Forum Button Click Listener

        forumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(userId !=null){
                    Intent forumIntent = new Intent(getActivity(),ForumAppActivity.class);
                    forumIntent.putExtra("USER_ID",userId);
                    startActivity(forumIntent);
                }
                else
                {
                    // This tile reports failure with a plain Toast rather than schoolToast.
                    Toast.makeText(getActivity(), "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return v;

    }


    /**
     * Used by the notifications tile. It starts NotificationsActivity with the current userId.
     */
    private void showNotificationsScreen() {
        Intent newNotificationIntent = new Intent(getActivity(), NotificationsActivity.class);
        newNotificationIntent.putExtra("USER_ID", userId);
        startActivity(newNotificationIntent);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The host's menu must already contain sync_images, because findItem returns null otherwise
     * and setVisible would throw.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.sync_images).setVisible(false);
    }

    /**
     * Paired with onDetach, so the analytics session covers the time the fragment is attached to
     * its activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        GoogleAnalytics.getInstance(getActivity().getApplicationContext()).reportActivityStop(getActivity());

    }


    // Returns true when a Wi-Fi or mobile network is connected.
    public boolean getInternetStatus() {

        // Walks every network the system reports. Type names are compared case-insensitively with
        // "WIFI" and "MOBILE", and connected networks of any other type do not count.
        ConnectivityManager conManager = (ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
        boolean wifiStatus = false;
        boolean mobileStatus = false;

        for (NetworkInfo nInfo : networkInfo) {

            if (nInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (nInfo.isConnected()) {
                    wifiStatus = true;
                }


            }

            if (nInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (nInfo.isConnected())
                    mobileStatus = true;


            }
        }
        if (wifiStatus || mobileStatus) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Background loader behind several tiles. onPreExecute shows a blocking spinner with a close
     * button, and doInBackground branches on type to clear local tables and download through
     * WebServiceComunicator. onPostExecute dismisses the spinner and opens an activity or a
     * fragment for that type. It is executed without parameters, and view is the tapped tile.
     */
    public class getSpecificDetailsFromServer extends AsyncTask<String, Void, String> {
        WebServiceComunicator wsCommunicator;
        ProgressDialog dialog;
        String response = "";
        String schoolId = "";
        String user_Id, type;
        Context mContext;
        View view;
        ArrayList<MessageBean> receivedList = new ArrayList<MessageBean>();
        FragmentManager fragmentManager;
        Fragment fragment;
        ArrayList<FeesDeatilBean> feesDetailList = new ArrayList<>();
        ArrayList<AttendenceBean> attendenceDetails = new ArrayList<>();
        String curruntYr;
        /**
         * Cleared by the spinner's close button. doInBackground reads it only once at the start,
         * so closing the dialog after the download has begun does not stop it.
         */
        boolean flag = true;


        public getSpecificDetailsFromServer(String user_Id, String type,
                                            Context mContext, View view) {
            this.user_Id = user_Id;
            this.type = type;
            this.mContext = mContext;
            this.view = view;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // ProgressDialog installs its own layout when first shown, so the custom spinner
            // layout is set after show(). The close_button lookup depends on that layout.
            dialog = new ProgressDialog(getActivity());
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogRefrence = new WeakReference(dialog);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.close_button);
            imageView.setClickable(true);
            // The close button sets flag to false, turns off whichever network Utility reports as
            // active, turns it back on 100 ms later on the main thread, and dismisses the dialog.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    flag = false;
                    String internetStatus = Utility.getInternetStatus(mContext);
                    if ("WIFI".equals(internetStatus)) {
                        Utility.enablewifiForDevice(mContext, false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enablewifiForDevice(mContext, true);
                            }
                        }, 100);
                    } else if ("MOBILE".equals(internetStatus)) {
                        Utility.enableMobileDatForDevice(mContext, false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enableMobileDatForDevice(mContext, true);
                            }
                        }, 100);
                    }
                    dialog.dismiss();
                }
            });
            wsCommunicator = new WebServiceComunicator(getActivity());
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                // The task was closed before the background step started, so nothing is fetched.
                // onPostExecute still runs.
                if (!flag) {
                    return null;
                }
                try {
                    // MENU_CREATE_NOTES has no background work. Every other type first resolves
                    // the school id.
                    if (type.equals(Constants.MENU_CREATE_NOTES)) {
                    } else
                    {
                        schoolId = Utility.getSchoolIdDetails(mContext, user_Id);
                        if (type.equals(Constants.FEES_FUNCTION_NAME))
                        {
                            // delete all fees details
                            try {
                                PaidFeesDBHelper feesDBHelper = new PaidFeesDBHelper(mContext);
                                feesDBHelper.deleteFeesDetails(user_Id, curruntYr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The current academic year is read from config here and kept in
                            // curruntYr. onPostExecute uses it to build the fees keys.
                            ConfigBean configBean = new ConfigBean();
                            configBean = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
                            curruntYr=configBean.getValue();
                            feesDetailList = wsCommunicator.getFeesDetails(user_Id, type, schoolId,curruntYr);
                        }
                        else
                        {
                            if(type.equals(Constants.ATTENDENCE_FUNCTION_NAME)) {
                                attendenceDetails = wsCommunicator.getAbsentDetails(user_Id, schoolId);
                            }
                            else{
                                // The stored timetable for the user is deleted before the new
                                // download. If deletion throws, the download still runs.
                                if(type.equals(Constants.TIMETABLE_MENU)) {
                                    // Code to delete the Timetable_Details if user clicks TimeTable Btn and call the getTimeTable Details
                                    try {
                                        TimeTableDbHelper timeTableDbHelper = new TimeTableDbHelper(mContext);
                                        timeTableDbHelper.deleteTimeTableDetails(user_Id);
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                    wsCommunicator.getTimeTableDetails(user_Id, schoolId);
                                }
                        else if(type.equals(Constants.FEEDBACK_MENU))
                            {
                                try {
                                    FeedbackDBHelper feedbackDBHelper = new FeedbackDBHelper(getActivity());
                                    // The first argument "0" is passed through unchanged. Feedback
                                    // is downloaded only when the local list is null or empty.
                                    ArrayList<FeedbackBean> feedbackDetailsList = feedbackDBHelper.fetchAllMainThread("0", user_Id);
                                    if (feedbackDetailsList == null || feedbackDetailsList.size() == 0) {
                                        schoolId = Utility.getSchoolIdDetails(mContext, user_Id);
                                        wsCommunicator.getFeedBackDetails(user_Id, schoolId);
                                    }
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                            }
                        else if (type.equals(Constants.GET_CLASSTEST_DETAILS))
                            {
                                schoolId = Utility.getSchoolIdDetails(mContext, user_Id);
                                wsCommunicator.getClassTestDetailsFromServer(user_Id, schoolId);
                        }
                        else if (type.equals(Constants.RESULT_FUNCTION))
                            {
                                schoolId = Utility.getSchoolIdDetails(mContext, user_Id);
                                wsCommunicator.getExamDetails(user_Id, schoolId);

                            }
                        else if (type.equals(Constants.CALENDER_FUNCTION)) {
                                // Unlike its sibling branches, this one does not look the school
                                // id up again and uses the one resolved above.
                                wsCommunicator.getCalederEventDetails(user_Id, schoolId);
                            }
                        }
                    }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            return null;
        }

        /**
         * Dismisses the spinner through the shared weak reference, which may be null if the dialog
         * was collected. It then picks the next screen by type, and any fragment chosen is shown
         * by the shared replace block at the end.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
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

            // receivedList is created with the task and not reassigned in the code shown here, so
            // this block runs on every completion.
            if (receivedList != null) {

                view.clearAnimation();

                if (type.equals(Constants.FEES_FUNCTION_NAME)) {

                    // for generating package
                    if (feesDetailList != null && feesDetailList.size() != 0) {
                        ConfigHelper configHelper = new ConfigHelper(getActivity());
                        for (int i = 0; i < feesDetailList.size(); i++) {
                            ConfigBean configBean = new ConfigBean();

                            String feescategory = feesDetailList.get(i).getFeesCategory();
                            String feestTypeName = feesDetailList.get(i).getFeesCategoryType();
                            String feesPckgAmount = feesDetailList.get(i).getPckgAmount() + "";
                            String feesDueDate = feesDetailList.get(i).getDueDate();

                            configBean.setProperty(user_Id + "_" + curruntYr + "_" + i + feescategory);
                            configBean.setValue(feescategory + "," + feestTypeName + "," + feesPckgAmount + "," + feesDueDate);
                            configBean.setPropertyType(user_Id + "_" + curruntYr + "_" + Constants.FEES_PACKAGE_DETAILS);
                            configHelper.addConfiguration(configBean);
                        }
                        DashBoard.this.configHelper.fetchRecordsByProprtyType(userId + "_" + curruntYr + "_" + Constants.CALL_FEES_UPDATE);
                        // Setting CALL_FEES_UPDATE and IS_ACAD_UPDATED to "false" makes the next
                        // fees tap take the cached path instead of downloading again.
                        ConfigBean configBean = new ConfigBean();
                        configBean.setProperty(userId + "_" + curruntYr + "_" + Constants.CALL_FEES_UPDATE);
                        configBean.setValue("false");
                        configBean.setPropertyType(userId + "_" + curruntYr + "_" + Constants.CALL_FEES_UPDATE);
                        ConfigBean configBean1 = new ConfigBean();
                        configBean1.setProperty(userId + "_" + Constants.IS_ACAD_UPDATED);
                        configBean1.setValue("false");
                        configBean1.setPropertyType(userId + "_" + Constants.IS_ACAD_UPDATED);
                        DashBoard.this.configHelper.addConfiguration(configBean1);
                        DashBoard.this.configHelper.addConfiguration(configBean);
                        fragment = new FeesPackageDetails();
                        Bundle args = new Bundle();
                        args.putString("USERID", user_Id);
                        fragment.setArguments(args);



                        getActivity().setTitle("Fees");
                    }
                    else
                        {
                        // With no packages, fragment stays null, so the replace block below is
                        // skipped and the dashboard remains on screen.
                        view.clearAnimation();
                        schoolToast.showToast("Sorry,no fees package assign to student", Constants.FAILURE, user_Id);
                        schoolToast.show();
                        }

                }
                else {
                    if(type.equals(Constants.ATTENDENCE_FUNCTION_NAME)) {
                        ((TopSchoolAppContext) mContext.getApplicationContext()).setAttendenceDetails(attendenceDetails);
                        Intent attendenceIntent = new Intent(getActivity(),
                                AttendanceMainScreen.class);
                        attendenceIntent.putExtra("USER_ID", user_Id);
                        startActivity(attendenceIntent);
                        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        getActivity().setTitle("Attendence");
                    }
                    else
                        {

                                if(type.equals(Constants.FEEDBACK_MENU))
                                {
                                    fragment = new FeedbackScreen();
                                    Bundle args = new Bundle();
                                    args.putString("USER_ID", user_Id);
                                    fragment.setArguments(args);
                                    getActivity().setTitle("FeedBack");
                                }
                                else if(type.equals("5"))
                                {
                                    Toast.makeText(mContext, "type 5  is working", Toast.LENGTH_SHORT).show();
                                }
                                else if(type.equals(Constants.MENU_CREATE_NOTES))
                                {
                                    fragment = new CreateNotes();
                                    getActivity().setTitle("Reminder");
                                } else if (type.equals(Constants.SETTINGS_MENU)) {
                                    fragment = new TopSchoolSetting();
                                    Bundle args = new Bundle();
                                    args.putString("USER_ID", user_Id);
                                    fragment.setArguments(args);
                                    getActivity().setTitle("Live Video");
                                } else if (type.equals(Constants.MENU_NOTIFICATIONS)) {
                                    // The list is reversed in place before it is stored, so the
                                    // notification screen receives it in the opposite order.
                                    Collections.reverse(receivedList);
                                    ((TopSchoolAppContext) mContext.getApplicationContext()).setAllMessageBean(receivedList);
                                    Intent intent = new Intent(getActivity(), NotificationMainScreen.class);
                                    intent.putExtra("USER_ID", user_Id);
                                    startActivity(intent);
                                } else if (type.equals(Constants.TIMETABLE_MENU)) {
                                    Intent intent = new Intent(getActivity(), TimeTableclass.class);
                                    intent.putExtra("USER_ID", user_Id);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                                    getActivity().setTitle("Time Table");
                                } else if (type.equals(Constants.HOLIDAY_MENU)) {
                                    fragment = new HolidayClass();
                                    Bundle args = new Bundle();
                                    args.putString("USER_ID", user_Id);
                                    fragment.setArguments(args);
                                    getActivity().setTitle("Holidays");
                                } else if (type.equals(Constants.ABOUT_US_MENU)) {
                                    fragment = new AboutUsClass();
                                } else if (type.equals(Constants.HELP_MENU)) {
                                    fragment = new HelpTutorial();
                                    Bundle b = new Bundle();
                                    b.putString("HELP", Constants.APP_HELP_VALUE);
                                    fragment.setArguments(b);
                                } else if (type.equals(Constants.GET_CLASSTEST_DETAILS)) {
                                    fragment = new ClassTestDisplayScreen();
                                    Bundle args = new Bundle();
                                    args.putString("USER_ID", user_Id);
                                    fragment.setArguments(args);
                                    getActivity().setTitle("Class Test");
                                    // Opening class tests clears the per-user class-test
                                    // notification flag.
                                    ConfigBean configBean = new ConfigBean();
                                    configBean.setProperty(userId + "_" + Constants.CLASS_TEST_NOTIFICATION);
                                    configBean.setValue("false");
                                    configBean.setPropertyType(userId + "_" + Constants.CLASS_TEST_NOTIFICATION);
                                    configHelper.addConfiguration(configBean);
                                } else if (type.equals(Constants.RESULT_FUNCTION)) {
                                    fragment = new ResultScreen();
                                    Bundle args = new Bundle();
                                    args.putString("USERID", user_Id);
                                    fragment.setArguments(args);
                                    getActivity().setTitle("Results");

                                } else if (type.equals(Constants.CALENDER_FUNCTION)) {
                                    fragment = new NewCalendarViewClass();
                                    Bundle args = new Bundle();
                                    args.putString("USERID", userId);
                                    getActivity().setTitle("Calender");
                                    fragment.setArguments(args);
                                } else {
                                    schoolToast.showToast("Something Went Wrong...", Constants.FAILURE, user_Id);
                                    schoolToast.show();
                                }
                        }
                }
                // commitAllowingStateLoss lets the swap happen even if the activity has already
                // saved its state while the task was running, in which case the change can be lost
                // on restore.
                if (fragment != null) {

                    view.clearAnimation();
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    ft.replace(R.id.frame_container, fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Sends the logout with the stored push id after a blocked user's local data has been wiped.
     * Only a response of exactly "true" opens LogInScreen and shows the confirmation toast.
     */
    private class sendLogoutdetails extends AsyncTask<String, Void, String> {
        WebServiceComunicator webSCommunicator;
        ProgressDialog dialog;
        String userId, gcmId, response;
        String schoolId = "";

        public sendLogoutdetails(String uId, String gcmid) {
            this.userId = uId;
            this.gcmId = gcmid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The school id is read on the main thread before the request starts. doInBackground
            // only makes the network call.
            schoolId = Utility.getSchoolIdDetails(getContext(), userId);
            webSCommunicator = new WebServiceComunicator(getContext());
        }

        @Override
        protected String doInBackground(String... strings) {
            response = webSCommunicator.sendlogoutdetails(userId, gcmId, schoolId);

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if ("true".equals(response)) {
                Intent intent=new Intent(getContext(),LogInScreen.class);
                startActivity(intent);
                Toast.makeText(getContext(), "User Log out successfully", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * Posts a CheckIfUserIsBlocked request with the school id and user id through Volley. When the
     * reply's result is "true", it deletes the user's stored records and notifications, resets the
     * OTP screen flag, and starts sendLogoutdetails. Network errors are ignored, and the dashboard
     * stays as it is.
     */
    private void CheckIfUserISBlocked() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("fun_name","CheckIfUserIsBlocked");
            jsonObject.put("sid",Utility.getSchoolIdDetails(getContext(),userId));
            jsonObject.put("u_id",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebService.serverUrl("https://api.schoolportal.example/rest/index.php/user_list.json"), jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                String result;
                try {
                    // A reply without a "result" field is treated as not blocked.
                    result = response.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                    result = null;
                }

                if (result != null && result.equals("true")) {

                    String userName = Utility.getUserNameFromUserid(getContext(), userId);
                    ConfigHelper helper = new ConfigHelper(getContext());
                    try {

                            // Deletion runs as one block. If any step throws, the remaining
                            // deletions are skipped, but the toast and the logout call below still
                            // run.
                            StudentDBHelper studentDBHelper = new StudentDBHelper(getContext());
                            String schoolLogo = Utility.getUserNameFromUserid(getContext(), userId);
                            helper.deleteRecord(helper.fetchRecordsByProperty(schoolLogo).getProperty());
                            studentDBHelper.deletStudentDetails(userId);
                            helper.deleteRecordByPropertyTyape(userName + "_" + Constants.SCHOOL_AND_USERNAME);
                            helper.deleteRecordByPropertyTyape(userId + "_" + Constants.GALLERY_INFO);
                            helper.deleteRecordByPropertyTyape(userId + "_" + Constants.ALBUM_DETAILS);
                            helper.deleteRecordByPropertyTyape(userId + "_" + Constants.PAID_FEES_DETAILS);
                            helper.deleteRecordByPropertyTyape(userName);
                            helper.deleteUserDetails(userName);
                            NotificationDBHelper mNotificationDBHelper = new NotificationDBHelper(getContext());
                            mNotificationDBHelper.deleteAllNotificationsOnLogout(userId);
                            // DISPLAY_OTP_SCREEN is a global key, not a per-user one, so resetting
                            // it affects whichever user logs in next.
                            ConfigBean otpConfigbean = new ConfigBean();
                            otpConfigbean.setProperty(Constants.DISPLAY_OTP_SCREEN);
                            otpConfigbean.setValue("false");
                            otpConfigbean.setPropertyType(Constants.DISPLAY_OTP_SCREEN);
                            helper.addConfiguration(otpConfigbean);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Toast.makeText(getContext(), "Logout successfully", Toast.LENGTH_SHORT).show();
                    Environment.getExternalStorageDirectory().toString();
                    configBean1 = new ConfigBean();
                    // The push id is stored under a single global key and sent with the logout.
                    // Its value must be readable even after this user's records were deleted.
                    configBean1 = helper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
                    new sendLogoutdetails(userId, configBean1.getValue()).execute();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // A new request queue is created for every call instead of a shared one.
        Volley.newRequestQueue(getContext()).add(jsonObjectRequest);
    }

    /**
     * Refreshes student details, then reopens the gallery. onPreExecute shows the same closable
     * spinner and seeds the academic year if it is missing. doInBackground calls the web service,
     * and onPostExecute clears the gallery update flag and opens the gallery only when the current
     * and updated academic years match.
     */
    private class updateGalleryDetailsCall extends AsyncTask<String, Void, String> {
        Context mContext;
        WebServiceComunicator webSCommunicator;
        ProgressDialog dialog;
        String userId;
        String username;
        String password;
        String schoolId;
        String result;
        String schoolName;
        ConfigHelper configHelper;

        public updateGalleryDetailsCall(Context mContext, String username,
                                        String password, String userId, String schoolId) {
            this.mContext = mContext;
            this.userId = userId;
            this.username = username;
            this.password = password;
            this.schoolId = schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogRefrence = new WeakReference(dialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.close_button);
            imageView.setClickable(true);
            schoolName = Utility.getSchoolnameByUserId(getActivity(), userId);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String internetStatus = Utility.getInternetStatus(getActivity());
                    if ("WIFI".equals(internetStatus)) {
                        Utility.enablewifiForDevice(getActivity(), false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enablewifiForDevice(getActivity(), true);
                            }
                        }, 100);
                    } else if ("MOBILE".equals(internetStatus)) {
                        Utility.enableMobileDatForDevice(getActivity(), false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enableMobileDatForDevice(getActivity(), true);
                            }
                        }, 100);
                    }

                    dialog.dismiss();
                }
            });
            configHelper = new ConfigHelper(getActivity());
            webSCommunicator = new WebServiceComunicator(getActivity());
            try {
                Utility.sendAnalytics(getActivity(), "LogInScreen", strURLKey + "_LoginScreen View", "From Login Screen", "View");
                ConfigBean config = new ConfigBean();
                config = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                // Without a stored year, DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID is saved, so the
                // comparison in onPostExecute always has a value.
                if (config.getValue() == null) {
                    config = new ConfigBean();
                    config.setProperty(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                    config.setValue(Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID);
                    config.setPropertyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                    configHelper.addConfiguration(config);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // The second argument "5" is passed through unchanged. The returned result field is
            // never assigned here, so onPostExecute receives null.
            webSCommunicator.getStudentDetails(userId, "5",schoolId);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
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
                ConfigBean acadConfig = new ConfigBean();
                ConfigBean currentAcadConfig = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
                ConfigBean updatedAcadConfig = new ConfigBean();
                updatedAcadConfig = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_UPDATED_ACADEMIC_YEAR);
                String currentAcad = currentAcadConfig.getValue();
                acadConfig = new ConfigBean();
                // The gallery flag is reset to "false" before the years are compared. Even when
                // the gallery does not open now, the next gallery tap opens it directly.
                acadConfig.setProperty(userId + "_" + Constants.CALL_GALLERY_UPDATE);
                acadConfig.setValue("false");
                acadConfig.setPropertyType(userId + "_" + Constants.CALL_GALLERY_UPDATE);
                configHelper.addConfiguration(acadConfig);
                // A missing current year falls back to the default ID. With current "7" and
                // updated "7" the gallery opens, while with updated "8" nothing opens.
                currentAcad = currentAcad == null ? Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID : currentAcad;
                if (currentAcad.equals(updatedAcadConfig.getValue())) {
                    Intent intent = new Intent(getActivity(), Gallery_webview.class);
                    intent.putExtra("USER_ID", userId);
                    intent.putExtra("FROM_GCM", fromGCM);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
