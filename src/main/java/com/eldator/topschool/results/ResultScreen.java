/*
 * Fragment for picking an exam to see results. It inflates the report card layout, reads the user
 * id from its arguments and, on each spinner selection, looks up the school id for that user.
 * getresultsDetailsFromServer is the background request for one exam's results. It blocks the
 * screen with a spinner dialog, calls the web service off the main thread and removes the dialog
 * when done.
 */
package com.eldator.topschool.results;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.utility.Utility;

public class ResultScreen extends Fragment {
	Spinner examSpinner;
	String userId,examId,sId;
	
	
	
	@Override
    	public View onCreateView(LayoutInflater inflater, ViewGroup container,
    			Bundle savedInstanceState) {
    		super.onCreateView(inflater, container, savedInstanceState);
    		
    		View rootView = inflater.inflate(R.layout.report_card_screen, null);
    		
    		// getArguments() is used without a null check, so the fragment must be given a Bundle
    		// holding "USERID" before it is shown.
    		userId=getArguments().getString("USERID");
    		examSpinner=(Spinner) rootView.findViewById(R.id.scholasticSpinnerAcademicId);
    		
    		examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					TextView examName=(TextView) view.findViewById(R.id.spiner_listitem_textview);
					// The school id depends only on userId, so each selection computes the same
					// value again.
					sId=Utility.getSchoolIdDetails(getActivity(), userId);
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
    		
    		return rootView;
    	}
	public class getresultsDetailsFromServer extends AsyncTask<Void,String,Void>{

		WebServiceComunicator webservicecommunicator;
		ProgressDialog dialog;
		String exam_Id;
		String schoolID;
		String user_Id;
		
		
		public getresultsDetailsFromServer(String exam_Id, String schoolID,
				String user_Id) {
			super();
			this.exam_Id = exam_Id;
			this.schoolID = schoolID;
			this.user_Id = user_Id;
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// getActivity() must not be null here, so the task has to start while the fragment is
			// attached.
			dialog=new ProgressDialog(getActivity());
			
			// The dialog cannot be cancelled by back or by an outside touch, so it stays until
			// onPostExecute dismisses it.
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView close_button = (ImageView) dialog.findViewById(R.id.close_button);
			close_button.setClickable(true);
			
			
			webservicecommunicator=new WebServiceComunicator(getActivity());
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Whatever the service call returns is not kept by this task; the task only frames the
			// call with the spinner.
			webservicecommunicator.getresultDetails(user_Id, schoolID, exam_Id);
			return null;
			
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			 if (dialog.isShowing()){
				 dialog.dismiss();	
			 }		 
		}
		
	}

}
