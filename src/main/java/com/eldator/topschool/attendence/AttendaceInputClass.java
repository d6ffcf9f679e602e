/*
 * Lets the user pick a date range and a chart type, then fetches that user's attendance records
 * and opens a chart fragment. Two buttons open date pickers that write the chosen day back onto
 * the button text. The submit button reads those texts, and starts the inner AsyncTask only when
 * both dates and the USER_ID argument are present. The task shows a blocking progress dialog and
 * looks up the school id on the UI thread, then calls the web service in the background. Finally
 * it stores the result on the application context and swaps PieChartMainClass into frame1.
 */
package com.eldator.topschool.attendence;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;

public class AttendaceInputClass extends Fragment{
	
	private Spinner charttype;
	private Button btnfrom;
	private Button btnto;
	private Button btnsubmit;
	Fragment fg = null;
	String [] chartTypes = {"Bar Chart", "Pie Chart"};
	 
	/**
	 * These fields start at today and take each picked date, so every picker after the first opens
	 * on the last date chosen.
	 */
	private int year;
	private int month;
	private int day;
	Context mcontext;
	
	private Spinner fromdate;
	private Spinner todate;
	/**
	 * Each flag is set to 1 when its button opens a picker and reset once toDate has written the
	 * result, which tells the shared listener which button to update.
	 */
	int fromFlag=0;
	int toFlag=0;
	AlertDialog dialog;
	
	public AttendaceInputClass() {
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 super.onCreateView(inflater, container, savedInstanceState);
	        View root=inflater.inflate(R.layout.attendace_input_layout, null);
	        
	        charttype=(Spinner)root.findViewById(R.id.chartType);
	        btnfrom=(Button)root.findViewById(R.id.fromdate);
	        btnto=(Button)root.findViewById(R.id.todate);
	        btnsubmit=(Button)root.findViewById(R.id.submit);
	        Calendar calendar=Calendar.getInstance();
			 year = calendar.get(Calendar.YEAR);
			 month = calendar.get(Calendar.MONTH);
			 day = calendar.get(Calendar.DAY_OF_MONTH);
	        
	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
	                android.R.layout.simple_spinner_dropdown_item,chartTypes);
	 
	        // attaching data adapter to spinner
	        charttype.setAdapter(adapter);
	        charttype.setSelection(0);
	        

			
			btnfrom.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	fromFlag=1;
	            	// both pickers share the toDate listener, which dispatches on the flags
	            	DatePickerDialog mdiDialog=new DatePickerDialog(getActivity(), toDate, year, month, day);
	    	        Calendar cal=Calendar.getInstance();

	    	        DatePicker datePicker = mdiDialog.getDatePicker();  

	    	        // The latest selectable moment is now, so future dates cannot be picked.
	    	        datePicker.setMaxDate(cal.getTimeInMillis());

	    	        Calendar calendar2 = Calendar.getInstance();
	    	        // set(year, month, day) keeps the current time of day, and the month index is
	    	        // 0-based, so 1 is the second month of the year.
	    	        calendar2.set(2014, 1, 1);

	    	        datePicker.setMinDate(calendar2.getTimeInMillis()-1000);

