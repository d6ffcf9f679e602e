/*
 * Hosts the gallery screens: it puts a custom action bar in place, shows a GalleryDetailsDisplay
 * in the gallery_frame container, and passes it the USER_ID extra it received. The school icon for
 * the user is loaded from storage and shown in the bar. It is also cached in the application
 * context's map, keyed by user id. A sync, started from the menu or from the hidden action-bar
 * image, runs updateGalleryDetailsCall. That task shows a spinner dialog, makes sure an
 * academic-year config row exists and calls the student-details web service. It then swaps in a
 * fresh fragment chosen by whatever the frame currently holds. The dialog is handed from
 * onPreExecute to onPostExecute through the shared dialogRefrence field.
 */
package com.eldator.topschool.asynchronus.gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.gallery.DateWiseAlbumDisplay;
import com.eldator.utility.Utility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class GalleryMainViewScreen extends AppCompatActivity {

	TextView actioBarSchoolName;
	ImageView actionBarSchoolLogo;
	ImageView actionBarProfilePic;
	ImageButton drawerBtn;
	String userId;
	Fragment fragment;
	/**
	 * Weak handle to the progress dialog of the most recent sync task; each onPreExecute
	 * overwrites it, and onPostExecute reads it back to dismiss the dialog.
	 */
	WeakReference dialogRefrence;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_tab_layout);
		
		setTitle("Gallery");
		
		// The layout is inflated without a parent and installed as the bar's custom view. Home,
		// logo and title display are turned off so that only this custom view is visible.
		ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_actionbar_layout, null);
		final ActionBar actionBar = getSupportActionBar();	
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
		
		// These lookups succeed only because the custom view was attached to the action bar above;
		// they must stay after setCustomView.
		actionBarProfilePic = (ImageView)findViewById(R.id.actionbar_profile_pic);
		actionBarSchoolLogo = (ImageView)findViewById(R.id.actiobar_school_icon);
		actioBarSchoolName = (TextView)findViewById(R.id.actionbar_school_name_text);
		drawerBtn = (ImageButton) findViewById(R.id.custom_drawer_btn);
		
		// If the USER_ID extra is absent, userId stays null, and that null is passed on to the
		// fragment arguments, storage lookups and sync calls.
		try{
			userId = getIntent().getStringExtra("USER_ID");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		actioBarSchoolName.setText("Gallery");
		
		//default fragment get launched and gallery detail fragment will get launched
		
		 fragment = new GalleryDetailsDisplay();
		Bundle argment = new Bundle();
		argment.putString("USER_ID", userId);
		fragment.setArguments(argment);
		displayFragment(fragment);
		
		// The file name is the user's name followed by " School Icon". Only the first bitmap of
		// the returned list is ever used, and an empty or null list leaves the bar logo unchanged.
		ArrayList<Bitmap> bitmap = Utility.getFromSdcard(Utility.getUserNameFromUserid(getApplicationContext(), userId)+" School Icon",userId);
		if(bitmap !=null && bitmap.size()!=0){
			
			new BitmapDrawable(getResources(), bitmap.get(0));
			actionBarSchoolLogo.setImageBitmap(bitmap.get(0));
			
			/* set school icon in application context logo*/
			
			HashMap<String, Bitmap> schoolIcon = ((TopSchoolAppContext) getApplicationContext().getApplicationContext()).getUserSpecificSchoolIconDetails();
			
			if(schoolIcon !=null){
				Bitmap icon = schoolIcon.get(userId);
				if(icon ==null){
					schoolIcon.put(userId, bitmap.get(0));
					((TopSchoolAppContext)getApplicationContext().getApplicationContext()).setUserSpecificSchoolIconDetails(schoolIcon);
				}
			} else{
				HashMap<String, Bitmap> schoolIconData = new HashMap<String, Bitmap>();
				schoolIconData.put(userId, bitmap.get(0));
				((TopSchoolAppContext)getApplicationContext().getApplicationContext()).setUserSpecificSchoolIconDetails(schoolIconData);
			}
			
			/* end set school icon in application context logo*/
		}
		
		//associate image icon for gallery details
		
		try{
			
			// The image is hidden, but it is still given the sync drawable at 80 by 80 pixels (raw
			// pixels, not dp). Its click listener runs the same sync as the menu item, except that
			// connectivity is not checked first.
			actionBarProfilePic.setVisibility(View.GONE);
			
			
			actionBarProfilePic.setImageResource(R.drawable.app_sync);
			actionBarProfilePic.getLayoutParams().height = 80;
			actionBarProfilePic.getLayoutParams().width = 80;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		//end associate image icon for gallery details
		
		actionBarProfilePic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String sId=Utility.getSchoolIdDetails(getApplicationContext(), userId);
				String uName = Utility.getUserNameFromUserid(getApplicationContext(), userId);
				// The user name is passed as both the username and the password argument; the task
				// only stores them.
				new updateGalleryDetailsCall(getApplicationContext(), uName, uName,userId,sId).execute();
			
			}
		});
   }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// The shared main menu is used: only the sync item is shown here, and the pay-fees item is
		// hidden.
		getMenuInflater().inflate(R.menu.main, menu);
		
		MenuItem uploadImages = menu.findItem(R.id.sync_images);
		
		uploadImages.setVisible(true);
		
		MenuItem payFees = menu.findItem(R.id.pay_fees_online);
		
		payFees.setVisible(false);
		
		
		return true;
	}
	
	
	// each menu item became clickable here. here we can defined dynamic action based on selected item.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int itemId = item.getItemId();
		if(itemId == R.id.sync_images){
			String sId = Utility.getSchoolIdDetails(getApplicationContext(), userId);
			String uName = Utility.getUserNameFromUserid(getApplicationContext(), userId);
			
			// The sync runs only when the status string is exactly "WIFI" or "MOBILE"; any other
			// value, including null, only shows the toast.
			if(("WIFI").equals(Utility.getInternetStatus(getApplicationContext())) || ("MOBILE").equals(Utility.getInternetStatus(getApplicationContext()))){
			
				new updateGalleryDetailsCall(getApplicationContext(), uName, uName,userId,sId).execute();
			
			} else{
				Toast.makeText(getApplicationContext(), "Please check internet connection", Toast.LENGTH_LONG).show();
			}
		}
		
		// Every item, including sync, falls through to the superclass, so the sync item is not
		// reported as consumed here.
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onBackPressed() {
		// The default back handling runs first, and the grid fragment is looked up afterwards. The
		// three tags are tried in order until one of them matches.
		super.onBackPressed();
		try{
			Fragment imageGridFragment = this.getSupportFragmentManager().findFragmentByTag("ImagesGridDisplayScreen");
			
			if(imageGridFragment ==null){
				
				imageGridFragment = this.getSupportFragmentManager().findFragmentByTag("ImagesGridDisp");
					
				if(imageGridFragment==null){
					imageGridFragment = this.getSupportFragmentManager().findFragmentByTag("ImagesGridDisplayScreen1");
				}
				
			}
			
			String fragmentTag = imageGridFragment.getTag();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
	
	
	
	
	/**
	 * A null fragment is ignored. replace removes the current fragment and adds nothing to the
	 * back stack. commitAllowingStateLoss lets the call succeed even after state is saved, for
	 * example when a sync finishes while the activity is stopped. The cost is that such a change
	 * is not kept if the activity's state is restored.
	 */
	public void displayFragment(Fragment fragment){

		if(fragment != null){
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			fragmentTransaction.replace(R.id.gallery_frame, fragment).commitAllowingStateLoss();
		}
	}
	
	
	
	/**
	 * Runs one sync round per execute() call: UI setup and the config check on the main thread,
	 * the web call on a worker thread, then a fragment refresh.
	 */
	private class updateGalleryDetailsCall extends AsyncTask<String, Void, String>{
		ProgressDialog dialog;
		String result;
		String userId, schoolId;
		Context mContext;
		String username, password;
        ConfigHelper configHelper;
        WebServiceComunicator webSCommunicator;
		
		public updateGalleryDetailsCall(Context context,String userName, String password,String userId,String  schoolId){
			mContext = context;
			this.userId = userId;
			this.username = userName;
			this.password = password;
			this.schoolId = schoolId;
		}
		
		@Override
		protected void onPreExecute() {
			 super.onPreExecute();
			    // The dialog is tied to the activity window and given a transparent background.
			    // Its content is replaced with the spinner layout after show(), and the close
			    // button is looked up inside that layout, so it must come after setContentView.
			    dialog = new ProgressDialog(GalleryMainViewScreen.this);
			    dialogRefrence = new WeakReference(dialog);
	            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
	            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
	            dialog.getWindow().setBackgroundDrawable(drawable);
	            dialog.show();
	            // Back presses and outside touches cannot dismiss it; only the close button or
	            // onPostExecute do.
	            dialog.setCancelable(false);
	            dialog.setCanceledOnTouchOutside(false);
	            dialog.setContentView(R.layout.dialog_spinner_layout);
	            final ImageView closeBtn = (ImageView)dialog.findViewById(R.id.close_button);
	            closeBtn.setClickable(true);
	            closeBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					 // Closing the dialog turns the active network type off and back on 100 ms
					 // later, then dismisses the dialog. The background task itself is not
					 // cancelled.
					 String internetStatus = Utility.getInternetStatus(mContext);
					 if("WIFI".equals(internetStatus)){
			               Utility.enablewifiForDevice(mContext, false);
							new Handler().postDelayed(new Runnable() {
							  @Override
							  public void run() {
									Utility.enablewifiForDevice(mContext, true);
				                 }
						  }, 100L);
			        
					   } else if("MOBILE".equals(internetStatus)){
				            Utility.enableMobileDatForDevice(mContext, false);
				            new Handler().postDelayed(new Runnable() {
			                 @Override
			                 public void run() {
			                	 Utility.enableMobileDatForDevice(mContext, true);
			                 }
				            }, 100L);
			              }
			                 dialog.dismiss();	
						}
					});
	            
	            configHelper = new ConfigHelper(mContext);
	            webSCommunicator = new WebServiceComunicator(mContext);
	            try{

					ConfigBean userYearId = null;
					ConfigBean bean1 = new ConfigBean();
				   
					// The property key is userId + "_" + the academic-year constant, for example
					// "42_" followed by the constant. When no value is stored, a row is inserted
					// with that same key as both property and property type, and with the default
					// year id.
					String previousAcademicYear = userId+"_"+ Constants.USER_CURRUNT_ACADEMIC_YEAR;
					userYearId = configHelper.fetchRecordsByProprtyType(previousAcademicYear);
					if(userYearId.getValue() ==null){ // if user academic year is not set in config table then insert into database with default value.
						bean1.setProperty(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);		
						bean1.setValue(Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID);
						bean1.setPropertyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
						configHelper.addConfiguration(bean1);
					}
				} catch(Exception e){
					e.printStackTrace();
				}
	            
		}
		@Override
		protected String doInBackground(String... params) {
		// Runs on the worker thread. onPostExecute does not use the value returned here.
		webSCommunicator.getStudentDetails(userId, "5",schoolId);
		return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
		 super.onPostExecute(result);
		 
			try {
			 // The dialog is re-read through the weak reference and dismissed only if it is still
			 // reachable and showing. A failure is printed and does not stop the fragment refresh
			 // below.
			 dialog = (ProgressDialog) dialogRefrence.get();
			  if (dialog != null && dialog.isShowing()) {
			    dialog.dismiss();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		  // The replacement depends on what the frame holds now. A details list or an image grid
		  // gives a fresh GalleryDetailsDisplay, so a sync started from a grid returns to the
		  // details list. Anything else, including an empty frame, gives a DateWiseAlbumDisplay.
		  Fragment currentFragment = GalleryMainViewScreen.this.getSupportFragmentManager().findFragmentById(R.id.gallery_frame);

		  if(currentFragment instanceof GalleryDetailsDisplay){
			    
			  fragment = new GalleryDetailsDisplay();
			  Bundle bundle = new Bundle();
			  bundle.putString("USER_ID", userId);
			  fragment.setArguments(bundle);
			  displayFragment(fragment);
			  
		  } else if(currentFragment instanceof ImageGridFragment){
			  
			  fragment = new GalleryDetailsDisplay();
			  Bundle bundle = new Bundle();
			  bundle.putString("USER_ID", userId);
			  fragment.setArguments(bundle);
			  displayFragment(fragment);
			  
		  } else{
			  
			   fragment = new DateWiseAlbumDisplay();
			  Bundle bundle = new Bundle();
			  bundle.putString("USER_ID", userId);
			  fragment.setArguments(bundle);
			  displayFragment(fragment);
		  }
		  
		 }
		
		}

}
