/*
 * Binds class test results to list rows. Each row shows date, test name, subject, obtained marks
 * and total marks, each prefixed with a space. A row whose obtained marks are "AA" turns red and
 * shows "Absent In Test" in place of the marks. Rows are recycled through a view holder that also
 * keeps the text colours each view had when first inflated. A reused row can therefore be put back
 * to its normal look.
 */
package com.eldator.topschool.results;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldator.topschool.R;

import java.util.ArrayList;

public class ClassTestDisplayListAdapter extends BaseAdapter{

	ArrayList<ClassTestBean> classTestResultList;
	Context mContext;
	
	public ClassTestDisplayListAdapter(Context context,ArrayList<ClassTestBean> classTestResultList) {
		this.mContext = context;
		this.classTestResultList = classTestResultList;
		
	}
	
	@Override
	public int getCount() {
		return classTestResultList.size();
	}

	@Override
	public Object getItem(int position) {
		return classTestResultList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so items are told apart only by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.class_test_result_display_adapter_layout, null);
			holder = new ViewHolder();
			holder.testName = (TextView) convertView.findViewById(R.id.Topic);
			holder.subjectText = (TextView)convertView.findViewById(R.id.subjects);
			holder.obtainedMarks = (TextView)convertView.findViewById(R.id.obtained_marks);
			holder.totalMarks = (TextView)convertView.findViewById(R.id.total_marks);
			holder.testDate = (TextView)convertView.findViewById(R.id.test_date);
			// The colours are captured once per inflated row, in the order date, name, subject,
			// obtained, total. The else branch below restores them by index 0 to 4, so the two
			// orders must stay in step.
			holder.defaultColors = new ColorStateList[]{holder.testDate.getTextColors(), holder.testName.getTextColors(),
					holder.subjectText.getTextColors(), holder.obtainedMarks.getTextColors(), holder.totalMarks.getTextColors()};
			convertView.setTag(holder);
			
		}else{
			 holder = (ViewHolder) convertView.getTag();
		}
		holder.testDate.setText(	" "+classTestResultList.get(position).getDate());
		holder.testName.setText(" "+ classTestResultList.get(position).getTestName());
		holder.subjectText.setText(" "+ classTestResultList.get(position).getSubject());
		holder.obtainedMarks.setText(" "+ classTestResultList.get(position).getObtainedMarks());
		// The test includes the leading space added just above. For example, obtained marks "AA"
		// are stored as " AA" and match here, while "AA " or "aa" do not.
		if(holder.obtainedMarks.getText().equals(" AA")){
			        holder.testDate.setTextColor(Color.RED);
					holder.testName.setTextColor(Color.RED);
					holder.subjectText.setTextColor(Color.RED);
					holder.obtainedMarks.setTextColor(Color.RED);
					// Colours are set here for absent rows and restored to the inflated defaults
					// otherwise, so recycled rows show normal results in their usual colours.
					holder.totalMarks.setTextColor(Color.RED);
					// The marks text is replaced only after the match, so the shown text no longer
					// equals the raw value.
					holder.obtainedMarks.setText(" Absent In Test");
		}else{
			holder.testDate.setTextColor(holder.defaultColors[0]);
			holder.testName.setTextColor(holder.defaultColors[1]);
			holder.subjectText.setTextColor(holder.defaultColors[2]);
			holder.obtainedMarks.setTextColor(holder.defaultColors[3]);
			holder.totalMarks.setTextColor(holder.defaultColors[4]);
		}
		// Total marks are set for both branches, after the colour choice, so an absent row still
		// shows its total in red.
		holder.totalMarks.setText(" "+classTestResultList.get(position).getTotalMarks());
		return convertView;
	}

	public class ViewHolder{
		TextView testName,subjectText,obtainedMarks,totalMarks,testDate;
		ColorStateList[] defaultColors;
	}
}
