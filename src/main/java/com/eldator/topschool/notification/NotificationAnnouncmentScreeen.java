/*
 * Shows the current user's announcements in a list. On creation it reads them from the local
 * database through NotificationDBHelper, sorts them newest first with MyIntComparable and hands
 * them to NotificationListAdapter. A swipe gesture starts syncNotifications, which calls the web
 * service in the background and then rereads the database on the UI thread to rebuild the list.
 * The date formatter and the two Date slots are fragment fields shared by every comparison.
 */
package com.eldator.topschool.notification;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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

public class NotificationAnnouncmentScreeen extends Fragment {
    ListView notificationList;
    ArrayList<NotificationBean> notificationDetails;
    NotificationListAdapter listAdapter;
    NotificationBean notificationbean;
    NotificationDBHelper notificationHelper;
    String userId, pos,getDynamicURl;
    TextView titletext;
    SwipeRefreshLayout swipeRefresh;
    String schoolId;
    /**
     * Pattern the comparator parses created values with: abbreviated month, day, a literal
     * apostrophe before a two-digit year, the word at, then 12-hour time with an AM/PM marker.
     */
    SimpleDateFormat cDate;
    /**
     * Scratch slots written by each compare call; a failed parse leaves the value from an earlier
     * comparison in place.
     */
    Date mDate1,mDate2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.all_notification_layout, null);
        notificationList = (ListView) view.findViewById(R.id.all_notification_display);
        titletext = (TextView) view.findViewById(R.id.notificaiton_title_text);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.notification_swipe);

        Bundle args = this.getArguments();
        // getArguments() must be non-null by this point or this line throws; USER_ID selects whose
        // rows are shown, and POS drives the empty-list toast.
        userId = args.getString("USER_ID");
        pos = args.getString("POS");
        notificationbean = new NotificationBean();
        notificationHelper = new NotificationDBHelper(getActivity());

        notificationDetails = new ArrayList<NotificationBean>();
        cDate = new SimpleDateFormat("MMM d ''yy 'at' hh:mm a",Locale.getDefault());
        getDynamicURl = Utility.createDynamicURL(getActivity(), userId);


        // The two type arguments select rows whose type is the announcements menu constant or the
        // string 0; the query already leaves out rows marked deleted.
        notificationDetails = notificationHelper.getAllTypeSpecificNotification(Constants.MENU_ANNOUNCEMENTS,"0", userId);
        ((TopSchoolAppContext)getActivity().getApplicationContext()).setCountAnnValue(1);

        // Sort ArrayList using Comparator
        Collections.sort(notificationDetails, new MyIntComparable());



        // Both branches set the same title and adapter, so an empty list still gets an adapter and
        // the list simply shows no rows.
        if(notificationDetails!=null && notificationDetails.size()!=0){
            titletext.setText("Announcements");
            listAdapter = new NotificationListAdapter(getActivity(),
                    notificationDetails, getDynamicURl, userId);
            notificationList.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();

        }else{
            titletext.setText("Announcements");
            listAdapter = new NotificationListAdapter(getActivity(),
                    notificationDetails, getDynamicURl, userId);
            notificationList.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }



        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                schoolId = Utility.getSchoolIdDetails(getActivity(), userId);
                // Each swipe starts a new task, with the school id looked up again.
                new syncNotifications(userId, schoolId, getActivity()).execute();
            }
        });
        return view;
    }

    public class syncNotifications extends AsyncTask<String, Void, String> {
        Context mContext;
        String userId, schoolID,notificationdate;
        WebServiceComunicator webServiceComunicator;
        ProgressDialog dialog;
        ArrayList<NotificationBean> notificationlist,updatedList;

        public syncNotifications(String userId, String schoolId, Context context){
            this.mContext = context;
            this.userId = userId;
            this.schoolID = schoolId;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            webServiceComunicator = new WebServiceComunicator(mContext);
        }
        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread; onPostExecute rebuilds the list from the database rather
            // than from this returned list.
            notificationlist = webServiceComunicator.getAllNotificationsFromGcm(userId, schoolID);

            return null;
        }


        @Override
        protected void onPostExecute(final String str) {
            super.onPostExecute(str);
            // Back on the UI thread: stops the spinner started by the swipe, then replaces
            // notificationDetails with a fresh database read before building a new adapter.
            swipeRefresh.setRefreshing(false);
            notificationDetails = notificationHelper.getAllTypeSpecificNotification(Constants.MENU_ANNOUNCEMENTS,"0",userId);


            listAdapter = new NotificationListAdapter(getActivity(), notificationDetails, getDynamicURl, userId);
            notificationList.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();


            Collections.sort(notificationDetails, new MyIntComparable());


        }
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////creating the custom comparator //////////////////////
    /////////////////////////////////////////////////////////////////////////////
   public class MyIntComparable implements Comparator<NotificationBean> {
        @Override
        public int compare(NotificationBean o1, NotificationBean o2) {
            // Each created value is reformatted by Utility.getNotesDateAndTimeformat and then
            // parsed with cDate; a failure is printed and the earlier mDate values are kept.
            try {

                mDate1 = cDate.parse(Utility.getNotesDateAndTimeformat(o1.getCreatedDTTM()));
                mDate2 = cDate.parse(Utility.getNotesDateAndTimeformat(o2.getCreatedDTTM()));


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Compares in reverse argument order, so newer dates sort first.
                return mDate2.compareTo(mDate1);
            }catch (Exception e){
                // If either date is still null, compareTo throws and the ids decide instead,
                // higher first. Example: ids 5 and 9 give Integer.compare(9, 5) = 1, so 9 comes
                // before 5.
                return Integer.compare(o2.getNotificationId(), o1.getNotificationId());
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////// swipe to refresh ////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    private void refreshContent(){
        // The no-argument Handler posts to the calling thread's looper, so when called from the UI
        // thread the spinner stops there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // Refresh ends here
                swipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }
    /////////////////////////////////
    ///// Show a message when the visible tab has nothing to display
    /////////////////////////////////
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pos is null until onCreateView reads the arguments, so visibility changes before then do
        // nothing.
        if (pos != null) {
            // logic that should only execute for the fragment
            // that is currently visible to the user
            if (pos.equals("0") && isVisibleToUser) {
                // Only the tab at position 0 shows the toast, and only when its list is empty.
                if(notificationDetails == null || notificationDetails.size() == 0) {
                    Toast.makeText(getActivity(), "There are no messages to display", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
