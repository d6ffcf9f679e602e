/*
 * Shows one album's images in a grid. It reads the URL list, album name and user id from its
 * arguments and compares the URL count with a count stored in the config table. When the counts
 * match, it uses local card paths instead, but only if every one of them exists. A "0" count just
 * shows a toast, and the attachment album (count "-1000") is shown as given. Any other mismatch
 * starts UpdateGalleryDetails, which fetches the missing range and merges it into imageUrls. It
 * then saves the new URLs to the config table and rebuilds the adapter. Tapping a cell hands the
 * position and the current imageUrls to the inherited startImagePagerActivity.
 */
package com.eldator.topschool.asynchronus.gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ImageGridFragment extends AbsListViewBaseFragment{


	public static final int INDEX = 1;

	/**
	 * Replaced after a merge or a local-path swap. The adapter and the click listener read the
	 * field each time they run, so they always see the latest array.
	 */
	String[] imageUrls;
	String albumName;
	String userId;
	ConfigBean albumBean;
	String imageURL;
	ConfigHelper configHelper;
	ConfigBean albumIdBean;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This fragment adds no items to the host's options menu.
		setHasOptionsMenu(false);
	}

	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		
	      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	      // Only a grant of the first requested permission is logged; an empty result array, as
	      // after a cancelled request, does nothing.
	      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	          Log.v("TAG", "Permission: " + permissions[0] + "was " + grantResults[0]);
	      }
	  }
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fr_image_grid, container, false);
		listView = (GridView) rootView.findViewById(R.id.grid);
		
		  try{
			Bundle argument = getArguments();
			imageUrls = argument.getStringArray("AlbumImageList");
			albumName = argument.getString("AlbumName");
			userId = argument.getString("UserId");
			
		   
		      configHelper = new ConfigHelper(getActivity());
		      albumIdBean = new ConfigBean();
			  // The count source depends on the album. Student images use userId_ + the
			  // image-count constant. Attachments use the fixed "-1000". Named albums use
			  // userId_album_ + the album count constant, and their album id is read from
			  // "userId_WITH ALBUM ID_album".
			  if(Constants.STUDENT_IMAGES.equals(albumName)){
					albumBean = new ConfigBean();
					albumBean = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_IMAGE_COUNT);
				} else if (Constants.ATTACHMENT_IMAGES.equals(albumName)){
					albumBean = new ConfigBean();
				    albumBean.setValue("-1000");//for attachment id is -1000
				} else{
					albumIdBean = configHelper.fetchRecordsByProprtyType(userId+"_WITH ALBUM ID_"+albumName);
					albumBean = new ConfigBean();
					albumBean = configHelper.fetchRecordsByProprtyType(userId+"_"+albumName+"_"+Constants.GALLERY_ALBUM_IMAGES_COUNT);
				}
			   
			   // A null stored value throws here, and so does a non-numeric one in parseInt below.
			   // Either way the catch skips all grid setup, but the click listener below is still
			   // attached.
			   if(albumBean.getValue().equals("0")){
				    Toast.makeText(getActivity(), "Album Does not contain any images", Toast.LENGTH_LONG).show();
			   }
			   else if(-1000 == Integer.parseInt(albumBean.getValue()))
		      {
				  ((GridView) listView).setAdapter(new ImageAdapter(albumName));
				 
				  
				  
		      } else if(imageUrls.length !=Integer.parseInt(albumBean.getValue())){
			    
			     // Worked values: stored 3 with 5 URLs gives start 0 and limit 3. Stored 10 with 4
			     // URLs gives start 4 and limit 6, which requests only the six images not yet
			     // held.
			     int start,limit;
			     
			     if(Integer.parseInt(albumBean.getValue()) < imageUrls.length){
					    start = 0;
					    limit = Integer.parseInt(albumBean.getValue());
				 } else{
					    limit =  Integer.parseInt(albumBean.getValue())- imageUrls.length;
					    start =  imageUrls.length;
				 }
			     // albumIdBean keeps its empty new value for student images; the album id is only
			     // fetched for named albums.
			     new UpdateGalleryDetails(getActivity(), userId,albumName,albumIdBean.getValue(), start, limit,Integer.parseInt(albumBean.getValue())).execute();
			     
			 } else if(imageUrls.length == Integer.parseInt(albumBean.getValue())){
				 boolean isDirty=false;
				    String[] sdCardImages;
				    // One local path is asked for per held URL. A single null entry keeps the
				    // server URLs for the whole grid, so local and server paths are never mixed.
				    sdCardImages = Utility.getSDCardImagesUrl(getActivity(), userId, imageUrls.length,albumName);
				    for(int i=0; i< sdCardImages.length; i++){
				    	if(sdCardImages[i]==null){
				    		isDirty =true;
				    	}
				    }
				    if(isDirty==false)
				    imageUrls = sdCardImages;
				    ((GridView) listView).setAdapter(new ImageAdapter(albumName));
			 }
		
		} 
	 catch(Exception e){
		e.printStackTrace();
	 }
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startImagePagerActivity(position,imageUrls);
			}
		});

		return rootView;
	}
	
	   /**
	    * Returns a new array with A's elements followed by B's, for example {a,b} and {c} give
	    * {a,b,c}. A null argument throws.
	    */
	   public static final String[] concat(String[] A, String[] B) {
		    String[] C = new String[A.length+B.length];
		    System.arraycopy(A, 0, C, 0, A.length);
		    System.arraycopy(B, 0, C, A.length, B.length);
		    return C;
		}


	public class ImageAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		String albumName;

		/**
		 * Stores the user's base image URL in the outer imageURL field when the adapter is built.
		 */
		ImageAdapter(String albumName) {
			inflater = LayoutInflater.from(getActivity());
			this.albumName = albumName;
			imageURL = Utility.createDynamicURL(getActivity(), userId);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public Object getItem(int position) {
			return imageUrls[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycled cells reuse the ViewHolder stored in the view tag, so the child lookup runs
		 * only for newly inflated cells.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			final ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			return convertView;
		}
	}
	
	
	
	
	/**
	 * Fetches one range of album images off the main thread. On completion it merges them into the
	 * fragment's imageUrls, saves them to the config table and resets the grid adapter.
	 */
	private class UpdateGalleryDetails extends AsyncTask<String, Void, String>{
		
		ProgressDialog dialog;
		Context mContext;
		String userId;
		String albumName;
		String albumId;
		int startPoint;
		int limit;
		String imageAccessUrl;
		WebServiceComunicator webCommunicator;
		String response[];
		String sId;
		int albumImageCount;
		
		UpdateGalleryDetails(Context mContext, String userId,String albumName,String albumId, int startPoint, int limit,int albumImageCount){
			this.imageAccessUrl ="";
			this.albumImageCount =0;
			this.mContext = mContext;
			this.userId = userId;
			this.albumName = albumName;
			this.albumId = albumId;
			this.startPoint = startPoint;
			this.limit = limit;
			this.albumImageCount = albumImageCount;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			webCommunicator = new WebServiceComunicator(mContext);
			sId = Utility.getSchoolIdDetails(mContext, userId);
			imageAccessUrl = Utility.createDynamicURL(mContext, userId);
			dialog = new ProgressDialog(getActivity());
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.gallery_default_spinner);
			
		}

		@Override
		protected String doInBackground(String... params) {
			
			// Student images use the plain image endpoint; every other album uses the album
			// endpoint with albumId.
			if(Constants.STUDENT_IMAGES.equals(albumName)){
			    response = webCommunicator.getNewExtendedImageUrls(mContext, userId, sId, startPoint, limit);
			} else{
				response = webCommunicator.getNewExtendedAlbumImageUrls(mContext, userId, albumId, sId, startPoint, limit);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			try{
			
				// An empty response skips merging and saving, but the adapter is still reset. A
				// null response throws into the catch, which leaves the grid as it was.
				if(response.length!=0){
					imageUrls = concat(imageUrls,response);
					// Duplicates are removed through a HashSet, which keeps no order, so after a
					// merge the grid order need not match the server's order.
					Set set = new HashSet(Arrays.asList(imageUrls));
					imageUrls = (String[]) set.toArray(new String[0]);
					ConfigBean bean = new ConfigBean();
					ConfigHelper  imageHelper = new ConfigHelper(mContext);
			    	ArrayList<ConfigBean> list;
			    	if(Constants.STUDENT_IMAGES.equals(albumName)){
			    		
				    	// When rows already exist, each key is prefixed with response.length + i.
				    	// For example, with 3 new URLs the keys start "3Image_Url", "4Image_Url"
				    	// and so on. On first save the prefix is just i. In that case one bean
				    	// object is reused for every insert.
				    	list = imageHelper.fetchAllRecordsFromPropertType(userId+"_"+ Constants.GALLERY_INFO);
				     	if(list !=null && list.size() !=0){
				     		for(int i=0; i<response.length;i++){
				     			  ConfigBean beans = new ConfigBean();
				     			  beans.setProperty((response.length+i)+ "Image_Url"+userId+imageAccessUrl+response[i]);
				     			  beans.setValue(response[i]);
				     			  beans.setPropertyType(userId+"_"+Constants.GALLERY_INFO);
				     			  imageHelper.addConfiguration(beans);
				     		}
				     		
				     	} else{
				     		for(int i=0; i<response.length;i++){
				     			  bean.setProperty(i + "Image_Url"+userId+imageAccessUrl+response[i]);
				     			  bean.setValue(response[i]);
				     			  bean.setPropertyType(userId+"_"+Constants.GALLERY_INFO);
				     			  imageHelper.addConfiguration(bean);
				     		}
				     	}
			    	}
				    	else{
				    		
				    	// Named albums keep all of their URLs as one comma-joined string stored
				    	// under userId_albumName.
				    	ConfigBean imageRecord = new ConfigBean();
			    		imageRecord = imageHelper.fetchRecordsByProprtyType(userId+"_"+albumName);
			    		String imageWithAlbum = "";
			    		if(imageRecord.getValue() !=null){
			    			
			    			// If the merged list is now longer than the expected count, the saved
			    			// string is rebuilt from this response alone. Otherwise the new URLs
			    			// are appended to the stored string. For example, with an expected 5
			    			// and a merged 7, the string holds just the new batch followed by
			    			// commas.
			    			if(albumImageCount < imageUrls.length){
			    				imageWithAlbum = "";
			    			} else {
			    				imageWithAlbum = imageRecord.getValue();
			    			}
			    			for(int i=0; i<response.length;i++){
				    			imageWithAlbum = (imageWithAlbum + response[i]+",");
				     		}
				    		ConfigBean beans = new ConfigBean();
			    			beans.setProperty(userId+"_"+albumName);
			    		    beans.setValue(imageWithAlbum);
			    			beans.setPropertyType(userId+"_"+albumName);
			    			imageHelper.addConfiguration(beans);
			    			
			    		} else if(imageRecord.getValue() ==null){
			    			for(int i=0; i<response.length;i++){
				     			  imageWithAlbum = (imageWithAlbum + response[i]+",");
				     		}
				    		ConfigBean beans = new ConfigBean();
			    			beans.setProperty(userId+"_"+albumName);
			    		    beans.setValue(imageWithAlbum);
			    			beans.setPropertyType(userId+"_"+albumName);
			    			imageHelper.addConfiguration(beans);
			    		}
			    		
			    		
			    	}
			    	dialog.dismiss();
				}
				((GridView) listView).setAdapter(new ImageAdapter(albumName));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	}
	/**
	 * The per-cell view cache stored in each grid cell's tag by getView.
	 */
	static class ViewHolder {
		ImageView imageView;
		ProgressBar progressBar;
	}

}
