/*
 * Shows the YouTube videos of one channel for the user's school. onCreate reads the user, channel
 * and navigation extras, resolves the school id from the user id, and starts getVideosDetails.
 * That task fetches a JSON string in the background, then on the main thread builds a RecyclerView
 * with a divider decoration from its "youtube_videos" array, or shows a toast when the array is
 * empty. Back navigation returns to Main or to the class-wise channel list depending on the "flag"
 * extra.
 */
package com.eldator.topschool.articles;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelVideoListClass extends AppCompatActivity{
	String userId,channelId,backPressFlag,flag;
	RecyclerView recyclerView;
	RecyclerView.LayoutManager layoutManager;
	RecyclerViewAdapter recyclerViewAdapter;
	String schoolId="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_list_layout);
		getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + "Video Channel" + "</font>"));
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setIcon(R.drawable.login_screen_icon);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// A failure here is only logged, leaving the fields null for the school-id lookup and
		// request below.
		try{
			Intent intent = getIntent();
			backPressFlag = intent.getStringExtra("BACK_PRESS_FLAG");
			userId = intent.getStringExtra("USER_ID");
			channelId = intent.getStringExtra("CHANNEL_ID");
			flag = intent.getStringExtra("flag");
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		recyclerView = (RecyclerView)findViewById(R.id.recycler_video_list);
		// Must follow reading the extras, since the school id is resolved from userId.
		schoolId= Utility.getSchoolIdDetails(getApplicationContext(),userId);
		new getVideosDetails(channelId,schoolId).execute();
	}
	public class getVideosDetails extends AsyncTask<String,Void,String>
	{
		WebServiceComunicator webServiceComunicator;
		ProgressDialog dialog;
		String channelID;
		String schoolId;
		String response;
		public getVideosDetails(String channelId,String schoolId)
		{
			this.channelID=channelId;
			this.schoolId=schoolId;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(ChannelVideoListClass.this);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			// The close button is hidden and cancelling is disabled, so only onPostExecute can
			// dismiss the spinner.
			ImageView closeButton =(ImageView)dialog.findViewById(R.id.close_button);
			closeButton.setVisibility(View.GONE);
			webServiceComunicator= new WebServiceComunicator(ChannelVideoListClass.this);
		}

		@Override
		protected String doInBackground(String... params) {
			// The raw response string is kept in a field and parsed later, on the main thread, in
			// onPostExecute.
			response = webServiceComunicator.getYouTubeVideos(channelID, schoolId);
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			if (isDestroyed()) return;
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			try
			{
				JSONArray jsonArray=new JSONArray();
				// A response without a "youtube_videos" key, or text that is not a JSON object,
				// raises JSONException, which is only logged; the list then stays empty and no
				// toast appears.
				JSONObject jsonObject = new JSONObject(response);
				 jsonArray = jsonObject.getJSONArray("youtube_videos");
				if(jsonArray.length()>0)
				{
					// The layout manager, decoration and adapter are set only when there is at
					// least one video.
					layoutManager = new LinearLayoutManager(ChannelVideoListClass.this);
					recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ChannelVideoListClass.this));
					recyclerView.setLayoutManager(layoutManager);
	        		recyclerViewAdapter = new RecyclerViewAdapter(ChannelVideoListClass.this,jsonArray);
					recyclerView.setAdapter(recyclerViewAdapter);
				}
				else
				{
					Toast.makeText(ChannelVideoListClass.this," No Youtube Video",Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// flag comes from the "flag" extra; any value other than "Dashboard" goes to the channel
		// list, and the extra has to be present because equals is called on it.
		if(flag.equals("Dashboard"))
		{
			Intent intent = new Intent(this,Main.class);
			intent.putExtra("USER_ID",userId);
			startActivity(intent);
		}else
		{
			Intent intent = new Intent(this,YoutubeClasswiseChannelsList.class);
			intent.putExtra("USER_ID",userId);
			startActivity(intent);
		}
	}
	/**
	 * Draws a divider drawable under every attached child, spanning the list's padded width at the
	 * drawable's intrinsic height.
	 */
	public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
		private Drawable mDivider;
		public SimpleDividerItemDecoration(Context context) {
			mDivider = context.getResources().getDrawable(R.drawable.line_divider);
		}
		@Override
		public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
			int left = parent.getPaddingLeft();
			int right = parent.getWidth() - parent.getPaddingRight();
			int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				// For example, a child whose bottom is at 120 px, with a 4 px bottom margin and a
				// 2 px divider, gets the divider from 124 to 126.
				int top = child.getBottom() + params.bottomMargin;
				int bottom = top + mDivider.getIntrinsicHeight();
				mDivider.setBounds(left, top, right, bottom);
				mDivider.draw(c);
			}
		}
	}
}
