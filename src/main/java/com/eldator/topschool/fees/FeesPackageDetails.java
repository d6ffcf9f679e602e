/*
 * Shows a student's fees in a three-tab ViewPager and lets the user switch academic year from a
 * spinner in the action bar. onCreateView reads the user id from the arguments and the stored
 * school, device id and current year from ConfigHelper, then builds the pager for the current year
 * and prepares the year list. onCreateOptionsMenu binds that list to the spinner, so the view must
 * exist first. Choosing a year either rebuilds the pager from fee packages already cached in
 * configuration or starts getAcademicYearWiseFeesDetails, which fetches, caches and shows them.
 */
package com.eldator.topschool.fees;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;

public class FeesPackageDetails extends Fragment {

	Fragment fragment;
	String curruntYr;
	String userId;
	String gcmId, schoolName;
	String feesUrl,feeUrl;
	ViewPagerFeesDetailAdapter viewpagerDetailAdapetr;
	/**
	 * Written by doInBackground and read by onPostExecute, so the task passes its result through
	 * this field, not through its return value.
	 */
	ArrayList<FeesDeatilBean> feesDetailList = new ArrayList<FeesDeatilBean>();
	ConfigHelper configHelper;
	ArrayList<ConfigBean> academicDetailsList;
	ArrayList<ConfigBean> feespackageDetails;

	AcademicYearSpinnerAdapter academicYearSpinnerAdapetr;

	/**
	 * Last spinner position that was handled; choosing the same position again is ignored unless
	 * the update flag kept it from being recorded.
	 */
	int previousPos = 0;
	int selectedPos = 0;

