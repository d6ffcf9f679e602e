/*
 * Shows the user's cached school calendars in an agenda view and lets the options menu re-download
 * them. onCreateView reads USERID from the fragment arguments. mockList turns JSON held in
 * ConfigHelper records into BaseCalendarEvent items for AgendaCalendarView.init. The sync task
 * deletes cached calendar records, calls the web service off the UI thread, then replaces this
 * fragment with a fresh agenda or month screen. The calenderDetails field is filled by mockList
 * and read again by the task when it deletes records, so a sync depends on the view having been
 * created first.
 */
package com.eldator.topschool.eventcalender;

import android.app.ProgressDialog;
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
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.github.tibolte.agendacalendarview.AgendaCalendarView;
import com.github.tibolte.agendacalendarview.CalendarPickerController;
import com.github.tibolte.agendacalendarview.models.BaseCalendarEvent;
import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.DayItem;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewCalendarViewClass extends Fragment implements
		CalendarPickerController {
	AgendaCalendarView agendaCalendarView;
	String userId;
	ArrayList<ConfigBean> calenderDetails;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.new_calendarview_layout, null);

		agendaCalendarView = (AgendaCalendarView)view.findViewById(R.id.agenda_cal_details);
		try{
		Bundle bundle = this.getArguments();
		// Without arguments getArguments() returns null and the exception is logged. userId then
		// stays null, so the keys built later begin with "null_".
		userId = bundle.getString("USERID");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		// minimum and maximum date of our calendar:
		// two years behind (from the first of the month), one year ahead
		Calendar minDate = Calendar.getInstance();
		Calendar maxDate = Calendar.getInstance();

		minDate.add(Calendar.YEAR, -2);
		minDate.set(Calendar.DAY_OF_MONTH, 1);
		maxDate.add(Calendar.YEAR, +1);

		List<CalendarEvent> eventList = new ArrayList<>();
		mockList(eventList);

		agendaCalendarView.init(eventList, minDate, maxDate, Locale.getDefault(), this);
		
		return view;
	}

	/**
	 * Taps and scrolling in the agenda are ignored; these empty callbacks only fulfil
	 * CalendarPickerController.
	 */
	@Override
	public void onDaySelected(DayItem dayItem) {

	}

	@Override
	public void onEventSelected(CalendarEvent event) {

	}

	@Override
	public void onScrollToDate(Calendar calendar) {

	}

	private void mockList(List<CalendarEvent> eventList) {
		String startDate, endDate, Event_id, Cal_id, title, desc;

		ConfigHelper configHelper = new ConfigHelper(getActivity());
		calenderDetails = new ArrayList<ConfigBean>();
		calenderDetails= configHelper.fetchAllRecordsFromPropertType(userId
				+ "_" + Constants.CALENDER_DETAILS);
		String calenderId = "";
		ArrayList<ConfigBean> eventDetails = new ArrayList<>();
		for (int i = 0; i < calenderDetails.size(); i++) {

			// For a property "u_42_x", the first substring gives "42_x" and the second gives "42",
			// the segment between the first two underscores. A property with fewer than two
			// underscores makes substring throw, and this loop is outside the try below.
			calenderId = calenderDetails.get(i).getProperty()
					.substring(calenderDetails.get(i).getProperty().indexOf("_") + 1);
			calenderId = calenderId.substring(0, calenderId.indexOf("_"));

			eventDetails.addAll(configHelper.fetchAllRecordsFromPropertType(userId+"_"+calenderId+ "_"+Constants.CALENDER_EVENT_DETAILS));
		}
		
		// One try covers every record. The first malformed JSON, missing field or unparseable date
		// stops all remaining events, while those already added stay in the list.
		try {
			EventCalenderDBHelper EventCalenderbHelper = new EventCalenderDBHelper(
					getActivity());
			for (int i = 0; i < eventDetails.size(); i++) {
				JSONArray jsonARray = new JSONArray(eventDetails.get(i)
						.getValue());

				for (int k = 0; k < jsonARray.length(); k++) {
					JSONObject json = jsonARray.getJSONObject(k);
					title = json.getString("title");
					desc = json.getString("descr");
					startDate = json.getString("start_time");
					endDate = json.getString("end_time");
					// An end time in 1970 is treated as unset, so the event ends at its start.
					if (endDate.contains("1970")) {
						endDate = startDate;
					}
					Cal_id = json.getString("cal_id");
					Event_id = json.getString("id");
				
					 Calendar beginTime = Calendar.getInstance();
					 // Both times must match yyyy-MM-dd HH:mm:ss and are read in the device's
					 // default time zone.
					 Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startDate);
					 beginTime.setTime(date);
					 Calendar endTime = Calendar.getInstance();
					 Date enddate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endDate);
					 endTime.setTime(enddate);
					
					ConfigBean configBean= configHelper.fetchRecordsByProprtyType(Cal_id+"_"+Constants.CALENDAR_TITLE);
					String calendarTitle= configBean.getValue().toString();	
					configBean= configHelper.fetchRecordsByProprtyType(Cal_id+"_"+Constants.CALENDER_COLOR);
					String color= configBean.getValue();
					// Stored colours may lack the leading #, which Color.parseColor needs; for
					// example "3F51B5" becomes "#3F51B5".
					if (color.contains("#") == false) {
						color="#"+color;
					} 
					// The calendar title is passed as the location argument, the description is
					// left empty, and every event is all-day.
					eventList.add(new BaseCalendarEvent(title,"", calendarTitle,  Color.parseColor(color), beginTime, endTime,
							true));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this flag the fragment's onCreateOptionsMenu is not called.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.findItem(R.id.sync_images).setVisible(true);

		menu.findItem(R.id.cal_agenda_view).setVisible(true);
		menu.findItem(R.id.cal_month_view).setVisible(true);


		menu.findItem(R.id.pay_fees_online).setVisible(false);
	}
	public boolean onOptionsItemSelected(MenuItem item) {

		// The sync item and the agenda item both resync and reopen the agenda view; only
		// cal_month_view leads to the month screen.
		if (item.getItemId() == R.id.sync_images) {
			new syncNewCalendarDetailsFromServer(userId,
					Utility.getSchoolIdDetails(getActivity(), userId),"AGENDA_VIEW").execute();
		}
		else if(item.getItemId() == R.id.cal_agenda_view){
			new syncNewCalendarDetailsFromServer(userId,
					Utility.getSchoolIdDetails(getActivity(), userId),"AGENDA_VIEW").execute();
 
		} else if(item.getItemId() == R.id.cal_month_view){
			new syncNewCalendarDetailsFromServer(userId,
					Utility.getSchoolIdDetails(getActivity(), userId),"MONTH_VIEW").execute();
		} 
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Runs one sync. onPreExecute shows a spinner the user cannot dismiss and clears cached
	 * calendar records on the UI thread. doInBackground calls the web service with the user and
	 * school ids. onPostExecute swaps in the chosen screen, where "MONTH_VIEW" picks the month
	 * screen and any other flag picks the agenda view.
	 */
	public class syncNewCalendarDetailsFromServer extends AsyncTask<String, Void, String> {

		ProgressDialog dialog;
		WebServiceComunicator webServiceComunicator;
		ConfigHelper configHelper;
		ArrayList<ConfigBean> mCalendarList;
		String userId;
		String schoolId;
		String menuFlag;
		
		public syncNewCalendarDetailsFromServer(String userId,String schoolId,String menuFlag) {
			this.userId = userId;
			this.schoolId=schoolId;
			this.menuFlag=menuFlag;
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			dialog = new ProgressDialog(getActivity());
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.show();

			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);

			ImageView closeBtn = (ImageView) dialog
					.findViewById(R.id.close_button);

			closeBtn.setClickable(true);

			webServiceComunicator = new WebServiceComunicator(getActivity());
			configHelper = new ConfigHelper(getActivity());
			
			mCalendarList = new ArrayList<ConfigBean>();
			mCalendarList = configHelper.fetchAllRecordsFromPropertType(userId+ "_"+ Constants.CALENDER_DETAILS);

			// Each calendar id is parsed as in mockList, but from the fragment's calenderDetails.
			// A record that throws is logged and the loop moves on.
			for(int i=0;i<mCalendarList.size();i++) {
				try{
				String calenderId = calenderDetails.get(i).getProperty().substring(calenderDetails.get(i).getProperty().indexOf("_") + 1);
				calenderId = calenderId.substring(0, calenderId.indexOf("_"));
				configHelper.deleteRecordByPropertyTyape(userId+ "_"+ Constants.CALENDER_DETAILS);
				configHelper.deleteRecordByPropertyTyape(calenderId+ "_"+Constants.CALENDER_COLOR);
				configHelper.deleteRecordByPropertyTyape(calenderId+"_"+Constants.CALENDAR_TITLE);
				configHelper.deleteRecordByPropertyTyape(userId+"_"+calenderId+"_"+Constants.CALENDER_EVENT_DETAILS);
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}

		@Override
		protected String doInBackground(String... params) {

			webServiceComunicator.getCalederEventDetails(userId, schoolId);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// The fragment swap is skipped when the fragment is no longer attached.
			if (dialog.isShowing())
				dialog.dismiss();
			if (getActivity() == null)
				return;
			
			if(menuFlag.equals("MONTH_VIEW")){
				Fragment fragment = new EventCalenderMainScreen();
			Bundle data = new Bundle();
			data.putString("USERID", userId);
			getActivity().setTitle("Calender");
			fragment.setArguments(data);
			// commitAllowingStateLoss lets the swap go through even after the activity has saved
			// its state, instead of throwing.
			getActivity().getSupportFragmentManager().beginTransaction()
					.replace(R.id.frame_container, fragment).commitAllowingStateLoss();
			}else{
			
				Fragment fragment = new NewCalendarViewClass();
				Bundle data = new Bundle();
				data.putString("USERID", userId);
				getActivity().setTitle("Calender");
				fragment.setArguments(data);
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.frame_container, fragment).commitAllowingStateLoss();

			}
		}
	}
}
