/*
 * Lists events in rows showing time text, title, description and calendar title, with the calendar
 * title on a background in the event's colour. Only eventList drives the count and the row
 * content. The other constructor arguments are stored in fields that getView does not read.
 */
package com.eldator.topschool.eventcalender;

import android.content.Context;
import android.gesture.GestureLibraries;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;

import java.util.ArrayList;
import java.util.Date;

public class EventDetailsListAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<ConfigBean> calenderListBean ;
	ArrayList<CalenderBean> calenderList = new ArrayList<CalenderBean>() ;
	Date selectedDate ;
	CalenderBean calenderBean = new CalenderBean();
	ConfigBean configbeanFlag;
	ArrayList<Date> betweenEvents;
	ConfigHelper configHelper;
	String startTime,eventDetails;
	GestureLibraries gl;
	ArrayList<ConfigBean> evenrBeanList;
	ArrayList<EventBean> eventList;
	ArrayList<String> selectedCalIdList;

	/**
	 * The calenderList argument is kept under calenderListBean, while the field named calenderList
	 * is a separate CalenderBean list that starts empty.
	 */
	public EventDetailsListAdapter(Context mContext,ArrayList<ConfigBean> calenderList, 
			Date selectedDate,	ArrayList<String> selectedCalIdList,ArrayList<EventBean> eventList) {
		this.mContext =  mContext	;
		this.calenderListBean = calenderList ;
		this.selectedDate = selectedDate ;
		this.selectedCalIdList = selectedCalIdList;
		this.eventList = eventList;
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			holder = new ViewHolder();

			// Inflating with a null parent means layout parameters on the item's root element are
			// not applied.
			convertView = inflater.inflate(R.layout.event_listview_adapter_layout, null);
			holder.startAndEndTime = (TextView) convertView.findViewById(R.id.start_and_endTime) ;
			holder.eventTitle = (TextView) convertView.findViewById(R.id.event_name) ;
			holder.eventDescription = (TextView) convertView.findViewById(R.id.event_description) ;
			holder.calenderTitle = (TextView) convertView.findViewById(R.id.cal_title) ;
			// The tag holds the holder so that a recycled view skips the four findViewById
			// lookups.
			convertView.setTag(holder);

		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// Every row shows the fixed text "All day ", whatever the event's dates are.
		holder.startAndEndTime.setText("All day "); 
		holder.eventTitle.setText(eventList.get(position).getEventTitle());
		holder.eventDescription.setText(eventList.get(position).getEventDescr());
		// The label comes from the event's own calendar title, not from the calendar list given to
		// the constructor.
		holder.calenderTitle.setText(eventList.get(position).getCalenderTitle());
		// Color.parseColor throws IllegalArgumentException on text it cannot parse, and nothing
		// here catches it, so each event's colour string must be in a parseable form such as
		// "#RRGGBB".
		holder.calenderTitle.setBackgroundColor(Color.parseColor(eventList.get(position).getEventColor()));

		return convertView;
	}

	public  class ViewHolder{
		TextView startAndEndTime ;
		TextView eventTitle ;
		TextView eventDescription ;
		TextView calenderTitle ;
	}

}
