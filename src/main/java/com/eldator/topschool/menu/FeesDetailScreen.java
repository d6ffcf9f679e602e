/*
 * Shows a user's fee packages for one academic year as a list, with a total footer in some app
 * builds, and opens an online payment page. onCreateView reads the user and academic-year ids from
 * the fragment arguments and loads stored config records under keys built from them. It parses
 * each comma-separated record into a fee bean and hands the list to the adapter. The pay button
 * re-reads stored records to build a payment URL for a separate activity. The attach and detach
 * callbacks report start and stop to Google Analytics.
 */
package com.eldator.topschool.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.fees.FeesDeatilBean;
import com.eldator.topschool.fees.FeesListAdapter;
import com.eldator.topschool.fees.PayFeesOnline;
import com.eldator.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class FeesDetailScreen extends Fragment {
	ListView feesDetailListView;
	ArrayList<FeesDeatilBean> feesDetailsList;
	HashMap<String, ArrayList<FeesDeatilBean>> userSpecificFeesDetailsList;
	FeesListAdapter feesAdapter;
	String userId, acadId;
	Fragment fragment;
	ArrayList<ConfigBean> feespackageDetails;
	ConfigHelper configHelper;
	ConfigBean schoolURLKey;
	Button payOnlineBtn;
	String strURLKey = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fees_display_layout, null);
		feesDetailListView = (ListView) view.findViewById(R.id.fees_display_list);
		payOnlineBtn = (Button) view.findViewById(R.id.pay_online_fees);
		
		feesDetailsList = new ArrayList<FeesDeatilBean>();
		LayoutInflater mInflater = (LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// The footer is inflated without a parent and only attached to the list when the total is
		// shown.
		View footer = mInflater.inflate(R.layout.fees_listview_footer, null,false);
		
		TextView total_amount = (TextView) footer.findViewById(R.id.footer_total_amount_text);
		
		float f=0;
		configHelper = new ConfigHelper(getActivity());
		setHasOptionsMenu(true);
		
		// Without arguments, userId and acadId stay null, so the lookup keys below are built with
		// the literal text "null".
		Bundle bundle = getArguments();
		if (bundle != null) {
			userId = bundle.getString("USERID");
			acadId = bundle.getString("ACADID");
		}
		
		Utility.getSchoolnameByUserId(getActivity(), userId);
		
		//get url key
		configHelper = new ConfigHelper(getActivity());
		// The value of this record is the school key, used both in the analytics label and as the
		// host prefix of the payment URL.
		schoolURLKey = configHelper.fetchRecordsByProprtyType(userId+ "_"+Constants.SCHOOL_URL_KEY_INFO);
		strURLKey = schoolURLKey.getValue();
		Utility.sendAnalytics(getActivity().getApplicationContext(), "Fees Detail Screen", strURLKey+"_Fees Screen", "On Fees Screen", "View");
		feespackageDetails = configHelper.fetchAllRecordsFromPropertType(userId+"_"+acadId+"_"+Constants.FEES_PACKAGE_DETAILS);
		if(feespackageDetails!=null){
			
			for(int i=0;i<feespackageDetails.size();i++){
				try{
					
					FeesDeatilBean feesBean = new FeesDeatilBean();
					// Each record is category, category type, amount and an optional due date. For
					// example, "Tuition,Term,1500" yields an amount of 1500.0.
					String s = feespackageDetails.get(i).getValue();
					String[] split = s.split(",");
					feesBean.setFeesCategory(split[0]);
					feesBean.setFeesCategoryType(split[1]);
					feesBean.setPckgAmount(Float.parseFloat(split[2]));
					try{
						// A missing fourth field throws here and is caught, so the bean is still
						// added without a due date.
						feesBean.setDueDate(split[3]);
					}catch (Exception e) {
						e.printStackTrace();
					}
					feesDetailsList.add(feesBean);
					
				}catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
			
			
			
			if(feesDetailsList!=null){
				// The total footer is skipped when the custom app id resource equals "5"; the list
				// itself is shown either way.
				if(!getActivity().getResources().getString(R.string.custome_app_id).equals("5")){
					for(int i=0;i<feesDetailsList.size();i++){
						// For example, amounts 1500 and 250.5 sum to 1750.5, which is shown in the
						// footer and stored on the application context.
						f=f+feesDetailsList.get(i).getPckgAmount();
					}
					total_amount.setText(f+"");
					((TopSchoolAppContext)getActivity().getApplicationContext()).setTotalAssignFees(f);
					feesDetailListView.addFooterView(footer);
				}
				feesAdapter = new FeesListAdapter(getActivity(), feesDetailsList);
				feesDetailListView.setAdapter(feesAdapter);
			}
		}
		
		payOnlineBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url="";
				ConfigBean schoolUrlBean = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.SCHOOL_URL_KEY_INFO);
				ConfigBean academicYearBean = new ConfigBean();
				academicYearBean =configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
				String academicYear = academicYearBean.getValue();
				// The academic year and user id are joined with a hyphen, so year value A and user
				// 42 give "A-42", before UTF-8 Base64 encoding.
				String dataToEncode = academicYear+"-"+userId;
				
				String base64;
				try {
					base64 = Base64.encodeToString(dataToEncode.getBytes("UTF-8"), Base64.DEFAULT);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					base64 = "";
				}
				// Base64.DEFAULT inserts line breaks, and removing them keeps the encoded value on
				// one line inside the query parameter.
				base64 = base64.replaceAll("\n", "");
				
				url = "https://"+schoolUrlBean.getValue()+".schoolportal.example/f?db="+base64;
				
				Intent ppIntent = new Intent(getActivity(),PayFeesOnline.class);
				// The built URL reaches the payment activity only through this "FEES_URL" extra.
				ppIntent.putExtra("FEES_URL", url);
				startActivity(ppIntent);
				
			}
		});
		return view;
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

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This start report is paired with the stop report in onDetach.
		GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
	}

	@Override
	public void onDetach() {
		super.onDetach();
		GoogleAnalytics.getInstance(getActivity().getApplicationContext()).reportActivityStop(getActivity());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
