/*
 * Shows a school's holidays as a list pairing each distinct occasion with its dates, read from
 * local config records under the user id passed in the fragment arguments. onCreateView loads the
 * records and calls getOccasionWiseDates. That method sorts them by date through MyIntComparable
 * and fills occasionList and occasionDatesHashmap for HolidayTableViewListAdapter. The sync menu
 * item runs syncHolidayRecords, which calls the web service in the background and then swaps in a
 * fresh HolidayClass with the same USER_ID, so the records are read again. getMonthWiseData builds
 * a month-grouped form of the same records into separate maps.
 */
package com.eldator.topschool.holiday;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class HolidayClass extends Fragment
{
	ListView listview;
	ExpandableListView	holidays;
	HolidayTableViewListAdapter holidayTableViewListAdapter;
	/**
	 * Holiday records read from ConfigHelper; stays null when loading fails, which selects the
	 * empty-data toast in onCreateView.
	 */
	ArrayList<ConfigBean> configList;
	/**
	 * Dates per occasion, keyed by userId followed directly by the occasion text with no
	 * separator.
	 */
	HashMap<String, ArrayList<ConfigBean>> occasionDatesHashmap;
	/**
	 * Distinct occasion values, in order of their first date after sorting.
	 */
	ArrayList<String> occasionList;

	HolidayListAdapter holidaylistadaper;
	WeakReference dialogRefrence;
	
	Fragment fragment;
	String userId;
	ConfigHelper configHelper;
	TopSchoolToast schoolToast;
	
	HashMap<String, List<ConfigBean>> listDataChild;
	/**
	 * Per month, the condensed occasion entries built by getMonthWiseData.
	 */
	HashMap<String, List<ConfigBean>> listNewDataChild;
	List<String> listDataHeader;
	LinearLayout headerLayout;
	LinearLayout calenderLayout;
	/**
	 * cDate, date1 and date2 are shared with MyIntComparable, which parses into date1 and date2 on
	 * every comparison, so sorting depends on cDate being set first.
	 */
	SimpleDateFormat cDate;
	Date date1;
	Date date2;
	HashMap<String, List<String>> listDataOccasion;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.holiday_tableview_layout, null);
		listview = (ListView)view.findViewById(R.id.holiday_tableview_list);
		// Must be set before getOccasionWiseDates runs below, since the comparator it sorts with
		// parses through this format.
		cDate=new SimpleDateFormat("dd-MM-yyyy");

		((Main) getActivity()).setActionBarTitle(getActivity().getResources().getString(R.string.holiday_menu));
		((Main) getActivity()).cutomiseActionOnFragment();
		
		// If getArguments() is null or any lookup throws, the error is only printed and configList
		// can stay null. schoolToast can stay null too, so the else branch below checks it.
		try {
			configHelper = new ConfigHelper(getActivity());
			userId = getArguments().getString("USER_ID");
			schoolToast = new TopSchoolToast(getActivity(), userId);
			// Records are looked up under userId, then "_", then the holiday type constant.
			configList = configHelper.fetchAllRecordsFromPropertType(userId+"_"+Constants.HOLIDAY_DETAILS);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Runs only after the null check below, because it sorts configList and calls size() on it.
		if(configList != null)
		{
			getOccasionWiseDates();
			holidayTableViewListAdapter = new HolidayTableViewListAdapter(getActivity(), occasionList, occasionDatesHashmap, userId);

			listview.setAdapter(holidayTableViewListAdapter);
			
		}else
		{
			if(schoolToast != null)
			{
				schoolToast.showToast("Sorry! No Data To Display", Constants.SUCESS,userId);
				schoolToast.show();
			}

		}
		return view;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Add this line in order for this fragment to handle menu events.
		setHasOptionsMenu(true);		
	}
	
	
	/**
	 * Shows the sync item and hides the online-fees item while this fragment's menu is built.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		MenuItem item1=menu.findItem(R.id.sync_images);
		item1.setVisible(true);
		MenuItem item2=menu.findItem(R.id.pay_fees_online);
		item2.setVisible(false);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.sync_images:
			// The stored holiday records stay until the sync has received the new list, so if the
			// download fails the refreshed fragment still shows them.
			if(Utility.getInternetStatusboolean(getActivity()))
			{
				// Passes the school id looked up for this user; the task reloads the fragment when
				// it finishes.
				new syncHolidayRecords(userId,Utility.getSchoolIdDetails(getActivity(),userId)).execute();
			}else
			{
				Toast.makeText(getActivity(), "Check Internet Connection",Toast.LENGTH_SHORT).show();
			}
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Runs one sync: shows a non-cancelable spinner dialog, calls the web service off the main
	 * thread, then hides the dialog and replaces the fragment so the records are read again.
	 */
	private class syncHolidayRecords extends AsyncTask<String, Void, String>
	{
		String result;
		Context mContext;
		WebServiceComunicator webSCommunicator;
		ConfigHelper configHelper;
		ProgressDialog dialog;
		String username,password;
		/**
		 * Fixed request type passed to getStudentDetails.
		 */
		String type = "5";
		String userId,schoolId;

		public syncHolidayRecords(String userId,String schoolId)
		{
			this.userId = userId;
			this.schoolId = schoolId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			dialog = new ProgressDialog(getActivity());
			// The dialog is also held through the fragment's weak reference, which onPostExecute
			// reads back before dismissing it.
			dialogRefrence = new WeakReference(dialog);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView close_button_image =(ImageView) dialog.findViewById(R.id.close_button);
			close_button_image.setClickable(true);
			
			webSCommunicator = new WebServiceComunicator(getActivity());
		}

		@Override
		protected String doInBackground(String... params) {

			 // The call's return value is not used; onPostExecute reloads through a new fragment,
			 // which reads the records from ConfigHelper again.
			 webSCommunicator.getStudentDetails(userId, type, schoolId);
			
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// Reads the dialog back through the weak reference; a cleared reference or a
				// dialog that is no longer showing is skipped, and any exception is only printed.
				dialog = (ProgressDialog) dialogRefrence.get();
				if( dialog !=null && dialog.isShowing() )
				{
					dialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A new HolidayClass with the same USER_ID repeats the whole onCreateView load, so the
			// list shows what ConfigHelper holds after the sync.
			fragment = new HolidayClass();
			Bundle bundle = new Bundle();
			bundle.putString("USER_ID",userId);
			fragment.setArguments(bundle);
			if (fragment != null)
			{
				FragmentManager manager = getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = manager.beginTransaction();
				transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				// commitAllowingStateLoss lets the swap go through even if the activity has
				// already saved its state.
				transaction.replace(R.id.frame_admin_container, fragment).commitAllowingStateLoss();
			}
		}
	}
	
	/**
	 * Groups configList by month name into three collections: listDataHeader holds the months in
	 * order of first appearance, listDataChild the records per month and listDataOccasion the
	 * occasion values per month. Each month is then condensed into listNewDataChild. Any
	 * exception, including an empty configList at get(0), is only printed.
	 */
	private void getMonthWiseData(){
		
		listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<ConfigBean>>();
        listNewDataChild = new HashMap<String, List<ConfigBean>>();
        listDataOccasion = new HashMap<String, List<String>>();
        
        List<String> occasionList = new ArrayList<String>();
        List<String> propertyType = new ArrayList<String>();
        List<ConfigBean> occasionDatesList=new ArrayList<ConfigBean>();
        try {
        	String monthName = Utility.returnsMonthName(userId,configList.get(0).getProperty());
        	for(int i=0; i<configList.size(); i++)
        	{
        		String monthName1 = Utility.returnsMonthName(userId, configList.get(i).getProperty());

        		// Both branches do the same work: wrap the record in one-element lists, then
        		// either append them to an existing month or start a new one.
        		if(monthName.equals(monthName1))
        		{
        			occasionDatesList = new ArrayList<ConfigBean>();
            		occasionList=new ArrayList<String>();

	        		ConfigBean bean = configList.get(i);
	        		// Strips the userId_ prefix on the bean itself, so the records in configList
	        		// are changed in place.
	        		bean.setProperty(bean.getProperty().replace(userId+"_", ""));
	        		occasionDatesList.add(bean);
	        		occasionList.add(bean.getValue());
	        		if(listDataHeader.contains(monthName1))
	            	{
	        			List<ConfigBean> holidayConfigDataList = listDataChild.get(monthName1);
	        			holidayConfigDataList.addAll(occasionDatesList);
	        			listDataChild.remove(monthName1);
	        			listDataChild.put(monthName1, holidayConfigDataList);
	        			
	        			List<String> occlist = listDataOccasion.get(monthName1);
	        			occlist.addAll(occasionList);
	        			listDataOccasion.put(monthName1, occlist);
	            	}
	            	else
	            	{
	            		listDataHeader.add(monthName1);
	            		listDataChild.put(monthName1, occasionDatesList);
	            		listDataOccasion.put(monthName1, occasionList);
	        			
	            	}
        		}
        		else
        		{
        			occasionDatesList = new ArrayList<ConfigBean>();
            		occasionList=new ArrayList<String>();

        			ConfigBean bean = configList.get(i);
	        		bean.setProperty(bean.getProperty().replace(userId+"_", ""));
	        		occasionDatesList.add(bean);
	        		occasionList.add(bean.getValue());
	            	
	            	if(listDataHeader.contains(monthName1))
	            	{
	                	
	            		List<ConfigBean> holidayConfigDataList = listDataChild.get(monthName1);
	            		holidayConfigDataList.addAll(occasionDatesList);
	        			listDataChild.remove(monthName1);
	        			listDataChild.put(monthName1, holidayConfigDataList);
			
			        	List<String>occlist = listDataOccasion.get(monthName1);
			        	occlist.addAll(occasionList);
			        	listDataOccasion.put(monthName1, occlist);
			
	            	}
	            	else
	            	{
	            		
	            		listDataHeader.add(monthName1);
	            		listDataChild.put(monthName1, occasionDatesList);
	            		listDataOccasion.put(monthName1, occasionList);
	        			
	            	}

        		}
        		monthName=monthName1;
        		
        	}
        	
        	if(occasionDatesList.size() != 0)
        	{

	        	if(listDataHeader.contains(monthName)){
            		
	        		List<ConfigBean> holidayConfigDataList = listDataChild.get(monthName);
	        		holidayConfigDataList.addAll(occasionDatesList);
        			listDataChild.remove(monthName);
        			listDataChild.put(monthName, holidayConfigDataList);
		
		        	List<String>occlist = listDataOccasion.get(monthName);
		        	occlist.addAll(occasionList);
		        	listDataOccasion.put(monthName, occlist);
		
            	}
            	else{
            		listDataHeader.add(monthName);
            		listDataChild.put(monthName, occasionDatesList);
            		listDataOccasion.put(monthName, occasionList);
        			
            	}
        	
        	ConfigBean bean;
        	for(int i=0;i<listDataHeader.size();i++){
        		
        		bean = new ConfigBean();
        		
        		
        		List<String> occ = listDataOccasion.get(listDataHeader.get(i));
        		List<ConfigBean>  childList = listDataChild.get(listDataHeader.get(i));

        		// The HashSet drops repeated occasions, so each occasion is handled once per
        		// month, in no fixed order.
        		HashSet hs = new HashSet(occ) ;
        		Iterator<String> iter = hs.iterator();
        		
        		ArrayList<ConfigBean> holidayDatesList = new ArrayList<ConfigBean>();
        		while (iter.hasNext()) {
        			
        			String occasion = iter.next();
        			int sNum = 0;
        			int eNum = 0;

        			boolean isAvailable = false;
        			bean = new ConfigBean();
        			ConfigBean sBean = new ConfigBean();
        			// Scans every record of the month for this occasion: sNum marks the record a
        			// run starts at and eNum counts matches. Each match is compared with the
        			// record just before it in the month, not with the previous match.
        			for(int j=0; j<childList.size(); j++){

        				if(occasion.equals(childList.get(j).getValue()))
        				{
        					
        					if(!isAvailable)
        					{
        						sNum = j;
        						isAvailable = true;
        					}
        					SimpleDateFormat fmt = new SimpleDateFormat("d-MMM-yyyy", Locale.getDefault());

        					Date lastDate=null, nextDate = null;
        					// At j = 0 the record is compared with itself, giving a diff of 0.
        					if((j-1) < 0)
        					{
        						lastDate = fmt.parse(childList.get(0).getProperty()); // Last Date
        						
        					}else
        					{
        						lastDate = fmt.parse(childList.get(j-1).getProperty()); // Last Date
        					}
        					nextDate = fmt.parse(childList.get(j).getProperty()); // Next Date
        					
        					// Whole days between the previous record and this one, truncated by
        					// the int division; taking Constants.ONE_DAY_IN_MILLISECONDS as one
        					// day, adjacent days give 1 and a one-day gap gives 2.
        					int diff = (int) ((nextDate.getTime() - lastDate.getTime()) / Constants.ONE_DAY_IN_MILLISECONDS);

        					// A gap of two or more days records a run only when the month's first
        					// record has this occasion; the run's start and diff-1 go into sBean,
        					// and the next run starts at this record.
        					if(diff >= 2)
        					{
        						if(childList.get(0).getValue().equals(childList.get(j).getValue()))
        						{
        							
	        						sBean.setValue(occasion);
		        					sBean.setProperty(childList.get(sNum).getProperty());
		        					sBean.setPropertyType(""+(diff-1));
		
		        					sNum = j;
		
		        					holidayDatesList.add(sBean);
		        					eNum = 1;
        						}
        					}
        					// A date earlier than the previous record's restarts the run at this
        					// record.
        					if(!lastDate.equals(nextDate))
        					{
        						int compareValue = lastDate.compareTo(nextDate);
        						if(compareValue >= 0)
        						{
        							sNum = j;
        						}
        					}
        					bean.setValue(occasion);
        					bean.setProperty(childList.get(sNum).getProperty());
        					// eNum-1 is stored before the increment, so three adjacent matches
        					// with no gap give -1, then 0, then 1; the bean keeps the last of
        					// these.
        					bean.setPropertyType(""+(eNum-1));
        						
        					eNum++;
        				}
        			}
        			// Added once per occasion after the scan, carrying the last start and count
        			// set above.
        			holidayDatesList.add(bean);

        		}

        		// Appends to any list already stored for the month, otherwise stores this month's
        		// list directly.
        		List<ConfigBean> holidayList = listNewDataChild.get(listDataHeader.get(i));
        		if(holidayList == null)
        		{
        			holidayList = new ArrayList<ConfigBean>();
        		}
        		if(holidayList.size() > 0)
        		{
        			holidayList.addAll(holidayDatesList);
        			listNewDataChild.put(listDataHeader.get(i), holidayList);
        		}else
        		{
        			listNewDataChild.put(listDataHeader.get(i), holidayDatesList);
        		}
        		
        		System.out.println("Unique occasion count: "+listNewDataChild.size());
        		
        	}
        }
        
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
	}
	
	
	/**
	 * Sorts configList by date, keeps each occasion value once in order of its earliest date, and
	 * fetches the dates stored for each occasion from ConfigHelper. configList must be non-null.
	 */
	public void getOccasionWiseDates()
	{

		occasionList = new ArrayList<String>();
		ArrayList<ConfigBean> datesList = new ArrayList<ConfigBean>();
		occasionDatesHashmap = new HashMap<String, ArrayList<ConfigBean>>();

		Collections.sort(configList, new MyIntComparable());
		for (int i = 0; i < configList.size(); i++) 
		{
			occasionList.add(configList.get(i).getValue());
		}

		// Removes later duplicates: for each i from the end, every equal value at a higher index
		// is removed, with j walking downward so a removal never shifts an entry still to be
		// checked. [A, B, A, C, B] becomes [A, B, C].
		for(int i=occasionList.size()-1; i>=0; i--) 
		{
			for(int j=occasionList.size()-1; j>i; j--) 
			{                 
				if(occasionList.get(i).equals(occasionList.get(j)))
				{
					occasionList.remove(j);
				}
			}         
		}

		for(int i=0; i<occasionList.size(); i++)
		{
			datesList = configHelper.fetPropertyFromvalue(""+occasionList.get(i).toString());

			occasionDatesHashmap.put(userId+occasionList.get(i).toString(), datesList);
		}
	}
	/**
	 * Orders records by the date after the first underscore of their property, converted by
	 * Utility.getSimpleDate and parsed as dd-MM-yyyy. A property with no underscore is used whole,
	 * since indexOf returns -1 and the substring starts at 0.
	 */
	public class MyIntComparable implements Comparator<ConfigBean> {
		@Override
		public int compare(ConfigBean o1, ConfigBean o2) {
			String string1 = o1.getProperty();
			String string2 = o2.getProperty();

			string1 = string1.substring(string1.indexOf("_")+1);
			string2 = string2.substring(string2.indexOf("_")+1);

			try {
				date1=cDate.parse(Utility.getSimpleDate(string1));
				date2=cDate.parse(Utility.getSimpleDate(string2));
			} catch (Exception e) {
				e.printStackTrace();
			}

			return date1.compareTo(date2);
		}

	}
}
