/*
 * Shows a user's photo gallery after making sure its images are on external storage. On creation,
 * the activity checks for an albums folder and then an images folder. If neither exists, it starts
 * a chain of background tasks. Album details from the local config store become URLs that are
 * downloaded per album. Then the plain image URLs are read from the config store or fetched as one
 * page of names from the server, downloaded and saved. The chain ends by placing a
 * GalleryMainDisplay fragment, tagged "galleryTag" and given the user id, in the gallery frame.
 */
package com.eldator.topschool.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.gallery.GalleryNameBean;
import com.eldator.utility.Utility;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;

public class GalleryTabMenu extends AppCompatActivity{
	/**
	 * Id of the user whose gallery is shown; it prefixes config keys such as userId_GALLERY_INFO
	 * and is passed to every task.
	 */
	String userId;
	Button imageButton;
	Button albumButton;
	/**
	 * Filled only from saved config values in getImagesForFirstTime, then handed to a download
	 * task.
	 */
	ArrayList<String> imageUrlList;
	ArrayList<ConfigBean> configList;
	/**
	 * The most recently started task; each task that starts the next one overwrites it, so
	 * onDestroy cancels only the step in progress.
	 */
	AsyncTask<String, Void, String> runningTask;
	/**
	 * Set by each task's onPreExecute to its own dialog so onDestroy can dismiss whichever dialog
	 * is open.
	 */
	ProgressDialog progressDialog;

        /**
         * Called when the activity is first created.
         * 
         * @param savedInstanceState
         *            If the activity is being re-initialized after previously being shut down then this Bundle contains the data it most recently supplied in
         *            onSaveInstanceState(Bundle). <b>Note: Otherwise it is null.</b>
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.gallery_tab_layout);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
            Intent intent = getIntent();
            // The id becomes "0" only when there is no intent; an intent without a USER_ID extra
            // leaves it null.
            if(intent != null){
                    userId=intent.getStringExtra("USER_ID");
            }
            else{
                    userId="0";
            }
         
            // Chooses from what is on storage whether to show the gallery or start loading.
            displayDefaulyView();
           
        }
        /**
         * Shows the saved images, or loads the image list from the database or the server.
         */
        public void getImagesForFirstTime(){
	        	
	        	String userDisplayname=Utility.getUserNameFromUserid(getApplicationContext(), userId);
				String root=Environment.getExternalStorageDirectory().toString();
				
				// Images live under <external storage>/Topschool_Images/<display name> Images; if
				// that folder exists, the download is skipped.
				File file1 = new File(root+ "/Topschool_Images/" +userDisplayname+" Images");
				if(file1.exists()){
					GalleryMainDisplay  galleryMainActivity=new GalleryMainDisplay();
	        		Bundle bundle = new Bundle();
	        		bundle.putString("UserID", userId);
	        		galleryMainActivity.setArguments(bundle);
					FragmentManager fragManager = getSupportFragmentManager();
		    		fragManager.beginTransaction().replace(R.id.gallery_frame, galleryMainActivity,"galleryTag").commit();
				}else{
					imageUrlList=new ArrayList<String>();
					ConfigHelper helper=new ConfigHelper(getApplicationContext());
					// Reads records whose property type is userId_GALLERY_INFO; each record's
					// value is used as one full image URL.
					ArrayList<ConfigBean> ImahesNameDetails=helper.fetchAllRecordsFromPropertType(userId+"_"+Constants.GALLERY_INFO);
					if(ImahesNameDetails!=null && ImahesNameDetails.size()!=0){
						for(int i=0;i<ImahesNameDetails.size();i++){
							imageUrlList.add(ImahesNameDetails.get(i).getValue());
						}
						// URLs are already saved, so the download starts at once without asking
						// the server for names.
						runningTask=new getImageFromURL(getApplicationContext(), imageUrlList,userId).execute();
					}else{
						// Nothing is saved (null or empty), so the server is asked for the first
						// page, number 0, of image names.
						runningTask=new getFirstImageNamesFromServer(getApplicationContext(),userId,0).execute();
					}
				}
        }
        /**
         * Builds the album-wise image URLs from the saved album details and downloads them.
         */
        
