/*
 * Shows a user's saved images in a multi-select grid and grows that set page by page from a web
 * service. onCreate loads the bitmaps saved on the SD card for the user and publishes the same
 * list to TopSchoolAppContext for GalleryViewScreen. It also wires the share, delete, tap and
 * scroll handlers. When the scroll listener asks for more, a chain of AsyncTasks runs: re-read the
 * card, compare it with the stored image count, fetch the image names for the page, turn them into
 * URLs, download, save to the card, then rebuild the grid adapter from the card. The activity
 * fields imagecount, userId, userName, progressLayout and adapter are shared by every task in that
 * chain.
 */
package com.eldator.topschool.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.listadapter.GalleryListAdapter;
import com.eldator.utility.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ImagesGridView extends AppCompatActivity {
	
	
	ArrayList<String> list ;
	ArrayList<Bitmap> imagepathList;
	GridView imageDisplayGrid;
	AlbumGridImagesAdapter adapter;
	/**
	 * imagecount holds the stored total for this user as text; it starts as "0" so later parsing
	 * has a number when no config record exists.
	 */
	String userId,imagecount="0";
	ConfigHelper configHelper;
	GalleryListAdapter gla;
	String userName,strURLKey="";
	ArrayList<Bitmap> selectlist;
	ImageView imagview;
	SparseBooleanArray imageList;
	LinearLayout progressLayout;
	int pageIndex=0;
	HashMap<String, ArrayList<Bitmap>> userspecificImagesDetails;
	TextView swpietoload;
	ConfigBean schoolURLKey,configbean;
	AlbumDetailBean imagebeanl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.album_images_grid_display_layout);
		imageDisplayGrid = (GridView) findViewById(R.id.album_images_gridview);
		progressLayout=(LinearLayout) findViewById(R.id.linlaProgressBar);
		imagview=(ImageView) findViewById(R.id.image_slid);
		swpietoload=(TextView) findViewById(R.id.swipe_load);
		progressLayout.setVisibility(View.GONE);
		configHelper = new ConfigHelper(getApplicationContext());
		selectlist=new ArrayList<Bitmap>();
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
		setTitle("Student Images");
		Intent in=getIntent();

		// Any failure reading the user ID or the stored count is only logged, and the defaults
		// above stay in place unless imagecount was already assigned.
		try {
			userId = in.getStringExtra("UserID");
			ConfigBean bean=	configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_IMAGE_COUNT);
			configbean=bean;
			if(bean!=null){
				imagecount=bean.getValue();
			// Integer division of the stored count by the page limit, e.g. a count of 23 with a
			// limit of 10 gives 2.
			pageIndex=Integer.parseInt(bean.getValue())/Integer.parseInt(Constants.GALLERY_IMAGES_LIMIT);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		userName=Utility.getUserNameFromUserid(getApplicationContext(), userId);
		// Bitmaps are read from the folder named after the user with " Images" appended, filtered
		// by this user ID.
		imagepathList = Utility.getFromSdcard(userName+" Images",userId);
		Utility.getSchoolnameByUserId(getApplicationContext(),userId);
		configHelper=new ConfigHelper(this);
		schoolURLKey=configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.SCHOOL_URL_KEY_INFO);
		strURLKey=schoolURLKey.getValue();
		Utility.sendAnalytics(getApplicationContext(),"Image View Screen", strURLKey+"_"+"Images Screen", "Images Display", "Images View");


		// With a null or empty list no adapter is built, so the grid starts with zero items, and
		// the scroll listener's empty-grid branch then requests the first page.
		try {
			if(imagepathList!=null && imagepathList.size()!=0){
				adapter=new AlbumGridImagesAdapter(getApplicationContext(), imagepathList);
			}
		} catch (Exception e) {
			adapter=new AlbumGridImagesAdapter(getApplicationContext(), imagepathList);
		}
		((TopSchoolAppContext)getApplicationContext()).setSdCardBitMapList(imagepathList) ;
		imageDisplayGrid.setAdapter(adapter);
		// Long-pressing starts an action mode with gallary_menu. The GridView tracks the checked
		// items for the title, and the adapter keeps its own selection that share and delete read.
		imageDisplayGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
		imageDisplayGrid.setMultiChoiceModeListener(new GridView.MultiChoiceModeListener() {

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				// Runs whenever the action mode ends, including after share and delete call
				// mode.finish(), so the adapter's selection never outlives the mode.
				adapter.removeSelection();

			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				MenuInflater inflater = mode.getMenuInflater();
				inflater.inflate(R.menu.gallary_menu, menu);
				return true;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, android.view.MenuItem item) {
				int id = item.getItemId();

				switch (id) {
				case R.id.share:

					SparseBooleanArray selected = adapter.getSelectedIds();
					ArrayList<Uri> imageUris = new ArrayList<Uri>();
					// Walks the selection from the highest key down; each selected image is written
					// to the cache as a PNG and shared through the file provider.
					for (int i = (selected.size() - 1); i >= 0; i--) {
						if (selected.valueAt(i)) {
							// The file name is built from the grid position, e.g. position 3 gives
							// share_image_3.png, so sharing the same position again reuses that
							// cache file name.
							File imageFile = new File(getCacheDir(), "share_image_" + selected.keyAt(i) + ".png");
							Utility.saveBitmap(getCacheDir(), imageFile.getName(), (Bitmap) adapter.getItem(selected.keyAt(i)));
							// The authority is the package name plus ".provider";
							// FileProvider.getUriForFile needs a provider with this authority that
							// covers the cache directory.
							imageUris.add(FileProvider.getUriForFile(ImagesGridView.this, getPackageName() + ".provider", imageFile));
						}
					}

					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Image");
					shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
					// The read grant lets the receiving app open the content URIs without storage
					// permission.
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

					shareIntent.setType("image/png");

					startActivity(Intent.createChooser(shareIntent, "Share Using"));
					mode.finish();
					return true;	
				case R.id.delete_image:

					SparseBooleanArray selected1 = adapter.getSelectedIds();
					// Walking from the highest key down keeps each remaining key valid, e.g.
					// removing position 5 first leaves position 2 still pointing at the same
					// bitmap.
					for (int i = (selected1.size() - 1); i >= 0; i--) {
						if (selected1.valueAt(i)) {
							Object selecteditem = adapter.getItem(selected1.keyAt(i));
							adapter.remove(selecteditem);
						}
					}
					mode.finish();
					return true;	

				default:
					return false;
				}
			}


			@Override
			public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
					boolean checked) {
				// getCheckedItemCount already includes this change, so the title shows the new
				// total.
				mode.setTitle(imageDisplayGrid.getCheckedItemCount() + " Selected");
				adapter.toggleSelection(position);	
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Returning false tells the framework the menu needs no refresh.
				return false;
			}
		});

		imageDisplayGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Opens the pager at the tapped position; CALL_FROM_IMAGES makes it read the list
				// stored in the app context above.
				Intent view=new Intent(ImagesGridView.this, GalleryViewScreen.class);
				view.putExtra("UserId",userId);
				view.putExtra("Id", position);
				view.putExtra("CallType", Constants.CALL_FROM_IMAGES);
				startActivity(view);
			}
		});

		// With the no-argument constructor the first page passed to onLoadMore is 1, because
		// currentPage is reset to startingPageIndex 0 before adding one.
		imageDisplayGrid.setOnScrollListener(new EndlessScrollListener() {

			@Override
			public void onLoadMore(int page, int totalItemsCount) {

				// Triggered only when new data needs to be appended to the list
				new fetchImagesFromSDCard(page).execute();

			}
		});


	}

	private void SlideShow() {
		try {
			if(getApplicationContext()!=null){
				// An empty list makes nextInt throw, and the catch only logs it.
				int size=imagepathList.size();
				int nextInt=new Random().nextInt(size);
				imagview.setImageBitmap(imagepathList.get(nextInt));
				Animation animation=AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
				imagview.startAnimation(animation);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Re-reads the card off the main thread, then decides whether the server may hold more images
	 * than are stored locally.
	 */
	private class fetchImagesFromSDCard extends AsyncTask<Void , Void, Void>{

		/**
		 * This list shadows the activity's field, so re-reading here does not change the
		 * activity's own list.
		 */
		ArrayList<Bitmap> imagepathList;
		int page;

		fetchImagesFromSDCard(int page){
			this.page=page;
		}

		@Override
		protected Void doInBackground(Void... params) {
			imagepathList = Utility.getFromSdcard(userName+" Images",userId);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressLayout.setVisibility(View.VISIBLE);
			// E.g. a stored count of "12" with 8 bitmaps on the card gives 12 > 8, so names for
			// this page are fetched; with 12 or more on the card the spinner and the swipe hint
			// are hidden.
			if(Integer.parseInt(imagecount)>imagepathList.size()){
				new getImageNamesFromServer(getApplicationContext(), userId,page,Integer.parseInt(imagecount)).execute();

			}else{
				swpietoload.setVisibility(View.GONE);
				progressLayout.setVisibility(View.GONE);
			}
		}


	}

	/**
	 * Asks the web service for the image names of one page, then hands full URLs to the
	 * downloader.
	 */
	private class getImageNamesFromServer extends AsyncTask<String , Void, String>{
		Context mContext;
		WebServiceComunicator wbsCommunicator;
		int  pageNo=0;
		String sid;
		String userid;
		int imageCount;
		ArrayList<String>imageNameList;
		public getImageNamesFromServer(Context mContext,String studentId,int pageIndex,int imagecount) {
			this.pageNo=pageIndex;
			this.mContext=mContext;
			userid = userId;
			this.imageCount =imagecount;
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The school ID is looked up on the main thread before the background call needs it.
			sid=Utility.getSchoolIdDetails(getApplicationContext(),userid);
			wbsCommunicator	=new WebServiceComunicator(mContext);
			// For a stored count of 5 or fewer, the requested page is one below the listener's
			// page, e.g. page 1 becomes page 0.
			if(imageCount<=5){
				pageNo-=1;
			}

		}
		@Override
		protected String doInBackground(String... params) {
			try {

				// A failure is only logged and leaves imageNameList null, which onPostExecute
				// treats as no result by hiding the spinner.
				imageNameList=wbsCommunicator.getExtendedImageUrls(mContext , userid, sid,pageNo);

			} catch (Exception e) {
				e.printStackTrace();
			}


			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if(imageNameList!=null){
				try {

					ArrayList<String>list=new ArrayList<String>();
					String outputUrl="";
					// Each name is appended directly to the per-user base URL, with no separator
					// added here.
					String baseurl=Utility.createDynamicURL(getApplicationContext(),userId);
					for(int i=0;i<imageNameList.size();i++){
						outputUrl=baseurl+imageNameList.get(i);
						list.add(outputUrl);
					}
					new getMoreImagesFromServer(getApplicationContext(), userid,list).execute();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				progressLayout.setVisibility(View.GONE);
			}

		}

	}

	private class getMoreImagesFromServer extends AsyncTask<String , Void, String>{

		ArrayList<GalleryNameBean> moreImages=null;
		Context mContext;
		WebServiceComunicator webServiceCommunicator;
		String accessUrl="",userId;
		ArrayList<String>imageurlList=new ArrayList<String>();
		getMoreImagesFromServer(Context context, String userId, ArrayList<String> imageurlList) {
			this.mContext=context;
			this.userId=userId;
			this.imageurlList=imageurlList;
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The swipe hint is hidden for the whole download and shown again in onPostExecute.
			swpietoload.setVisibility(View.GONE);
			webServiceCommunicator=new WebServiceComunicator(mContext);
		}
		@Override
		protected String doInBackground(String... params) {
			try {
				moreImages = webServiceCommunicator.downloadImagesFromServer(getApplicationContext(),userId,imageurlList);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The hint is restored and the spinner hidden whether or not the download returned
			// anything; a null result ends the chain here.
			swpietoload.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.GONE);
			if(moreImages!=null){
				if(moreImages!=null){
					try {
						// Saving to the SD card runs asynchronously; the grid is refreshed from
						// the card once the save completes.
						new getImagesfromsdcard(getApplicationContext(),moreImages,userId).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}

					}

			}

		}

	}

	/**
	 * Writes the downloaded images to the card on a background thread, then reloads the user's
	 * whole folder into a new grid adapter.
	 */
	private class getImagesfromsdcard extends AsyncTask<String , Void, String>{
		Context mContext;
		String userId;
		ArrayList<GalleryNameBean> moreImages=null;
		AlbumGridImagesAdapter aapter;
		GridView imageDisplayGrid;
		public getImagesfromsdcard(Context mContext,ArrayList<GalleryNameBean> moreImages,String userId) {

			this.mContext=mContext;
			this.moreImages=moreImages;
			this.userId=userId;
		}


		@Override
		protected String doInBackground(String... params) {

			Utility.saveImagesInSdCard(getApplicationContext(),moreImages,userId);

			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(getApplicationContext()!=null){
				String username=Utility.getUserNameFromUserid(getApplicationContext(),userId);
				// Every image for the user is reloaded, not only the new page, so the grid shows
				// the full folder in one list.
				ArrayList<Bitmap> imagepathList = Utility.getFromSdcard(username+" Images",userId);
				if(imagepathList!=null){
					// Replacing the activity's adapter field makes share, delete and selection act
					// on the new list. The larger item count also lets EndlessScrollListener clear
					// its loading flag on the next scroll callback.
					adapter = new AlbumGridImagesAdapter(getApplicationContext(), imagepathList);
					ImagesGridView.this.imageDisplayGrid.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					adapter.notifyDataSetInvalidated();
				}
			}
		}

	}

	/**
	 * Turns scroll callbacks into page requests: it remembers the item count after each load,
	 * waits for the count to grow, then asks for the next page when the user nears the end.
	 * Subclasses supply onLoadMore.
	 */
	public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
		// The minimum number of items to have below your current scroll position
		// before loading more.
		private int visibleThreshold = 5;
		// The current offset index of data you have loaded
		private int currentPage = -1;
		// The total number of items in the dataset after the last load
		private int previousTotalItemCount = 0;
		// True if we are still waiting for the last set of data to load.
		private boolean loading = true;
		// Sets the starting page index
		private int startingPageIndex = 0;
		private int currentScrollState;
		// True once a load has been requested for the current empty grid.
		private boolean emptyLoadRequested = false;

		public EndlessScrollListener() {
		}

		public EndlessScrollListener(int visibleThreshold) {
			this.visibleThreshold = visibleThreshold;
		}

		public EndlessScrollListener(int visibleThreshold, int startPage) {
			this.visibleThreshold = visibleThreshold;
			this.startingPageIndex = startPage;
			this.currentPage = startPage;
		}

		// This happens many times a second during a scroll, so be wary of the code you place here.
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// If the total item count has dropped, assume the
			// list is invalidated and should be reset back to initial state
			if (totalItemCount < previousTotalItemCount) {
				this.currentPage = this.startingPageIndex;
				this.previousTotalItemCount = totalItemCount;
				if (totalItemCount == 0) { this.loading = true; }
			}
			// An empty list triggers loading of the first page
			if (totalItemCount ==0) {
				this.currentPage = this.startingPageIndex;
				// While the grid is empty, the expected total comes from the stored image count,
				// so loading stays set until the grid holds at least that many items, e.g. a count
				// of "12" needs 12 items.
				this.previousTotalItemCount = Integer.parseInt(imagecount);
				// Only one fetch task is started while the grid stays empty.
				if (!emptyLoadRequested) {
					emptyLoadRequested = true;
					onLoadMore(currentPage + 1, totalItemCount);
				}
				this.loading = true;
			} else {
				// Any non-empty grid re-arms the guard, so a later drop to zero can request a page
				// again.
				emptyLoadRequested = false;
			}
			// If it's still loading and the dataset count has grown, the load
			// has finished: update the current page number and total item count.
			if (loading && (totalItemCount >= previousTotalItemCount)) {
				loading = false;
				previousTotalItemCount = totalItemCount;
				// E.g. the count grows from 0 to 10 while loading, so previousTotalItemCount
				// becomes 10 and currentPage moves from 0 to 1.
				currentPage++;
			}

			// If it isn't currently loading, we check to see if we have breached
			// the visibleThreshold and need to reload more data.
			// If we do need to reload some more data, we execute onLoadMore to fetch the data.
			if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
				// E.g. 20 items with 8 visible and the first visible at 7 gives 20 - 8 = 12 <= 7 +
				// 5, so the next page is requested.
				onLoadMore(currentPage + 1, totalItemCount);
				loading = true;
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// The latest scroll state is kept each time the user starts, flings or stops
			// scrolling.
			this.currentScrollState = scrollState;
			this.isScrollCompleted();
		}

		private void isScrollCompleted() {
			int visibleThreshold = this.visibleThreshold;
		}
		// Defines the process for actually loading more data based on page
		public abstract void onLoadMore(int page, int totalItemsCount);
	}




}
