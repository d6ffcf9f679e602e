/*
 * Shows each event as a single text row with its title on a background in the event's colour. Each
 * bind also looks up a configuration record for the event's calendar through ConfigHelper.
 */
package com.eldator.topschool.eventcalender;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;

import java.util.ArrayList;

/**
 * List adapter showing event titles coloured with their event colour.
 */
@SuppressWarnings("deprecation")
public class EventCalenderAdapter extends BaseAdapter{

	Context mContext ;
	ArrayList<EventBean> eventList;
	/**
	 * Replaced on every getView call with the record for the row just bound.
	 */
	ConfigBean configBean;
	ConfigHelper mConfigHelper;


	/**
	 * @param mContext context used for inflating and config lookups
	 * @param eventList events to display
	 */
	public EventCalenderAdapter(Context mContext, ArrayList<EventBean> eventList ){
		this.mContext = mContext ;
		this.eventList = eventList;
		configBean = new ConfigBean();
		mConfigHelper = new ConfigHelper(mContext);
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

			convertView = inflater.inflate(R.layout.calender_event_list_item, null);
			holder.mCalendarName  = (TextView) convertView.findViewById(R.id.cal_name_textview); 
			convertView.setTag(holder);

		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The lookup key is the calendar id, an underscore, then Constants.CALENDAR_TITLE;
		// calendar id 3 gives "3_" followed by that constant.
		configBean =  mConfigHelper.fetchRecordsByProprtyType(eventList.get(position).getCalId()+"_"+Constants.CALENDAR_TITLE);
		holder.mCalendarName.setText(eventList.get(position).getEventTitle());
		// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
		// text it cannot parse. Nothing here catches that exception, so each event's colour string
		// must be in a parseable form.
		holder.mCalendarName.setBackgroundColor(Color.parseColor(eventList.get(position).getEventColor()));

		return convertView;
	}

	private class ViewHolder{
		TextView mCalendarName;
	}

}
