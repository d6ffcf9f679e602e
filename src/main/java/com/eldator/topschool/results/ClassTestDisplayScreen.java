/*
 * Lists a user's published class test results and lets the user refresh them from the server. On
 * creation it reads stored configuration rows for the user and splits each comma-separated value
 * into a ClassTestBean. It keeps only published tests, sorts them by test id from highest to
 * lowest and binds them to the list, or shows a toast if none remain. The refresh menu item runs a
 * background task that calls the web service behind a modal spinner. The task then swaps in a new
 * instance of this fragment, so the list is rebuilt from storage, and stores "false" as the class
 * test notification flag.
 */
package com.eldator.topschool.results;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ClassTestDisplayScreen extends Fragment {
	ConfigBean configbean;
	ArrayList<ConfigBean> classTestDetailsList;
	ArrayList<ClassTestBean> classTestResultList;
	ListView resultList;
	ClassTestDisplayListAdapter classdisplayListAdapter;
	ClassTestBean classTestBean;
	String userId;
	ConfigHelper configHelper;
	WeakReference dialogRefrence;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.class_test_display_screen_layout, null);
		resultList = (ListView) rootView.findViewById(R.id.class_test_result_display_list);
		((Main)getActivity()).setActionBarTitle("Class Test");
		((Main)getActivity()).cutomiseActionOnFragment();
		// The fragment must be created with a USER_ID argument. getArguments() returns null when
		// no arguments were set, so this line would then throw.
		userId=getArguments().getString("USER_ID");
		classTestDetailsList = new ArrayList<ConfigBean>();
		classTestResultList=new ArrayList<ClassTestBean>();
		configbean = new ConfigBean();
	    
		 
	      configHelper = new ConfigHelper(getActivity());
			// Rows are keyed by the user id, an underscore and the class test constant, so each
			// user's tests are stored apart.
			classTestDetailsList = configHelper.fetchAllRecordsFromPropertType(userId+"_"+Constants.CLASS_TEST_MENU);
			
			if(classTestDetailsList.size()!=0){
			// each stored value is "name,subject,obtained,total,publishStatus,testId,date"
			for(int i=0;i<classTestDetailsList.size();i++){
				classTestBean = new ClassTestBean();
				// A value needs at least seven comma-separated fields, or the indexing below
				// throws. A comma inside a test name shifts every later field by one.
				String[] part = classTestDetailsList.get(i).getValue().split(",");
				classTestBean.setTestName(part[0]);
				classTestBean.setSubject(part[1]);
				classTestBean.setObtainedMarks(part[2]);
				classTestBean.setTotalMarks(part[3]);
				classTestBean.setPublishStatus(part[4]);
				classTestBean.setTestId(part[5]);
				classTestBean.setDate(part[6]);
				// Only published tests are listed.
				if(classTestBean.getPublishStatus().equals("1"))
					classTestResultList.add(classTestBean);
			}
			// Sorting parses every kept test id as an int, so a non-numeric id throws here.
			Collections.sort(classTestResultList,new MyIntComparable());
			// With no test published the report is yet to come.
			if(classTestResultList.size()!=0){
			classdisplayListAdapter = new ClassTestDisplayListAdapter(getActivity(), classTestResultList);
			resultList.setAdapter(classdisplayListAdapter);
			}else{
				Toast.makeText(getActivity(), "Yet To Publish Report", Toast.LENGTH_SHORT).show();
			}
			}else{
				Toast.makeText(getActivity(), "Yet To Publish Report", Toast.LENGTH_SHORT).show();
			}
		return rootView;
	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, onCreateOptionsMenu below is never called for this fragment.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The sync item belongs to the activity's menu and is hidden by default. It is only made
		// visible while this fragment adds its options.
		MenuItem refreshItem = menu.findItem(R.id.sync_images);
	    refreshItem.setVisible(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.sync_images) {
			if (Utility.getInternetStatusboolean(getActivity())) {
				// The cached rows stay until the download has received the new list, so a failed
				// download leaves them cached.
				getClassTestDetailsFromServer getClassTestDetails = new getClassTestDetailsFromServer(userId,getActivity());
				getClassTestDetails.execute();
			} else {
				Toast.makeText(getActivity(), "Check Internet Connection",
						Toast.LENGTH_SHORT).show();
			}
			
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Fetches class test data off the main thread behind a modal spinner, then shows the list again
	 * and clears the class test notification flag.
	 */
	private class getClassTestDetailsFromServer extends AsyncTask{
		
		Fragment fragment;
		WebServiceComunicator wsCommunicator;
		ProgressDialog dialog;
		String userId;
		Context context;
		
		public getClassTestDetailsFromServer(String userId,Context context) {
			this.userId=userId;
			this.context=context;
			}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			dialog =  new ProgressDialog(getActivity());
			// The dialog is kept through a weak reference in a field of the fragment, and
			// onPostExecute reads it back from there.
			dialogRefrence = new WeakReference<Object>(dialog);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			dialog.show();
			// The spinner cannot be dismissed by back or by touch, so it blocks the screen until
			// onPostExecute dismisses it.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView close=(ImageView)dialog.findViewById(R.id.close_button);
			close.setClickable(true);
			wsCommunicator = new WebServiceComunicator(getActivity());
		}

		@Override
		protected Object doInBackground(Object... params) {
			
			// The school id is looked up for the same user and passed with the user id. The web
			// service's result is not used here, because the screen is rebuilt from storage
			// afterwards.
			String schoolId=Utility.getSchoolIdDetails(getContext(), userId);
			
			wsCommunicator.getClassTestDetailsFromServer(userId,schoolId);
		
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
				
			try{
				// The reference can return null once the dialog is collected, and then no dismiss
				// is attempted.
				dialog=(ProgressDialog) dialogRefrence.get();
				if(dialog!=null)
				if (dialog.isShowing())
				dialog.dismiss();
				}
				catch(Exception e){
				e.printStackTrace();
				}
			// A new screen takes this one's place, so the list is read again from storage, unless
			// the screen was left or rebuilt while the tests were fetched.
			if(isAdded()){
				fragment = new ClassTestDisplayScreen();
				Bundle bundle = new Bundle();
				bundle.putString("USER_ID", userId);
				fragment.setArguments(bundle);
				getActivity().setTitle("Class Test");
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitAllowingStateLoss();
			}
			
			// The notification flag is written even when the fragment is no longer added. The same
			// key is used both as the property and as the property type.
			ConfigBean bean=new ConfigBean();
			bean.setProperty(userId+"_"+Constants.CLASS_TEST_NOTIFICATION);
			bean.setValue("false");
			bean.setPropertyType(userId+"_"+Constants.CLASS_TEST_NOTIFICATION);
			configHelper.addConfiguration(bean);
			
		}
	}
	// sorts by test id, highest first
	public class MyIntComparable implements Comparator<ClassTestBean>
	{

		@Override
		public int compare(ClassTestBean lhs, ClassTestBean rhs) {
			
			// For ids "3" and "7", lhs 3 and rhs 7 give 7.compareTo(3), which is positive, so 3
			// sorts after 7 and the highest id comes first.
			Integer val1 = Integer.parseInt(lhs.getTestId());
			Integer val2 = Integer.parseInt(rhs.getTestId());
			return val2.compareTo(val1);
		  	
		}
		

		
	}
}
