/*
 * Shows a user's attendance either as a table or as a chart with an input panel, and switches
 * between the two when a button is tapped. onCreate reads the user id from the launching intent,
 * stores "false" as a per-user "new absent records" flag, loads the table fragment and caches the
 * school icon bitmap in an app-wide map keyed by user id. The two button handlers make either the
 * FrameLayout or the LinearLayout visible and hide the other. Pressing back relaunches Main with
 * the same user id.
 */
package com.eldator.topschool.attendence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class AttendanceList extends AppCompatActivity {
		


			/**
			 * Container R.id.table that holds the table fragment; it is visible in table mode and
			 * gone in chart mode, always the opposite of l_layout.
			 */
			FrameLayout fLayout;

			/**
			 * Set from the USER_ID intent extra and passed to every fragment and config key below;
			 * it stays null when the extra is missing.
			 */
			String userId;
			 String[] chartTypes=new String[] { "Bar Chart","Pie Chart" };
			LinearLayout l_layout;
			Button btntable,btnchart;

    	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.attendancelist);
	    
btntable=(Button)findViewById(R.id.table_view);
btnchart=(Button)findViewById(R.id.chart_view);
fLayout=(FrameLayout)findViewById(R.id.table);

l_layout=(LinearLayout)findViewById(R.id.linearlayout);

	    	
	    	setTitle("Attendance");
	    	
	    	
	    	getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
			getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + "TopSchool"+ "</font>"));
			// The colour and title are set before the bar is hidden, so they take effect if the
			// bar is shown again later.
			getSupportActionBar().hide();
	    	
			Intent in=getIntent();
			
			if(in!=null)
			{
			  userId=in.getStringExtra("USER_ID");
			}
			
			ConfigHelper configHelper = new ConfigHelper(AttendanceList.this);
			
			ConfigBean configBean = new ConfigBean();
			// The key joins the user id and the NEW_ABSENT_RECORDS constant with "_", so each user
			// keeps a separate flag, and opening this screen writes "false" into it; a null userId
			// turns the key into "null_" plus the constant.
			configBean.setProperty(userId+"_"+Constants.NEW_ABSENT_RECORDS);
			configBean.setValue("false");
			configBean.setPropertyType(userId+"_"+Constants.NEW_ABSENT_RECORDS);
			configHelper.addConfiguration(configBean);
			
			// Table mode is the starting state: its fragment is loaded and the LinearLayout is
			// hidden before either button is tapped.
			loadDefaultFragment();
			l_layout.setVisibility(View.GONE);
			fLayout.setVisibility(View.VISIBLE);
			btntable.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					l_layout.setVisibility(View.GONE);
					fLayout.setVisibility(View.VISIBLE);
					// Unlike onCreate, a tap reloads the table only when a user id is known; each
					// reload replaces the fragment in R.id.table and resets the shared attendance
					// list.
					if(userId!=null ){
						loadDefaultFragment();
					}
				}
			});
			
			btnchart.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					l_layout.setVisibility(View.VISIBLE);
					fLayout.setVisibility(View.GONE);
					// Index 0 is the only case loadFragment handles, and it fills both the chart
					// container and the input container.
					loadFragment(0);
				}
			});
			
			// The icon is looked up under the name "<user name> School Icon" for this user, and
			// only the first bitmap returned is used.
			String sUserName=Utility.getUserNameFromUserid(getApplicationContext(), userId);
			sUserName=sUserName+" School Icon";
			 ArrayList<Bitmap> arrImageBit= Utility.getFromSdcard(sUserName,userId);
			
				if(arrImageBit!=null && arrImageBit.size()!=0){
					
					BitmapDrawable ob = new BitmapDrawable(getResources(), arrImageBit.get(0));
					getSupportActionBar().setIcon(ob);
					
					// The app-wide map keeps the first icon stored for each user: an existing
					// entry is never overwritten, and a map that is still null is replaced by a
					// new one holding just this user.
					HashMap<String,Bitmap> context = ((TopSchoolAppContext)this.getApplicationContext().getApplicationContext()).getUserSpecificSchoolIconDetails();
					
					if(context!=null){
						Bitmap custId = context.get(userId);
						if(custId==null){
							
							context.put(userId, arrImageBit.get(0));
							((TopSchoolAppContext)this.getApplicationContext().getApplicationContext()).setUserSpecificSchoolIconDetails(context);
						}
					}else{
						
						HashMap<String,Bitmap> context1 = new HashMap<String,Bitmap>();
						context1.put(userId, arrImageBit.get(0));
						((TopSchoolAppContext)this.getApplicationContext().getApplicationContext()).setUserSpecificSchoolIconDetails(context1);
					
					}
				}

	    }
	   
    	
    	@Override
    	protected void onDestroy() {
    		super.onDestroy();
    	}

    	@Override
    	protected void onPause() {
    		super.onPause();
    	}

    	@Override
    	protected void onResume() {
    		super.onResume();
    	}
    	
    	@Override
    	public void onBackPressed() {
    		super.onBackPressed();
    		
    		// Runs after the default back handling has finished this activity; CLEAR_TOP removes
    		// activities above an existing Main, NO_HISTORY keeps Main out of the back stack once
    		// the user leaves it, and USER_ID carries the user over.
    		Intent main = new Intent(AttendanceList.this, Main.class);
    		main.putExtra("USER_ID", userId);
    		main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		main.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    		startActivity(main);
    	}     
       
      /**
       * Replaces the app-wide attendance list with a new empty one before the table fragment is
       * built, so anything that reads it through TopSchoolAppContext sees no records until the
       * list is filled again.
       */
      private void  loadDefaultFragment()
		{
			ArrayList<AttendenceBean>  attendanceDetails = new ArrayList();
			((TopSchoolAppContext)this.getApplicationContext()).setAttendenceDetails(attendanceDetails);
			
			Fragment tableFragment = new AttendaceTableViewClass();
			
			Bundle bundle = new Bundle();
	        bundle.putString("USERID", userId);
			tableFragment.setArguments(bundle);
			
			FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // replace, not add, so tapping the table button repeatedly swaps the fragment instead
            // of stacking copies.
            fragmentTransaction.replace(R.id.table, tableFragment).commit();
		}
    	
