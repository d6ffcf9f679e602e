/*
 * Feeds a ListView with holiday rows built from a list of ConfigBean records, each row showing the
 * bean's property as the date and its value as the occasion. Rows reuse their views through a
 * ViewHolder kept in the view's tag, and their backgrounds alternate between two colours.
 */
package com.eldator.topschool.holiday;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HolidayAdaptorForAttendance extends BaseAdapter{

	String label;
	/**
	 * View Holder pattern
	 */
	private class ViewHolder {
		TextView ocaasion;
		TextView hdate;
		LinearLayout linearlayout;
	}
	
	HashMap<String, List<String>> listDataChild;
	List<String> listDataHeader;
	private Context mContext;
	private ArrayList<ConfigBean> holidaylist;

	/**
	 * Stores a reference to the caller's list; getCount and getView read it on every call.
	 */
	public HolidayAdaptorForAttendance(Context context,
			ArrayList<ConfigBean> holidaylist) {
		this.mContext = context;
		this.holidaylist = holidaylist;
	}

	public int getCount() {
		return holidaylist.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder holder;
		// A null view means no recycled row is available, so the layout is inflated and its three
		// child views are cached in a ViewHolder set as the tag; a recycled view reuses that
		// holder.
		if (null == view) {
			LayoutInflater mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mLayoutInflater.inflate(R.layout.holiday_display, null);

			holder = new ViewHolder();
			holder.hdate = (TextView) view.findViewById(R.id.hdate);
			holder.ocaasion = (TextView) view.findViewById(R.id.occasion);
			holder.linearlayout = (LinearLayout)view.findViewById(R.id.holidayLinearListLayout);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Both branches set a colour, so a recycled row never keeps its old one: position 0 is
		// blue, 1 white, 2 blue, and so on.
		if(position%2==1){
			
			holder.linearlayout.setBackgroundColor(Color.WHITE);
			
		}else{
			
			holder.linearlayout.setBackgroundColor(Color.parseColor("#2196f3"));
			
		}

		
		holder.hdate.setText(holidaylist.get(position).getProperty());
		String occasion = holidaylist.get(position).getValue();
		// Only the literal text "null" becomes the placeholder; any other value is shown as it is.
		if("null".equals(occasion)){
			holder.ocaasion.setText("Not Mention");
		}else{
			holder.ocaasion.setText(holidaylist.get(position).getValue());
		}
		
		return view;
	}

}
