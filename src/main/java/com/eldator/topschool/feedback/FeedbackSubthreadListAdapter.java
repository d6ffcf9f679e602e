/*
 * Binds the messages of one feedback thread to list rows, choosing for each row its side, icon,
 * bubble colour and header label from the message's feedback_to value. Rows addressed to "admin"
 * or to any id containing "staff" are drawn right-aligned on a green bubble with the app icon.
 * Rows addressed to "parent" or "Parent" are drawn left-aligned on a yellow bubble, with a teacher
 * name looked up through ConfigHelper and the school icon read from storage. Each row's views are
 * cached in a ViewHolder stored as the view's tag, so recycled rows skip the lookups.
 */
package com.eldator.topschool.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;

public class FeedbackSubthreadListAdapter extends BaseAdapter {

	/**
	 * Read by position in getView, so its order is the order the messages are shown in.
	 */
	ArrayList<FeedbackBean> feedbackList;
	Context mContext;
	String userid;
	ConfigHelper configHelper;
	/**
	 * Holds only the result of the most recent teacher-name lookup and is overwritten for each
	 * parent-addressed row.
	 */
	ConfigBean configbean;
	/**
	 * Shared by all rows and loaded only when a row view is first inflated, so every later row
	 * uses the most recently loaded list.
	 */
	ArrayList<Bitmap> schoolIcon;

	/**
	 * The ConfigHelper is built once here and is then reused for every teacher-name lookup in
	 * getView.
	 */
	FeedbackSubthreadListAdapter(Context context,
			ArrayList<FeedbackBean> feedbackList, String userid) {
		this.mContext = context;
		this.feedbackList = feedbackList;
		this.userid = userid;
		configHelper = new ConfigHelper(context);
	}

	@Override
	public int getCount() {

		return feedbackList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int pos, View mView, ViewGroup arg2) {
		ViewHolder mHolder ;
		if (mView == null) {
			 mHolder = new ViewHolder();
			mView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.feedback_details_list_item, null);
			mHolder.feedbackMessage = (TextView) mView
					.findViewById(R.id.feedback_subthread_message);
			mHolder.dateText = (TextView) mView
					.findViewById(R.id.feedback_subthread_date);
			mHolder.sentmessage=(ImageView) mView.findViewById(R.id.feedback_subthread_image_left);
			mHolder.receivedmessage=(ImageView) mView.findViewById(R.id.feedback_subthread_image_right);
		    mHolder.from_to_text=(TextView) mView.findViewById(R.id.feedback_subthread_details_title_from_to);
		    mHolder.subThreadlayoyut=(LinearLayout) mView.findViewById(R.id.feedback_subthread_list_item_layout);
		    mHolder.feedback_subthread_send_by=(TextView)mView.findViewById(R.id.feedback_subthread_send_by);
		    // The user name and school icon are resolved only on inflation, not on recycling,
		    // because the same userid is used for every row.
		    mHolder.userName=Utility.getUserNameFromUserid(mContext, userid);
		    schoolIcon=Utility.getFromSdcard(mHolder.userName + " School Icon",userid);
			mView.setTag(mHolder);
			
		}else {
			mHolder=(ViewHolder) mView.getTag();
		}
		// The recipient decides the layout: "admin" must match exactly, while "staff" matches
		// anywhere in the id, so "staff_12" takes the right-aligned branch.
		String userId=feedbackList.get(pos).getFeedback_feedback_to();
		if("admin".equals(userId)||feedbackList.get(pos).getFeedback_feedback_to().contains("staff"))
		{
		  mHolder.from_to_text.setText("parent");	
		  mHolder.receivedmessage.setVisibility(View.VISIBLE);
		  mHolder.sentmessage.setVisibility(View.GONE);
		  mHolder.receivedmessage.setVisibility(View.VISIBLE);
		  mHolder.feedbackMessage.setGravity(Gravity.RIGHT);	
		  mHolder.dateText.setGravity(Gravity.RIGHT);
		  mHolder.feedback_subthread_send_by.setGravity(Gravity.RIGHT);
		  mHolder.feedback_subthread_send_by.setText("");
		  mHolder.from_to_text.setGravity(Gravity.RIGHT);
		  mHolder.receivedmessage.setImageResource(R.drawable.topschool_app_icon);
		  mHolder.subThreadlayoyut.setBackgroundResource(R.drawable.bubble_green);
		}  
		else if("parent".equals(userId)||"Parent".equals(userId))
		{   
			// A sender id of "170" is labelled "Admin" without a lookup; any other sender gets a
			// name from the config store.
			if(!feedbackList.get(pos).getFeedback_user_id().equals("170")){
			 
			  // The key is the sender id, an underscore, then Constants.FEEDBACK_TEACHER_NAME;
			  // when no value is stored, the header falls back to "Staff".
			  configbean=configHelper.fetchRecordsByProprtyType(feedbackList.get(pos).getFeedback_user_id() + "_" + Constants.FEEDBACK_TEACHER_NAME);
			 
			  if(null == configbean.getValue()){
			   mHolder.from_to_text.setText("Staff");	
			  }else{
			   mHolder.from_to_text.setText(configbean.getValue().toString());	
			  }
			}else{
				 mHolder.from_to_text.setText("Admin");
			}
		  mHolder.receivedmessage.setVisibility(View.GONE);
		  mHolder.sentmessage.setVisibility(View.VISIBLE);
		  mHolder.receivedmessage.setVisibility(View.GONE);
		  mHolder.feedbackMessage.setGravity(Gravity.LEFT);	
		  mHolder.dateText.setGravity(Gravity.LEFT);
		  mHolder.feedback_subthread_send_by.setGravity(Gravity.LEFT);
		  mHolder.from_to_text.setGravity(Gravity.LEFT);
		  // Falls back to the bundled app icon when the stored icon list is null or empty.
		  if(schoolIcon!=null && schoolIcon.size()!=0)
		  {
			  mHolder.sentmessage.setImageBitmap(schoolIcon.get(0));
		  }
		  else
		  {
		  mHolder.sentmessage.setImageResource(R.drawable.topschool_app_icon);
		  }
		 mHolder.subThreadlayoyut.setBackgroundResource(R.drawable.bubble_yellow);
         // Parent-addressed rows set the "Sent by" text and admin or staff rows clear it. Any other
         // row shows whatever a recycled view last held.
         mHolder.feedback_subthread_send_by.setText("Sent by: "+feedbackList.get(pos).getFeedback_feedback_name());
		}
		// The message and date are set on every row, whichever branch ran above; a recipient
		// matching neither branch keeps the side, colours and labels of the recycled view.
		mHolder.feedbackMessage.setText(feedbackList.get(pos)
				.getFeedback_feedback_message());
		mHolder.dateText
				.setText(feedbackList.get(pos).getFeedback_createdDate());

		return mView;
	}

	public class ViewHolder {
		TextView feedbackMessage;
		TextView dateText;
		ImageView sentmessage;
		ImageView receivedmessage;
		LinearLayout subThreadlayoyut;
		TextView from_to_text;
		TextView feedback_subthread_send_by;
		String userName;
		
	}

}