/**
 * Builds the chart and input fragments for the given index; any value other than 0 leaves both
 * null, and the method then does nothing.
 */
private void loadFragment(int i) {

    Fragment chartFragment=null;
    Fragment inputFragment=null;
    
    switch (i) {
    
    case 0:
        
    	chartFragment = new PieChartMainClass();
    	inputFragment = new AttendaceInputClass();
		Bundle bundle = new Bundle();
		// The input fragment gets the id under "USER_ID", while the chart and table fragments get
		// it under "USERID"; keep each key as it is here.
		bundle.putString("USER_ID", userId);
		inputFragment.setArguments(bundle);
        break;
        
        
    }
    
    if(chartFragment!=null && inputFragment!=null)
    {
    	Bundle bundle = new Bundle();
        bundle.putString("USERID", userId);
        
        chartFragment.setArguments(bundle);
    	FragmentManager fm = getSupportFragmentManager();
    	// Two separate transactions, committed one after the other, fill R.id.frame1 with the
    	// chart and R.id.attendanceInput with the input panel.
    	fm.beginTransaction().replace(R.id.frame1, 
		                                            chartFragment).commit(); 
    	
    	fm.beginTransaction().replace(R.id.attendanceInput, 
				inputFragment).commit(); 
    }	
}
    	
    	
		
	
		/**
		 * A non-static inner task, so it can use the activity's fragment manager. The constructor
		 * keeps the user id and date, and the communicator and school id are prepared on the UI
		 * thread in onPreExecute.
		 */
		public class getAbsetntFromServer extends AsyncTask<String, Void, String>
		{
			ArrayList<AttendenceBean> absentDates = new ArrayList();
			String userId;
			String sId;
			String date;
			Context mContext;
			WebServiceComunicator wbscomunicator;
			
			
			public getAbsetntFromServer(String userId,String date )
			{
				this.userId = userId;
				this.sId =this.sId;
				this.date = date;
				
			}
			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				wbscomunicator= new WebServiceComunicator(AttendanceList.this.getApplicationContext());
				sId= Utility.getSchoolIdDetails(mContext, userId);
				
				
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				
				// A new table fragment, created without arguments, replaces the current one only
				// when absentDates holds entries; doInBackground returns null and adds nothing to
				// the list.
				if(absentDates!=null && absentDates.size()!=0)
				{
					AttendaceTableViewClass atvc=new AttendaceTableViewClass();
				FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
				ft1.replace(R.id.table, atvc).commit();

				}
			}
			@Override
			protected String doInBackground(String... params) {
				return null;
			}
			
		}
      
    		

}
