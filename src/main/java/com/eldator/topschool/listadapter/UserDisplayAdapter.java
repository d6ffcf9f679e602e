/*
 * Renders one row per stored account in configList and resolves each row's details through
 * ConfigHelper lookups. The row's property keys the school-and-username record and the user
 * record. The user record's value, joined with an underscore and a constant suffix, keys the
 * school id, URL key and gender records. The URL key forms a school URL that the row shows and the
 * image button opens; the school id goes to AboutUsActivity, and the gender picks an avatar that
 * getRoundedRectBitmap crops to a circle.
 */
package com.eldator.topschool.listadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.bottom_nav_menu.AboutUsActivity;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;

import java.util.ArrayList;

public class UserDisplayAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ConfigBean> configList;
	ConfigHelper configHelper;
	/**
	 * Overwritten on every getView call, so these fields hold only the lookups for the row drawn
	 * last.
	 */
	ConfigBean configBean;
	ConfigBean CBean;
	ConfigBean configBeanUser;
	ConfigBean configBeanUrlKey;
	ConfigBean configbean_schoolID;

	public UserDisplayAdapter(Context context,ArrayList<ConfigBean> configList) {
		this.mContext=context;
		this.configList = configList;
		configHelper = new ConfigHelper(context);
	}

	@Override
	public int getCount() {
		return configList.size();
	}

	@Override
	public Object getItem(int position) {
		return configList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position,View convertView,ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null)
		{
			LayoutInflater inflate = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflate.inflate(
					R.layout.user_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.userNametext = (TextView) convertView.findViewById(R.id.username_textview);
			viewHolder.schoolNametext = (TextView) convertView.findViewById(R.id.schoolname_textview);
			viewHolder.userImageView = (ImageView) convertView.findViewById(R.id.imageView1);



			viewHolder.txtUrl=(TextView) convertView.findViewById(R.id.schoolUrl_textview);
			viewHolder.txtAbout=(TextView) convertView.findViewById(R.id.txtAboutSchool);
			viewHolder.imageSchoolUrl=(ImageView)convertView.findViewById(R.id.imageSchoolUrl);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder=(ViewHolder)convertView.getTag();
		}

		viewHolder.userNametext.setText(configList.get(position).getProperty());

		// Key is the property, an underscore, then SCHOOL_AND_USERNAME; a null result shows an
		// empty school name further down.
		configBean = configHelper.fetchRecordsByProprtyType(configList.get(position).getProperty() +"_"+Constants.SCHOOL_AND_USERNAME);


		CBean = (ConfigBean) this.getItem(position);
		configBeanUser = configHelper.fetchRecordsByProprtyType(CBean.getProperty());
		// The user record's value is the prefix for every later lookup key in this row.
		String  userName_schoolID = configBeanUser.getValue();
		configbean_schoolID = configHelper.fetchRecordsByProprtyType(configBeanUser.getValue() +"_"+Constants.SCHOOL_ID_INFO);
		String schoolID = configbean_schoolID.getValue();

		configBeanUrlKey = configHelper.fetchRecordsByProprtyType(configBeanUser.getValue() +"_"+Constants.SCHOOL_URL_KEY_INFO);
		// Captured by the click listener below, as schoolID is by the About listener.
		final String strUrl="https://"+configBeanUrlKey.getValue()+".schoolportal.example/";
		viewHolder.txtUrl.setText(strUrl);

		//get gender detail
		ConfigBean configBeanGender= new ConfigBean();
		configBeanGender = configHelper.fetchRecordsByProprtyType(configBeanUser.getValue() +"_"+Constants.GENDER_DETAILS);
		// A null gender shows the blank avatar and male or female pick their drawables; any other
		// value leaves the image view unchanged, so a recycled row keeps its previous avatar.
		if(configBeanGender.getValue()==null)
		{
			Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.blank_user);
			// Scaled to 100x100 to match the fixed 100x100 canvas that getRoundedRectBitmap draws
			// on.
			Bitmap bmOut = Bitmap.createScaledBitmap(bm,100, 100, true);
			Bitmap roundBitmap = getRoundedRectBitmap(bmOut, 100);
			viewHolder.userImageView.setImageBitmap(roundBitmap);
		}
		else if(configBeanGender.getValue().equals("male"))
		{
			Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.male);
			Bitmap bmOut = Bitmap.createScaledBitmap(bm,100, 100, true);
			Bitmap roundBitmap =  getRoundedRectBitmap(bmOut, 100);
			viewHolder.userImageView.setImageBitmap(roundBitmap);	
		}
		else if(configBeanGender.getValue().equals("female"))
		{
			Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.female);
			Bitmap bmOut = Bitmap.createScaledBitmap(bm,100, 100, true);
			Bitmap roundBitmap = getRoundedRectBitmap(bmOut, 100);
			viewHolder.userImageView.setImageBitmap(roundBitmap);	
		}

		if(configBean!=null)
		{
			viewHolder.schoolNametext.setText(configBean.getValue());
		}
		else
		{
			viewHolder.schoolNametext.setText("");
		}

		// Reattached on each call so a recycled row opens its current URL and school id.
		viewHolder.imageSchoolUrl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(strUrl));
				mContext.startActivity(i);
				
			}
		});
		
		viewHolder.txtAbout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(mContext, AboutUsActivity.class);
				intent.putExtra("school_id", schoolID);
				
				mContext.startActivity(intent);
			}
		});

		// Even positions use colour one and odd positions colour two, giving alternating stripes.
		if(position%2==0)
		{
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.one));
		}
		else
		{
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.two));
		}
		return convertView;
	}



	/**
	 * Draws an opaque circle of radius 50 centred on a transparent 100x100 canvas, then paints the
	 * bitmap with SRC_IN so it shows only where the circle has alpha, leaving the corners
	 * transparent.
	 */
	public static Bitmap getRoundedRectBitmap(Bitmap bitmap,int pixels) 
	{
		Bitmap result = null; 
		try
		{
			result = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result); 

			int color = 0xff424242;   
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, 200, 200);

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			canvas.drawCircle(50, 50, 50, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);
		}
		catch(NullPointerException e){}
		catch(OutOfMemoryError o){}

		// Null if createBitmap itself failed; an error caught after that returns the partly drawn
		// bitmap.
		return result;
	}



	private  class ViewHolder {
		TextView userNametext,schoolNametext, txtUrl, txtAbout;
		ImageView userImageView,imageSchoolUrl;
	}
}
