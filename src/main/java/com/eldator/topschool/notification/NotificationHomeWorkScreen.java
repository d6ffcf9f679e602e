/*
 * Shows the homework notifications stored on the device for one user as a list, newest first, and
 * refreshes them on a pull-down swipe. onCreateView reads the user id and tab position from the
 * fragment arguments, loads the matching rows through the notification database helper and binds
 * them to a list adapter. A swipe starts syncNotifications, which calls the web service on a
 * background thread and then, back on the main thread, reloads the same filtered rows and rebinds
 * the list. MyIntComparable sorts by parsed creation time using the cDate format that onCreateView
 * creates, so sorting only works after that call.
 */
package com.eldator.topschool.notification;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.listadapter.NotificationListAdapter;
import com.eldator.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class NotificationHomeWorkScreen extends Fragment {
    ListView notificationList;
    ArrayList<NotificationBean> notificationDetails;
    NotificationDBHelper notificationHelper;
    NotificationBean notificationbean;
    TextView titletext;
    NotificationListAdapter listAdapter;
    SwipeRefreshLayout swipeRefresh;
    String userId, pos;
    String schoolId;
    String getDynamicURl;
    Date mDate1, mDate2;
    SimpleDateFormat cDate;

    public NotificationHomeWorkScreen() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.all_notification_layout, null);
        notificationList = root.findViewById(R.id.all_notification_display);
        titletext = root.findViewById(R.id.notificaiton_title_text);
        swipeRefresh = root.findViewById(R.id.notification_swipe);
        // Pattern MyIntComparable parses with: abbreviated month, day, an apostrophe and two-digit
        // year, the literal word at, then 12-hour time with an AM/PM marker, in the device locale.
        cDate = new SimpleDateFormat("MMM d ''yy 'at' hh:mm a", Locale.getDefault());

        // The arguments must be set before the view is built; USER_ID selects whose notifications
        // load and POS is checked later by setUserVisibleHint.
        Bundle mBundle = this.getArguments();
        userId = mBundle.getString("USER_ID");
        pos = mBundle.getString("POS");


        notificationbean = new NotificationBean();
        notificationHelper = new NotificationDBHelper(getActivity());
        notificationDetails = new ArrayList<>();

        getDynamicURl = Utility.createDynamicURL(getActivity(), userId);

        // Only rows matching both the homework menu type and the teachers' homework type for this
        // user come back, replacing the empty list created just above.
        notificationDetails = notificationHelper.getAllTypeSpecificNotification(Constants.MENU_HOMEWORK, Constants.TEACHERS_HOMEWORK, userId);
        ((TopSchoolAppContext) getActivity().getApplicationContext()).setCountAnnValue(1);


        Collections.sort(notificationDetails, new MyIntComparable());

        if (notificationDetails != null && notificationDetails.size() != 0) {
            titletext.setText("Home Work");
            listAdapter = new NotificationListAdapter(getActivity(), notificationDetails, getDynamicURl, userId);
            notificationList.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        } else {
            titletext.setText("Home Work");
            listAdapter = new NotificationListAdapter(getActivity(), notificationDetails, getDynamicURl, userId);
            notificationList.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }

        // A pull-down looks up the school id for the user and starts a sync task; the spinner
        // stays on until that task's onPostExecute turns it off.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                schoolId = Utility.getSchoolIdDetails(getActivity(), userId);
                // doInBackground ignores its parameters, so an empty array is passed.
                new syncNotifications(userId, schoolId, getActivity()).execute(new String[0]);
            }
        });

        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The toast appears only in the fragment whose POS argument is "1", and only when it
        // becomes visible with no rows loaded; while pos is still null, as before onCreateView,
        // nothing is shown.
        if (pos != null && pos.equals("1")) {

            if (isVisibleToUser) {
                if (notificationDetails == null || notificationDetails.size() == 0) {
                    Toast.makeText(getActivity(), "There are no messages to display", Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * One refresh: onPreExecute creates the web service client on the main thread, doInBackground
     * makes the network call off it, and onPostExecute updates the list on the main thread.
     */
    public class syncNotifications extends AsyncTask<String, Void, String> {

        Context mContext;
        ArrayList<NotificationBean> notificationlist;
        String notificationdate, userId, schoolID;
        WebServiceComunicator webServiceComunicator;
        ProgressDialog dialog;

        public syncNotifications(String userId, String schoolID, Context context) {
            this.mContext = context;
            this.userId = userId;
            this.schoolID = schoolID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            webServiceComunicator = new WebServiceComunicator(mContext);
        }

        @Override
        protected String doInBackground(String... strings) {
            notificationlist = webServiceComunicator.getAllNotificationsFromGcm(userId, schoolID);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            swipeRefresh.setRefreshing(false);
            notificationDetails = new ArrayList<>();

            // Same filters as in onCreateView, so a refresh shows the same kind of rows as the
            // first load.
            notificationDetails = notificationHelper.getAllTypeSpecificNotification(Constants.MENU_HOMEWORK, Constants.TEACHERS_HOMEWORK, userId);
            listAdapter = new NotificationListAdapter(getActivity(), notificationDetails, getDynamicURl, userId);
            notificationList.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();

            Collections.sort(notificationDetails, new MyIntComparable());
        }
    }

    public class MyIntComparable implements Comparator<NotificationBean> {
        @Override
        public int compare(NotificationBean one, NotificationBean two) {
            try {
                mDate1 = cDate.parse(Utility.getNotesDateAndTimeformat(one.getCreatedDTTM()));
                mDate2 = cDate.parse(Utility.getNotesDateAndTimeformat(two.getCreatedDTTM()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Arguments are swapped so later dates sort first; a null date makes compareTo
                // throw and selects the fallback below.
                return mDate2.compareTo(mDate1);
            } catch (Exception e) {
                // Fallback puts higher ids first: with one = 9 and two = 5, Integer.compare(5, 9)
                // is -1, so id 9 comes before id 5.
                return Integer.compare(two.getNotificationId(), one.getNotificationId());
            }
        }
    }
}