	            	mdiDialog.show();
	            }
	        });
			btnto.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	// This picker uses the same bounds as the from picker; only the flag that is
	            	// raised differs.
	            	toFlag=1;
	            	DatePickerDialog ddiDialog=new DatePickerDialog(getActivity(), toDate, year, month, day);
	    	        Calendar cal=Calendar.getInstance();

	    	        DatePicker datePicker = ddiDialog.getDatePicker();  

	    	        datePicker.setMaxDate(cal.getTimeInMillis());

	    	        Calendar calendar2 = Calendar.getInstance();
	    	        calendar2.set(2014, 1, 1);

	    	        datePicker.setMinDate(calendar2.getTimeInMillis()-1000);

	            	ddiDialog.show();
	            }
	        });
			
			btnsubmit.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	String fromdate;
	            	String todate;
	            	fromdate=btnfrom.getText().toString();
	            	todate=btnto.getText().toString();
	            	// Text equal to a placeholder label counts as no date picked and becomes null,
	            	// so the check below rejects it.
	            	if("From Date".equals(fromdate)){
	            		fromdate=null;
	            	}
	            	if("To Date".equals(todate))
	            	{
	            		todate=null;
	            	}
	            	// A null USER_ID also falls through to the Enter Date toast instead of sending
	            	// a request.
	            	String userID=getArguments().getString("USER_ID");
	            	try
	            	{
	            		if(fromdate!=null&&todate!=null&&userID!=null){
	            			// Both dates are sent as button text in the day-month-year form built
	            			// by updateDisplayFrom and updateDisplayTo.
	            			new getAttendanceDetailsFromServer(userID,Constants.ATTENDENCE_FUNCTION_NAME,fromdate,todate,getActivity()).execute();
	            		}
	            		else
		            	{
		            		Toast.makeText(getActivity(), "Enter Date", Toast.LENGTH_SHORT).show();
		            	}
	            	
	            	}
	            	catch(Exception e)
	            	{
	            		e.printStackTrace();
	            	}
	            	
	            }
	        });
	        
	        
	        return root;
	        
	}
	/**
	 * Stores the picked date and always writes it to the from button, with no flag check.
	 */
	private DatePickerDialog.OnDateSetListener fromDate =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, 
                                      int month, int day) {
                    AttendaceInputClass.this.year = year;
                    AttendaceInputClass.this.month = month;
                    AttendaceInputClass.this.day = day;
                    updateDisplayFrom();
                }
            };
    private DatePickerDialog.OnDateSetListener toDate =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, 
                                      int month, int day) {
                    AttendaceInputClass.this.year = year;
                    AttendaceInputClass.this.month = month;
                    AttendaceInputClass.this.day = day;
                    
                    // fromFlag is tested first, so if both flags are set the from button is
                    // updated. Each flag is cleared only in the branch that used it.
                    if(fromFlag==1){
                    	updateDisplayFrom();
                        fromFlag=0;
                    }
                    else if(toFlag==1){
                    	 updateDisplayTo();
                         toFlag=0;
                    }
                }
            };

	/**
	 * With day 9 and month 0, the text becomes "9-1-" followed by the year; no zero padding is
	 * added.
	 */
	private void updateDisplayFrom() {
        // Month is 0 based so add 1
		
		String fromdate=new StringBuilder()
        .append(day).append("-")
        .append(month + 1).append("-")
        .append(year).toString();
        this.btnfrom.setText(fromdate);
    }
    private void updateDisplayTo() {
        // Month is 0 based so add 1
		String todate=new StringBuilder()
        .append(day).append("-")
        .append(month + 1).append("-")
        .append(year).toString();
        this.btnto.setText(todate);
    }

    
    
	/**
	 * Fetches attendance for one user and date range. Its fields carry the constructor inputs into
	 * doInBackground, and absentDetails carries the reply into onPostExecute.
	 */
	public class getAttendanceDetailsFromServer extends AsyncTask<String, Void, String>
   {
		WebServiceComunicator wsbcommunicator;
		/**
		 * The web service result replaces this list entirely, and the null check in onPostExecute
		 * guards that result.
		 */
		ArrayList<AttendenceBean> absentDetails=new ArrayList<AttendenceBean>();
		ProgressDialog dialog;
		String sId;
		String userID;
		String type;
		String fromdate;
		String todate;
		Context mcotext;
		public getAttendanceDetailsFromServer(String userID,String type,String fromdate,String todate,Context mcotext) {
			this.userID=userID;
			this.type=type;
			this.fromdate=fromdate;
			this.todate=todate;
			this.mcotext = mcotext;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			dialog = new ProgressDialog(getActivity());
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
		            android.graphics.Color.TRANSPARENT));
			// The custom spinner layout is installed after show, and the close button is looked up
			// in it, so findViewById has to follow setContentView.
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView dialogClose = (ImageView) dialog.findViewById(R.id.close_button);
			dialogClose.setClickable(true);
			dialogClose.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// toggle the active connection off and back on before closing the dialog
					String type = Utility.getInternetStatus(mcontext);
					// An unknown or absent status becomes an empty string, so neither connection
					// is toggled and the dialog just closes.
					if(type == null) type = "";
					if("WIFI".equals(type)){
						Utility.enablewifiForDevice(mcontext,false);
						// The same connection is re-enabled 100 ms later through a Handler bound
						// to the current thread's looper.
						new Handler().postDelayed(new Runnable() {
			                 @Override
			                public void run() { 
			            		Utility.enablewifiForDevice(mcontext,true);
			                   }
			            }, 100);
					}
					else if("MOBILE".equals(type)){
						Utility.enableMobileDatForDevice(mcontext,false);
						new Handler().postDelayed(new Runnable() {
			                 @Override
			                public void run() { 
			            		Utility.enableMobileDatForDevice(mcontext,true);
			                   }
			            }, 100);
					}
					dialog.dismiss();
				}
			 
		    });
			wsbcommunicator=new WebServiceComunicator(getActivity());
			// The school id is fetched here, before doInBackground needs it for the web service
			// call.
			sId=Utility.getSchoolIdDetails(mcotext, userID);
		}
		
           @Override
		protected String doInBackground(String... params) {
        	   absentDetails=wsbcommunicator.getAttendenceDetails(userID, sId, fromdate, todate, mcontext);
    		// The return value is not used; the result travels to onPostExecute through
    		// absentDetails.
    		return null;
		}
           
           @Override
           protected void onPostExecute(String result) {
        	   super.onPostExecute(result);
        	   if(dialog.isShowing()){
				dialog.dismiss();
        	   }
        	   // A null result skips navigation, so this fragment stays on screen once the dialog
        	   // is closed.
        	   if(absentDetails!=null){
        	     ((TopSchoolAppContext)getActivity().getApplicationContext()).setAttendenceDetails(absentDetails);
	        	 Fragment fg=new PieChartMainClass();
	        	 Bundle bundle=new Bundle();
	        	 // The key written here is USERID, which differs from the USER_ID key this
	        	 // fragment reads.
	        	 bundle.putString("USERID", userID);
	        	 fg.setArguments(bundle);
            	 FragmentManager mfrgManager=getActivity().getSupportFragmentManager();
            	 mfrgManager.beginTransaction()
            	 .replace(R.id.frame1,fg)
            	 .commit();
        	   }
           }
	}
}
