/*
 * Shows one subject result per row, with subject name, grade and grade point. Recycled row views
 * are reused through a ViewHolder stored as the view tag.
 */
package com.eldator.topschool.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldator.topschool.R;

import java.util.ArrayList;

public class ResultListAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<ResultDetailBean> resultDetailList; 
	
	
	
	public ResultListAdapter(Context mContext,
			ArrayList<ResultDetailBean> resultDetailList) {
		super();
		this.mContext = mContext;
		this.resultDetailList = resultDetailList;
	}

	@Override
	public int getCount() {
		return resultDetailList.size();
	}

	@Override
	public Object getItem(int position) {
		return  resultDetailList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; use the position to identify rows.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=convertView;
		ViewHolder mViewHolder ;
		// Only a new row is inflated and has its three text views looked up; a recycled row gets
		// its holder back from its tag.
		if(view==null){
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.display_result_layout, null);
			
			mViewHolder = new ViewHolder();
			mViewHolder.subjectNameText=(TextView) view.findViewById(R.id.subject_name_txt);
			mViewHolder.gradeText=(TextView) view.findViewById(R.id.grade_txt);
			mViewHolder.gradePointText=(TextView) view.findViewById(R.id.grade_point_txt);
			
			view.setTag(mViewHolder);
		}else{
			mViewHolder=(ViewHolder) view.getTag();
		}
		
		// The string "null" marks a missing value, not a Java null. A row with a missing subject
		// shows "-" in every column.
		if(!resultDetailList.get(position).getSunjectName().toString().equals("null")){
			mViewHolder.subjectNameText.setText(resultDetailList.get(position).getSunjectName().toString());
			// When a subject is present, grade and grade point each fall back to "-" on their own,
			// so a row can show a grade with no grade point.
			if(!resultDetailList.get(position).getGrade().toString().equals("null")){
				mViewHolder.gradeText.setText(resultDetailList.get(position).getGrade().toString());
			}else{
				mViewHolder.gradeText.setText("-");
			}
			if(!resultDetailList.get(position).getGradePoint().toString().equals("null")){
				mViewHolder.gradePointText.setText(resultDetailList.get(position).getGradePoint().toString());
			}
			else
			{
				mViewHolder.gradePointText.setText("-");
			}
		}else{
			mViewHolder.subjectNameText.setText("-");
			mViewHolder.gradeText.setText("-");
			mViewHolder.gradePointText.setText("-");
		}
		
		return view;
	}
	private class ViewHolder {
		TextView subjectNameText,gradeText,gradePointText;
	}

}