        public void getGalleryDetailsForFirstTime(){
        			
        				// Maps each album's display name to the full URLs of its images;
        				// abumNameList keeps the album order used when saving.
        				HashMap<String, ArrayList<String>> albumDetailHashmap=new HashMap<String, ArrayList<String>>();
        				 ConfigBean configbean=new ConfigBean();
        				 ArrayList<String> abumNameList=new ArrayList<String>();
        				 ConfigHelper helper=new ConfigHelper(getApplicationContext());
        				 try {
        					 ArrayList<ConfigBean> albumDetailsList=helper.fetchAllRecordsFromPropertType(userId+"_"+Constants.ALBUM_DETAILS);
        					 // With no album records, no task is started and nothing is shown; an
        					 // empty list still saves an empty album string and starts the
        					 // download.
        					 if(albumDetailsList==null){
        						return;
        					 }
        					 // Base URL for this user; each image name is appended to it.
        					 String imageUrl=Utility.createDynamicURL(getApplicationContext(), userId);
        					String albumNameList="";
        					
        					for(int i=0;i<albumDetailsList.size();i++){
        						try {
        								// A record's property has the form userId_value_names, so
        								// removing that prefix leaves the names; userId 7, value
        								// "3,Sports" and property "7_3,Sports_a.jpg,b.jpg," give
        								// "a.jpg,b.jpg,".
        								String nameList=albumDetailsList.get(i).getProperty().replace(userId+"_"+albumDetailsList.get(i).getValue() +"_", "");
        								String ImageNamewithExtension="";
        								try {
											 // Drops the trailing comma; on an empty string
											 // substring throws, the catch leaves the names empty,
											 // and the album gets one URL equal to the base.
											 ImageNamewithExtension=removeLastChar(nameList);
										} catch (Exception e) {
											e.printStackTrace();
										}
        		
        								String[] imageNames= ImageNamewithExtension.split(",");
        								
        								// The value holds the album id, then its display name; a
        								// value with no comma throws here, and the per-album catch
        								// skips that album.
        								String[] Detailsconfig=albumDetailsList.get(i).getValue().split(",");
        								String albumId=Detailsconfig[0];
        								String albumNameDisplay=Detailsconfig[1];
        								// Builds a list such as "Sports,Trip," with a trailing
        								// comma, stored below as the user's album list.
        								albumNameList+=albumNameDisplay+",";
        								ArrayList<String> imageurlArrayList=new ArrayList<String>();
        								abumNameList.add(albumNameDisplay);
        								String url[]=new String[imageNames.length];
        								for(int j=0;j<imageNames.length;j++){
        										url[j]=imageUrl+imageNames[j];
        										imageurlArrayList.add(url[j]);
        								}
        								// Albums sharing a display name overwrite each other in
        								// the map, while abumNameList keeps both entries.
        								albumDetailHashmap.put(albumNameDisplay, imageurlArrayList);
        					}catch (Exception e) {
        						e.printStackTrace();
							}
       				
        					}
        					// Property and property type are both userId_ALBUM_DETAILS_BY_USER;
        					// the record is saved before the download starts.
        					configbean.setProperty(userId+"_"+Constants.ALBUM_DETAILS_BY_USER);						
        					configbean.setValue(albumNameList);
        					configbean.setPropertyType(userId+"_"+Constants.ALBUM_DETAILS_BY_USER);
        					helper.addConfiguration(configbean);
        					
        					
        					runningTask=new getAlbumwiseGalleryDetails(getApplicationContext(),userId,albumDetailHashmap,abumNameList).execute();
							 
						} catch (Exception e) {
							e.printStackTrace();
						}
        					
        }
        
