/*
 * Shows one user's school holidays grouped by occasion, and lets the user re-sync them from the
 * web service. onCreate reads the user id from the intent and loads that user's holiday records
 * from ConfigHelper. getOccasionWiseDates sorts them by the date in each record's property,
 * reduces them to distinct occasion names, and maps each name, prefixed with the user id, to its
 * records; both go to HolidayTableViewListAdapter. The sync icon starts syncHolidayRecords, which
 * calls the web service on a worker thread and then repeats the same reload and grouping into the
 * activity's shared list, map and adapter fields. The comparator reads cDate and writes the
 * activity's date1 and date2 fields, so cDate must be set before any sort.
 */
package com.eldator.topschool.holiday;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class HolidayClassActivity extends AppCompatActivity {
   ListView listview;
    ArrayList<ConfigBean> configList;
    /**
     * Keys are the user id followed directly by the occasion name, with no separator.
     * HolidayTableViewListAdapter builds its lookup key the same way, so both sides must change
     * together.
     */
    HashMap<String,ArrayList<ConfigBean>> occasionDatesHashmap;
    ArrayList<String> occasionList;
    SimpleDateFormat cDate;
    ConfigHelper configHelper;
    String userId;
    HolidayTableViewListAdapter holidayTableViewListAdapter;
    Context context;
    ImageView imgSyn;
    TopSchoolToast schoolToast;
    Date date1;
    Date date2;
    /**
     * Holds the sync task's progress dialog. onPostExecute reads it back and refreshes the list
     * only while that dialog is still showing.
     */
    WeakReference dialogRefrence;
    Spinner spin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_class);
        context=HolidayClassActivity.this;
        //SET BACKGROUND COLOR METHOD
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            // getColor(int, Theme) exists only from API 23, hence the version check. The
            // background is set again below from Constants.ACTIONBAR_BACKGROUND, and that later
            // call is the one that stays.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ButtonBackground, null)));
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Inflated without a parent, so layout attributes on the root of custom_sync_layout are
        // not applied.
        ViewGroup template=(ViewGroup)getLayoutInflater().inflate(R.layout.custom_sync_layout, null);
        final ActionBar ab=getSupportActionBar();
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowCustomEnabled(true);
        ab.setCustomView(template);
        ab.setDisplayShowTitleEnabled(false);
        ab.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
        listview= (ListView) findViewById(R.id.holiday_tableview_list);

        // The comparator parses whatever Utility.getSimpleDate returns with this day-month-year
        // pattern, so that output has to match it for sorting to work.
        cDate=new SimpleDateFormat("dd-MM-yyyy");
        try {
            configHelper =new ConfigHelper(context);
            Intent i=getIntent();
            if(i!=null) {
                userId = i.getStringExtra("USER_ID");
                schoolToast=new TopSchoolToast(context,userId);
                // The record type key is the user id, an underscore and Constants.HOLIDAY_DETAILS,
                // so each user's holidays are read separately. The sync task reloads with the same
                // key.
                configList = configHelper.fetchAllRecordsFromPropertType(userId+"_"+Constants.HOLIDAY_DETAILS);
            }
        } catch (Exception e) {
            // The exception is only printed, so configList stays null and the "no data" branch
            // below is taken.
            e.printStackTrace();
        }

        // getOccasionWiseDates sorts configList, so it runs only once the list is there.
        if(configList!=null) {
            getOccasionWiseDates();
            holidayTableViewListAdapter = new HolidayTableViewListAdapter(context, occasionList, occasionDatesHashmap,userId);
            listview.setAdapter(holidayTableViewListAdapter);
        }else{
            schoolToast.showToast("Sorry! No Data To Display",Constants.SUCESS,userId);
            schoolToast.show();
        }

        TextView textname=(TextView)findViewById(R.id.textname);
        textname.setText(context.getResources().getString(R.string.holiday_menu));
        imgSyn=(ImageView)findViewById(R.id.imgSyn);
        imgSyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first so that no task or dialog starts while offline.
                // The school id is looked up for the same user id that keyed the cached records.
                if(Utility.getInternetStatusboolean(context)){
                    // The cached records stay until the sync has received the new list, so if the
                    // request fails the cache keeps them.
                    new syncHolidayRecords(userId,Utility.getSchoolIdDetails(context,userId)).execute();
                }else {
                    Toast.makeText(context,"Check Internet Connection",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow enabled in onCreate, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after configList and configHelper are set, since it sorts configList in place and
     * queries configHelper once per occasion. It replaces occasionList and occasionDatesHashmap
     * with new objects, so an adapter built earlier keeps the old ones.
     */
    public void getOccasionWiseDates() {
        occasionList = new ArrayList<>();
        ArrayList<ConfigBean> getOccasionBeanList = new ArrayList<>();
        occasionDatesHashmap = new HashMap<>();
        Collections.sort(configList, new MyIntComparable());
        // After the sort, names are collected in date order with one entry per record, so an
        // occasion spanning several days appears once per day here.
        for (int i = 0; i < configList.size(); i++) {

            occasionList.add(configList.get(i).getValue());
        }
        // drop duplicate occasions, keeping the first occurrence
        for(int i = occasionList.size()-1; i >= 0 ; --i) {
            // Trace for [A, B, A, C]: only at i=0 does j=2 match, leaving [A, B, C]. Because j
            // runs downward from the end, a removal never shifts an index still to be checked.
            for(int j = occasionList.size()-1; j > i; --j) {
                if(occasionList.get(i).equals(occasionList.get(j))) {
                    occasionList.remove(j);
                }
            }
        }
        for(int i=0;i<occasionList.size();i++) {
            // Each occasion's records are fetched again by value through configHelper rather than
            // taken from the sorted configList. The adapter shows the first and last of these as
            // the start and end dates.
            occasionDatesHashmap.put(userId+occasionList.get(i).toString(), configHelper.fetPropertyFromvalue(occasionList.get(i).toString()));
        }
    }

    // Orders beans by the date that follows the first "_" in their property
    public class MyIntComparable implements Comparator<ConfigBean> {

        @Override
        public int compare(ConfigBean objectOne, ConfigBean objectSecond) {
            // Takes everything after the first underscore, so "a_b_c" gives "b_c". A property
            // without "_" gives indexOf -1, so the whole string is used.
            String dateOne = objectOne.getProperty().substring(objectOne.getProperty().indexOf("_") + 1);

            String dateSecond = objectSecond.getProperty().substring(objectSecond.getProperty().indexOf("_") + 1);
            try {
                // Both dates go into the activity's date1 and date2 fields. If parsing throws, the
                // exception is only printed and the comparison uses whatever those fields held
                // before.
                date1 = cDate.parse(Utility.getSimpleDate(dateOne));
                date2 = cDate.parse(Utility.getSimpleDate(dateSecond));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Ascending: an earlier date compares as negative, so Collections.sort puts the
            // earliest holiday first.
            return date1.compareTo(date2);
        }
    }


    private class syncHolidayRecords extends AsyncTask<String, Void, String> {
        WebServiceComunicator webSCommunicator;
        /**
         * type is passed as-is to getStudentDetails. userId here is the task's own field and
         * shadows the activity's inside this class.
         */
        String type="5",userId;
        String result,username,password;
        String schoolId;
        Context mContext;
        ProgressDialog dialog;
        /**
         * A separate ConfigHelper from the activity's, created in onPostExecute.
         */
        ConfigHelper configHelper;

        public syncHolidayRecords(String userName, String schoolId) {
            this.userId=userName;
            this.schoolId = schoolId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            // Only a weak reference is kept on the activity, and onPostExecute reads the dialog
            // through it.
            dialogRefrence = new WeakReference<>(dialog);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // With both cancel options off, neither the back key nor an outside tap closes the
            // dialog, so it stays until onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The content is replaced after show(); close_button is looked up in this layout, so
            // it must exist there.
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView img=(ImageView)dialog.findViewById(R.id.close_button);
            img.setClickable(true);
            webSCommunicator = new WebServiceComunicator(context);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread. onPostExecute reads the new records back from ConfigHelper
            // and does not use the returned value.
            webSCommunicator.getStudentDetails(userId, type, schoolId);
            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The list is refreshed only if the dialog is still reachable and showing;
                // otherwise nothing changes on screen.
                dialog = (ProgressDialog) dialogRefrence.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    configHelper=new ConfigHelper(context);
                    // Reloads with the same key as onCreate, then repeats getOccasionWiseDates
                    // step by step: sort by date, collect names, drop later duplicates, and map
                    // userId plus name to the records fetched by value.
                    configList=configHelper.fetchAllRecordsFromPropertType(userId+"_"+Constants.HOLIDAY_DETAILS);
                    occasionList = new ArrayList<>();
                    ArrayList<ConfigBean> getOccasionBeanList = new ArrayList<>();
                    occasionDatesHashmap = new HashMap<>();
                    Collections.sort(configList, new MyIntComparable());
                    for (int i = 0; i < configList.size(); i++) {

                        occasionList.add(configList.get(i).getValue());
                    }
                    for(int i = occasionList.size()-1; i >= 0 ; --i) {
                        for(int j = occasionList.size()-1; j > i; --j) {
                            if(occasionList.get(i).equals(occasionList.get(j))) {
                                occasionList.remove(j);
                            }
                        }
                    }
                    for(int i=0;i<occasionList.size();i++) {
                        occasionDatesHashmap.put(userId+occasionList.get(i).toString(), configHelper.fetPropertyFromvalue(occasionList.get(i).toString()));
                    }
                    if(configList!=null) {
                        holidayTableViewListAdapter = new HolidayTableViewListAdapter(context, occasionList, occasionDatesHashmap,userId);
                        // A new adapter is set rather than the old one notified, because the list
                        // and map objects were replaced above and the old adapter still holds the
                        // previous ones.
                        listview.setAdapter(holidayTableViewListAdapter);
                    }else{
                        schoolToast.showToast("Sorry! No Data To Display",Constants.SUCESS,userId);
                        schoolToast.show();
                    }
                }
            }catch (Exception e) {
                // Any failure while reloading is only printed, so the list keeps the adapter it
                // had before.
                e.printStackTrace();
            }
        }
    }
}
