/*
 * Supplies exam names to a spinner, one text row per ExamNameBean, recycling rows through a holder
 * kept in the view tag. The row's text view uses the id spiner_listitem_textview, the same id
 * ResultScreen's selection listener reads from the selected view.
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

public class ResultSpinnerAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<ExamNameBean> examNames;

	public ResultSpinnerAdapter(Context mContext,
			ArrayList<ExamNameBean> examNames) {
		super();
		this.mContext = mContext;
		this.examNames = examNames;
	}

	ArrayList<UserExampBean> examNameDetails;

	@Override
	public int getCount() {
		return examNames.size();
	}

	@Override
	public Object getItem(int position) {
		return examNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; the position is what identifies a row.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder mViewHolder;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.result_adapter_details_text, null);
			mViewHolder = new ViewHolder();
			mViewHolder.listItem = (TextView) view
					.findViewById(R.id.spiner_listitem_textview);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}
		// The text is set on every call, for new and recycled rows alike, so a reused row never
		// keeps an earlier exam's name.
		mViewHolder.listItem.setText(examNames.get(position).getExamName());
		return view;
	}

	private class ViewHolder {
		TextView listItem;
	}

}
