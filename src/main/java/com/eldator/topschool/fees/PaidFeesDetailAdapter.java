/*
 * Shows one row per PaidDetailsBean in a list view, with the row's amount, paid date, receipt
 * number and type written as text. getView reuses recycled rows through a ViewHolder kept in each
 * row's tag, so the four TextViews are looked up only when a row is first inflated.
 */
package com.eldator.topschool.fees;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldator.topschool.R;

import java.util.ArrayList;

public class PaidFeesDetailAdapter extends BaseAdapter {

	private Context mContext;
	ArrayList<PaidDetailsBean> paidDetailList;

	/**
	 * The caller's list is stored by reference, so getCount and getView always read its current
	 * contents and size.
	 */
	PaidFeesDetailAdapter(Context context, ArrayList<PaidDetailsBean> paidDetailList) {
		this.paidDetailList = paidDetailList;
		this.mContext = context;
	}

	public int getCount() {
		return paidDetailList.size();
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		PaidFeesDetailAdapter.ViewHolder holder;
		// A null view means there is no recycled row to reuse. The layout is inflated once, and
		// its TextViews are cached in the tag so that later calls can skip findViewById.
		if (view == null) {
			view = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.paid_fees_detail_list_item, null);
			holder = new PaidFeesDetailAdapter.ViewHolder();
			holder.paidAmount = (TextView) view.findViewById(R.id.paid_fees_amount_Main_text);
			holder.paidDate = (TextView) view.findViewById(R.id.paid_fees_paid_date_details);
			holder.piadReceiptNo = (TextView) view.findViewById(R.id.paid_fees_receiptNo_Main_text);
			holder.PaidType = (TextView) view.findViewById(R.id.paid_fees_paid_type_Main_text);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Prefixing "" turns each value into text, so a null field shows as "null" and a float
		// amount shows in Java's default float form, for example 1500.0.
		holder.paidAmount .setText(""
				+ paidDetailList.get(i).getPaidAmount());
		holder.paidDate.setText(""
				+ paidDetailList.get(i).getPaidDate());
		holder.piadReceiptNo.setText(""
				+ paidDetailList.get(i).getReceiptNo());
		holder.PaidType.setText(""+paidDetailList.get(i).getPaidType());
		
		return view;
	}

	private class ViewHolder {

		TextView paidAmount, paidDate, piadReceiptNo, PaidType;

	}
}
