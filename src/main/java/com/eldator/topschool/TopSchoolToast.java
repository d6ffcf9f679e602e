/*
 * Builds a toast whose view is a custom layout with a message text and a school icon, and fills
 * that view per message. Both constructors inflate the layout, look up the two child views and
 * install the view with a short duration; the second also records a user id. showToast sets the
 * icon, black text colour and message only for the success and failure type codes and does not
 * call show(), so the caller displays the toast afterwards. setSchoolIcon picks the current user's
 * icon from a per-user bitmap map held by the application context, falling back to an icon loaded
 * through Utility and then to bundled drawables.
 */
package com.eldator.topschool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldator.constants.Constants;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class TopSchoolToast extends Toast {
	/**
	 * Kept so setSchoolIcon can reach the application context, which it casts to
	 * TopSchoolAppContext; any other Application class would throw ClassCastException there.
	 */
	Context mContext;
	View toastView;
	TextView messaageText;
	ImageView schoolIconImage;
	/**
	 * Null after the one-argument constructor until the three-argument showToast assigns it;
	 * setSchoolIcon uses it both as the map key and for the icon lookup through Utility.
	 */
	String userId;

	public TopSchoolToast(Context context) {
		super(context);
		this.mContext = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		toastView = inflater.inflate(R.layout.topschool_toast_layout, null);
		messaageText = (TextView) toastView.findViewById(R.id.tops_school_toast_text);
		schoolIconImage = (ImageView) toastView.findViewById(R.id.toast_imageview);

		setDuration(Toast.LENGTH_SHORT);
		setView(toastView);
	}
	public TopSchoolToast(Context context, String userId) {
		super(context);
		this.mContext = context;
		this.userId = userId;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		toastView = inflater.inflate(R.layout.topschool_toast_layout, null);
		messaageText = (TextView) toastView.findViewById(R.id.tops_school_toast_text);
		schoolIconImage = (ImageView) toastView.findViewById(R.id.toast_imageview);

		setDuration(Toast.LENGTH_SHORT);
		setView(toastView);
	}
	@Override
	public void setView(View view)
	{
		super.setView(view);
	}

	public void showToast(String message, int typeOfMessage)
	{
		// Type codes other than SUCESS and FAILURE leave the view untouched, keeping whatever icon
		// and text it already had.
		if(Constants.SUCESS==typeOfMessage)
		{
			setSchoolIcon();
			messaageText.setTextColor(Color.BLACK);
			messaageText.setText(message);
		}
		else if(Constants.FAILURE==typeOfMessage)
		{
			setSchoolIcon();
			messaageText.setTextColor(Color.BLACK);
			messaageText.setText(message);
		}
	}
	public void showToast(String message, int typeOfMessage, String userId)
	{
		// Replaces the stored user id before the icon lookup, so later calls to the two-argument
		// overload reuse this id.
		this.userId = userId;
		if(Constants.SUCESS==typeOfMessage)
		{
			setSchoolIcon();
			messaageText.setTextColor(Color.BLACK);
			messaageText.setText(message);
		}
		else if(Constants.FAILURE==typeOfMessage)
		{
			setSchoolIcon();
			messaageText.setTextColor(Color.BLACK);
			messaageText.setText(message);
		}
	}



	public void setSchoolIcon()
	{
		// Shared map from user id to that user's school icon; when the application context holds
		// no map, the else branch below can create one.
		HashMap<String, Bitmap> bitmap = ((TopSchoolAppContext)mContext.getApplicationContext()).getUserSpecificSchoolIconDetails();
		if(bitmap!=null)
		{
			try
			{
				Bitmap bm = bitmap.get(userId);
				if(bm!=null)
				{
					schoolIconImage.setImageBitmap(bm);
				}
				else
				{
					// Cache miss: loads the icon list named by the user's name plus " School Icon"
					// and the id, then caches the first bitmap so the next toast for this user
					// skips the load.
					ArrayList<Bitmap> schoolIconList = Utility.getFromSdcard(Utility.getUserNameFromUserid(mContext,userId) + " School Icon",userId);
					if(schoolIconList!=null && schoolIconList.size()!=0)
					{
						schoolIconImage.setImageBitmap(schoolIconList.get(0));
						HashMap<String,Bitmap> userIconDetails = ((TopSchoolAppContext) mContext.getApplicationContext()).getUserSpecificSchoolIconDetails();
						if(userIconDetails!=null)
						{
							Bitmap bitmapIcon = userIconDetails.get(userId);
							if(bitmapIcon==null)
							{
								userIconDetails.put(userId, schoolIconList.get(0));
								((TopSchoolAppContext)mContext.getApplicationContext()).setUserSpecificSchoolIconDetails(userIconDetails);
							}
						}
					}
					else
					{
						schoolIconImage.setImageResource(R.drawable.school_logo_demo_vertical);
					}
				}
			}catch(Exception e)
			{
				// Any exception from the lookup or load shows the generic app icon instead of the
				// demo logo used when nothing is found.
				schoolIconImage.setImageResource(R.drawable.topschool_app_icon);
				e.printStackTrace();
			}

		}
		else
		{
			ArrayList<Bitmap> schoolIconList = null;
			try
			{
				schoolIconList = Utility.getFromSdcard(Utility.getUserNameFromUserid(mContext,userId) + " School Icon",userId);
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			if(schoolIconList!=null && schoolIconList.size()!=0)
			{
				schoolIconImage.setImageBitmap(schoolIconList.get(0));
				HashMap<String,Bitmap> userIconDetails = ((TopSchoolAppContext) mContext.getApplicationContext()).getUserSpecificSchoolIconDetails();
				if(userIconDetails!=null)
				{
					Bitmap bm = userIconDetails.get(userId);
					if(bm==null)
					{
						userIconDetails.put(userId,bm);
						((TopSchoolAppContext)mContext.getApplicationContext()).setUserSpecificSchoolIconDetails(userIconDetails);
					}
				}
				else
				{
					// No map exists yet, so one is created holding only this user's icon and
					// handed to the application context.
					HashMap<String,Bitmap>schoolIconDetails = new HashMap<>();
					schoolIconDetails.put(userId,schoolIconList.get(0));
					((TopSchoolAppContext) mContext.getApplicationContext()).setUserSpecificSchoolIconDetails(schoolIconDetails);
				}

			}
			else
			{
				schoolIconImage.setImageResource(R.drawable.topschool_app_icon);
			}
		}
	}
}
