/*
 * Shows the timetable of one weekday for one user inside a page of the week view. onCreateView
 * inflates the list, builds a TimeTableDbHelper, then reads the "DAY_KEY" and "USER_ID" arguments
 * and calls changebackgroud. That method loads the day's rows from the local database and binds
 * them through a TimetableListAdapter. Without arguments the list is left with no adapter.
 */
package com.eldator.topschool.timetable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldator.topschool.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DayTimeTable extends Fragment{

	ListView timeTableListview;
	RelativeLayout timetableLayout;
	TextView titleText;
	TimeTableDbHelper timeTableHelper;
	TimetableListAdapter adapter ;
	String response, userId;
	HashMap<String, HashMap<String, ArrayList<TimetableBean>>> userSpecificTimeTable;
	HashMap<String, ArrayList<TimetableBean>> timetablehashMap = null;
	ArrayList<TimetableBean> timeTableList;
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		View view = inflater.inflate(R.layout.day_timetable_layout, null);
		
		
		timeTableListview = (ListView)view.findViewById(R.id.timetable_display_view);
		timetableLayout = (RelativeLayout)view.findViewById(R.id.day_timetable_display_layout);
		timeTableHelper = new TimeTableDbHelper(getActivity());
		
		
			try{
				Bundle data = getArguments();
				if (data != null) {
					response = data.getString("DAY_KEY");
					// userId must be stored before changebackgroud runs, because that method reads
					// the field rather than taking it as a parameter.
					userId = data.getString("USER_ID");
					changebackgroud(response);

				}
			}catch(Exception e){
				e.printStackTrace();
			}		
		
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
	
	
	
	public void changebackgroud(String dayWeek) {
		
		// Starts empty so that a day key outside "1" to "7", or a null one, still gives the
		// adapter a list with no rows instead of null.
		timeTableList = new ArrayList<TimetableBean>();
		
		if ("1".equals(dayWeek)) {
			// fetchTimeTableDetailsForDay builds a new list and returns it even when the query
			// finds nothing, so timeTableList is never null here.
			timeTableList = timeTableHelper.fetchTimeTableDetailsForDay(userId, dayWeek);
			
		} else if ("2".equals(dayWeek)) {
			timeTableList = timeTableHelper.fetchTimeTableDetailsForDay(userId, dayWeek);			

		} else if ("3".equals(dayWeek)) {
			timeTableList = timeTableHelper.fetchTimeTableDetailsForDay(userId, dayWeek);

		} else if ("4".equals(dayWeek)) {
			timeTableList = timeTableHelper.fetchTimeTableDetailsForDay(userId, dayWeek);

		} else if ("5".equals(dayWeek)) {
			timeTableList = timeTableHelper.fetchTimeTableDetailsForDay(userId, dayWeek);

		} else if ("6".equals(dayWeek)) {
			timeTableList = timeTableHelper.fetchTimeTableDetailsForDay(userId, dayWeek);

		} else if ("7".equals(dayWeek)) {			
			timeTableList = timeTableHelper.fetchTimeTableDetailsForDay(userId, dayWeek);		
		}
			
		// Each call replaces any earlier adapter with a new one built from the fetched list.
		adapter = new TimetableListAdapter(getActivity(), timeTableList);
		timeTableListview.setAdapter(adapter);
	}
		
	
}
