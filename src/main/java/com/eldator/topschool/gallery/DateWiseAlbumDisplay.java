/*
 * Builds a user's gallery screen from locally stored configuration records: album names, each
 * album's id and upload date, and comma-separated image urls. Distinct upload dates, newest first,
 * become the headers of a sticky-header grid, with a student-images and an attachment-images album
 * appended when they have content. Each album gets its full url array in userGalleryHashMap and up
 * to four distinct preview urls in userSpecificGallery, and both feed GalleryDatewiseGridAdapter.
 * Tapping an album opens ImageGridFragment with that album's urls, and the static text field keeps
 * the name so a later instance created with FROM_IMAGE_GRID reopens it. A floating-button menu
 * offers a sync task that calls the web service and reloads this screen, and a switch to
 * GalleryDetailsDisplay.
 */
package com.eldator.topschool.gallery;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.asynchronus.gallery.GalleryDetailsDisplay;
import com.eldator.topschool.asynchronus.gallery.ImageGridFragment;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DateWiseAlbumDisplay extends Fragment
{
	StickyGridHeadersGridView datewiseGrid;
	GalleryDatewiseGridAdapter galleryDatewiseGridAdapter;
	ConfigHelper confighelper;
	ConfigBean configBeanDates;
	/**
	 * Distinct upload dates, newest first, followed by the student-images and attachment-images
	 * keys when those albums exist; the adapter uses it as its header list.
	 */
	ArrayList<String> uplodDates;
	/**
	 * Album name to at most four distinct preview urls, rebuilt from scratch on each call to
	 * displayAlbumsInGridfun.
	 */
	HashMap<String,ArrayList<String>> userSpecificGallery;
	/**
	 * Album names in stored order, followed by the two extra album names when they have content;
	 * it is the key list for both url maps.
	 */
	ArrayList<String> albumnames;
	ArrayList<String> allUploadDates;
	ArrayList<String> albumIds;
	ConfigBean configbeanIds;
	/**
	 * Scratch list for the album being processed; a new list is created per album so map entries
	 * never share one list.
	 */
	ArrayList<String> imageUrlsList;
	ArrayList<ConfigBean> datewiseAlbumList;
	ArrayList<String> datewiseAlbumName;
	/**
	 * Album names grouped by date in header order, then the student-images and attachment-images
	 * names, which are added even when those albums are empty.
	 */
	ArrayList<String> albumNameForUrl;
	/**
	 * Upload date to the names of the albums uploaded that day; each extra album maps its own name
	 * to a one-item list holding that name.
	 */
	HashMap<String, ArrayList<String>> datewiseAlbums;
	String userId;
	FloatingActionButton floatingActionButton;
	FloatingActionButton fab1;
	FloatingActionButton fab2;
	LinearLayout syncImages;
	LinearLayout fabMenuLayout;
	TextView syncText;
	TextView albumViewText;
	ConfigBean imageConfigbean;
	/**
	 * Shared by both async tasks: each onPreExecute overwrites it and each onPostExecute reads it
	 * back to dismiss its dialog.
	 */
	WeakReference dialogRefrence;
	FloatingActionButton fab3;
	/**
	 * Starts empty; only the argument value "FROM_IMAGE_GRID" makes onCreateView reopen the last
	 * album.
	 */
	String fromImgegridFragment = "";
	/**
	 * Album name to its complete url array; the click handler and the reopen path both look albums
	 * up here.
	 */
	HashMap<String,String[]> userGalleryHashMap;
	/**
	 * Static, so the last tapped album name outlives this fragment and is still there when a new
	 * instance is created to reopen it.
	 */
	public static String text;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.datewise_album_layout, null);
		datewiseGrid=(StickyGridHeadersGridView)view.findViewById(R.id.datewise_gallery_grid);
		floatingActionButton=(FloatingActionButton)view.findViewById(R.id.fab);
		fab1=(FloatingActionButton)view.findViewById(R.id.fab_1);
		fab2=(FloatingActionButton)view.findViewById(R.id.fab_2);
		fab3 = (FloatingActionButton)view.findViewById(R.id.fab_3);
		fabMenuLayout=(LinearLayout)view.findViewById(R.id.fab_menu_layout);
		syncImages=(LinearLayout)view.findViewById(R.id.sync_layout);
		syncText=(TextView)view.findViewById(R.id.text_gallery);
		albumViewText=(TextView)view.findViewById(R.id.text_albubview);
		
		// With no arguments bundle the first getString throws, so userId stays null and
		// fromImgegridFragment stays empty; the exception is only printed.
		try {
			Bundle bundle = getArguments();
			userId = bundle.getString("USER_ID");
			fromImgegridFragment = bundle.getString("FROM_IMAGE_GRID");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		confighelper=new ConfigHelper(getActivity());
		// The value of this record is a comma-separated list of album names; its presence selects
		// the full date-wise branch below.
		ConfigBean bean = confighelper.fetchRecordsByProperty(userId+"_"+Constants.ALBUM_DETAILS_BY_USER);
		imageConfigbean = new ConfigBean();
		// Used only when no album list is stored: a count other than "0" selects the fallback
		// branch.
		imageConfigbean = confighelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_IMAGE_COUNT);
		if (bean!= null&& bean.getValue()!=null) 
		{
			try 
			{
				String[] split ;
				split = bean.getValue().split(",");
				albumnames = new ArrayList<String>();
				albumIds = new ArrayList<String>();
				configbeanIds = new ConfigBean();

				for (int i = 0; i < split.length; i++) 
				{
					if(split[i]!=""||split[i].contains(","))
					{
						albumnames.add(split[i]); 
					}
					// The id is appended for every split piece, including pieces skipped above, so
					// albumIds has exactly one entry per piece.
					configbeanIds = confighelper.fetchRecordsByProprtyType(userId+"_WITH ALBUM ID_"+split[i]);
					albumIds.add(configbeanIds.getValue());
				}
				/*sort dates*/
				configBeanDates= new ConfigBean();
				uplodDates = new ArrayList<String>();
				allUploadDates = new ArrayList<String>();
				for (int i = 0; i < albumIds.size(); i++) 
				{
					// Each album id maps to one upload date. The dates are deduplicated right
					// after, so several albums on the same day yield one header. An album with no
					// stored date gets no header.
					configBeanDates = confighelper.fetchRecordsByProprtyType(albumIds.get(i).toString()+"_"+Constants.IMAGE_UPLOAD_DATE);
					if (configBeanDates.getValue()!=null)
					{
						uplodDates.add(configBeanDates.getValue());
					}
				}
				// Going through a HashSet drops duplicate dates but loses their order, which is
				// why the sort must come after it.
				Set<String> setOfItems = new HashSet<String>(uplodDates);
				uplodDates=new ArrayList<String>(setOfItems);
				sortAlbumDateWise(uplodDates);

				datewiseAlbumList = new ArrayList<ConfigBean>();
				datewiseAlbums = new HashMap<String, ArrayList<String>>();
				// Reversing the ascending sort puts the newest date first, and dates that do not
				// parse last; for example "01-March-2020" then comes before "15-January-2020".
				Collections.reverse(uplodDates);
				albumNameForUrl=new ArrayList<String>();
				for (int i = 0; i < uplodDates.size(); i++) 
				{
					// For each date, the records matched by that date string are read, and the
					// album name is the part of each property after its first underscore; for
					// example "12_Annual Day" gives "Annual Day".
					datewiseAlbumList = confighelper.fetPropertyFromvalue(uplodDates.get(i).toString());
					datewiseAlbumName = new ArrayList<String>();
					for (int j = 0; j < datewiseAlbumList.size(); j++) 
					{
						// A name that still contains a comma after the underscore is skipped, so
						// it appears neither under the date header nor in albumNameForUrl.
						if (!datewiseAlbumList.get(j).getProperty().substring(datewiseAlbumList.get(j).getProperty().indexOf("_")+1).contains(",")) 
						{
							datewiseAlbumName.add(datewiseAlbumList.get(j).getProperty().substring(datewiseAlbumList.get(j).getProperty().indexOf("_")+1));
							albumNameForUrl.add(datewiseAlbumList.get(j).getProperty().substring(datewiseAlbumList.get(j).getProperty().indexOf("_")+1));
						}
					}
					datewiseAlbums.put(uplodDates.get(i).toString(), datewiseAlbumName);
				}
				ArrayList<ConfigBean> galleryDetails = new ArrayList<ConfigBean>();
				// The student-images album is added as its own header, keyed by its own name, only
				// when gallery info records exist for this user.
				galleryDetails=confighelper.fetchAllRecordsFromPropertType(userId + "_" + Constants.GALLERY_INFO);
				if (galleryDetails.size()!=0&&galleryDetails!=null) 
				{
					albumnames.add(Constants.STUDENT_IMAGES);
					uplodDates.add(Constants.STUDENT_IMAGES);
					ArrayList<String> studentAlb = new ArrayList<>();
					studentAlb.add(Constants.STUDENT_IMAGES);
					datewiseAlbums.put(Constants.STUDENT_IMAGES, studentAlb);
				}
				albumNameForUrl.add(Constants.STUDENT_IMAGES);
				String userName = Utility.getUserNameFromUserid(getActivity(), userId);
				ArrayList<String> attachmentImages = new ArrayList<String>();
				ArrayList<String> imagesFromSdCard = new ArrayList<String>();
				// Attachment urls come from the attachment folder and from its subfolder named
				// after the user, each call given a limit of 10, and the two results are
				// concatenated.
				imagesFromSdCard= Utility.getAttachmentImagesUrlsFromSdcard(Constants.ATTACHMENT_FOLDER_NAME, userId, 10);
				imagesFromSdCard.addAll(Utility.getAttachmentImagesUrlsFromSdcard(Constants.ATTACHMENT_FOLDER_NAME+"/"+userName,userId, 10));
				String[] imagesListFromSDCard = imagesFromSdCard.toArray(new String[imagesFromSdCard.size()]);
				if (imagesListFromSDCard.length>0)
				{
					albumnames.add(Constants.ATTACHMENT_IMAGES);
					uplodDates.add(Constants.ATTACHMENT_IMAGES);
					ArrayList<String> attachmentIMagesAlb = new ArrayList<>();
					attachmentIMagesAlb.add(Constants.ATTACHMENT_IMAGES);
					datewiseAlbums.put(Constants.ATTACHMENT_IMAGES, attachmentIMagesAlb);
				}
				albumNameForUrl.add(Constants.ATTACHMENT_IMAGES);
				ConfigBean configbeanUrl = new ConfigBean();
				ArrayList<String> fileids = new ArrayList<String>();
				userGalleryHashMap = new HashMap<>();
				// Three sources fill the full url arrays: gallery info values for student images,
				// the attachment list for attachment images, and for every other album the
				// comma-separated value stored under userId_albumName.
				for (int i = 0; i < albumnames.size(); i++) 
				{
					try 
					{
						if (Constants.STUDENT_IMAGES.equals(albumnames.get(i))) {
							ArrayList<ConfigBean> attachmentImagesDetails=confighelper.fetchAllRecordsFromPropertType(userId +"_"+ Constants.GALLERY_INFO);
							String[] attchmentImages = new String[attachmentImagesDetails.size()];
							for (int j = 0; j < attachmentImagesDetails.size(); j++) 
							{
								attchmentImages[j]=attachmentImagesDetails.get(j).getValue();
							}
							userGalleryHashMap.put(albumnames.get(i),attchmentImages);						
						}
						else if (Constants.ATTACHMENT_IMAGES.equals(albumnames.get(i))) 
						{
							userGalleryHashMap.put(albumnames.get(i),imagesListFromSDCard);
						}
						else 
						{
							configbeanUrl = new ConfigBean();
							configbeanUrl = confighelper.fetchRecordsByProprtyType(userId+"_"+albumnames.get(i));
							fileids.add(configbeanUrl.getValue());
							String[] array_urls;
							try 
							{
								// When no value is stored, split throws on null; the catch gives
								// the album an empty array so it still has a key in the map.
								array_urls = configbeanUrl.getValue().split(",");
							} 
							catch (Exception e) 
							{
								array_urls = new String[new ArrayList<String>().size()];
								e.printStackTrace();
							}
							userGalleryHashMap.put(albumnames.get(i),array_urls);
						}

					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
					
				}
				// Must run after userGalleryHashMap is complete, because an album without usable
				// SD card urls falls back to that map for its previews.
				displayAlbumsInGridfun(userName, albumnames, userGalleryHashMap);
				datewiseGrid.setVisibility(View.VISIBLE);
				// The adapter receives the preview map, the date-ordered names, the headers, the
				// date-to-albums map and the album key list in that order.
				galleryDatewiseGridAdapter=new GalleryDatewiseGridAdapter(getActivity(),userSpecificGallery,albumNameForUrl,uplodDates,datewiseAlbums,albumnames,userId);
				datewiseGrid.setAdapter(galleryDatewiseGridAdapter);	
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		else if(!"0".equals(imageConfigbean.getValue()))
		{
			imageConfigbean = new ConfigBean();
			userGalleryHashMap = new HashMap<>();
			String[] array_urls ;
			String[] imagesList_FromSDCard;
			imageConfigbean = confighelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_IMAGE_COUNT);
			// The count is read again and parsed; only a value above zero builds the grid, so "0"
			// or a missing value leaves the grid without an adapter.
			if (imageConfigbean.getValue()!=null&&Integer.parseInt(imageConfigbean.getValue())>0) 
			{
				// In this branch albumNameForUrl, uplodDates and datewiseAlbums are not rebuilt,
				// so the adapter gets whatever those fields already hold.
				albumnames = new ArrayList<>();
				albumnames.add(Constants.STUDENT_IMAGES);
				ArrayList<ConfigBean> list = confighelper.fetchAllRecordsFromPropertType(userId + "_" + Constants.GALLERY_INFO);
				array_urls = new String[list.size()];
				String userName = Utility.getUserNameFromUserid(getActivity(), userId);
				for (int j = 0; j < list.size(); j++) 
				{
					array_urls[j]=list.get(j).getValue();
				}
				userGalleryHashMap.put(albumnames.get(0), array_urls);
				
				ArrayList<String> attachmentImages = new ArrayList<String>();
				ArrayList<String> imagesFromSdCard = new ArrayList<String>();
				imagesFromSdCard= Utility.getAttachmentImagesUrlsFromSdcard(Constants.ATTACHMENT_FOLDER_NAME, userId, 10);
				imagesFromSdCard.addAll(Utility.getAttachmentImagesUrlsFromSdcard(Constants.ATTACHMENT_FOLDER_NAME+"/"+userName,userId, 10));
				imagesList_FromSDCard = imagesFromSdCard.toArray(new String[imagesFromSdCard.size()]);
				if (imagesList_FromSDCard.length>0)
				{
					albumnames.add(Constants.ATTACHMENT_IMAGES);
					// Attachment images always take index 1, right after student images at index
					// 0.
					userGalleryHashMap.put(albumnames.get(1), imagesList_FromSDCard);
				}
				displayAlbumsInGridfun(userName, albumnames, userGalleryHashMap);
				datewiseGrid.setVisibility(View.VISIBLE);
				galleryDatewiseGridAdapter=new GalleryDatewiseGridAdapter(getActivity(),userSpecificGallery,albumNameForUrl,uplodDates,datewiseAlbums,albumnames,userId);
				datewiseGrid.setAdapter(galleryDatewiseGridAdapter);
			}
		}

		try 
		{
			// Reopen path: the grid replaces this fragment with the album named in the static
			// text, without a back stack entry, unlike the tap path below.
			if (fromImgegridFragment.equals("FROM_IMAGE_GRID")) 
			{
				String AlbumNmae = text;
				// Whatever the map holds for that name is passed as is, including null when the
				// name is no longer a key.
				String[] imagesListFromAlbumClick = userGalleryHashMap.get(AlbumNmae);
				Fragment imageGridFragment = new ImageGridFragment();
				Bundle data = new Bundle();
				data.putStringArray("AlbumImageList", imagesListFromAlbumClick);
				data.putString("UserId", userId);
				data.putString("AlbumName", AlbumNmae);
				imageGridFragment.setArguments(data);
				FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
				transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				transaction.replace(R.id.gallery_frame,imageGridFragment,"ImagesGridDisplayScreen");
				transaction.commit();	
	        }
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		datewiseGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				// The label of the tapped cell is the lookup key, so the label text must match a
				// key of userGalleryHashMap exactly.
				text = ((TextView) view.findViewById(R.id.album_name_details)).getText().toString();
				String[] imagesListFromAlbumClick = userGalleryHashMap.get(text);
				// Duplicate urls are removed through a HashSet, which does not keep order; for
				// example {"a","b","a"} becomes two urls in any order.
				Set<String> set = new HashSet<String>(Arrays.asList(imagesListFromAlbumClick));
				String[] imagesList = (String[]) set.toArray(new String[set.size()]);

				Fragment imageGridFragment = new ImageGridFragment();
				Bundle data = new Bundle();
				data.putStringArray("AlbumImageList", imagesList);
				data.putString("UserId", userId);
				data.putString("AlbumName", text);
				imageGridFragment.setArguments(data);
				FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
				transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				// Adding to the back stack lets Back return from the image grid to this album
				// grid.
				transaction.replace(R.id.gallery_frame,imageGridFragment,"ImagesGridDisplayScreen").addToBackStack("ImagesGridDisplayScreen");
				transaction.commit();
			}
		});
		floatingActionButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// The main button toggles the small menu: when it is showing, the hide animation
				// runs and the menu is removed, otherwise it is shown with the show animation.
				if (fabMenuLayout.getVisibility() == View.VISIBLE)
				{
					Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.hide_fab);
					fab1.startAnimation(animation);
					fab1.setClickable(true);
					fab2.startAnimation(animation);
					fab2.setClickable(true);
					fabMenuLayout.setVisibility(View.GONE);
				} 
				else 
				{
					fabMenuLayout.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.fab_show);
					fab1.startAnimation(animation);
					fab1.setClickable(true);
					syncText.startAnimation(animation);
					albumViewText.startAnimation(animation);
					fab2.startAnimation(animation);
					fab2.setClickable(true);
				}
				// The menu buttons get their listeners only inside this click, so they have none
				// until the main button has been pressed once, and each press sets them again.
				fab1.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// The user name is passed as both the username and the password argument
						// of the sync task.
						String updateSchoolId = Utility.getSchoolIdDetails(getActivity(),userId);
						String galleryUserName=Utility.getUserNameFromUserid(getContext(), userId);
						
						String internetStatus = Utility.getInternetStatus(getActivity());
						// The sync starts only when the status string is exactly "WIFI" or
						// "MOBILE"; any other status only shows a toast.
						if ("WIFI".equals(internetStatus)||"MOBILE".equals(internetStatus))
						{
							new updateGalleryDetailsCall(getActivity(),galleryUserName, galleryUserName, userId, updateSchoolId).execute();
						}
						else
						{
							Toast.makeText(getActivity(),"Please check internet connection", Toast.LENGTH_LONG).show();
						}
					}
				});
				fab2.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// The details screen replaces this one through displayFragment, so it gets
						// no back stack entry.
						Fragment fragment = new GalleryDetailsDisplay();
						Bundle args=new Bundle();
						args.putString("USER_ID", userId);
						fragment.setArguments(args);
						displayFragment(fragment);
					}
				});
			}
		});
		
		datewiseGrid.setOnScrollListener(new AbsListView.OnScrollListener() 
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {	}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) 
			{
				// The buttons show only while the first item is at the top. Scrolling away also
				// collapses the open menu.
				if (firstVisibleItem != 0) 
				{
					floatingActionButton.hide();
					fabMenuLayout.setVisibility(View.GONE);
					fab1.hide();
					fab2.hide();
				} else {

					floatingActionButton.show();
					fab1.show();
					fab2.show();
				}
			}
		});
		return view;
	}

	// Collects up to four preview image urls per album, preferring the SD card copies
	private void displayAlbumsInGridfun(String UserName,ArrayList<String> allAlbumNames,HashMap<String, String[] > userGalleryHashMap) 
	{
		// An SD card array is used only when it is non-null and has no null entry; otherwise the
		// full stored array is used. Then the first min(4, length) urls are taken and made
		// distinct, so ["u1","u2","u1","u3","u4"] yields the set {u1,u2,u3}.
		userSpecificGallery=new HashMap<String,ArrayList<String>>();
		String[] imageURLfromSDCard;
		for (int i = 0; i < allAlbumNames.size(); i++) 
		{
			try 
			{
				imageUrlsList = new ArrayList<String>();
				// The SD card lookup is asked for 4 urls for this album; a single null entry in
				// its result makes the stored array replace it.
				imageURLfromSDCard = Utility.getSDCardImagesUrl(getActivity(),userId, 4, allAlbumNames.get(i));
				if (imageURLfromSDCard !=null) 
				{
					boolean flag = false;
					for (int k = 0; k < imageURLfromSDCard.length; k++) 
					{
						if (imageURLfromSDCard[k]==null) 
						{
							flag = true;
						}
					}
					if (flag) 
					{
						imageURLfromSDCard = userGalleryHashMap.get(allAlbumNames.get(i));
					}

				} 
				else 
				{
					imageURLfromSDCard = userGalleryHashMap.get(allAlbumNames.get(i));
				}
				// When the album has no entry in the map the array is null, this line throws, and
				// the catch leaves that album without previews while the loop goes on.
				int length = imageURLfromSDCard.length;
				if (length != 0) 
				{
					if (length==1) 
					{
						imageUrlsList.add(imageURLfromSDCard[0]);
					} 
					else if (length==2) 
					{
						imageUrlsList.add(imageURLfromSDCard[0]);
						imageUrlsList.add(imageURLfromSDCard[1]);
					} 
					else if (length==3) 
					{
						imageUrlsList.add(imageURLfromSDCard[0]);
						imageUrlsList.add(imageURLfromSDCard[1]);
						imageUrlsList.add(imageURLfromSDCard[2]);
					}
					else if (length>=4) 
					{
						imageUrlsList.add(imageURLfromSDCard[0]);
						imageUrlsList.add(imageURLfromSDCard[1]);
						imageUrlsList.add(imageURLfromSDCard[2]);
						imageUrlsList.add(imageURLfromSDCard[3]);
					}
				}
				// Duplicates are dropped after taking the first four, so an album can end up with
				// fewer than four previews even when it has more urls.
				Set<String> hs = new HashSet<>();
				hs.addAll(imageUrlsList);
				imageUrlsList.clear();
				imageUrlsList.addAll(hs);
				userSpecificGallery.put(allAlbumNames.get(i),imageUrlsList);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	/**
	 * Background form of displayAlbumsInGridfun: the same preview selection runs in doInBackground
	 * behind a progress dialog, and onPostExecute installs the adapter.
	 */
	private class displayAlbumsInGrid extends AsyncTask<String, Void, String> 
	{
		ArrayList<String> albumNames;
		HashMap<String, String[]> userGalleryHashMap;
		private ProgressDialog dialog;
		private String userName;
		displayAlbumsInGrid(String UserName,ArrayList<String> allAlbumNames,HashMap<String, String[]> userGalleryHashMap) 
		{
			this.userName=UserName;
			this.albumNames=allAlbumNames;
			this.userGalleryHashMap = userGalleryHashMap;
	
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Back on this dialog still dismisses it and cancels the task, because this override
			// runs even though the dialog is set not cancelable.
			dialog = new ProgressDialog(getActivity()){
				@Override

				public void onBackPressed() {
					super.onBackPressed();
					dialog.dismiss();
					
					displayAlbumsInGrid.this.cancel(true);
				
				}
			};
			dialogRefrence=new WeakReference(dialog);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		@Override
		protected String doInBackground(String... params) 
		{
			// The preview map and scratch list are fields written on the worker thread;
			// onPostExecute reads them only after doInBackground has returned.
			userSpecificGallery=new HashMap<String,ArrayList<String>>();
			String[] imageURLfromSDCard;
			for (int i = 0; i < albumnames.size(); i++) 
			{
				try 
				{
					imageUrlsList = new ArrayList<String>();
					imageURLfromSDCard = Utility.getSDCardImagesUrl(getActivity(),userId, 4, albumNames.get(i));
					if (imageURLfromSDCard !=null) 
					{
						boolean flag = false;
						for (int k = 0; k < imageURLfromSDCard.length; k++) 
						{
							if (imageURLfromSDCard[k]==null) 
							{
								flag = true;
							}
						}
						if (flag) 
						{
							imageURLfromSDCard = userGalleryHashMap.get(albumNames.get(i));
						}

					} 
					else 
					{
						imageURLfromSDCard = userGalleryHashMap.get(albumNames.get(i));
					}
					int length = imageURLfromSDCard.length;
					if (length != 0) 
					{
						if (length==1) 
						{
							imageUrlsList.add(imageURLfromSDCard[0]);
						} 
						else if (length==2) 
						{
							imageUrlsList.add(imageURLfromSDCard[0]);
							imageUrlsList.add(imageURLfromSDCard[1]);
						} 
						else if (length==3) 
						{
							imageUrlsList.add(imageURLfromSDCard[0]);
							imageUrlsList.add(imageURLfromSDCard[1]);
							imageUrlsList.add(imageURLfromSDCard[2]);
						}
						else if (length>=4) 
						{
							imageUrlsList.add(imageURLfromSDCard[0]);
							imageUrlsList.add(imageURLfromSDCard[1]);
							imageUrlsList.add(imageURLfromSDCard[2]);
							imageUrlsList.add(imageURLfromSDCard[3]);
						}
					}
					Set<String> hs = new HashSet<>();
					hs.addAll(imageUrlsList);
					imageUrlsList.clear();
					imageUrlsList.addAll(hs);
					userSpecificGallery.put(albumnames.get(i),imageUrlsList);
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			try {
				// The dialog is taken back through the shared weak reference, which may hold null
				// or a dialog that is no longer showing.
				dialog=(ProgressDialog) dialogRefrence.get();
				if (dialog!=null) {
					if (dialog.isShowing()) 
					{
						dialog.dismiss();
					}
				}
			} catch (Exception e) 
			{
				e.printStackTrace();
			}

			datewiseGrid.setVisibility(View.VISIBLE);
			// Unlike the synchronous path, the album key list given to the adapter is the one
			// passed to this task's constructor.
			galleryDatewiseGridAdapter=new GalleryDatewiseGridAdapter(getActivity(),userSpecificGallery,albumNameForUrl,uplodDates,datewiseAlbums,albumNames,userId);
			datewiseGrid.setAdapter(galleryDatewiseGridAdapter);
		}
	}

	/**
	 * Sorts the list in place in ascending date order; the caller reverses it to put the newest
	 * date first.
	 */
	public void sortAlbumDateWise(ArrayList<String> unsortdataelist)
	{
		// Dates are parsed as day-fullMonthName-year with the English month names they are stored
		// with. A date that does not parse sorts before every date that does.
		Collections.sort(unsortdataelist, new Comparator<String>() {
			public int compare(String albumUploadDate1, String albumUpoadDate2) {
			 Date Time1 = Utility.parse(albumUploadDate1, "dd-MMMMMM-yyyy", Locale.ENGLISH);
			 Date Time2 = Utility.parse(albumUpoadDate2, "dd-MMMMMM-yyyy", Locale.ENGLISH);
			 // When either parse returns null, only nullness counts: an unparsable date against a
			 // parsable one gives 0 - 1 = -1, and two unparsable dates compare equal.
			 if (Time1 == null || Time2 == null) {
				 return (Time1 == null ? 0 : 1) - (Time2 == null ? 0 : 1);
			 }
			 return Time1.compareTo(Time2);
			}

		});

	}

	/**
	 * Replaces the gallery frame with no back stack entry and ignores a null fragment; it uses
	 * this fragment's own manager, unlike the tap path, which uses the activity's support manager.
	 */
	public void displayFragment(Fragment fragment)
	{
		if (fragment != null) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			transaction.replace(R.id.gallery_frame,fragment).commit();
		}
	}

	/**
	 * Sync task: onPreExecute shows a spinner dialog with a close button and makes sure a current
	 * academic year record exists, doInBackground sends the login details, and onPostExecute acts
	 * on the returned string.
	 */
	private class updateGalleryDetailsCall extends AsyncTask<String, Void, String> 
	{
		Context mContext;
		WebServiceComunicator webSCommunicator;
		ProgressDialog dialog;
		String username, password,schoolId,userId, result;
		ConfigHelper configHelper;
		Fragment fragment;

		public updateGalleryDetailsCall(Context mContext, String username,String password, String userId, String schoolId) 
		{

			this.mContext = mContext;
			this.userId = userId;
			this.username = username;
			this.password = password;
			this.schoolId = schoolId;
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// The new dialog replaces the shared weak reference, so onPostExecute dismisses this
			// dialog and not one from an earlier task.
			dialog = new ProgressDialog(getActivity());
			dialogRefrence=new WeakReference(dialog);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			// The custom layout is set after show, and the close button lookup must come after it
			// because the button lives in that layout.
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView cancel=(ImageView)dialog.findViewById(R.id.close_button);	
			cancel.setClickable(true);
			cancel.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// For the connection in use, the matching Utility enable method is called with
					// false and then with true 100 ms later on a Handler, after which the dialog
					// is dismissed.
					String internetStatus = Utility.getInternetStatus(mContext);
					if ("WIFI".equals(internetStatus)) 
					{
						Utility.enablewifiForDevice(mContext, false);
						new Handler().postDelayed(new Runnable() 
						{
							public void run() 
							{
								Utility.enablewifiForDevice(mContext, true);
							}
						}, 100);
					} 
					else if ("MOBILE".equals(internetStatus)) 
					{
						Utility.enableMobileDatForDevice(mContext,false);
						new Handler().postDelayed(new Runnable() 
						{
							
							public void run() 
							{
								Utility.enableMobileDatForDevice(mContext,true);
							}
						}, 100);
					}
					dialog.dismiss();
				}
			});
			configHelper = new ConfigHelper(mContext);
			webSCommunicator = new WebServiceComunicator(mContext);
			
			try 
			{
				ConfigBean academicYearbean = new ConfigBean();
				// When no current academic year is stored, the default previous year id is saved,
				// with the same key as both property and property type.
				academicYearbean = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);

				if (academicYearbean.getValue()==null) 
				{
					ConfigBean user_curr_acadyear = new ConfigBean();
					user_curr_acadyear.setProperty(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					user_curr_acadyear.setValue(Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID);
					user_curr_acadyear.setPropertyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					configHelper.addConfiguration(user_curr_acadyear);	
				}

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			// The dialog is handed to the communicator along with the credentials, and the
			// returned string is kept in the result field.
			result = webSCommunicator.sendUserLoginDetails(username, password,schoolId, userId,dialog);
			return result;
		}

		@Override
		protected void onPostExecute(String result) 
		{

			super.onPostExecute(result);
			try {
				dialog=(ProgressDialog) dialogRefrence.get();
				if (dialog!=null) {
					if (dialog.isShowing()) 
					{
						dialog.dismiss();
					}
				}
			} catch (Exception e) 
			{
				e.printStackTrace();
			}


			try 
			{
				// On "true" the call-gallery-update flag is stored as "false" first, and the
				// screen is reloaded only when the current and updated academic year ids are
				// equal.
				if ("true".equals(result)) 
				{
					ConfigBean currunt_academic_year = new ConfigBean();
					currunt_academic_year = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					ConfigBean updated_academic_year = new ConfigBean();
					updated_academic_year = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_UPDATED_ACADEMIC_YEAR);
					String currunt_academic_yearId = currunt_academic_year.getValue();
					// The default id is applied here as well, so the comparison below always has a
					// non-null left side.
					if (currunt_academic_yearId==null) 
					{
						currunt_academic_yearId = Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID;
					}
					String updated_academic_yearId = updated_academic_year.getValue();
					ConfigBean call_gallery_update = new ConfigBean();
					call_gallery_update.setProperty(userId+"_"+Constants.CALL_GALLERY_UPDATE);
					call_gallery_update.setValue("false");
					call_gallery_update.setPropertyType(userId+"_"+Constants.CALL_GALLERY_UPDATE);
					configHelper.addConfiguration(call_gallery_update);
					// A missing updated year id makes equals return false, so the sync ends
					// without reloading the screen.
					if (currunt_academic_yearId.equals(updated_academic_yearId)) 
					{
						// The bundle carries only USER_ID, so the new instance shows the album
						// grid rather than reopening the last album.
						fragment = new DateWiseAlbumDisplay();
						Bundle bundle=new Bundle();
						bundle.putString("USER_ID", userId);
						fragment.setArguments(bundle);
						displayFragment(fragment);
					} 
					
				} 
				else if ("null".equals(result)) 
				{
					configHelper.fetchRecordsByProprtyType(userId+"_"+username);
					
					Toast.makeText(mContext, "Incorrect Password.Please Log in again...", Toast.LENGTH_SHORT).show();
				} 
				else 
				{
					Toast.makeText(mContext, "Please Check Internt Connection...", Toast.LENGTH_SHORT).show();
				}
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

}