        /**
         * Returns str without its last character, so "a.jpg," becomes "a.jpg"; it throws on an
         * empty string and on null.
         */
        private static String removeLastChar(String str) {
      	  return str.substring(0,str.length()-1);
      	}
        
        /**
         * Shows the gallery if the albums are already saved, otherwise loads them.
         */
        private void displayDefaulyView(){
        	// The title reads Albums while loading and switches to Gallery once the albums folder
        	// exists.
        	getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">Albums</font>"));
        	String userDisplayname=Utility.getUserNameFromUserid(getApplicationContext(), userId);
			String root=Environment.getExternalStorageDirectory().toString();
			
			File file1 = new File(root+ "/Topschool_Images/" +userDisplayname+" Albums/");
			// An existing albums folder means the gallery is shown without any network work.
			if(file1.exists()){
				GalleryMainDisplay  galleryMainActivity=new GalleryMainDisplay();
                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">Gallery</font>"));
        		FragmentManager fragManager = getSupportFragmentManager();
        		Bundle bundle = new Bundle();
        		bundle.putString("UserID", userId);
        		galleryMainActivity.setArguments(bundle);
        		fragManager.beginTransaction().replace(R.id.gallery_frame, galleryMainActivity,"galleryTag").commit();
			}else{
				
				String userName= Utility.getUserNameFromUserid(getApplicationContext(), userId);
				String rootPath=Environment.getExternalStorageDirectory().toString();
				
				File ImageFile = new File(rootPath+ "/Topschool_Images/" +userName+" Images");
				// The albums folder is missing but the images folder exists, so
				// getImagesForFirstTime finds that folder and shows the gallery.
				if(ImageFile.exists()){
					getImagesForFirstTime();
				}else{
					// Neither folder exists, so loading starts from album details; that task then
					// calls getImagesForFirstTime.
					getGalleryDetailsForFirstTime();
				}		
				
			}	
        }

        @Override
        public void onBackPressed() {
        	super.onBackPressed();
        }

        @Override
        protected void onDestroy() {
        	// A cancelled AsyncTask does not run onPostExecute, so no fragment transaction or
        	// follow-up task starts on a destroyed activity.
        	if(runningTask!=null){
        		runningTask.cancel(true);
        	}
        	// Dismisses a dialog left open by an unfinished task before the activity's window goes
        	// away.
        	if(progressDialog!=null && progressDialog.isShowing()){
        		progressDialog.dismiss();
        	}
        	super.onDestroy();
        }
        /**
         * Downloads the images of each album and saves them.
         */
        public class getAlbumwiseGalleryDetails extends AsyncTask<String, Void, String>{
        	String userId;
        	WebServiceComunicator wBsCommunicator;
    		HashMap<String,ArrayList<String>>  albumDetailHashmap;
    		ArrayList<String> albumNameList;
    		HashMap<String,HashMap<String,ArrayList<Bitmap>>> userSpecificAlbumhashmap;
    		/**
    		 * Filled in the background; maps each album display name to the images fetched for it.
    		 */
    		HashMap<String,ArrayList<GalleryNameBean>>  albumDetailsBitmapHashmap;
        	ProgressDialog dialog;
        	Context mContext;
        	
			getAlbumwiseGalleryDetails(Context context,String userId,HashMap<String, ArrayList<String>> albumDetailHashmap,ArrayList<String> abumNameList){
				mContext=context;
    			this.userId=userId;
    			this.albumDetailHashmap=albumDetailHashmap;
    			this.albumNameList=abumNameList;
    		}
        	
        	protected void onPreExecute() {
    			super.onPreExecute();
    			// Created on the UI thread before doInBackground uses it.
    			wBsCommunicator=new WebServiceComunicator(GalleryTabMenu.this);
			  	dialog=new ProgressDialog(GalleryTabMenu.this);
				// Touch-outside and back cannot cancel the dialog, so the close button is the only
				// way to dismiss it while the task runs.
				dialog.show();
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				progressDialog=dialog;
				dialog.setContentView(R.layout.dialog_spinner_layout);
				ImageView closebtn=(ImageView)dialog.findViewById(R.id.close_button);
				closebtn.setClickable(true);
				closebtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Turns off whichever connection is active (WIFI or MOBILE), turns it back
						// on 100 ms later through a Handler, and dismisses the dialog; the task
						// itself is not cancelled.
						String netaccess=Utility.getInternetStatus(getApplicationContext());
						if("WIFI".equals(netaccess)){
							Utility.enablewifiForDevice(getApplicationContext(), false);
							android.os.Handler handler = new android.os.Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									Utility.enablewifiForDevice(getApplicationContext(), true);
								}
							}, 100);
							
						}
						else if("MOBILE".equals(netaccess)){
							Utility.enableMobileDatForDevice(getApplicationContext(), false);
							android.os.Handler handler = new android.os.Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									Utility.enableMobileDatForDevice(getApplicationContext(), true);
								}
							}, 100);
						}
						dialog.dismiss();
					}
				});
    		}
        	
			@Override
			protected String doInBackground(String... arg0) {
				// The result comes back through this field; the returned string is always null.
				albumDetailsBitmapHashmap=wBsCommunicator.getImagesForBitMap(userId,albumNameList,albumDetailHashmap);
				
				return null;
			}
			@Override
			protected void onPostExecute(String result) {
					
    			super.onPostExecute(result);
    			if(dialog.isShowing()){
    				dialog.dismiss();
    			}
    			try {
    				// Each album's images are saved under its name in albumNameList order; an
    				// album missing from the map passes null to the save call. The image chain
    				// then continues.
    				if(albumDetailsBitmapHashmap!=null && albumDetailsBitmapHashmap.size()!=0){
    					for(int i=0;i<albumNameList.size();i++){
    						ArrayList<GalleryNameBean> imageNameArrayList=albumDetailsBitmapHashmap.get(albumNameList.get(i));
							Utility.saveAlbumImagesInSDCard(mContext, userId, albumNameList.get(i), imageNameArrayList);
						}
    					getImagesForFirstTime();
    				}
    				else{
    					// Even with no album images, the chain moves on to the plain image list.
    					Toast.makeText(mContext, "wait,getting student images from server", Toast.LENGTH_SHORT).show();
    					getImagesForFirstTime();
    				}
    				
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
			}
        }
        
        /**
         * Fetches the image names from the server and builds their URLs.
         */
        private class getFirstImageNamesFromServer extends AsyncTask<String, Void, String>{
			/**
			 * Copied from the activity's userId field in the constructor.
			 */
			String userid;
			Context mContext;
			WebServiceComunicator wbsCommunicator;
			ArrayList<String> imageNameList;
			/**
			 * School id for the user, looked up on the UI thread in onPreExecute.
			 */
			String sid;
			int pageNo=0;
			/**
			 * Collects full URLs; a base B and names a.jpg and b.jpg give Ba.jpg and Bb.jpg.
			 */
			ArrayList<String> updateUrlList=new ArrayList<String>();
			
			public getFirstImageNamesFromServer(Context context,String userid,int pageNo){
				mContext=context;
				this.userid=GalleryTabMenu.this.userId;
				this.pageNo=pageNo;
			}
			protected void onPreExecute() {
				super.onPreExecute();
				sid=Utility.getSchoolIdDetails(GalleryTabMenu.this.getApplicationContext(), userid);
				wbsCommunicator=new WebServiceComunicator(mContext);
			}
			
			@Override
			protected String doInBackground(String... arg0) {
				try{
					// Any failure is caught and leaves imageNameList null, so onPostExecute shows
					// the no-details toast.
					imageNameList=wbsCommunicator.getExtendedImageUrls(mContext, userid, sid, pageNo);
				}catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try{
					if(imageNameList!=null){
						String imageUrl=Utility.createDynamicURL(GalleryTabMenu.this.getApplicationContext(), GalleryTabMenu.this.userId);
						for(int i=0;i<imageNameList.size();i++){
							updateUrlList.add(imageUrl+imageNameList.get(i));
						}
						// Only the page numbered pageNo is fetched; its URLs go to the download
						// task, which replaces runningTask.
						runningTask=new getImageFromURL(GalleryTabMenu.this.getApplicationContext(),updateUrlList,GalleryTabMenu.this.userId).execute();
					}
					else{
						// Reached when the lookup failed or returned null; no further task starts.
						Toast.makeText(GalleryTabMenu.this.getApplicationContext(), "Sorry No Details to Display", Toast.LENGTH_SHORT).show();
					}
					
				}catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}
        
        /**
         * Downloads the images from the URL list, saves them and shows the gallery.
         */
        private class getImageFromURL extends AsyncTask<String, Void, String>{
			String userid;
			WebServiceComunicator webServiceComm;
			ArrayList<GalleryNameBean> imageDetailList;
			ArrayList<String> imageUrlsList;
			ProgressDialog dialog;
			TopSchoolToast schoolToast;
			public getImageFromURL(Context mContext,ArrayList<String> imageUrlsList,String userid){
				this.imageUrlsList=imageUrlsList;
				// Built in the constructor, which both callers run on the UI thread.
				webServiceComm=new WebServiceComunicator(getApplicationContext());
				this.userid=userid;
			}
			protected void onPreExecute() {
				super.onPreExecute();
				dialog=new ProgressDialog(GalleryTabMenu.this);
				dialog.show();
				progressDialog=dialog;
				dialog.setContentView(R.layout.dialog_spinner_layout);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				// Same close behaviour as the album task: briefly turns the active connection off
				// and on, then dismisses the dialog.
				ImageView close_dailog=(ImageView)dialog.findViewById(R.id.close_button);
				close_dailog.setClickable(true);
				close_dailog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String netaccess=Utility.getInternetStatus(getApplicationContext());
						if("WIFI".equals(netaccess)){
							Utility.enablewifiForDevice(getApplicationContext(), false);
							android.os.Handler handler = new android.os.Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									Utility.enablewifiForDevice(getApplicationContext(), true);
								}
							}, 100);
							
						}
						else if("MOBILE".equals(netaccess)){
							Utility.enableMobileDatForDevice(getApplicationContext(), false);
							android.os.Handler handler = new android.os.Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									Utility.enableMobileDatForDevice(getApplicationContext(), true);
								}
							}, 100);
						}
						dialog.dismiss();
					}
				});
				
				// Uses the activity as context for the failure message shown in onPostExecute.
				schoolToast=new TopSchoolToast(GalleryTabMenu.this);
			}
			@Override
			protected String doInBackground(String... arg0) {
				try {
					// Only MalformedURLException is caught; imageDetailList then stays null and
					// the failure toast is shown.
					imageDetailList=webServiceComm.downloadImagesFromServer(getApplicationContext(),userid, imageUrlsList);
					
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);				
				if(dialog.isShowing()){
					dialog.dismiss();
				}
				// A null or empty result falls through to the failure toast; otherwise the images
				// are saved before the fragment replaces the frame.
				if(imageDetailList!=null && imageDetailList.size()!=0){
					Utility.saveImagesInSdCard(getApplicationContext(), imageDetailList, userid);
					GalleryMainDisplay  galleryMainActivity=new GalleryMainDisplay();
	        		Bundle bundle = new Bundle();
	        		bundle.putString("UserID", GalleryTabMenu.this.userId);
	        		galleryMainActivity.setArguments(bundle);
					FragmentManager fragManager = getSupportFragmentManager();
		    		// The commit allows state loss, since the download can finish while the
		    		// activity is in the background, after it has saved its state.
		    		fragManager.beginTransaction().replace(R.id.gallery_frame, galleryMainActivity,"galleryTag").commitAllowingStateLoss();
				}else{
					schoolToast.showToast("there is no data in gallery...", Constants.FAILURE, GalleryTabMenu.this.userId);
					schoolToast.show();
				}
			}
		}
	
}
