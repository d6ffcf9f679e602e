/*
 * Shows academic years in a spinner and maps a year back to a position. Each row's text is the
 * part of the ConfigBean value after its first underscore, and the row icon is always hidden.
 * getCurrentAcadFromPos searches the property strings, not the values.
 */
package com.eldator.topschool.fees;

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

public class AcademicYearSpinnerAdapter extends BaseAdapter {

	ArrayList<ConfigBean> academicYearList;
	Context context;

	public AcademicYearSpinnerAdapter(Context context,ArrayList<ConfigBean> list) {
		this.context = context;
		this.academicYearList = list;
	}

	@Override
	public int getCount() {
		return academicYearList.size();
	}

	@Override
	public Object getItem(int position) {
		return academicYearList.get(position);
	}

	@Override
	public long getItemId(int position) {		
		return 0;
	}

	@Override
	public View getView(int position, View mView, ViewGroup arg2) {
		ViewHolder mholder;
		if (mView == null) {
			mView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.spiiner_list_item, null);
			mholder = new ViewHolder();
			mholder.acdemicYear = (TextView) mView.findViewById(R.id.spinner_text_details);
			mholder.icon = (ImageView) mView.findViewById(R.id.spinner_icon);
			mView.setTag(mholder);
		} else {
			mholder = (ViewHolder) mView.getTag();
		}
		mholder.icon.setVisibility(View.GONE);
		// If there is no underscore, indexOf gives -1, so the substring starts at 0 and the whole
		// value shows; "12_X" shows as "X".
		String academicYear = academicYearList.get(position).getValue().substring(academicYearList.get(position).getValue().indexOf("_")+1);
		mholder.acdemicYear.setText(academicYear);
		return mView;
	}

	public class ViewHolder {
		TextView acdemicYear;
		ImageView icon;
	}
	
	/**
	 * Compares the part of each property after the first underscore with value, starting at index
	 * 1, so entry 0 is never checked. Returns 0 when nothing matches or when any exception is
	 * raised during the search.
	 */
	public int getCurrentAcadFromPos(String value) {
		int i = 0;
		try {
			for (i = 1; i <= academicYearList.size(); i++) {
				if (academicYearList
						.get(i)
						.getProperty()
						.substring(
								academicYearList.get(i).getProperty().indexOf("_") + 1)
						.equals(value)) {
					return i;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
