/*
 * Feeds a spinner or list with rows of ConfigBean entries. Each row shows the bean's property text
 * and an icon chosen from that same text. Rows are inflated once and then recycled through a
 * ViewHolder kept in the view tag, so on reuse getView only rebinds the text and the icon.
 */
package com.eldator.topschool.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;

import java.util.ArrayList;
import java.util.List;

public class SpinnerListAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference, not copied, and getCount and getView read it
	 * directly, so changes to that list change what the adapter reports.
	 */
	List<ConfigBean> valueList;
	Context mContext ;
	
	public SpinnerListAdapter(Context mContext,List<ConfigBean> valueList) {
		this.valueList = valueList ;
		this.mContext = mContext ;
	}
	
	/**
	 * Behaves the same as the List constructor; an argument typed as ArrayList resolves to this
	 * overload.
	 */
	public SpinnerListAdapter(Context mContext,ArrayList<ConfigBean> valueList) {
		this.valueList = valueList ;
		this.mContext = mContext ;
	}
	
	@Override
	public int getCount() {
		return valueList.size();
	}
	@Override
	public Object getItem(int arg0) {
		return valueList.get(arg0);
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
			convertView = inflater.inflate(
					R.layout.spiiner_list_item, null);
			holder.itemText = (TextView) convertView.findViewById(R.id.spinner_text_details);
			holder.spinnerIcon = (ImageView) convertView.findViewById(R.id.spinner_icon);

			// The tag holds the holder so that a recycled view skips the findViewById lookups.
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.itemText.setText(valueList.get(position).getProperty());
		
		// Matching is exact and case-sensitive on the property. "Select one" clears the icon, and
		// "School" and "Teacher" share one drawable. Any other text, such as "school", or a null
		// property, matches none of the literals and lands in the final else.
		try {
			if("Select one".equals(valueList.get(position).getProperty())){
				holder.spinnerIcon.setImageBitmap(null);
			}else if("School".equals(valueList.get(position).getProperty())){
				holder.spinnerIcon.setImageResource(R.drawable.schoolfeddback_icon);
			}else if("Web Site".equals(valueList.get(position).getProperty())){
				holder.spinnerIcon.setImageResource(R.drawable.webportal_icon);
			}else if("Parents Portal".equals(valueList.get(position).getProperty())){
				holder.spinnerIcon.setImageResource(R.drawable.parentfeedback_icon);
			}else if("Other".equals(valueList.get(position).getProperty())){
				holder.spinnerIcon.setImageResource(R.drawable.otherfeedback_icon);
			}else if("Admin".equals(valueList.get(position).getProperty())){
				holder.spinnerIcon.setImageResource(R.drawable.adminfeedback_icon);
			}else if("Teacher".equals(valueList.get(position).getProperty())){
				holder.spinnerIcon.setImageResource(R.drawable.schoolfeddback_icon);
			}else{
				holder.spinnerIcon.setImageResource(R.drawable.feedback_teacher);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	private class ViewHolder {
		TextView itemText;
		ImageView spinnerIcon;
	}

}
