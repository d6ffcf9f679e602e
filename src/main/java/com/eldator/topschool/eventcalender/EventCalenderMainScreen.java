/*
 * Shows a month grid of school calendar events and note reminders for one user, with controls to
 * pick which calendars are shown, to step between months and to resync from the server. On
 * creation the fragment reads reminder dates from the notes database and the user's calendar
 * records from the configuration store. A background task then expands each event's JSON into
 * per-day rows in the event database and fills the shared eventBetweenDates list. The grid adapter
 * turns the month into day-cell strings, marks today and reminder days, and lists each day's
 * events filtered by the selected calendar ids. Pressing submit reloads only the chosen calendars,
 * while the sync menu items clear the cached calendar records, fetch fresh ones and replace this
 * fragment with a new month or agenda view.
 */
package com.eldator.topschool.eventcalender;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;
import com.eldator.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles clicks on the previous and next month arrows itself; the other controls use their own
 * anonymous listeners.
 */
public class EventCalenderMainScreen extends Fragment implements OnClickListener{

	TextView selectedClas;
	ImageView prevMonth, nextMonth;
	ListView events_detail_list;
	LinearLayout linerLayout;
	ImageButton toggle;
	/**
	 * Height taken off the grid when the toggle button collapses it.
	 */
	int totalHeight = 0;
	/**
	 * 0 while the grid has its normal height, 1 while it is collapsed by the toggle button.
	 */
	int toggleFlag = 0;
	EventCalenderAdapter eventCAdapter;
	CalenderSpinnerAdapter calenderAdapter;
	CalenderGridViewAdapter calenderGridAdapter;
	CalenderSwipeListner calenderSwipeListner;
	GridView calendarView;
	TextView currentMonth;
	String eventId,title,description,starTime,endTime,calId;
	ArrayList<ConfigBean> eventDetailsList;
	Spinner calenderListSpinner ;
	Button submitBtn;
	ConfigBean configbean,configbenaDates;
	ConfigHelper confiHelper;
	String calTitle,calenderColorCode;
	Calendar calendar;
	/**
	 * Every day covered by any loaded event; the grid queries the event database only for cells
	 * whose date is in this list.
	 */
	ArrayList<Date> eventBetweenDates = new ArrayList<Date>();
	/**
	 * Calendar records whose events are loaded: all of the user's calendars at first, then only
	 * those chosen before submit.
	 */
	ArrayList<ConfigBean> calenderDetails ;
	ArrayList<String> selectedCalIdList = new ArrayList<String>();
	ArrayList<String> eventsList= new ArrayList<String>();
	/**
	 * Stays 0 until submit is pressed; while it is 0, each finished load rebuilds the calendar
	 * spinner with its header entry.
	 */
	int clickFlga = 0;
	/**
	 * Reminder dates of all notes, as produced by Utility.getConvertedDateForReminder, matched
	 * against each cell's dd-MM-yyyy date.
	 */
	ArrayList<String> reminderDateList;
	/**
	 * Spinner data: every calendar of the user, with a header entry inserted at index 0 after the
	 * first load.
	 */
	ArrayList<ConfigBean> allCalenderNames;
	ArrayList<ConfigBean> spinnerHeader;
	ArrayList<ConfigBean> selectedCalenderList;
	LinearLayout calenderLayout;
	
	ArrayList<String> selectedCalEvents;
	/**
	 * Ids of the calendars in calenderDetails, rebuilt by each load; events whose calendar id is
	 * absent are hidden from cells and from the details dialog.
	 */
	ArrayList<String> selectedCalenderIdList = new ArrayList<String>();
	
	String calenderId;
	
	/** Used to get current months and Years */
	static final String dateTemplate = "MMMM yyyy";
	/**
	 * 1-based month (1 = January) shown by the grid, changed by the arrows and by flings.
	 */
	int month; 
	int year;
	
	String userId;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View myFragmentView;
		myFragmentView = inflater.inflate(R.layout.event_calender_layout, null);
		// Keeps this fragment instance across configuration changes, so fields such as month and
		// year survive a rotation.
		setRetainInstance(true);
		  ((Main)getActivity()).cutomiseActionOnFragment();
		calendarView = (GridView) myFragmentView.findViewById(R.id.event_calender);
		events_detail_list = (ListView) myFragmentView.findViewById(R.id.events_detail_list);
		calenderListSpinner =(Spinner)myFragmentView.findViewById(R.id.select_caleder_type);
		
