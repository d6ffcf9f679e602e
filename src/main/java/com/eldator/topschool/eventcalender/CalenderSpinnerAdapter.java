/*
 * Lists calendars as rows with a name and a checkbox, and tracks the calendars the user ticks in
 * one selection list shared by all rows. Each checkbox is tagged with the bean of the row it
 * currently shows, so its single click listener adds or removes that bean. Each bind then sets the
 * tick from membership in the selection, which keeps recycled rows in step with it.
 */
package com.eldator.topschool.eventcalender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;

import java.util.ArrayList;

public class CalenderSpinnerAdapter extends BaseAdapter{

	Context mContext ;

	ArrayList<ConfigBean> calenderList;
	/**
	 * Starts null and is created on the first tick; membership checks use ConfigBean's equals.
	 */
	ArrayList<ConfigBean> selectedCalender ;

	public CalenderSpinnerAdapter(Context mContext,ArrayList<ConfigBean> calenderList){
		this.mContext = mContext ;
		this.calenderList =  calenderList;
	}

	@Override
	public int getCount() {
		return calenderList.size();
	}

	@Override
	public Object getItem(int position) {
		return calenderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.calender_spinner_adapter_layout, null);
			holder.calenderName = (TextView) convertView.findViewById(R.id.calender_name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_calender);

			convertView.setTag(holder);
			// The listener is attached once per inflated view but reads the bean from the tag at
			// click time, so it acts on whatever row the view is bound to at that moment.
			holder.checkBox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CheckBox box = (CheckBox) v;
					ConfigBean tagId = (ConfigBean) box.getTag();
					
					if(box.isChecked()){

						if(selectedCalender == null || selectedCalender.size() == 0){
							selectedCalender = new ArrayList<>();
							if(box.isChecked()){
								selectedCalender.add(tagId);
							}else{
								selectedCalender.remove(tagId);
							}
						}else if(box.isChecked()){
							selectedCalender.add(tagId);
						}else{
							// Unticking clears the bean's cal_select_flag before the bean is
							// removed from the selection.
							tagId.setCal_select_flag(false);
							selectedCalender.remove(tagId);
						}
					}else{
						// Unticking while the selection is null or empty does nothing.
						if(selectedCalender != null && selectedCalender.size() != 0){
							tagId.setCal_select_flag(false);
							selectedCalender.remove(tagId) ;

						}
					}
				}
			});

			// Runs only for a newly inflated view, before any row data is bound, so the tick here
			// comes from the layout's default state; position 0 is never added by this block.
			if(holder.checkBox.isChecked()){
				if(selectedCalender == null || selectedCalender.size() == 0){
					selectedCalender = new ArrayList<>();
					if(position != 0){
						selectedCalender.add(calenderList.get(position));
					}
				}else if(position != 0){
					selectedCalender.add(calenderList.get(position));
				}
			}

		}else{

			holder = (ViewHolder) convertView.getTag();
		}

		ConfigBean configBean = calenderList.get(position);

		holder.calenderName.setText(calenderList.get(position).getValue());

		// A row whose value is exactly "Select Calender" hides its checkbox, and every other row
		// shows it again, which matters when a view is recycled between the two kinds.
		if(calenderList.get(position).getValue().equals("Select Calender")){
			holder.checkBox.setVisibility(View.GONE);
		}else{
			holder.checkBox.setVisibility(View.VISIBLE);
		}

		holder.checkBox.setTag(configBean);
		// setChecked does not fire the OnClickListener, so restoring the tick here never changes
		// the selection.
		holder.checkBox.setChecked(selectedCalender != null && selectedCalender.contains(configBean));

		return convertView;
	}

	public class ViewHolder{
		CheckBox checkBox;
		TextView calenderName;
	}
}