	Spinner spin;
	WeakReference dialogRefrence;
	ViewPager viewPager;
	TabLayout tablayout;
	String[] tabs = {"Fees Details","Assigned Fees Package","Paid Fees Details"};
	/**
	 * Compared with "false" in onItemSelected; any other value sends a year whose flag is not
	 * "true" to the refetch branch even when nothing is cached.
	 */
	String acadFlag = "false";


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fees_main_layout, null);
		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		tablayout = (TabLayout) rootView.findViewById(R.id.sliding_tabs);

		((Main)getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.fees_menu));
		((Main)getActivity()).cutomiseActionOnFragment();
		((Main)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));

		// Without arguments userId stays null, and every config key below is built with the text
		// "null" in its place.
		Bundle bundle=this.getArguments();
		if(bundle!=null){
			userId=bundle.getString("USERID");
		}

		configHelper = new ConfigHelper(getActivity());
		gcmId = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS).getValue().toString();
		schoolName = configHelper.fetchRecordsByProprtyType(userId + "_"+ Constants.SCHOOL_URL_KEY_INFO).getValue();
		curruntYr = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR).getValue();

		// The year and user id are joined with a hyphen, so year "Y" and user "U" give "Y-U",
		// which is Base64-encoded as UTF-8 bytes.
		String decodeStr = curruntYr+"-"+userId;
		String base64;
		try {
			base64 = Base64.encodeToString(decodeStr.getBytes("UTF-8"), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			base64="";
		}

		// Base64.DEFAULT wraps its output with line breaks and ends it with a newline; removing
		// them keeps the query parameter on a single line.
		feeUrl= "https://"+schoolName+".schoolportal.example/wf?db="+base64.replaceAll("\n", "");
		feesUrl="https://"+schoolName+".schoolportal.example/component/notifint/?view=responsive_fees&userid="+userId+"&gcm_id="+gcmId ;
		viewpagerDetailAdapetr = new ViewPagerFeesDetailAdapter(getFragmentManager(),userId,curruntYr,feeUrl);
		viewPager.setAdapter(viewpagerDetailAdapetr);
		tablayout.setupWithViewPager(viewPager);
		// Titles come from tabs by index, so the adapter must supply no more than three pages.
		for (int i = 0; i < tablayout.getTabCount(); i++) {
			tablayout.getTabAt(i).setText(tabs[i]);
		}
		try {
			ConfigBean config = new ConfigBean();
			academicDetailsList = new ArrayList<ConfigBean>();
			// A "Select Year" placeholder goes in at index 0, which moves every real year up by
			// one position; onItemSelected ignores position 0.
			academicDetailsList = configHelper
					.fetchAllRecordsFromPropertType(userId + "_"
							+ Constants.ACDEMIC_YEAR_DETAILS);
			config.setValue("Select Year");
			academicDetailsList.add(0, config);

			academicYearSpinnerAdapetr = new AcademicYearSpinnerAdapter(
					getActivity(), academicDetailsList);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.findItem(R.id.sync_images).setVisible(true);


		MenuItem item = menu.findItem(R.id.pay_fees_online).setVisible(
				true);
		spin = (Spinner) item.getActionView();
		spin.setAdapter(academicYearSpinnerAdapetr);
		// Starts on the position of the stored current year, and this may fire onItemSelected for
		// that position.
		spin.setSelection(academicYearSpinnerAdapetr.getCurrentAcadFromPos(curruntYr));
		spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {

				feespackageDetails=new ArrayList<ConfigBean>();

				// Skips the placeholder and a repeat of the last handled position.
				if (previousPos != position && position != 0) {
					try{
						// Takes the text after the first underscore of the property; a property
						// "u7_Y1" gives the year "Y1".
						String spinnerAcadYr = academicDetailsList.get(position).getProperty().substring(academicDetailsList.get(position).getProperty().indexOf("_")+1);

						// A per-year flag written by onPostExecute; together with the cached
						// packages it decides between the cache and the network.
						ConfigBean config = configHelper.fetchRecordsByProprtyType(userId+"_"+spinnerAcadYr+"_"+Constants.CALL_FEES_UPDATE);
						feespackageDetails = configHelper.fetchAllRecordsFromPropertType(userId + "_"+ spinnerAcadYr+"_" + Constants.FEES_PACKAGE_DETAILS);

						// No flag means this year has never been loaded, so it is fetched, and the
						// position is recorded even when offline.
						if (config.getValue()==null) {
							if (Utility.getInternetStatusboolean(getActivity())) {
								new getAcademicYearWiseFeesDetails(spinnerAcadYr).execute();
							} else {
								Toast.makeText(getActivity(), "Check Internet Connection",
										Toast.LENGTH_SHORT).show();
							}
							previousPos = position;
						}
						else if(config.getValue().equals("true")){
							// A "true" flag forces a refetch, and previousPos is not updated, so
							// choosing the year again fetches again.
							if (Utility.getInternetStatusboolean(getActivity())) {
								new getAcademicYearWiseFeesDetails(spinnerAcadYr).execute();
							} else {
								Toast.makeText(getActivity(), "Check Internet Connection",
										Toast.LENGTH_SHORT).show();
							}

						}else{
							if(!acadFlag.equals("false") || (feespackageDetails!=null && feespackageDetails.size()!=0)){
								// Cached packages plus a "false" flag rebuild the pager for that
								// year straight from configuration, with no network call.
								if(feespackageDetails!=null && feespackageDetails.size()!=0 && config.getValue().equals("false")){
									viewpagerDetailAdapetr = new ViewPagerFeesDetailAdapter(getFragmentManager(),userId,spinnerAcadYr,feeUrl);
									viewpagerDetailAdapetr.notifyDataSetChanged();
									viewPager.setAdapter(viewpagerDetailAdapetr);
									previousPos = position;
								}else{
									if(Utility.getInternetStatusboolean(getActivity())){
										if(spinnerAcadYr!=null){
											new getAcademicYearWiseFeesDetails(spinnerAcadYr).execute();
										}
									}else{
										Toast.makeText(getActivity(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
									}
								}
							}else{
								// No cache and acadFlag still "false": fetch when online, and
								// record the position either way.
								if (Utility.getInternetStatusboolean(getActivity())) {
									new getAcademicYearWiseFeesDetails(spinnerAcadYr).execute();
								}
								previousPos = position;
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){

			case R.id.sync_images:
				if (Utility.getInternetStatusboolean(getActivity())) {
					// Re-reads the current year from configuration and refetches it, whatever its
					// update flag says.
					curruntYr = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR).getValue();
					new getAcademicYearWiseFeesDetails(curruntYr).execute();
				}
				break;

		}
		return super.onOptionsItemSelected(item);
	}



	/**
	 * Loads the fees package details of an academic year from the
	 * web service and stores them in the local configuration.
	 */
	public class getAcademicYearWiseFeesDetails extends
            AsyncTask<String, Void, String> {

		WebServiceComunicator webserviceCommunicator;
		ProgressDialog pd;
		String schoolId;
		String acadId;

		public getAcademicYearWiseFeesDetails(String acadId) {
			this.acadId = acadId;
		}



		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(getActivity());
			pd.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			pd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			// The dialog is non-cancellable, so only onPostExecute closes it.
			dialogRefrence = new WeakReference(pd);
			pd.show();
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(false);
			pd.setContentView(R.layout.dialog_spinner_layout);
			final ImageView close = (ImageView) pd
					.findViewById(R.id.close_button);
			close.setClickable(true);
			webserviceCommunicator = new WebServiceComunicator(getActivity());
			schoolId = Utility.getSchoolIdDetails(getActivity(), userId);
		}


		@Override
		protected String doInBackground(String... params) {


			// Cleared before the call, so any failure leaves an empty list, not the previous
			// year's data.
			feesDetailList = new ArrayList<FeesDeatilBean>();
			try {
				// If parsing or encoding fails, feesDetailList stays empty for this load.
				feesDetailList = webserviceCommunicator.getFeesDetails(userId, Constants.FEES_FUNCTION_NAME, schoolId, acadId);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if(pd.isShowing()){
					pd.dismiss();
				}
			}catch (Exception e){

			}

			// An empty or null result skips caching and writes no flag, so the next selection of
			// this year fetches again.
			if(feesDetailList!=null && feesDetailList.size()!=0){
				ConfigHelper configHelper = new ConfigHelper(getActivity());
				for (int i = 0; i < feesDetailList.size(); i++) {

					ConfigBean config = new ConfigBean();

					String feesCategoryName = feesDetailList.get(i).getFeesCategory();
					String feesCategoryType = feesDetailList.get(i).getFeesCategoryType();
					String amount= String.valueOf(feesDetailList.get(i).getPckgAmount());
					String dueDate= feesDetailList.get(i).getDueDate();

					// Each row's key is the user, the year, the row index and the category name,
					// so two rows with the same category stay distinct; the value is the category,
					// type, amount and due date joined by commas.
					config.setProperty(userId + "_"+acadId+"_" + String.valueOf(i) + feesCategoryName);
					config.setValue(feesCategoryName+","+feesCategoryType+","+amount+","+dueDate);
					// This property type is the one onItemSelected reads back to decide whether
					// the year is cached.
					config.setPropertyType(userId + "_"+acadId+"_" + Constants.FEES_PACKAGE_DETAILS);
					configHelper.addConfiguration(config);


				}
				// A new adapter is built for the fetched year, so the pages are created again with
				// acadId, not the year the fragment opened with.
				viewpagerDetailAdapetr = new ViewPagerFeesDetailAdapter(getFragmentManager(),userId,acadId,feeUrl);
				viewPager.setAdapter(viewpagerDetailAdapetr);
				viewpagerDetailAdapetr.notifyDataSetChanged();


				// Mark this academic year as loaded so it is not fetched again
				ConfigBean config = new ConfigBean();
				config = new ConfigBean();
				// Writing "false" lets the next selection of this year load from the cache.
				config.setProperty(userId + "_"+acadId+"_" + Constants.CALL_FEES_UPDATE);
				config.setValue("false");
				config.setPropertyType(userId + "_"+acadId+"_" + Constants.CALL_FEES_UPDATE);
				configHelper.addConfiguration(config);
			}
			else{

				// The pager still moves to the chosen year even when it has no packages.
				viewpagerDetailAdapetr = new ViewPagerFeesDetailAdapter(getFragmentManager(),userId,acadId,feeUrl);
				viewPager.setAdapter(viewpagerDetailAdapetr);
				viewpagerDetailAdapetr.notifyDataSetChanged();
				Toast.makeText(getActivity(), "No fees package assign to student", Toast.LENGTH_LONG).show();
			}
		}

	}



	public void updateFragment() {
		FragmentManager fragmentManager = getFragmentManager();
		Fragment fragment = fragmentManager
				.findFragmentByTag("FEES_FRAGMENT");
		// Puts the fragment tagged FEES_FRAGMENT back into the container; commitAllowingStateLoss
		// lets this run after state is saved, at the risk of losing the change if the activity is
		// restored.
		fragmentManager.beginTransaction()
				.replace(R.id.frame_container, fragment).commitAllowingStateLoss();

	}



}
