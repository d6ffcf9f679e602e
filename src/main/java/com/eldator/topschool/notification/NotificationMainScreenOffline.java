/*
 * Shows one user's stored notifications in a full-screen list read from the local database, with
 * no network fetch. onCreate hides the title and status bar, reads the USER_ID extra, loads that
 * user's rows through the notification database helper and binds them to the list adapter; the
 * shimmer placeholder is started, then stopped and hidden within the same call. Any options item,
 * including the home arrow, closes the screen.
 */
package com.eldator.topschool.notification;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eldator.topschool.R;
import com.eldator.topschool.listadapter.NotificationOnlineAdapter;
import com.eldator.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NotificationMainScreenOffline extends AppCompatActivity {
    NotificationDBHelper notificationHelper;
    NotificationOnlineAdapter listAdapter;
    ListView notificationList;
    ArrayList<NotificationBean> notificationDetails;
    NotificationBean notificationbean;
    TextView titletext;
    Resources res;
    public ArrayList<NotificationBean> CustomListViewValuesArr;
    ShimmerFrameLayout shimmerContainer;
    String userId;
    String schoolId;
    String getDynamicURl;
    SimpleDateFormat cDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which follows further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getDynamicURl = Utility.createDynamicURL(getApplicationContext(), userId);
        setContentView(R.layout.activity_notifications_online);
        setTitle(getResources().getString(R.string.notification_menu));
        Intent ii = getIntent();
        // The user id arrives as an intent extra; the school id and the second dynamic URL below
        // are derived from it.
        userId = ii.getStringExtra("USER_ID");
        schoolId = Utility.getSchoolIdDetails(getApplicationContext(), userId);
        CustomListViewValuesArr = new ArrayList<>();

        shimmerContainer = findViewById(R.id.shimmer_view_container);
        shimmerContainer.startShimmer();
        notificationbean = new NotificationBean();
        notificationHelper = new NotificationDBHelper(getApplicationContext());
        notificationDetails = new ArrayList<>();
        cDate = new SimpleDateFormat("MMM d ''yy 'at' hh:mm a", Locale.getDefault());
        getDynamicURl = Utility.createDynamicURL(getApplicationContext(), userId);

        // Rows for this user only, replacing the empty list created above.
        CustomListViewValuesArr = notificationHelper.getAllUserSpecificNotification(userId);


        res = getResources();

        notificationList = (ListView) findViewById(R.id.notification);


        titletext = findViewById(R.id.notificaiton_title_text);

        shimmerContainer = findViewById(R.id.shimmer_view_container);
        notificationList = findViewById(R.id.notification);

        shimmerContainer.startShimmer();
        listAdapter = new NotificationOnlineAdapter(this, CustomListViewValuesArr, userId);
        notificationList.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        // The list is filled synchronously, so the placeholder is stopped and removed as soon as
        // the adapter is set.
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item finishes the activity, so the up arrow enabled in onCreate acts as back.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
