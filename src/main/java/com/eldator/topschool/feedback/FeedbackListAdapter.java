/*
 * Fills each row of a feedback thread list. A row shows the subject with its first letter
 * capitalised, a recipient label, a formatted date and an icon chosen from the subject. The label
 * is "Staff" or "Admin" for those exact feedback_to values; otherwise the text before "_" is used
 * to look up a configured name through ConfigHelper. Row views are recycled, and their child views
 * are cached in a ViewHolder stored as the view's tag.
 */
package com.eldator.topschool.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;

public class FeedbackListAdapter extends BaseAdapter {

	private ArrayList<FeedbackBean> mainThreadList;
	private Context mContext;
	ConfigBean conBean;
	ConfigHelper configHelper;

	public FeedbackListAdapter(Context context,
			ArrayList<FeedbackBean> mainThreadList) {
		this.mContext = context;
		this.mainThreadList = mainThreadList;
		configHelper = new ConfigHelper(context);
	}

	@Override
	public int getCount() {
		return mainThreadList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mainThreadList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports the same id, 0.
		return 0;
	}

	/**
	 * Caches child views so that a recycled row skips findViewById.
	 */
	public class ViewHolder {
		TextView subjectText;

		TextView feedbackToText;

		TextView dateText;
		
		ImageView display_picture;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) throws StringIndexOutOfBoundsException {
	

		String subject;
		ViewHolder holder = null;

		subject = mainThreadList.get(position).getFeedback_subject();
		// Capitalises the first letter. A null subject is shown as empty text.
		if (subject == null) {
			subject = "";
		} else if (subject.length() > 0) {
			// For example, "school" is shown as "School".
			subject = subject.substring(0, 1).toUpperCase() + subject.substring(1);
		}
		// A row is inflated only when the list has no recycled view to reuse.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.feedback_list_item, null);
			holder = new ViewHolder();
			holder.subjectText = (TextView) convertView
					.findViewById(R.id.feedback_subject_title);
			holder.feedbackToText = (TextView) convertView
					.findViewById(R.id.feedback_to_title);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.feedback_date_title);
			holder.display_picture = (ImageView) convertView.findViewById(R.id.feedback_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.subjectText.setText("Subject" + ": " + subject);
		try {
			// A null feedback_to throws here and is caught below, leaving the label as it was on
			// this row view.
			if (mainThreadList.get(position).getFeedback_feedback_to()
					.equals("staff")) {
				holder.feedbackToText.setText("To" + ": " + "Staff");
			}
			String prefixFeedBack = mainThreadList.get(position)
					.getFeedback_feedback_to();

			if (prefixFeedBack.equals("admin")) {
				holder.feedbackToText.setText("To" + ": " + "Admin");
			}
			try {
				
			// With no "_" this is -1, so substring throws and the inner catch leaves the "Staff"
			// or "Admin" label set above. For "abc_1" the prefix is "abc" and the looked-up
			// property is "abc_" followed by the teacher-name constant.
			int lastLengthOfString = mainThreadList.get(position)
					.getFeedback_feedback_to().indexOf("_");
			prefixFeedBack = prefixFeedBack.substring(0, lastLengthOfString);
			conBean = configHelper.fetchRecordsByProprtyType(prefixFeedBack
					+ "_" + Constants.FEEDBACK_TEACHER_NAME);

			String toPerson = mainThreadList.get(position)
					.getFeedback_feedback_to();
			toPerson = toPerson.substring(0, 1).toUpperCase()
					+ toPerson.substring(1);

				// When no configured value exists for the prefix, the label falls back to "Staff".
				if (conBean.getValue() == null) {
					holder.feedbackToText.setText("To" + ": " + "Staff");
				} else {
					holder.feedbackToText.setText("To" + ": "
							+ conBean.getValue().toString());
				}
			}catch(StringIndexOutOfBoundsException e){
				System.out.println("invalid input");
			}
			} catch (Exception e) {
			e.printStackTrace();
		}
		// The stored creation date is reformatted by Utility for display.
		String date = Utility.changeDateForFeedBack(mainThreadList.get(
				position).getFeedback_createdDate());

		holder.dateText.setText(date);
		
		// The icon compares the raw subject, ignoring case; any other subject leaves the icon the
		// row view already had.
		if("school".equalsIgnoreCase((mainThreadList.get(position).getFeedback_subject()))){
			holder.display_picture.setImageResource(R.drawable.schoolfeddback_icon);
		}else if("parentsportal".equalsIgnoreCase(mainThreadList.get(position).getFeedback_subject())){
			holder.display_picture.setImageResource(R.drawable.parentfeedback_icon);
		}else if("other".equalsIgnoreCase(mainThreadList.get(position).getFeedback_subject())){
			holder.display_picture.setImageResource(R.drawable.otherfeedback_icon);
		}else if("website".equalsIgnoreCase(mainThreadList.get(position).getFeedback_subject())){
			holder.display_picture.setImageResource(R.drawable.webportal_icon);
		}
		return convertView;

	}

}
