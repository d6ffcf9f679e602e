/*
 * Shows one user's photo albums as a grid of tiles, each with up to four preview images, and opens
 * a tapped album's full image list in an image grid screen. Album names and image URLs come from
 * records read through ConfigHelper, plus attachment images read from the SD card. onCreateView
 * builds two maps: album name to all its URLs, and album name to its preview URLs, which feeds
 * GalleryListAdapter. A floating button menu offers a sync and a switch to a date-wise album
 * screen; the sync runs a background login call to the web service and reloads this screen when it
 * succeeds. The static text field keeps the last tapped album name across instances, so a new
 * instance created with FROM_IMAGE_GRID reopens that album at once.
 */
package com.eldator.topschool.asynchronus.gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.gallery.DateWiseAlbumDisplay;
import com.eldator.topschool.listadapter.GalleryListAdapter;
import com.eldator.topschool.listadapter.GalleryViewDisplayAdapter;
import com.eldator.utility.Utility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Expects arguments holding USER_ID; every config key it reads is that id, an underscore, and a
 * constant suffix, for example userId_GALLERY_INFO.
 */
public class GalleryDetailsDisplay extends Fragment{

	TextView syncText,albumViewText;
	LinearLayout fabMenuLayout;
	ImageView loadImageview;
	GalleryListAdapter galleryAdapter;
	/**
	 * albumnames sets the grid order: on the stored-albums path it holds the stored names
	 * reversed, then STUDENT_IMAGES, then ATTACHMENT_IMAGES.
	 */
	ArrayList<String>  albumnames,imageUrlsList,albumIds;
	HashMap<String, HashMap<String, ArrayList<Bitmap>>> usergalleryAlbumHashmap;
	/**
	 * Album name to every image URL of that album; tile clicks and the FROM_IMAGE_GRID redirect
	 * look albums up here, and an album may have no entry.
	 */
	HashMap<String,String[]> userGalleryHashMap;
	/**
	 * Album name to at most four distinct preview URLs, filled by displayAlbumsInGridfun and
	 * handed to GalleryListAdapter.
	 */
	HashMap<String,ArrayList<String>> userSpecificGallery;
	ConfigBean imageConfigbean;
	/**
	 * Static, so the album name written by a tile click survives into the next instance, where the
	 * FROM_IMAGE_GRID redirect reads it.
	 */
	public static String text;
	FloatingActionButton floatingActionButton,fab1,fab2,fab3;
	/**
	 * Stays "" only when getArguments fails; a bundle without FROM_IMAGE_GRID sets it to null, and
	 * the redirect's equals call then throws inside its own try, so no redirect happens.
	 */
	String userId,fromImgegridFragment="";
	/**
	 * Shared by both AsyncTasks: each stores its progress dialog here and reads it back in
	 * onPostExecute to dismiss it.
	 */
	WeakReference dialogRefrence;
	/** GridView is showing album names and their 4 images */
	GridView galleryGridViewDetails;
	GalleryViewDisplayAdapter galleryViewAdapter;
	/**Object creation for the Toast used in the TopSchool App*/
	TopSchoolToast schoolToast;
	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater,container,savedInstanceState);
		View rootView=inflater.inflate(R.layout.gallery_view_layout, null);
		loadImageview = (ImageView)rootView.findViewById(R.id.load_imageview);
		galleryGridViewDetails = (GridView)rootView.findViewById(R.id.gallery_gridview);
		floatingActionButton = (FloatingActionButton)rootView.findViewById(R.id.fab_default);
		fab1 = (FloatingActionButton)rootView.findViewById(R.id.fab_1_default);
		fab2 = (FloatingActionButton)rootView.findViewById(R.id.fab_2_default);
		fab3 = (FloatingActionButton)rootView.findViewById(R.id.fab_3_default);
		fabMenuLayout = (LinearLayout)rootView.findViewById(R.id.fab_menu_layout_default);
		/*syncronize the gallery details*/
		syncText = (TextView)rootView.findViewById(R.id.sync_default);
		/*display user albums details*/
		albumViewText = (TextView)rootView.findViewById(R.id.text_dateview);

		// If there are no arguments, the exception is caught and userId stays null, so every
		// config key below starts with "null_".
		try{
			Bundle bundle=getArguments();
			userId=bundle.getString("USER_ID");
			fromImgegridFragment = bundle.getString("FROM_IMAGE_GRID");

		}catch(Exception e){
			e.printStackTrace();
		}

		/**
		 * fetching the categories list for the selected user and
		 * display it in GridView
		 */
		ConfigHelper helper = new ConfigHelper(getActivity());
		// The value, when present, is a comma-separated list of album names for this user.
		ConfigBean categoryList = helper.fetchRecordsByProperty(userId+"_"+Constants.ALBUM_DETAILS_BY_USER);
		imageConfigbean = new ConfigBean();
		imageConfigbean = helper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_IMAGE_COUNT);
		if(categoryList == null || categoryList.getValue() ==null){
			// With no stored album list, only the STUDENT_IMAGES album is shown, and only when the
			// stored image count is non-null and parses to more than zero; otherwise the grid gets
			// no adapter.
			if(!"0".equals(imageConfigbean.getValue())){
				imageConfigbean = new ConfigBean();
				userGalleryHashMap = new HashMap<String, String[]>();
				imageConfigbean = helper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_IMAGE_COUNT);
				if(imageConfigbean.getValue() != null && Integer.parseInt(imageConfigbean.getValue())>0){
					albumnames = new ArrayList<String>();
					albumnames.add(Constants.STUDENT_IMAGES);
					// Each GALLERY_INFO record's value is one image URL, and the records are taken
					// in the order the helper returns them.
					ArrayList<ConfigBean> imageUrlsArrayList = helper.fetchAllRecordsFromPropertType(userId+"_"+Constants.GALLERY_INFO);
					String[] imageUrls = new String[imageUrlsArrayList.size()];
					String userName=Utility.getUserNameFromUserid(getActivity(), userId);
					for(int i=0;i<imageUrlsArrayList.size();i++){
						imageUrls[i]=imageUrlsArrayList.get(i).getValue();
					}
					userGalleryHashMap.put(albumnames.get(0),imageUrls);
					displayAlbumsInGridfun(userName,albumnames, userGalleryHashMap);
					galleryGridViewDetails.setVisibility(View.VISIBLE);
					galleryAdapter = new GalleryListAdapter(getActivity(),albumnames,userSpecificGallery,userId);
					galleryGridViewDetails.setAdapter(galleryAdapter);
				}
			}
		}else{
			try{
					// Empty pieces are dropped, so "a,,b," yields the albums a and b.
					String[] userListArray = categoryList.getValue().split(",");
					albumnames=new ArrayList<String>();
					albumIds = new ArrayList<String>();
					for(int i = 0 ; i < userListArray.length ; i++){
						if(!"".equals(userListArray[i])){
							albumnames.add(userListArray[i]);

						}
					}
					// Example: stored "a,b,c" becomes c, b, a, then the two fixed albums are
					// appended after it, giving five tiles.
					Collections.reverse(albumnames);
					albumnames.add(Constants.STUDENT_IMAGES);
					albumnames.add(Constants.ATTACHMENT_IMAGES);

					String userName=Utility.getUserNameFromUserid(getActivity(), userId);
					ArrayList<String> imageUrls;
					ConfigBean imageUrlsString;
					userGalleryHashMap = new HashMap<String, String[]>();
					// Each album takes its URLs from its own source; an exception for one album is
					// caught so the rest still load.
					for(int i = 0 ; i < albumnames.size() ; i++){
						try{
							imageUrls = new ArrayList<String>();
								/*Gallery images*/
							if(Constants.STUDENT_IMAGES.equals(albumnames.get(i))){
								ArrayList<ConfigBean> imageUrlsArrayList = helper.fetchAllRecordsFromPropertType(userId+"_"+Constants.GALLERY_INFO);
								String[] imageUrlsFromConfig = new String[imageUrlsArrayList.size()];
								for(int j=0;j<imageUrlsArrayList.size();j++){
									imageUrlsFromConfig[j]=imageUrlsArrayList.get(j).getValue();
								}
								userGalleryHashMap.put(albumnames.get(i),imageUrlsFromConfig);
							}else if(Constants.ATTACHMENT_IMAGES.equals(albumnames.get(i))){
								imageUrls=new ArrayList<String>();
								String[] imageUrlsFromConfig = null;
								// Attachment URLs are gathered from the attachment folder and from
								// its subfolder named after the user, and the two lists are joined
								// in that order.
								imageUrls = Utility.getAttachmentImagesUrlsFromSdcard(Constants.ATTACHMENT_FOLDER_NAME,userId,10);
								imageUrls.addAll(Utility.getAttachmentImagesUrlsFromSdcard(Constants.ATTACHMENT_FOLDER_NAME+"/"+userName,userId,10));
								imageUrlsFromConfig = imageUrls.toArray(new String[imageUrls.size()]);
								// The attachment album gets no map entry when empty; a click on
								// it then opens an empty image list.
								if(imageUrlsFromConfig.length>0){
									userGalleryHashMap.put(albumnames.get(i),imageUrlsFromConfig);
								}
							}else{
								// Any other album's URLs sit in one record keyed userId_albumName
								// as a comma-separated string; a missing value makes split throw,
								// and the album gets an empty array.
								imageUrlsString = new ConfigBean();
								imageUrlsString = helper.fetchRecordsByProprtyType(userId+"_"+albumnames.get(i));
								imageUrls.add(imageUrlsString.getValue());
								String[] imageUrlsFromConfig ;
								try{
									imageUrlsFromConfig = imageUrlsString.getValue().split(",");
								}catch(Exception e){
									 imageUrlsFromConfig = new String[0];
									e.printStackTrace();
								}
								userGalleryHashMap.put(albumnames.get(i),imageUrlsFromConfig);
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
					/*Displaying the album names  with their first 4 images*/
					displayAlbumsInGridfun(userName,albumnames, userGalleryHashMap);
					galleryGridViewDetails.setVisibility(View.VISIBLE);
					galleryAdapter = new GalleryListAdapter(getActivity(),albumnames,userSpecificGallery,userId);
					galleryGridViewDetails.setAdapter(galleryAdapter);
				}catch (Exception e){
					e.printStackTrace();
				}


		}

		try{
			/*redirect to the imageGridFragment*/
			if(fromImgegridFragment.equals("FROM_IMAGE_GRID")){
				String[] imageGaleryUrls  = null;
				// If text is null or names an album with no entry, a null array goes into the
				// bundle.
				imageGaleryUrls  = userGalleryHashMap.get(text);
				ImageGridFragment imageGridFragment = new ImageGridFragment();
				Bundle urlBundel = new Bundle();
				urlBundel.putStringArray("AlbumImageList", imageGaleryUrls);
				urlBundel.putString("UserId", userId);
				urlBundel.putString("AlbumName", text);
				imageGridFragment.setArguments(urlBundel);
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				// No back stack entry here, unlike a tile click, so back does not return to this
				// grid.
				ft.replace(R.id.gallery_frame,imageGridFragment ,"ImagesGridDisplayScreen").commit();
			}
		}catch(Exception e){

			e.printStackTrace();
		}


		galleryGridViewDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
									int position, long id) {
				// The lookup key is the tile's displayed text, so it works only while the adapter
				// shows the exact album name used as the map key.
				text = ((TextView)itemView.findViewById(R.id.album_name_details)).getText().toString();
				String[] imageGaleryUrls  = null;
				imageGaleryUrls  = userGalleryHashMap.get(text);
				if(imageGaleryUrls == null){
					imageGaleryUrls = new String[0];
				}
				//removing duplicates from the album images
				Set<String> hashSet = new HashSet<String>(Arrays.asList(imageGaleryUrls));
				// A HashSet keeps no order, so the images reach the grid in hash order, not stored
				// order; for example, five URLs with two repeats arrive as three.
				imageGaleryUrls = hashSet.toArray(new String[hashSet.size()]);
				ImageGridFragment imageGridFragment = new ImageGridFragment();
				Bundle urlBundel = new Bundle();
				urlBundel.putStringArray("AlbumImageList", imageGaleryUrls);
				urlBundel.putString("UserId", userId);
				urlBundel.putString("AlbumName", text);
				imageGridFragment.setArguments(urlBundel);
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				// Added to the back stack so back returns to this album grid.
				ft.replace(R.id.gallery_frame,imageGridFragment ,"ImagesGridDisplayScreen").addToBackStack("ImagesGridDisplayScreen").commit();
			}
		});

		floatingActionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the small menu: a visible menu is animated out and hidden, a hidden one
				// is shown and animated in along with its labels.
				if(fabMenuLayout.getVisibility()==View.VISIBLE){
					Animation fabHideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_fab);
					fab1.startAnimation(fabHideAnimation);
					fab1.setClickable(true);
					fab2.startAnimation(fabHideAnimation);
					fab2.setClickable(true);
					fabMenuLayout.setVisibility(View.GONE);
				}else{
					fabMenuLayout.setVisibility(View.VISIBLE);
					Animation fabShowAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_show);
					fab1.startAnimation(fabShowAnimation);
					fab1.setClickable(true);
					syncText.startAnimation(fabShowAnimation);
					albumViewText.startAnimation(fabShowAnimation);
					fab2.startAnimation(fabShowAnimation);
					fab2.setClickable(true);
				}
				// The fab1 and fab2 listeners are set only inside the main button's click, so they
				// do nothing until it has been pressed once; each later press sets them again.
				fab1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String schoolId=Utility.getSchoolIdDetails(getActivity(),userId);
						String username =Utility.getUserNameFromUserid(getContext(), userId);
						// The user name is passed to the login call as both username and password.
						String enteredPassowrd = username;
						String connection = "";
						connection = Utility.getInternetStatus(getActivity());
						// The sync starts only when the reported status is exactly WIFI or MOBILE;
						// any other value shows a toast.
						if(("WIFI").equals(connection) || ("MOBILE").equals(connection)){
							updateGalleryDetailsCall updateGalleryDetailsCall=new updateGalleryDetailsCall(getActivity(),username,enteredPassowrd,userId,schoolId);
							updateGalleryDetailsCall.execute();
						}else{
							Toast.makeText(getActivity(), "Please check internet connection",Toast.LENGTH_LONG).show();
						}
					}
				});

				fab2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Fragment fragment=new DateWiseAlbumDisplay();
						Bundle bundle = new Bundle();
						bundle.putString("USER_ID", userId);
						fragment.setArguments(bundle);
						displayFragment(fragment);
					}
				});

			}
		});

		galleryGridViewDetails.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override

			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// Any scroll away from the top hides the whole menu, and its buttons come back
				// once the first item is visible again; the menu itself stays closed.
				if(firstVisibleItem != 0){
					floatingActionButton.hide();
					fab1.hide();
					fab2.hide();
					fabMenuLayout.setVisibility(View.GONE);
				}else{
					floatingActionButton.show();
					fab1.show();
					fab2.show();
				}
			}
		});

		return rootView;
	}



	/**
	 * Builds userSpecificGallery from scratch on each call and writes the shared imageUrlsList
	 * field for each album.
	 */
	private void displayAlbumsInGridfun   (String userName,
											ArrayList<String> albumnames, HashMap<String, String[]> userGalleryHashMap2) {
		userSpecificGallery = new HashMap<String, ArrayList<String>>();
		for(int i = 0 ; i < albumnames.size() ; i++){
			try{
				imageUrlsList = new ArrayList<String>();
				String[] galleryImages = null ;
				// Up to four SD card image URLs are preferred for previews; a null result, or any
				// null entry in it, makes the album fall back to its stored URLs.
				galleryImages = Utility.getSDCardImagesUrl(getActivity(), userId, 4, albumnames.get(i));
				if(galleryImages != null){
					boolean flag = false;
					for(int count=0;count<galleryImages.length;count++){
						if(galleryImages[count] == null){
							flag = true;
						}
					}
					if(flag){
						galleryImages = userGalleryHashMap2.get(albumnames.get(i));
					}
				}else{
					galleryImages = userGalleryHashMap2.get(albumnames.get(i));
				}
				// When the album has no map entry, galleryImages is null and reading length
				// throws; the catch below skips the album, so it gets no preview entry (for
				// example, an empty attachment album).
				if(galleryImages.length!=0){
					// Takes the first min(n, 4) URLs: with six stored URLs, indices 0 to 3 are
					// added; with two, both are added.
					if(galleryImages.length == 1){
						imageUrlsList.add(galleryImages[0]);
					}else if(galleryImages.length == 2){
						imageUrlsList.add(galleryImages[0]);
						imageUrlsList.add(galleryImages[1]);
					}else if(galleryImages.length == 3){
						imageUrlsList.add(galleryImages[0]);
						imageUrlsList.add(galleryImages[1]);
						imageUrlsList.add(galleryImages[2]);
					}else if(galleryImages.length >= 4){
						imageUrlsList.add(galleryImages[0]);
						imageUrlsList.add(galleryImages[1]);
						imageUrlsList.add(galleryImages[2]);
						imageUrlsList.add(galleryImages[3]);
					}
				}
				//Removing duplicates from Gallery ImagesList and storing into Galleryhashmap
				Set<String> hashSet = new HashSet<String>();
				hashSet.addAll(imageUrlsList);
				imageUrlsList.clear();
				imageUrlsList.addAll(hashSet);
				// After the HashSet pass the preview order is hash order, so the tile's first
				// image is not always the album's first URL.
				userSpecificGallery.put(albumnames.get(i), imageUrlsList);

			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets this fragment take part in the host's options menu.
		setHasOptionsMenu(true);

	}

	/**
	 * Runs the web login for the sync button: it shows a blocking spinner, makes sure a current
	 * academic year record exists, calls the web service off the main thread, and then updates
	 * config and may reload the gallery.
	 */
	private class updateGalleryDetailsCall extends AsyncTask<String, Void, String> {

		ConfigHelper configHelper;
		ProgressDialog dialog;
		Fragment fragment;
		String userId,username,password,result,schoolId;
		WebServiceComunicator webSCommunicator;
		Context mContext;

		public updateGalleryDetailsCall(Context context, String username, String password,String userId,String schoolId) {
			this.mContext=context;

			this.userId=userId;
			this.username=username;
			this.password=password;
			this.schoolId=schoolId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is built from getActivity(), not the stored context, and its weak
			// reference replaces whatever dialogRefrence held before.
			dialog = new ProgressDialog(getActivity());
			dialogRefrence = new WeakReference(dialog) ;
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();
			// Back and outside taps cannot close it, so the close button is the only way out
			// before the task ends.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView closeButton = (ImageView)dialog.findViewById(R.id.close_button);
			closeButton.setClickable(true);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The close button turns the active connection type off and back on after 100
					// ms, then dismisses the dialog; it does not cancel the task itself.
					String connection = Utility.getInternetStatus(mContext);
					if(("WIFI").equals(connection)){
						Utility.enablewifiForDevice(mContext, false);
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								Utility.enablewifiForDevice(mContext, true);
							}
						}, 100);
					}else if(("MOBILE").equals(connection)){
						Utility.enableMobileDatForDevice(mContext, false);
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								Utility.enableMobileDatForDevice(mContext, true);
							}
						}, 100);
					}
					dialog.dismiss();
				}
			});

			configHelper=new ConfigHelper(mContext);
			webSCommunicator = new WebServiceComunicator(mContext);
			try{
				ConfigBean curruntyear = new ConfigBean();
				// If the user has no current academic year value, one is stored with the default
				// previous academic year id before the call runs.
				curruntyear = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
				if(curruntyear.getValue() == null){
					curruntyear = new ConfigBean();
					curruntyear.setProperty(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					curruntyear.setValue(Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID);
					curruntyear.setPropertyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					configHelper.addConfiguration(curruntyear);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... arg0) {
			// The dialog is passed to the communicator, and the returned string picks the branch
			// in onPostExecute: "true", the text "null", or anything else.
			result = webSCommunicator.sendUserLoginDetails(username,password,schoolId,userId,dialog);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try{
				// The dialog is read back through the weak reference and dismissed only if it
				// still exists and is showing, since the close button may already have dismissed
				// it.
				dialog = (ProgressDialog) dialogRefrence.get();
				if(dialog != null) {
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}

			try{
				if("true".equals(result)){
					ConfigBean academicYearCurruntCB = new ConfigBean();
					academicYearCurruntCB = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					ConfigBean academicYearUpdatedCB = new ConfigBean();
					academicYearUpdatedCB = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_UPDATED_ACADEMIC_YEAR);
					String academicYearCurrunt = academicYearCurruntCB.getValue();
					ConfigBean callGalleryUpdateCB = new ConfigBean();
					// On success the user's CALL_GALLERY_UPDATE record is set to "false".
					callGalleryUpdateCB.setProperty(userId+"_"+Constants.CALL_GALLERY_UPDATE);
					callGalleryUpdateCB.setValue("false");
					callGalleryUpdateCB.setPropertyType(userId+"_"+Constants.CALL_GALLERY_UPDATE);
					configHelper.addConfiguration(callGalleryUpdateCB);
					if(academicYearCurrunt  == null)
						academicYearCurrunt = Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID ;
					// The gallery reloads only when the current academic year equals the updated
					// one; a missing current value is compared as the default id. The new instance
					// gets no FROM_IMAGE_GRID, so it does not redirect.
					if(academicYearCurrunt.equals(academicYearUpdatedCB.getValue())){
						fragment = new GalleryDetailsDisplay();
						Bundle atdDetailBndl = new Bundle();
						atdDetailBndl.putString("USER_ID", userId);
						fragment.setArguments(atdDetailBndl);
						displayFragment(fragment);
					}
				}else if("null".equals(result)){
					configHelper.fetchRecordsByProprtyType(userId+"_"+username);
					Toast.makeText(mContext, "Incorrect Password.Please Log in again...",Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(mContext, "Please Check Internt Connection...",Toast.LENGTH_SHORT).show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Swaps gallery_frame's content without a back stack entry, using this fragment's own fragment
	 * manager; a null fragment is ignored.
	 */
	public void displayFragment(Fragment fragment){
		if(fragment != null){
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			ft.replace(R.id.gallery_frame, fragment).commit();
		}
	}

	/**
	 * Does the same preview building as displayAlbumsInGridfun, but on a worker thread, and sets
	 * the adapter afterwards on the main thread.
	 */
	private class displayAlbumsInGrid extends AsyncTask<String, Void, String>{

		HashMap<String,String[]> userGalleryHashMap;
		ArrayList<String> albumNames;
		private String userName;
		private ProgressDialog dialog;
		displayAlbumsInGrid   (String userName, ArrayList<String> albumnames, HashMap<String, String[]> userGalleryHashMap2){
			this.userName=userName;
			this.albumNames=albumnames;
			this.userGalleryHashMap=userGalleryHashMap2;
		}
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			// Pressing back while the dialog is up dismisses it and cancels this task.
			dialog = new ProgressDialog(getActivity()){
				@Override
				public void onBackPressed() {
					super.onBackPressed();
					dialog.dismiss();
					displayAlbumsInGrid.this.cancel(true);
				}
			};
			// Shares dialogRefrence with the sync task, so whichever task starts later decides
			// which dialog the other's onPostExecute finds.
			dialogRefrence = new WeakReference(dialog);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		}
		@Override
		protected String doInBackground(String... arg0) {
			// Writes the fragment's userSpecificGallery and imageUrlsList fields from the worker
			// thread, so the main thread must not read them until onPostExecute runs.
			userSpecificGallery=new HashMap<String, ArrayList<String>>();
			for(int i = 0 ; i < albumnames.size() ; i++){
				try{
					imageUrlsList = new ArrayList<String>();
					String[] galleryImages = null ;
					galleryImages = Utility.getSDCardImagesUrl(getActivity(), userId, 4, albumNames.get(i));
					if(galleryImages != null){
						boolean flag = false;
						for(int count=0;count<galleryImages.length;count++){
							if(galleryImages[count] == null){
								flag = true;
							}
						}
						if(flag){
							galleryImages = userGalleryHashMap.get(albumNames.get(i));
						}
					}else{
						galleryImages = userGalleryHashMap.get(albumNames.get(i));
					}
					if(galleryImages.length!=0){
						if(galleryImages.length == 1){
							imageUrlsList.add(galleryImages[0]);
						}else if(galleryImages.length == 2){
							imageUrlsList.add(galleryImages[0]);
							imageUrlsList.add(galleryImages[1]);
						}else if(galleryImages.length == 3){
							imageUrlsList.add(galleryImages[0]);
							imageUrlsList.add(galleryImages[1]);
							imageUrlsList.add(galleryImages[2]);
						}else if(galleryImages.length >= 4){
							imageUrlsList.add(galleryImages[0]);
							imageUrlsList.add(galleryImages[1]);
							imageUrlsList.add(galleryImages[2]);
							imageUrlsList.add(galleryImages[3]);
						}
					}
					//Removing duplicates from Gallery ImagesList and storing into Galleryhashmap
					Set<String> hashSet = new HashSet<String>();
					hashSet.addAll(imageUrlsList);
					imageUrlsList.clear();
					imageUrlsList.addAll(hashSet);
					userSpecificGallery.put(albumnames.get(i), imageUrlsList);

				}catch(Exception e){
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			try{
				dialog = (ProgressDialog) dialogRefrence.get();
				if(dialog != null) {
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			// Runs on the main thread once doInBackground returns, so the adapter sees the
			// finished preview map.
			galleryGridViewDetails.setVisibility(View.VISIBLE);
			galleryAdapter = new GalleryListAdapter(getActivity(),albumnames,userSpecificGallery,userId);
			galleryGridViewDetails.setAdapter(galleryAdapter);
		}
	}


}
