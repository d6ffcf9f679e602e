/*
 * Shows the user's top-level feedback threads from the local feedback database and lets them open
 * a thread or start a new one. While building the view it also stores "false" under the user's
 * new-feedback key in the configuration store, so opening this screen clears that flag. Tapping a
 * row starts FeedbackCommClass with the thread's fields as extras. The compose button drops the
 * cached teacher details for the user and runs GetTeachersFromServer, which fetches teachers in
 * the background and then swaps NewFeedbcak into frame_admin_container. userID and configHelper
 * are set in onCreateView and read later by both click handlers and the task.
 */
package com.eldator.topschool.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.feedback.FeedbackBean;
import com.eldator.topschool.feedback.FeedbackCommClass;
import com.eldator.topschool.feedback.FeedbackDBHelper;
import com.eldator.topschool.feedback.FeedbackListAdapter;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;

public class FeedbackScreen extends Fragment {
	TopSchoolToast schoolToast;
	Button feedbackButton;
	ListView feedbackList;
	/**
	 * Placeholder until onCreateView reads USER_ID from the arguments; every configuration key and
	 * database query here is scoped by it.
	 */
	String userID="0";
	FeedbackDBHelper feedbackHelper;
	ArrayList<FeedbackBean> mainfeedbackList;
	FeedbackListAdapter feedbackAdapter;
	FragmentManager fragmentManager;
	Fragment fragment;
	ConfigHelper configHelper;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View feedScreen = inflater.inflate(R.layout.feedback_layout, null);
		
		feedbackList = (ListView)feedScreen.findViewById(R.id.feedback_listview);
		feedbackButton = (Button)feedScreen.findViewById(R.id.compose_feedback);
		schoolToast = new TopSchoolToast(getActivity());
		
		// The caller must set arguments holding USER_ID; userID is read before any other setup
		// that depends on it.
		userID = getArguments().getString("USER_ID");
		setHasOptionsMenu(false);
	     //Updating DB to make the notification count zero
		configHelper = new ConfigHelper(getActivity());
		// Property and property type are the same user-scoped key, so for userID "42" both become
		// "42_" followed by the NEW_FEEDBACK_MSG constant.
		ConfigBean config = new ConfigBean();
		 config.setProperty(userID+ "_"+Constants.NEW_FEEDBACK_MSG);
		 config.setValue("false");
		 config.setPropertyType(userID+ "_"+Constants.NEW_FEEDBACK_MSG);
		 configHelper.addConfiguration(config);
		 
		feedbackHelper = new FeedbackDBHelper(getActivity());
		// Only threads for this user are fetched, with "0" passed through as the first argument.
		mainfeedbackList=  feedbackHelper.fetchAllMainThread("0", userID);
		
		((Main)getActivity()).setActionBarTitle(getActivity().getResources().getString(R.string.feedback_menu));
		((Main)getActivity()).cutomiseActionOnFragment();
		
		// On a null or empty result the list gets no adapter, so the item click listener below has
		// no rows to fire for.
		if(mainfeedbackList!=null && mainfeedbackList.size()!=0)
		{
			// Reversed in place before the adapter is built, so rows appear in the opposite order
			// to the one the helper returned.
			Collections.reverse(mainfeedbackList);
			feedbackAdapter = new FeedbackListAdapter(getActivity(),mainfeedbackList);
			feedbackList.setAdapter(feedbackAdapter);
		}
		else
		{
			Toast.makeText(getActivity(), "No data To Display", Toast.LENGTH_SHORT).show();
		}
		
		
		feedbackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listview, View view,
					int position, long id) {
				// The row's bean supplies every extra; Feedback_Staff carries the bean's user id
				// field, not the viewer's userID.
				FeedbackBean feedback =(FeedbackBean) listview.getItemAtPosition(position);
				Intent intent = new Intent(getActivity(),FeedbackCommClass.class);
				intent.putExtra("UserId",userID);
				intent.putExtra("Feedback_Id", feedback.getFeedback_id());
				intent.putExtra("Feedback_Message", feedback.getFeedback_feedback_message());
				intent.putExtra("Feedback_Date", feedback.getFeedback_createdDate());
				intent.putExtra("Feedback_To", feedback.getFeedback_feedback_to());
				intent.putExtra("Feedback_Sub",feedback.getFeedback_subject());
				intent.putExtra("Feedback_Staff",feedback.getFeedback_user_id());
				startActivity(intent);
			}
		});
		
		
		
		feedbackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cached teacher details for this user are removed before the fetch starts, so
				// what follows is not built on an older copy.
				configHelper.deleteRecordByPropertyTyape(userID+ "_"+Constants.FEEDBACK_TEACHER_DETAILS);
				new GetTeachersFromServer(getActivity(), userID).execute();
			}
		});
		return feedScreen;
	}

	/**
	 * onPreExecute runs on the UI thread and resolves the school id and shows a dialog;
	 * doInBackground makes the server call; onPostExecute dismisses the dialog and navigates. The
	 * String result is always null and is not used.
	 */
	class GetTeachersFromServer extends AsyncTask<String, Void, String>{
		WebServiceComunicator webServiceComunicator;
		ProgressDialog dialog;
		Context mContext;
		String userId;
		String schoolId;
		/**
		 * The second argument is stored as userId and is used both to look up the school id and
		 * for the server call.
		 */
		GetTeachersFromServer(Context c,String schollid){
			this.mContext = c;
			this.userId = schollid;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(mContext);
			dialog.setTitle("Getting teachers Details");
			dialog.setMessage("Getting Assigned teacher Details");
			webServiceComunicator = new WebServiceComunicator(mContext);
			// The school id is resolved here, before the background step, so doInBackground only
			// reads fields that are already set.
			schoolId = Utility.getSchoolIdDetails(mContext, userId);
			dialog.show();	
		}
		
		@Override
		protected String doInBackground(String... params) {
			 // The call's return value is discarded, so onPostExecute navigates whatever the fetch
			 // produced.
			 webServiceComunicator.getTeachersdetailsfromserver(userId,schoolId);
			
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			// The screen may have been left or rebuilt while the teachers were fetched.
			if(!isAdded()){
				return;
			}

			// The compose screen gets the same USER_ID under the same argument key this fragment
			// reads.
			fragment = new NewFeedbcak();
			Bundle bundle = new Bundle();
			bundle.putString("USER_ID", userID);
			fragment.setArguments(bundle);
			
			if(fragment!=null){
				fragmentManager = getActivity().getSupportFragmentManager();
			}
			// replace removes whatever is in the container and adds the compose fragment tagged
			// "NEW_FEEDBACK"; commitAllowingStateLoss lets the commit go through even after the
			// activity has saved its state, at the risk of the change being lost on restore.
			fragmentManager
			.beginTransaction()
			.replace(R.id.frame_admin_container, fragment,
					"NEW_FEEDBACK")
					.commitAllowingStateLoss();
		}
	}
	
	

	/**
	 * These lifecycle overrides only call through to Fragment and add no behaviour.
	 */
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
		
}
