/*
 * Renders fee packages as list rows showing the category name, package amount and formatted due
 * date, with backgrounds that alternate by position. A category-type label is chosen from the type
 * code. Which labelling path runs depends on the adapter-wide flag, which changes after the first
 * getView call, not on the row position.
 */
package com.eldator.topschool.fees;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import java.util.ArrayList;

public class FeesListAdapter extends BaseAdapter {

	ArrayList<FeesDeatilBean> feesDetailList;
	Context mContext;
	/**
	 * Starts at 0; the first getView call of any position takes the first branch and sets it to 1,
	 * after which every call takes the neighbour-comparison branch.
	 */
	int flag = 0;
	ArrayList<PaidDetailsBean> paidDetailList;

	public FeesListAdapter(Context mContext,
			ArrayList<FeesDeatilBean> feesDetailList) {
		this.feesDetailList = feesDetailList;
		this.mContext = mContext;

	}

	@Override
	public int getCount() {
		return feesDetailList.size();
	}

	@Override
	public Object getItem(int pos) {
		return feesDetailList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return 0;

	}

	@Override
	public View getView(int pos, View mView, ViewGroup arg2) {

		ViewHolder mHolder;
		if (mView == null) {

			mView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.fees_listview_item, null);
			mHolder = new ViewHolder();
			mHolder.feesDetailButton = (ToggleButton) mView
					.findViewById(R.id.fees_pkg_id);
			mHolder.feesPkgCategoryText = (TextView) mView
					.findViewById(R.id.fees_category_name_text);
			mHolder.feesAmounttext = (TextView) mView
					.findViewById(R.id.fees_pkg_amount_text);
			mHolder.title_layout = (LinearLayout) mView.findViewById(R.id.title);
			mHolder.feesCategoryType=(TextView)mView.findViewById(R.id.fees_category_type_textview);
			mHolder.dueDate=(TextView)mView.findViewById(R.id.fees_due_date_text);
			mView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) mView.getTag();
		}
		mHolder.feesPkgCategoryText.setText(feesDetailList.get(pos)
				.getFeesCategory());
		// Concatenating with "" turns the float into text, so 250.5f shows as "250.5".
		mHolder.feesAmounttext.setText(""+feesDetailList.get(pos)
				.getPckgAmount());	
		mHolder.dueDate.setText(Utility.changeDateFormat(feesDetailList.get(pos).getDueDate()));

		// The first branch maps "1", "2" and "3" to labels and sends any other code to "Others".
		if (flag == 0) {
			mHolder.feesCategoryType.setVisibility(View.GONE);
			if("1".equals(feesDetailList.get(pos).getFeesCategoryType()))
			{   
				 mHolder.feesCategoryType.setText("Mandetory");
			}
			else if("2".equals(feesDetailList.get(pos).getFeesCategoryType()))
			{
				 mHolder.feesCategoryType.setText("Optional");
			}
			else if("3".equals(feesDetailList.get(pos).getFeesCategoryType()))
			{
				 mHolder.feesCategoryType.setText("Others");
			}
                else
			{
				 mHolder.feesCategoryType.setText("Others");
			}
			
			
			flag = 1;
		} else if (flag == 1) {

			try {
				// Position 0 has no previous row, so once flag is 1 its label text is left as the
				// recycled view held it.
				if(pos-1 >=0){
					// Equal type codes on adjacent rows leave the text unchanged; a different code
					// on row pos sets the label for that code. Any exception, such as a null code
					// on row pos, is printed and the row is still returned.
					if (feesDetailList.get(pos).getFeesCategoryType()
							.equals(feesDetailList.get(pos-1).getFeesCategoryType())) {
						mHolder.feesCategoryType.setVisibility(View.GONE);
					} else {
						mHolder.feesCategoryType.setVisibility(View.GONE);
						
						if("1".equals(feesDetailList.get(pos).getFeesCategoryType()))
						{
							 mHolder.feesCategoryType.setText("Mandetory");
						}
						else if("2".equals(feesDetailList.get(pos).getFeesCategoryType()))
						{
							 mHolder.feesCategoryType.setText("Optional");
						}
						else if("3".equals(feesDetailList.get(pos).getFeesCategoryType()))
						{
							 mHolder.feesCategoryType.setText("Others");
						}
						
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Colours alternate by position parity, so rows 0, 2 and 4 get fees_cat_one and rows 1, 3
		// and 5 get fees_cat_two.
		if (pos % 2 == 0)
			mView.setBackgroundColor(mContext.getResources().getColor(
					R.color.fees_cat_one));
		else
			mView.setBackgroundColor(mContext.getResources().getColor(
					R.color.fees_cat_two));
		return mView;
	}

	private class ViewHolder {
		ToggleButton feesDetailButton;
		TextView feesPkgCategoryText;
		TextView feesAmounttext;
		LinearLayout title_layout;
		TextView feesCategoryType;
		TextView dueDate;
		
	}
}
