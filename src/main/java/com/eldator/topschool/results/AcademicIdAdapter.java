/*
 * Adapts a list of academic year models to spinner rows. Each row shows only the model's academics
 * text, and its icon is hidden. Rows are recycled through a view holder stored as the view's tag.
 */
package com.eldator.topschool.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldator.topschool.R;

import java.util.ArrayList;

public class AcademicIdAdapter  extends BaseAdapter{
	
	Context context;
	ArrayList<AcademicIdModel> academicYearList;

	public AcademicIdAdapter(Context context,ArrayList<AcademicIdModel> academicYearList) {
		this.context=context;
		this.academicYearList = academicYearList;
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
		// Every row reports id 0, so callers cannot tell items apart by id and must use the
		// position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when no recycled view is offered. The holder kept in the tag
		// lets reused rows skip the view lookups.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.spiiner_list_item, null);
			holder = new ViewHolder();
			holder.acdemicYear = (TextView) convertView.findViewById(R.id.spinner_text_details);
			holder.icon = (ImageView) convertView.findViewById(R.id.spinner_icon);
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The icon is hidden on every bind, so a recycled row never shows it either.
		holder.icon.setVisibility(View.GONE);
		String academicId= academicYearList.get(position).getAcademics();
		// The academics value is shown as it stands, and a null value leaves the row blank.
		holder.acdemicYear.setText(academicId);
		
		
		
		return convertView;
	
	}

	public class ViewHolder{
		TextView acdemicYear;
		ImageView icon;
	} 
	
	
}
