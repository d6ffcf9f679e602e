/*
 * Shows a week of timetable pages, one tab per day from Monday to Sunday, for the user id passed
 * in the intent. onCreate sets up a custom action bar, writes a per-user configuration entry with
 * value "false", builds the pager and selects today's page. It also loads the school icon and
 * profile picture from storage and caches the icon in the application context. When a connection
 * was found it starts syncTimeTableDetails, which fetches the timetable from the web service in
 * the background and then rebuilds the pager; the options menu can start the same sync again.
 */
package com.eldator.topschool.timetable;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.utility.Utility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TimeTableclass extends AppCompatActivity{


	/**
	 * Index i labels page i, so the pager and the tab labels both count from Monday at 0.
	 */
	private String[] tabtitles = { "Monday", "Tuesday", "Wednesday", "Thursday","Friday","Saturday",
			"Sunday" };


	TabLayout tablayout;
	ViewPager viewPager;
	WeakReference dialogRefrence;
	/**
	 * Set by each sync task in onPreExecute, so it points at the latest task started; onDestroy
	 * uses it to stop that task and close its dialog.
	 */
	syncTimeTableDetails mSyncTask;
	/**
	 * Read once in onCreate; the sync menu item reuses this value.
	 */
	boolean netConn;
	
	String userId ="";
	ConfigHelper configHelper;
	int currentDayOfWeek;
		
	ImageView actionBarProfilePic, actionBarSchoolLogo, genNotificationImage, genNotificationUnRead;
	TextView actioBarSchoolName;
	ImageButton drawerBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_table_layout);	
		setTitle("Time Table");
		
		
		ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_actionbar_layout,null);
		ActionBar actionBar = getSupportActionBar();
		
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
		
		actionBarProfilePic = (ImageView)findViewById(R.id.actionbar_profile_pic);
		actionBarSchoolLogo = (ImageView)findViewById(R.id.actiobar_school_icon);
		actioBarSchoolName = (TextView)findViewById(R.id.actionbar_school_name_text);
		genNotificationImage = (ImageView)findViewById(R.id.gen_notification);
		genNotificationUnRead = (ImageView)findViewById(R.id.gen_notification_un_read);
		
		drawerBtn = ((ImageButton)findViewById(R.id.custom_drawer_btn));
		drawerBtn.setVisibility(View.GONE);
		
		actionBarProfilePic.setVisibility(View.GONE);		
		genNotificationImage.setVisibility(View.GONE);	
		genNotificationUnRead.setVisibility(View.GONE);
	
		
		Intent intentData = getIntent();
		if(intentData != null){
			userId = intentData.getStringExtra("USER_ID");
		}
			
		actioBarSchoolName.setText(getResources().getString(R.string.timetable_menu));

		viewPager = (ViewPager) findViewById(R.id.pager);
		tablayout = (TabLayout) findViewById(R.id.sliding_tabs);
		
		// Calendar counts Sunday as 1 and Saturday as 7, so this value is mapped through
		// Utility.getCalenderDayOfWeek before it is used as a page index.
		currentDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		
		//Set Configuration for Call Timetable Update.
		ConfigBean configBean = new ConfigBean();
		configHelper = new ConfigHelper(TimeTableclass.this);

		// The key is prefixed with the user id, so each user has a separate entry; it is set to
		// "false" every time this screen opens.
		configBean.setProperty(userId+"_"+Constants.CALL_TIMETABLE_UPDATE);
		configBean.setValue("false");
		configBean.setPropertyType(userId+"_"+Constants.CALL_TIMETABLE_UPDATE);
		
		configHelper.addConfiguration(configBean);
		
		viewPager.setAdapter(new ViewPagerTimeTableAdapter(getSupportFragmentManager(),userId,tabtitles));
		tablayout.setupWithViewPager(viewPager);
		// The 7 days of a week will be added in Tabs
		for (int i = 0; i < tablayout.getTabCount(); i++) {
			// Relies on the tab count matching tabtitles.length, since tab i reads tabtitles[i].
			tablayout.getTabAt(i).setText(tabtitles[i]);			
		}
		
		int reverseCurrentDay = Utility.getCalenderDayOfWeek(currentDayOfWeek);
		
		// Opens on today's page rather than the first tab.
		viewPager.setCurrentItem(reverseCurrentDay);

		String schoolName = Utility.getUserNameFromUserid(getApplicationContext(), userId);		
		ArrayList<Bitmap> schoolImgs = Utility.getFromSdcard(schoolName + " School Icon",userId);
		
		// set school icon
		if(schoolImgs != null && schoolImgs.size() != 0){
			
			new BitmapDrawable(getResources(), schoolImgs.get(0));
			actionBarSchoolLogo.setImageBitmap(schoolImgs.get(0)); 			
			
			// The application-wide map keeps one icon per user id; an existing entry is left as is
			// and only a missing one is filled.
			HashMap<String, Bitmap>  userSpecificSchoolIconDetails = ((TopSchoolAppContext)getApplicationContext().getApplicationContext()).getUserSpecificSchoolIconDetails();
			
			if(userSpecificSchoolIconDetails != null){
				
				Bitmap bitmap = userSpecificSchoolIconDetails.get(userId);
				
				if(bitmap == null){
					userSpecificSchoolIconDetails.put(userId, schoolImgs.get(0));
					((TopSchoolAppContext)getApplicationContext().getApplicationContext()).setUserSpecificSchoolIconDetails(userSpecificSchoolIconDetails);					
				}
				
			}else{
				userSpecificSchoolIconDetails = new HashMap<String, Bitmap>();
				userSpecificSchoolIconDetails.put(userId, schoolImgs.get(0));
				((TopSchoolAppContext)getApplicationContext().getApplicationContext()).setUserSpecificSchoolIconDetails(userSpecificSchoolIconDetails);
			}
			
		}
		
		// Set profile pic 
		try {

			// When no profile picture is found the school icon is used; if schoolImgs is also null
			// or empty, get(0) throws and the catch below leaves the picture unset.
			ArrayList<Bitmap> profileImgs = Utility.getFromSdcard(schoolName + " Profile Pic",schoolName);
			
			if(profileImgs != null && profileImgs.size() != 0){
				
				actionBarProfilePic.setImageBitmap(profileImgs.get(0));
			}else{
				actionBarProfilePic.setImageBitmap(schoolImgs.get(0)); 
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		
		 netConn = Utility.getInternetStatusboolean(getApplicationContext());
		if(netConn){			
			// The task is not kept here; it registers itself as mSyncTask when it starts.
			syncTimeTableDetails mSyncDetails = new syncTimeTableDetails(Utility.getSchoolIdDetails(TimeTableclass.this, userId), userId);
			mSyncDetails.execute();
		}else{
			Toast.makeText(getApplicationContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	@Override
	protected void onDestroy() {
		// cancel(false) does not interrupt a running web call, but a cancelled AsyncTask skips
		// onPostExecute, so the pager is not rebuilt after the activity is gone; the dialog is
		// dismissed here because it belongs to this activity.
		if (mSyncTask != null) {
			mSyncTask.cancel(false);
			if (mSyncTask.dialog != null && mSyncTask.dialog.isShowing())
				mSyncTask.dialog.dismiss();
		}
		super.onDestroy();
	}

	// Implementation for sync Images button options menu
    public boolean onCreateOptionsMenu(Menu menu) {
		
        getMenuInflater().inflate(R.menu.main, menu);
		// Only the sync item of the shared main menu is shown on this screen.
		menu.findItem(R.id.sync_images).setVisible(true);
		menu.findItem(R.id.pay_fees_online).setVisible(false);
		
		return true;
	}

	// Handling sync images button options menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.sync_images:
			
			// Uses the connection state found in onCreate, not a fresh check.
			if (netConn) {			
				syncTimeTableDetails mSyncDetails = new syncTimeTableDetails(Utility.getSchoolIdDetails(TimeTableclass.this, userId),userId);
				mSyncDetails.execute();
				
			}else{
				Toast.makeText(getApplicationContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
			}
			break;
			
		}
		
		return super.onOptionsItemSelected(item);
	}
	

	
	/**
	 * Sync Latest TimeTable details for the specific user.
	 * 
	 */
	
	public class syncTimeTableDetails extends AsyncTask<Void, String, Void> {
		WebServiceComunicator webServiceComunicator;
		ProgressDialog dialog;
		String userId;
		String schoolId;

		/**
		 * The school id comes first, then the user id.
		 */
		public syncTimeTableDetails(String schooldId, String userId) {

			this.schoolId = schooldId;
			this.userId = userId;
		}

		/**
		 * Runs on the UI thread before the background work: registers this task, then shows a
		 * spinner dialog that cannot be closed by back press or outside touch.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			mSyncTask = this;
			dialog = new ProgressDialog(TimeTableclass.this);
			dialogRefrence = new WeakReference(dialog);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);

			ImageView close = (ImageView) dialog.findViewById(R.id.close_button);
			close.setClickable(true);

			webServiceComunicator = new WebServiceComunicator(TimeTableclass.this);
		}

		@Override
		protected Void doInBackground(Void... params) {

					
				// Runs off the UI thread; the call's outcome is not returned, and onPostExecute
				// redraws the pages whatever happened.
				webServiceComunicator.getTimeTableDetails(userId, schoolId); 

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
				
			if(dialog.isShowing())
				dialog.dismiss();
			
			// Setting a new adapter builds the day pages again; the current item is set afterwards
			// because a new adapter starts the pager at the first page.
			viewPager.setAdapter(new ViewPagerTimeTableAdapter(getSupportFragmentManager(),userId,tabtitles));
			
			int reverseCurrentDay = Utility.getCalenderDayOfWeek(currentDayOfWeek);
			viewPager.setCurrentItem(reverseCurrentDay);
		}
	
	}
	
	
}
