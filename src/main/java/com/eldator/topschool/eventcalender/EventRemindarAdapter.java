/*
 * Lists events as reminders. Each row holds the calendar title, the event title and a date range
 * rebuilt from the stored start and end dates. The date text is parsed with one pattern and
 * formatted with another, and any failure there is printed and skipped.
 */
package com.eldator.topschool.eventcalender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldator.topschool.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 *Event Remindar adapter use to generate  event caleder listview layout 
 */
@SuppressLint("SimpleDateFormat") 
public class EventRemindarAdapter extends BaseAdapter{

	private ArrayList<EventBean> eventList ;
	private Context mContext;

	/**
	 * Both formatters are created on the first inflation and reused for every later row.
	 */
	SimpleDateFormat sdf_1;
	SimpleDateFormat sdf_2; 




	/**
	 * @param mContext
	 * @param eventList
	 */
	public EventRemindarAdapter(Context mContext,ArrayList<EventBean> eventList) {
		this.eventList = eventList ;
		this.mContext =  mContext	;
	}

	@Override
	public int getCount() {
		return eventList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return eventList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.event_remidar_list_item, null);
			holder.mCalendarName = (TextView) convertView.findViewById(R.id.remindar_calendar_name_textview) ;
			holder.mEvanetName = (TextView) convertView.findViewById(R.id.remindar_Event_Title_textview) ;
			holder.mEventDate = (TextView) convertView.findViewById(R.id.remindar_Event_Date_textview) ;
			// Input is read as "yyyy-MM-dd", and output is the day followed by the abbreviated
			// month name, with month names taken from the device's default locale.
			sdf_1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			sdf_2 = new SimpleDateFormat("dd-MMM", Locale.getDefault());
			
			
			convertView.setTag(holder);

		}else
			holder = (ViewHolder) convertView.getTag();

		// One catch covers both the titles and the dates. If either date is null or does not match
		// "yyyy-MM-dd", the date view keeps whatever text it already held.
		try {


			holder.mCalendarName.setText(eventList.get(position).getCalenderTitle());
			holder.mEvanetName.setText(eventList.get(position).getEventTitle());

			String startDate=  eventList.get(position).getEventDate();
			String endDate = eventList.get(position).getEventEndDate();

			Date parseDate = sdf_1.parse(startDate);
			Date parseEndate= sdf_1.parse(endDate);
			// Both ends go through the same output format and are joined by " To ", even when the
			// start and end fall on the same day.
			String eventDate = sdf_2.format(parseDate)+" To "+sdf_2.format(parseEndate);
			holder.mEventDate.setText(eventDate); 

		} catch (Exception e) {
			e.printStackTrace();
		}


		return convertView;
	}

	private class ViewHolder{
		TextView mCalendarName,mEvanetName,mEventDate;
	}	
}