		submitBtn =(Button)myFragmentView.findViewById(R.id.submit_calender_type);
		linerLayout = (LinearLayout)myFragmentView.findViewById(R.id.liner_list_layout);
		toggle = (ImageButton) myFragmentView.findViewById(R.id.toggle_list);
		selectedClas = (TextView) myFragmentView.findViewById(R.id.selected_cal_list);
		// Arguments carry the user id under USERID; if they are missing, the exception is logged
		// and userId stays null.
		Bundle extras = getArguments();
		try{
		 userId = extras.getString("USERID");
		}catch (Exception e) {
			e.printStackTrace();
		}
		selectedCalenderList = new ArrayList<ConfigBean>();
		// Its month and year seed the grid, and its time feeds the header text.
		calendar = Calendar.getInstance(Locale.getDefault());
		prevMonth = (ImageView) myFragmentView.findViewById(R.id.prevMonth);
		prevMonth.setOnClickListener(this);
		currentMonth = (TextView) myFragmentView.findViewById(R.id.currentMonth);
		currentMonth.setText(DateFormat.format(
				dateTemplate, calendar.getTime()));
		nextMonth = (ImageView) myFragmentView.findViewById(R.id.nextMonth);
		nextMonth.setOnClickListener(this);
		// Calendar.MONTH is 0-based, so 1 is added to keep month 1-based, as printMonth expects.
		month = calendar.get(Calendar.MONTH) + 1;
		year = calendar.get(Calendar.YEAR);
		NotesBean notes = new NotesBean();
		NotesDBHelper notesHelper = new NotesDBHelper(getActivity());
		ArrayList<NotesBean> notesList = new ArrayList<NotesBean>();
		notesList = notesHelper.getAllNotesDetails();
		reminderDateList = new ArrayList<String>();
		for (int i = 0; i < notesList.size(); i++) {
			String reminderDate = notesList.get(i).getReminderDate().toString();
			
			// Every stored reminder date must be at least 11 characters long; the trailing 11 are
			// dropped before the format conversion.
			String reminderDate1 = reminderDate.substring(0, reminderDate.length() - 11);
			String changeDateFormateOfReminder = Utility.getConvertedDateForReminder(reminderDate1);
			reminderDateList.add(changeDateFormateOfReminder);
		}
		configbean = new ConfigBean();
		confiHelper = new ConfigHelper(getActivity());
		calenderDetails = new ArrayList<ConfigBean>();
		allCalenderNames = new ArrayList<ConfigBean>();
		// Both lists start as the same set of the user's calendar records. calenderDetails is
		// replaced on submit, and allCalenderNames feeds the spinner.
		calenderDetails = confiHelper.fetchAllRecordsFromPropertType(userId+"_"+Constants.CALENDER_DETAILS);
		allCalenderNames = confiHelper.fetchAllRecordsFromPropertType(userId+"_"+Constants.CALENDER_DETAILS);
		// The load runs in the background, so the adapter below is built at once from whatever
		// eventDetailsList holds now; onPostExecute builds it again once events are read.
		new loadEventCal().execute();
		calenderGridAdapter = new CalenderGridViewAdapter(getActivity(), month, year,eventDetailsList,reminderDateList,selectedCalenderIdList);
		calendarView.setAdapter(calenderGridAdapter);
		calendarView.invalidate();
		calenderGridAdapter.notifyDataSetChanged();
		calenderGridAdapter.notifyDataSetInvalidated();

		submitBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clickFlga =1;
				// Takes the calendars ticked in the spinner adapter, which exists only after the
				// first load has finished, because onPostExecute creates it.
				selectedCalenderList = calenderAdapter.selectedCalender;
				// Cleared so ids from the previous load are not kept alongside the new ones.
				eventsList.clear();
				calenderDetails.clear();
				for( int i = 0 ; i < selectedCalenderList.size() ; i ++){
					ConfigBean configBean = new ConfigBean();
					configBean = selectedCalenderList.get(i);
					calenderDetails.add(configBean);
				}
				// With nothing selected, no load runs and the events shown earlier stay on screen.
				if(calenderDetails.size()>0){
					new loadEventCal().execute();
				}else{
					Toast.makeText(getActivity(), "Select at least one Calender",Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
		toggle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(toggleFlag == 0){
				LayoutParams layoutParams = (LayoutParams) calendarView
						.getLayoutParams();
				// Collapses the grid by taking totalHeight off its present measured height.
				layoutParams.height = calendarView.getHeight() - totalHeight;
				calendarView.setLayoutParams(layoutParams);
				toggleFlag=1;
				}else if(toggleFlag == 1){
					LayoutParams layoutParams = (LayoutParams) calendarView
							.getLayoutParams();
					// Expanding returns to WRAP_CONTENT rather than to an earlier fixed height.
					layoutParams.height = LayoutParams.WRAP_CONTENT;
					calendarView.setLayoutParams(layoutParams);
					toggleFlag=0;					
				}
			}
		});

		return myFragmentView;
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so onCreateOptionsMenu is called for this fragment.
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
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The sync item and the month item both reload as a month view, and the agenda item
		// reloads and then opens the agenda screen; each needs a connection, otherwise only a
		// toast is shown.
		if (item.getItemId() == R.id.sync_images){
			if(Utility.getInternetStatusboolean(getActivity())){
				new syncNewCalendarDetailsFromServer(userId,Utility.getSchoolIdDetails(getActivity(),userId),"MONTH_VIEW").execute();
			}else{
				Toast.makeText(getActivity(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
			}
		}
		else if(item.getItemId() == R.id.cal_agenda_view){
			
			if(Utility.getInternetStatusboolean(getActivity())){
				new syncNewCalendarDetailsFromServer(userId,Utility.getSchoolIdDetails(getActivity(),userId),"AGENDA_VIEW").execute();
			}else{
				Toast.makeText(getActivity(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
			}
		}
		else if(item.getItemId() == R.id.cal_month_view){
			if(Utility.getInternetStatusboolean(getActivity())){
				new syncNewCalendarDetailsFromServer(userId,Utility.getSchoolIdDetails(getActivity(),userId),"MONTH_VIEW").execute();
			}else{
				Toast.makeText(getActivity(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
			}
		}
		return super.onOptionsItemSelected(item);
	}
    
    /**
     * Builds a new adapter for the given 1-based month rather than updating the old one, and moves
     * the header calendar so the title shows that month and year in the MMMM yyyy template.
     */
    public void setGridCellAdapterToDate(int month, int year) {
    	calenderGridAdapter = new CalenderGridViewAdapter(getActivity(),month, year,eventDetailsList,reminderDateList,selectedCalenderIdList);
    	// Calendar months are 0-based, hence month - 1; the day of the month is kept from the
    	// current value.
    	calendar.set(year, month - 1, calendar.get(Calendar.DAY_OF_MONTH));
    	currentMonth.setText(DateFormat.format(dateTemplate,calendar.getTime()));
    	calendarView.setAdapter(calenderGridAdapter);
    	calendarView.invalidate();
		calenderGridAdapter.notifyDataSetChanged();
		calenderGridAdapter.notifyDataSetInvalidated();
    }

	
	@Override
	public void onClick(View v) {
		// Stepping back from January (1) wraps to December (12) of the previous year; otherwise
		// the month just decreases.
		if (v == prevMonth) {
			if (month <= 1) {
				month = 12;
				year--;
			} else {
				month--;
			}
			setGridCellAdapterToDate(month, year);
		}
		// month > 11 means December, which wraps to January of the next year.
		if (v == nextMonth) {
			if (month > 11) {
				month = 1;
				year++;
			} else {
				month++;
			}
			setGridCellAdapterToDate(month, year);
		}

	}
	
	/**
	 * Runs on the loader's background thread. It rebuilds eventDetailsList and
	 * selectedCalenderIdList from calenderDetails. For every event in the stored JSON it then
	 * writes a colour record, a dates record, one event-database row per day and a comma-joined
	 * data record, and it collects every covered day in eventBetweenDates for the grid.
	 */
	public void initializeAllCalenderEvents(){
		
		ArrayList<Date> list_dates = new ArrayList<Date>();
		eventDetailsList = new ArrayList<ConfigBean>();
		selectedCalenderIdList = new ArrayList<String>();
		// Cleared so that dates from calendars no longer selected drop out of the grid.
		eventBetweenDates.clear();
		for (int i = 0; i < calenderDetails.size(); i++) {
			// The calendar id is the text between the first and second underscores of the
			// property; for example, "u_42_x" gives "42". A property without two underscores makes
			// the second substring throw.
			calenderId = calenderDetails.get(i).getProperty().substring(calenderDetails.get(i).getProperty().indexOf("_")+1);
			calenderId = calenderId.substring(0, calenderId.indexOf("_"));
			selectedCalenderIdList.add(calenderId);
			// The last six characters of the property are read as the colour code.
			calenderColorCode = calenderDetails.get(i).getProperty().substring(calenderDetails.get(i).getProperty().length()- 6);
			ArrayList<ConfigBean> eventDetails = confiHelper.fetchAllRecordsFromPropertType(userId+"_"+calenderId+"_"+Constants.CALENDER_EVENT_DETAILS);
			eventDetailsList.addAll(eventDetails);
		}
		try {
			EventCalenderDBHelper eventDetailsDbHelper = new EventCalenderDBHelper(getActivity());
			for (int i = 0; i < eventDetailsList.size(); i++) {
				// Each record's value is a JSON array of event objects, each with title, descr,
				// start_time, end_time, cal_id and id strings.
				JSONArray jsonarray = new JSONArray(eventDetailsList.get(i).getValue());
				for (int j = 0; j < jsonarray.length(); j++) {
						JSONObject jsonOBJ = jsonarray.getJSONObject(j);
						title = jsonOBJ.getString("title");
						description = jsonOBJ.getString("descr");
						starTime = jsonOBJ.getString("start_time");
						endTime = jsonOBJ.getString("end_time");
						// An end time containing 1970 is treated as no end, so the event covers
						// only its start day.
						if(endTime.contains("1970")){
							endTime = starTime;
						}
						calId= jsonOBJ.getString("cal_id");
						eventId= jsonOBJ.getString("id");
						configbean = new ConfigBean();
						configbean = confiHelper.fetchRecordsByProprtyType(calId+"_"+Constants.CALENDAR_TITLE);
						calTitle =configbean.getValue().toString();
						configbean = new ConfigBean();
						configbean = confiHelper.fetchRecordsByProprtyType(calId+"_"+Constants.CALENDER_COLOR);
						// The calendar's colour record is re-keyed by event id and saved again,
						// which gives each event its own colour entry.
						configbean.setProperty(eventId+"_"+Constants.CALENDAR_COLOLBY_EVENTID);
						String calColor = configbean.getValue().toString();
						// A colour stored without a leading # gets one; for example, "FF0000"
						// becomes "#FF0000".
						if(!calColor.contains("#")){
							calColor ="#"+calColor;
						}
						configbean.setValue(calColor);
						configbean.setPropertyType(eventId+"_"+Constants.CALENDAR_COLOLBY_EVENTID);
						confiHelper.addConfiguration(configbean);
						starTime = Utility.changeDateForCalender(starTime);
						endTime = Utility.changeDateForCalender(endTime);
						list_dates = new ArrayList<Date>();
						// Every day from start to end, as returned by Utility.getListBetweenDates;
						// the grid compares its cell dates against these Date values.
						list_dates = Utility.getListBetweenDates(starTime, endTime);
						eventBetweenDates.addAll(list_dates);
						eventsList.add(eventId);
						configbean = new ConfigBean();
						configbean.setProperty(eventId+"_"+Constants.EVENT_DATES);
						configbean.setValue(list_dates.toString());
						configbean.setPropertyType(eventId+"_"+Constants.EVENT_DATES);
						confiHelper.addConfiguration(configbean);
						// One database row per covered day, so that a query for any single day
						// finds multi-day events; a failed parse of eventId or calId skips only
						// that row.
						for (int k = 0; k < list_dates.size(); k++) {
							try{
							EventBean event = new EventBean();
							event.setEventId(Integer.parseInt(eventId));
							event.setEventDate(list_dates.get(k).toString());
							event.setEventTitle(title);
							event.setCalId(Integer.parseInt(calId));
							event.setEventDescr(description);
							event.setEventColor(calColor);
							eventDetailsDbHelper.addEventInDatabase(event);
							}catch(Exception ex){
								ex.printStackTrace();
							}
						}
						configbean = new ConfigBean();
						// The key joins the date list, the event id and the constant. The value
						// joins title, description, start, end, calendar id, calendar title, event
						// id and colour with commas, in that order.
						configbean.setProperty(list_dates.toString()+"_"+ eventId+"_" + Constants.EVENT_DATA);
						String value = title + ","
								+ description + "," + starTime
								+ "," + endTime + ","
								+ calId + "," + calTitle 
								+ "," + eventId +","+calColor;
						configbean.setValue(value);
						configbean.setPropertyType(list_dates.toString()+"_"+ eventId+"_" + Constants.EVENT_DATA);
						confiHelper.addConfiguration(configbean);
			}
			}
		} catch (Exception e) {

		}
		
		
	}
	
	/**
	 * Wraps initializeAllCalenderEvents in a background task behind a spinner dialog that cannot
	 * be cancelled, then redraws the grid and the selected-calendar label on the UI thread.
	 */
	public  class loadEventCal extends AsyncTask<String, Void, String> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(getActivity());
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			// A transparent window background, so only the custom spinner layout is visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView close = (ImageView) dialog.findViewById(R.id.close_button);
			close.setClickable(true);

		}
		
		@Override
		protected String doInBackground(String... params) {
			initializeAllCalenderEvents();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// The grid is rebuilt only when at least one event record was read; otherwise the
			// adapter from onCreateView or from the last load stays.
			if(eventDetailsList != null){
				if(eventDetailsList.size() !=0){
					calenderGridAdapter = new CalenderGridViewAdapter(getActivity(), month,year,eventDetailsList,reminderDateList,selectedCalenderIdList);
					calendarView.setAdapter(calenderGridAdapter);
					calendarView.invalidate();
					calenderGridAdapter.notifyDataSetChanged();
					calenderGridAdapter.notifyDataSetInvalidated();
				}
			}
			try {
				StringBuilder builder = new StringBuilder();
				for (ConfigBean cnfigBean : calenderDetails) {
					builder.append(cnfigBean.getValue()+" ,");
				}
				// Joins the calendar values as "A ,B ," and cuts the final character, giving "A ,B
				// ". With no calendars, substring(0, -1) throws, the exception is logged and the
				// label keeps its old text.
				selectedClas.setText(builder.toString().substring(0,builder.toString().length()-1));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(calenderDetails!=null){
				int j = calenderDetails.size();
			}
			// Only loads run before any submit build the spinner; whatever object configbean holds
			// is given the header text and placed at index 0.
			if(clickFlga==0){
			configbean.setValue("Select Calender");
			allCalenderNames.add(0,configbean);
			calenderAdapter = new CalenderSpinnerAdapter(getActivity(), allCalenderNames);
			calenderListSpinner.setAdapter(calenderAdapter);
			}
		}
        

		
		
	}
	
	 
	/**
	 * Each list entry encodes one grid cell as day-COLOUR-MonthName-year-weekday. GREY marks days
	 * of the neighbouring months, BLUE marks the day whose number equals today's day of the month,
	 * and WHITE marks every other day.
	 */
	public class CalenderGridViewAdapter extends BaseAdapter implements OnClickListener {

		private static final String tag = "GridCellAdapter";
		private final List<String> list;
		private final Context context;
		ArrayList<CalenderBean> calenderList ;
		CalenderBean calenderBean;
		ArrayList<EventBean> eventList;
		String calenderColor;
		ArrayList<ConfigBean> calenederListBean;
		ArrayList<ConfigBean> calenederListBean1;
		ArrayList<Date> betweenDates;
		
		ArrayList<String> eventIdsList = new ArrayList<String>();;
		
		/**
		 * Parses the cell tags built in getView, day-MonthName-year, with English month names.
		 */
		private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
		ArrayList<ConfigBean>calenderEventDetailsList;
		EventCalenderDBHelper eventDBHelper;
		ConfigHelper configHelper;
		String eventDetails;
		EventDetailsListAdapter eventListviewAdapter;
		AlertDialog dialog;
		ArrayList<String> reminderList;
		ArrayList<String> calenderIdDetails;
		
		String getCurruntDate;
		/**
		 * Today at midnight, parsed from Utility.getCurruntDate as dd-MM-yyyy and compared with
		 * each cell's date to shade today's cell.
		 */
		Date curruntDate;
		Button btn;
		
		/** Whether events are listed in the cell being drawn. */
		boolean eventShow = true;
		String calFlag ="";

		/**
		 * Makes the first leading cell show the right day: with 31 days and 3 leading cells it
		 * gives 31 - 3 + 1 = 29.
		 */
		private static final int DAY_OFFSET = 1;
		private final String[] weekdays = new String[] { "Sun", "Mon", "Tue",
				"Wed", "Thu", "Fri", "Sat" };
		private final String[] months = { "January", "February", "March",
				"April", "May", "June", "July", "August", "September",
				"October", "November", "December" };
		/**
		 * February is listed with 28 days; printMonth adds the leap day.
		 */
		private final int[] daysOfMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30,
				31, 30, 31 };
		private int daysInMonth;
		private int currentDayOfMonth;
		private int currentWeekDay;
		private ListView eventlisView;
		private Button gridcell;
		private TextView num_events_per_day;
		private HashMap<String, Integer> eventsPerMonthMap;
		
		private RelativeLayout cellLayout;
		HashMap<String, ArrayList<String>> eventByDate ;
		
		/**
		 * Takes today's day and weekday from the device clock, then builds every cell string for
		 * the 1-based month at once, so getCount is fixed for the life of this adapter.
		 */
		public CalenderGridViewAdapter(Context context, int month, int year,ArrayList<ConfigBean> calenderEventDetailsList,ArrayList<String> reminderList ,ArrayList<String> calenderIdDetails) {
			super();
			this.context = context;
			this.list = new ArrayList<String>();
			this.calenderEventDetailsList = calenderEventDetailsList; 
			eventDBHelper = new EventCalenderDBHelper(context);
			configHelper = new ConfigHelper(context);
			this.reminderList = reminderList;
			this.calenderIdDetails = calenderIdDetails;
			Calendar calendar = Calendar.getInstance();
			setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
			setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
			getCurruntDate = Utility.getCurruntDate();
			try {
				curruntDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(getCurruntDate); 
			} catch (ParseException e) {
				e.printStackTrace();
			}
			printMonth(month, year);
			eventsPerMonthMap = findNumberOfEventsPerMonth(year, month);
		}
		
		private String getMonthAsString(int i) {
			return months[i];
		}

		private String getWeekDayAsString(int i) {
			return weekdays[i];
		}

		private int getNumberOfDaysOfMonth(int i) {
			return daysOfMonth[i];
		}

		@Override
		public String getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list.size();
		}
		

		private HashMap<String, Integer> findNumberOfEventsPerMonth(int year, int month) {
			HashMap<String, Integer> map = new HashMap<String, Integer>();
			return map;

		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * The GridView reuses rows, so each call looks up the cell's views again and sets their
		 * text, colour and list anew.
		 */
		@Override
		public View getView(int position, View row, ViewGroup parent) {
			if (row == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.screen_gridcell, parent, false);
			}
			gridcell = (Button) row.findViewById(R.id.calendar_day_gridcell);
			cellLayout = (RelativeLayout) row.findViewById(R.id.grid_cell_relative_layout);
			eventlisView = (ListView) row.findViewById(R.id.calender_eventsListview);
			cellLayout.setOnClickListener(this);
			Log.d(tag, "Current Day: " + getCurrentDayOfMonth());
			Log.d(tag, "Current week Day: " + getCurrentWeekDay());
			// The split gives [0] day, [1] colour marker, [2] month name, [3] year and [4] weekday
			// number from getCurruntDayOfWeekFromDate.
			String[] day_color = list.get(position).split("-");
			String theday = day_color[0];
			String themonth = day_color[2];
			String theyear = day_color[3];
			String theweekday = day_color[4];
			if ((!eventsPerMonthMap.isEmpty()) && (eventsPerMonthMap != null)) {
				if (eventsPerMonthMap.containsKey(theday)) {
					Integer numEvents = eventsPerMonthMap.get(theday);
				} else {
				}
			}
			gridcell.setText(theday);
			// onClick reads this day-MonthName-year tag back to find the tapped cell's date.
			gridcell.setTag(theday + "-" + themonth + "-" + theyear);
			Log.d(tag, "Setting GridCell " + theday + "-" + themonth + "-" + theyear);
			Date newDate = null;
			try {
				newDate = dateFormatter.parse(gridcell.getTag().toString());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// Today's cell and its event list get a grey background.
			if(curruntDate.equals(newDate)){
				gridcell.setBackgroundColor(Color.GRAY);
				eventlisView.setBackgroundColor(Color.GRAY);
				
			}
			
			// Reformatted as dd-MM-yyyy to match the entries in reminderList.
			String changedDateFormatMatchreminder = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(newDate);
			
			// Neighbouring-month days get red numbers and no event list. eventShow is an adapter
			// field, so every cell sets it here before it is read below.
			if (day_color[1].equals("GREY")) {
				gridcell.setTextColor(Color.RED);
				eventShow = false;
			}
			if (day_color[1].equals("WHITE")) {

				gridcell.setTextColor(context.getResources().getColor(R.color.black)); 
				eventShow = true;

			}
			if (day_color[1].equals("BLUE")) {
				gridcell.setTextColor(context.getResources().getColor(R.color.black));
				eventShow = true;
			}
			
			eventByDate = new HashMap<String, ArrayList<String>>();
			
			// Adds a 15x15 pixel reminder marker 60 pixels from the left and 5 from the top of the
			// cell, with the position as its view id.
			if((reminderList.size()!=0)&&(reminderList.contains(changedDateFormatMatchreminder))){
				Button eventImg = new Button(getActivity());
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(15, 15);
				int id = position;
				eventImg.setId(id);
				int imgId = eventImg.getId();
				params.leftMargin = 60;
				params.topMargin =5;
				eventImg.setBackgroundResource(R.drawable.reminder);
				eventImg.setLayoutParams(params);
				cellLayout.addView(eventImg,params);
				
			}
			
			betweenDates = new ArrayList<Date>();
			try {
				btn = new Button(getActivity());
				
				// The database is queried only when the date lies inside some loaded event's span,
				// so most cells need no lookup.
				if(eventShow && eventBetweenDates.contains(newDate)){
					// Events are stored by Date.toString(), so the query must use the same string
					// form.
					eventList = eventDBHelper.getEventsByDate(newDate.toString());
					if(eventList!=null){
						// Walks backwards so that removing an entry does not shift the ones still
						// to be checked; events from calendars that are not selected are dropped.
						for (int i = eventList.size() - 1; i >= 0; i--) {
							if(!calenderIdDetails.contains(String.valueOf(eventList.get(i).getCalId()))){
								eventList.remove(i);
							}
						}
						eventCAdapter = new EventCalenderAdapter(getActivity(), eventList);
						eventlisView.setAdapter(eventCAdapter);
					}
					// Hides the list when no event of a selected calendar remains for the day.
					if(eventList.size()==0||eventList==null){
						eventlisView.setVisibility(View.GONE);
					}
				}	
			} catch (Exception e) {
				e.printStackTrace();
			}
			return row;
		}

		/**
		 * For the tapped day, opens an event dialog only if the day holds an event from a selected
		 * calendar, then opens a separate reminder dialog for each note whose reminder date
		 * matches that day.
		 */
		@Override
		public void onClick(View v) {
			String date_month_year = (String) ((Button) v.findViewById(R.id.calendar_day_gridcell)).getTag();
			ArrayList<ConfigBean> events_details = new ArrayList<ConfigBean>();
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = null;
			if (inflater != null) {
				view = inflater.inflate(R.layout.calender_details_list, null);
			}
			AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
			alertDialog.setTitle("Event Details");
			alertDialog.setView(view);
			ListView list = (ListView) view.findViewById(R.id.events_detail_list);
			Date date = Utility.selectedEventDate(date_month_year);
			ArrayList<EventBean> eventsList = eventDBHelper.getEventsByDate(date.toString());
			for (int i = 0; i < eventsList.size(); i++) {
				// Attaches the calendar title from the store to each event, for display in the
				// dialog list.
				ConfigBean configBean = configHelper.fetchRecordsByProprtyType(eventsList.get(i).getCalId()+"_"+ Constants.CALENDAR_TITLE);
				eventsList.get(i).setCalenderTitle(configBean.getValue());
			}
			ArrayList<EventBean> eventList = new ArrayList<EventBean>();
			boolean showEvent = false;
			// With no events, an empty adapter is set and the event dialog is never shown.
			if((eventsList==null)||(eventsList.size()==0)){
				ArrayList<ConfigBean> nulevent =  new ArrayList<ConfigBean>();
				eventListviewAdapter = new EventDetailsListAdapter(getActivity(), nulevent , null, selectedCalIdList,eventsList);
				list.setAdapter(eventListviewAdapter);
				
			}else{
				for (int i = 0; i < eventsList.size(); i++) {
					
					// Keeps only events of selected calendars; showEvent records whether any of
					// them remain.
					if(calenderIdDetails.contains(String.valueOf(eventsList.get(i).getCalId()))){
						eventList.add(eventsList.get(i));
						showEvent = true;
					}
				}
				eventListviewAdapter = new EventDetailsListAdapter(getActivity(), events_details , null, selectedCalIdList,eventList);
				list.setAdapter(eventListviewAdapter);
				if(showEvent){
					alertDialog.show();
				}
				
			}
			NotesBean notes = new NotesBean();
			final NotesDBHelper notesHelper = new NotesDBHelper(getActivity());
			final ArrayList<NotesBean> notesbean_list ;
			notesbean_list = notesHelper.getAllNotesDetails();
			if(notesbean_list!=null&&notesbean_list.size()!=0){
				for(int i = 0; i < notesbean_list.size();i++){
					String startDate = notesbean_list.get(i).getReminderDate().toString();
					// Trimmed the same way as in onCreateView, then compared with the cell date
					// after spaces are removed from both.
					startDate = startDate.substring(0, startDate.length() - 11);
					String date_month_year2 =  Utility.changeDateFormateOfReminder(date_month_year);
					if(startDate.replace(" ","").equals(date_month_year2.replace(" ",""))){
					LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View popupView = layoutInflater.inflate(R.layout.notification_detail_display, null);
					dialog = new AlertDialog.Builder(getActivity()).create();
					dialog.setTitle("Reminder Details");
					dialog.setView(popupView);
					final TextView textView = (TextView) popupView.findViewById(R.id.notification_detail_text);
					final TextView textdate = (TextView) popupView.findViewById(R.id.notification_date_text);
					final TextView textTopic = (TextView) popupView.findViewById(R.id.notification_detail_textView1);
					final Button delete_note = (Button) popupView.findViewById(R.id.attachement_button_popup);
					ImageButton cancel_popup_button = (ImageButton) popupView.findViewById(R.id.close_popup_button);
					
					textTopic.setText(notesbean_list.get(i).getNotesTopic());
					textdate.setText(notesbean_list.get(i).getReminderDate());
					textView.setText(notesbean_list.get(i).getNotesDetails());
					delete_note.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_delete,0,0,0);
					
					// Copied to a final local so that the delete listener acts on the note shown
					// in its own dialog.
					final int position1 =i;
					
					delete_note.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// Removes this note from the notes database by its id, then dismisses
							// the dialog held in the dialog field.
							notesHelper.deleteNotes(notesbean_list.get(position1).getNotesId());
							dialog.dismiss();
							
						}
					});
					
					// The close button is hidden in this popup, which leaves delete as its only
					// button.
					cancel_popup_button.setVisibility(View.GONE);
					dialog.show();
					
				  }
				}
			}
		}


		public int getCurrentDayOfMonth() {
			return currentDayOfMonth;
		}

		private void setCurrentDayOfMonth(int currentDayOfMonth) {
			this.currentDayOfMonth = currentDayOfMonth;
		}

		public void setCurrentWeekDay(int currentWeekDay) {
			this.currentWeekDay = currentWeekDay;
		}

		public int getCurrentWeekDay() {
			return currentWeekDay;
		}

		
		/**
		 * Parses day-MonthName-year with the default locale and returns Calendar.DAY_OF_WEEK, from
		 * 1 for Sunday to 7 for Saturday, or -1 if parsing fails.
		 */
		public int getCurruntDayOfWeekFromDate(String Date) {
			int dayOfWeek = -1;
			try {
				Date dateObj = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).parse(Date);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(dateObj);
				dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return dayOfWeek;
		}

		/**
		 * Fills the list for the 1-based month mm of year yy: grey days of the previous month up
		 * to the weekday of the 1st, then every day of the month, then grey days of the next month
		 * until the size is a multiple of 7.
		 */
		private void printMonth(int mm, int yy) {
			Log.d(tag, "==> printMonth: mm: " + mm + " yy: " + yy);
			int trailingSpaces = 0;
			int currentMonth = mm - 1;
			String currentMonthName = getMonthAsString(currentMonth);
			daysInMonth = getNumberOfDaysOfMonth(currentMonth);
			Log.d(tag, "Current Month:  " + currentMonthName + " having " + daysInMonth + " days.");
			GregorianCalendar cal = new GregorianCalendar(yy, currentMonth, 1);
			Log.d(tag, "Gregorian Calendar:= " + cal.getTime().toString());
			int prevMonth;
			int prevYear;
			int nextMonth;
			int nextYear;
			int prevDateMonth;
			// For December, the previous month is November of the same year and the next is
			// January of yy + 1.
			if (currentMonth == 11) {
				prevMonth = currentMonth - 1;
				prevDateMonth = getNumberOfDaysOfMonth(prevMonth);
				nextMonth = 0;
				prevYear = yy;
				nextYear = yy + 1;
				Log.d(tag, "*->PrevYear: " + prevYear + " PrevMonth:" + prevMonth + " NextMonth: " + nextMonth + " NextYear: " + nextYear);
			} else if (currentMonth == 0) {
				// For January, the previous month is December of yy - 1 and the next is February.
				prevMonth = 11;
				prevYear = yy - 1;
				nextYear = yy;
				prevDateMonth = getNumberOfDaysOfMonth(prevMonth);
				nextMonth = 1;
				Log.d(tag, "**--> PrevYear: " + prevYear + " PrevMonth:" + prevMonth + " NextMonth: " + nextMonth + " NextYear: " + nextYear);
			} else {
				prevMonth = currentMonth - 1;
				prevDateMonth = getNumberOfDaysOfMonth(prevMonth);
				nextMonth = currentMonth + 1;
				nextYear = yy;
				prevYear = yy;
				Log.d(tag, "***---> PrevYear: " + prevYear + " PrevMonth:" + prevMonth + " NextMonth: " + nextMonth + " NextYear: " + nextYear);
			}
			// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the number of cells
			// before the 1st in a Sunday-first grid; a month starting on Saturday gets 6.
			int currentWeekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
			trailingSpaces = currentWeekDay;

			Log.d(tag, "Week Day:" + currentWeekDay + " is " + getWeekDayAsString(currentWeekDay));
			Log.d(tag, "No. Trailing space to Add: " + trailingSpaces);
			Log.d(tag, "No. of Days in Previous Month: " + prevDateMonth);
			// In a leap year the 29th of February is added, either to the month itself (mm 2) or
			// to the leading days before March (mm 3).
			if (cal.isLeapYear(cal.get(Calendar.YEAR))) {
				if (mm == 2) {
					++daysInMonth;
				} else if (mm == 3) {
					++prevDateMonth;
				}
			}
			String prevDate_Month_Year;
			String prevMonthDate;
			
			String currentDate_Month_Year;
			String nextDateMonthYear;
			
			for (int i = 0; i < trailingSpaces; i++) {
				prevMonthDate = getMonthAsString(prevMonth);
				// With 6 leading cells and a 31-day previous month, this gives the days 26 to 31.
				int date = (prevDateMonth - trailingSpaces + DAY_OFFSET) + i;
				Log.d(tag, "PREV MONTH:= " + prevMonth + " => " + prevMonthDate + " " + String.valueOf(date));
				prevDate_Month_Year = String.valueOf(date) + "-"+
							getMonthAsString(prevMonth)+ "-"+ prevYear;
				list.add(String.valueOf(date)	+ "-GREY-"+ getMonthAsString(prevMonth)+ "-"+ prevYear+ "-"+ getCurruntDayOfWeekFromDate(prevDate_Month_Year));
			}
			
			for (int i = 1; i <= daysInMonth; i++) {
				currentDate_Month_Year = (String.valueOf(i) + "-"+getMonthAsString(currentMonth) + "-"+ yy);
				Log.d(currentMonthName, String.valueOf(i) + " "+ getMonthAsString(currentMonth) + " " + yy);
				if (i == getCurrentDayOfMonth()) {
					list.add(String.valueOf(i) + "-BLUE-"+ getMonthAsString(currentMonth) + "-"+ yy + "-"+ getCurruntDayOfWeekFromDate(currentDate_Month_Year));
				} else {
					list.add(String.valueOf(i) + "-WHITE-"	+ getMonthAsString(currentMonth) + "-" + yy+ "-"+ getCurruntDayOfWeekFromDate(currentDate_Month_Year));
				}
			}
			// The size is checked again after each added day, so the grid fills up to a full week.
			for (int i = 0; i < list.size() % 7; i++) {
				// For a 30-day month starting on Saturday, the list holds 6 + 30 = 36 entries;
				// this loop adds next-month days 1 to 6 and stops at 42, where the size mod 7 is
				// 0.
				nextDateMonthYear = String.valueOf(i+1) + "-"+getMonthAsString(nextMonth) + "-"+ nextYear;
				Log.d(tag, "NEXT MONTH:= " + getMonthAsString(nextMonth));
				list.add(String.valueOf(i+1) + "-GREY" + "-"+ getMonthAsString(nextMonth) + "-"+ nextYear + "-"+ getCurruntDayOfWeekFromDate(nextDateMonthYear));
			}
		}
		
	}
	
    /**
     * Clears the user's cached calendar records on the UI thread and downloads fresh calendar
     * details in the background. It then replaces this screen with a new month fragment for
     * MONTH_VIEW, or with the agenda fragment for any other menuFlag.
     */
    public class syncNewCalendarDetailsFromServer extends AsyncTask<String, Void, String> {
		
		ProgressDialog dialog;
		WebServiceComunicator webServiceComunicator;
		String userId,schoolId,menuFlag;
		ConfigHelper configHelper;
		ArrayList<ConfigBean> mCalendarList;
		
		public syncNewCalendarDetailsFromServer(String userId, String schoolId, String menuFlag) {
			super();
			this.userId = userId;
			this.schoolId = schoolId;
			this.menuFlag = menuFlag;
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
			ImageView close = (ImageView) dialog.findViewById(R.id.close_button);
			close.setClickable(true);
			
			webServiceComunicator = new WebServiceComunicator(getActivity());
			configHelper = new ConfigHelper(getActivity());
			mCalendarList = new ArrayList<ConfigBean>();
			mCalendarList = configHelper.fetchAllRecordsFromPropertType(userId+"_"+Constants.CALENDER_DETAILS);
			// Deletes each calendar's colour, title and event-detail records, plus the user's
			// calendar list record. If a property lacks two underscores, the id parse throws and
			// that calendar's deletions are skipped.
			for (int i = 0; i < mCalendarList.size(); i++) {
				try {
					String calenderId = mCalendarList.get(i).getProperty().substring(mCalendarList.get(i).getProperty().indexOf("_")+1);
					calenderId = calenderId.substring(0, calenderId.indexOf("_"));
					configHelper.deleteRecordByPropertyTyape(userId+"_"+ Constants.CALENDER_DETAILS);
					configHelper.deleteRecordByPropertyTyape(calenderId+"_"+Constants.CALENDER_COLOR);
					configHelper.deleteRecordByPropertyTyape(calenderId+"_"+Constants.CALENDAR_TITLE);
					configHelper.deleteRecordByPropertyTyape(userId+"_"+calenderId+"_"+Constants.CALENDER_EVENT_DETAILS);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		@Override
		protected String doInBackground(String... params) {
		 // Any return value is ignored; the new fragment reads whatever the store holds after this
		 // call.
		 webServiceComunicator.getCalederEventDetails(userId,schoolId);
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// If the fragment was detached during the download, there is no activity in which to
			// swap fragments, so nothing more is done.
			if (getActivity() == null) {
				return;
			}
			Fragment fragment;
			if((menuFlag.equals("MONTH_VIEW"))){
			fragment = new EventCalenderMainScreen();
			Bundle bundle = new Bundle();
			bundle.putString("USERID",userId);
			getActivity().setTitle("Calender");
			fragment.setArguments(bundle);
			}else{
				fragment = new NewCalendarViewClass();
				Bundle bundle = new Bundle();
				bundle.putString("USERID",userId);
				getActivity().setTitle("Calender");
				fragment.setArguments(bundle);
			}
			// commitAllowingStateLoss lets the swap go through even after the activity has saved
			// its state.
			getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitAllowingStateLoss();
		}
		
	}
	
	/**
	 * Turns fling gestures into month changes on the enclosing fragment through a GestureDetector.
	 */
	public class CalenderSwipeListner implements OnTouchListener{
		
		public SwipeGestureCallBack callBack;
		public GestureDetector gestureDetector ;
		EventCalenderMainScreen evntMain;
		Calendar calendar;
		
		Context mContext;
		
		public CalenderSwipeListner(Context mContext) {
			super();
			this.mContext = mContext;
			gestureDetector= new GestureDetector(mContext, new GestureListener());
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
		
		class GestureListener extends GestureDetector.SimpleOnGestureListener{

			@Override
			public boolean onDown(MotionEvent e) {
				
				return super.onDown(e);
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
					float velocityY) {
				calendar = Calendar.getInstance(Locale.getDefault());
					// A fling whose horizontal velocity exceeds its vertical velocity goes to the
					// previous month and a smaller one to the next; equal velocities change
					// nothing.
					if (velocityX > velocityY) {
						if (month <= 1) {
							month = 12;
							year--;
						} else {
							month--;
						}
						setGridCellAdapterToDate(month, year);
					} else if (velocityX < velocityY) {
						if (month > 11) {
							month = 1;
							year++;
						} else {
							month++;
						}
						setGridCellAdapterToDate(month, year);
						
					}
				// Returns false, reporting the fling as not handled.
				return false;
			}
			
		}
		
		public void setSwipeGestureCallBack(SwipeGestureCallBack callBack){
			this.callBack = callBack;
		}
		
	}
	
	/**
	 * Callback for a swipe, given as a Path.Direction value (CW or CCW).
	 */
	public interface SwipeGestureCallBack{
		public void onSwipe(Path.Direction dir);
	}
	/**
	 * Answers any swipe with a long Swipe toast.
	 */
	public class SwipeCal implements SwipeGestureCallBack{
		@Override
		public void onSwipe(Path.Direction dir) {
			Toast.makeText(getActivity(), "Swipe", Toast.LENGTH_LONG).show();
		}
	}
}
