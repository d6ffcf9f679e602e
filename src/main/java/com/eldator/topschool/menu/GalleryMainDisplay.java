/*
 * Shows a user's photo albums as a grid, loading each album's images from device storage on a
 * background task. Album names come from a comma-separated configuration value stored under the
 * user's album key; blank entries are dropped and the student images entry is always added last,
 * and it is the only entry when the record or its value is missing. displayAlbumsInGrid fills
 * userSpecificGallery with bitmaps per album, then on the UI thread builds a list of image uris
 * for each album, sized by that album's bitmap count, and sets GalleryListAdapter on the grid.
 * Tapping a tile opens AlbumImages for normal albums or ImagesGridView for student images.
 */
package com.eldator.topschool.menu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.gallery.AlbumImages;
import com.eldator.topschool.gallery.ImagesGridView;
import com.eldator.topschool.listadapter.GalleryListAdapter;
import com.eldator.topschool.listadapter.GalleryViewDisplayAdapter;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GalleryMainDisplay extends Fragment {

	/**
	 * Album name to the bitmaps loaded for it; written by doInBackground and read by onPostExecute
	 * only for each album's count.
	 */
	HashMap<String, ArrayList<Bitmap>> userSpecificGallery;
	/**
	 * Reassigned for every album in the loop, so after the task it holds only the last album's
	 * bitmaps.
	 */
	ArrayList<Bitmap> imageUrlsList;
	ImageView loadImage;
	Gallery imagegallery;
	GridView galleryGridView;
	HashMap<String, HashMap<String, ArrayList<Bitmap>>> usergalleryAlbumHashmap;
	ArrayList<String> albumnames;
	GalleryListAdapter galleryAdapter;
	GalleryViewDisplayAdapter galleryViewAdapter;
	String userId;
	String imagUrl = "http://app.schoolportal.example/images/logo.png";
	TopSchoolToast schoolToast;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View gallery_Liner = inflater
				.inflate(R.layout.gallery_view_layout, null);
		loadImage = (ImageView) gallery_Liner
				.findViewById(R.id.load_imageview);
		galleryGridView = (GridView) gallery_Liner
				.findViewById(R.id.gallery_gridview);
		
		imageUrlsList = new ArrayList<Bitmap>();
		schoolToast = new TopSchoolToast(getActivity());
        userSpecificGallery = new HashMap<String, ArrayList<Bitmap>>();
        getActivity().setTitle("Albums Details");
		setHasOptionsMenu(true);

		try {
			// This screen reads the key "UserID"; if the arguments are missing the exception is
			// printed and userId stays null, so the key below starts with "null_".
			userId = getArguments().getString("UserID");
		} catch (Exception e) {
			e.printStackTrace();
		}

		ConfigHelper confighelper = new ConfigHelper(getActivity());
		ConfigBean albumsName = confighelper.fetchRecordsByProperty(userId+ "_"+Constants.ALBUM_DETAILS_BY_USER);

		if (albumsName != null) {
		if(albumsName.getValue()!=null){
			
		
		try {
			String stralbumsName = albumsName.getValue();
			// For a value "Sports,,Trip," split yields ["Sports", "", "Trip"] because Java drops
			// trailing empty strings; the empty entry is skipped, and adding the student images
			// entry gives three albums.
			String albumName[] = stralbumsName.split(",");
			albumnames = new ArrayList<String>();
			for (int i = 0; i < albumName.length; i++) {
				if (!albumName[i].isEmpty()) {
					albumnames.add(albumName[i]);
				}
			}
			// Added after the configured albums, so the student images tile is always last in the
			// grid.
			albumnames.add(Constants.STUDENT_IMAGES);
			// The user name from this lookup becomes the prefix of every storage path the task
			// reads.
			String storagePath = Utility.getUserNameFromUserid(getActivity(),
					userId);
			new displayAlbumsInGrid(storagePath,albumnames).execute();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		}else{
			albumnames = new ArrayList<String>();
			albumnames.add(Constants.STUDENT_IMAGES);
			String storagePath = Utility.getUserNameFromUserid(getActivity(),
					userId);
			new displayAlbumsInGrid(storagePath,albumnames).execute();
		}
		} else {
			albumnames = new ArrayList<String>();
			albumnames.add(Constants.STUDENT_IMAGES);
			String storagePath = Utility.getUserNameFromUserid(getActivity(),
					userId);
			new displayAlbumsInGrid(storagePath,albumnames).execute();

		}
		

		galleryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String albumName = (String) parent.getItemAtPosition(position);
				// The two screens receive the user id under different keys, "UserId" for
				// AlbumImages and "UserID" for ImagesGridView.
				if (!albumName.equals(Constants.STUDENT_IMAGES)) {
					Intent intent = new Intent(getActivity(), AlbumImages.class);
					intent.putExtra("UserId", userId);
					intent.putExtra("AlbumName", albumName);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(),ImagesGridView.class);
					intent.putExtra("UserID", userId);
					intent.putExtra("AlbumName", albumName);
					startActivity(intent);
				}
			}
		});

		return gallery_Liner;
	}
	 private class displayAlbumsInGrid extends AsyncTask<String, Void, String> {
		 
	    	private ProgressDialog dialog;
	    	private String userName;
	    	ArrayList<String> albumNames;
	    	
	    	displayAlbumsInGrid(String str ,  ArrayList<String> albums ){
	    		this.userName = str;
	    		this.albumNames = albums;
	    	}
	    	
	        @Override
	        protected void onPreExecute(){
	            super.onPreExecute();
	            // setContentView is called after show so the spinner layout replaces the default
	            // content; the dialog cannot be cancelled, so the user waits until onPostExecute
	            // dismisses it.
	            dialog = new ProgressDialog(getActivity());
	            dialog.show();
				dialog.setContentView(R.layout.dialog_spinner_layout);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
	        }
	        @Override
			protected String doInBackground(String... params) {
	        	for (int i = 0; i < albumnames.size(); i++) {
    					try {
    						
    						imageUrlsList = new ArrayList<Bitmap>();
							// A normal album is read from "<user name> Albums/<album>", for
							// example "u1 Albums/Sports".
							String storagepath =userName + " Albums/" + albumnames.get(i);
							imageUrlsList =  Utility.getAlbumImagesFromSdcard(storagepath,userId);
								if(albumnames.get(i)!=Constants.STUDENT_IMAGES){
									userSpecificGallery.put(albumnames.get(i), imageUrlsList);
								}else{
	    								// Student images are read from "<user name> Images"
	    								// instead, for example "u1 Images", and that result
	    								// overwrites the list read from the album path above.
	    								String storagesPath =userName + " Images";
	    								imageUrlsList =  Utility.getAlbumImagesFromSdcard(storagesPath,userId);
	    								userSpecificGallery.put(albumnames.get(i), imageUrlsList);
	    							}
						} catch (Exception e) {
							e.printStackTrace();
						}
    			}
				
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if(dialog.isShowing()){
					dialog.dismiss();
				}
							if (imagegallery != null) {
								imagegallery.setVisibility(View.GONE);
							}
							loadImage.setVisibility(View.GONE);
							galleryGridView.setVisibility(View.VISIBLE);
							// Each album is listed with the file uris of the images read for it.
							HashMap<String, ArrayList<String>> albumImages = new HashMap<String, ArrayList<String>>();
							for (int i = 0; i < albumNames.size(); i++) {
								// Only the bitmap count of each album is used here: an album with
								// 4 loaded bitmaps asks for 4 uris, and the returned array is
								// copied into a new ArrayList.
								albumImages.put(albumNames.get(i), new ArrayList<String>(Arrays.asList(Utility.getSDCardImagesUrl(getActivity(), userId, userSpecificGallery.get(albumNames.get(i)).size(), albumNames.get(i)))));
							}
							// The adapter gets albumNames in list order together with the uri
							// lists keyed by album name.
							galleryAdapter = new GalleryListAdapter(getActivity(), albumNames, albumImages, userId);
							galleryGridView.setAdapter(galleryAdapter);

	}
}

	/**
	 * Shows the grid again with the adapter built by the task; if the task has not finished,
	 * galleryAdapter is still null and the grid is left without an adapter.
	 */
	public void getGridDisplay() {

		if (imagegallery != null) {
			imagegallery.setVisibility(View.GONE);
		}
		loadImage.setVisibility(View.GONE);
		galleryGridView.setVisibility(View.VISIBLE);
		galleryGridView.setAdapter(galleryAdapter);

	}

}
