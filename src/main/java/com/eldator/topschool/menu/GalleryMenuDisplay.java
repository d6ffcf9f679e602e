/*
 * Builds a gallery menu for one user, whose id comes from the fragment arguments, with one entry
 * for loose images and one for albums. On creation it checks for the user's image folder on
 * external storage. If the folder exists, it previews up to four stored bitmaps; otherwise it
 * shows a placeholder image and a button. Tapping the images entry when that folder is missing
 * gets image URLs from the config table, or from the server when the table has none, then
 * downloads and saves them through chained AsyncTasks. Tapping the albums entry opens
 * GalleryMainDisplay if the album folder exists; otherwise it builds per-album URL lists,
 * downloads and saves each album, and then opens that fragment.
 */
package com.eldator.topschool.menu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.GoogleAnalytics;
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

public class GalleryMenuDisplay extends Fragment
{

	/**
	 * Read from the "USER_ID" argument and used to build config property types and to look up the
	 * user name for folder paths; stays null if the arguments cannot be read, because that failure
	 * is only logged.
	 */
	private String userId;
	View includeView;
	private Animation iconAnim;
	private LinearLayout imageLayout;
	private LinearLayout galleryLayout;
	ImageView imageOne;
	ImageView imagetwo;
	ImageView imageThree;
	ImageView imageFour;
	TextView imageTitle;
	ImageView defaultImageview;
	Button imageButton;
	ConfigHelper configHelper;
	/**
	 * Folder for the user's loose images, built as <external storage>/Topschool_Images/<user name>
	 * Images; a user name X gives .../Topschool_Images/X Images.
	 */
	File myDir = null;

	private HashMap<String, ArrayList<Bitmap>> userSpecifichashmap;
	private HashMap<String, HashMap<String, ArrayList<Bitmap>>> userSpecificAlbumList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.gallery_view_option_layout, null);
		imageLayout = (LinearLayout) view.findViewById(R.id.gallery_view_images_layout);
		galleryLayout = (LinearLayout) view.findViewById(R.id.gallery_album_view_layou);
		imageOne = (ImageView) view.findViewById(R.id.album_image_one);
		imagetwo = (ImageView) view.findViewById(R.id.album_image_two);
		imageThree = (ImageView) view.findViewById(R.id.album_image_three);
		imageFour = (ImageView) view.findViewById(R.id.album_image_four);
		imageTitle = (TextView) view.findViewById(R.id.album_name_details);
		defaultImageview = (ImageView) view.findViewById(R.id.default_imageview);
		imageButton = (Button) view.findViewById(R.id.gallery_images_button);
		includeView = (View) view.findViewById(R.id.image_grid_display_layout);

		iconAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate);

		getActivity().setTitle("Gallery");

		try
		{
			userId = getArguments().getString("USER_ID");
		} catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			String userName = Utility.getUserNameFromUserid(getActivity(), userId);
			String root = Environment.getExternalStorageDirectory().toString();
			myDir = new File(root + "/Topschool_Images/" + userName + " Images");

			// An existing folder is taken to mean images were downloaded before, so the download
			// button and placeholder are hidden.
			if(myDir.exists())
			{
				imageButton.setVisibility(View.GONE);
				defaultImageview.setVisibility(View.GONE);

				ArrayList<Bitmap> bitmap = Utility.getFromSdcard(userName + " Images", userId);

				if(bitmap.size() != 0 && bitmap != null)
				{
					try
					{
						// Fills the first min(size, 4) image views in order; for example, 3
						// bitmaps fill views one to three and the fourth view keeps whatever its
						// layout set.
						if(4 <= bitmap.size())
						{
							imageOne.setImageBitmap(bitmap.get(0));
							imagetwo.setImageBitmap(bitmap.get(1));
							imageThree.setImageBitmap(bitmap.get(2));
							imageFour.setImageBitmap(bitmap.get(3));
						} else if(3 == bitmap.size())
						{
							imageOne.setImageBitmap(bitmap.get(0));
							imagetwo.setImageBitmap(bitmap.get(1));
							imageThree.setImageBitmap(bitmap.get(2));

						} else if(2 == bitmap.size())
						{
							imageOne.setImageBitmap(bitmap.get(0));
							imagetwo.setImageBitmap(bitmap.get(1));

						} else if(1 == bitmap.size())
						{
							imageOne.setImageBitmap(bitmap.get(0));
						}

						imageTitle.setGravity(Gravity.CENTER);
						imageTitle.setText("Images");

					} catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			} else
			{
				// No folder yet: the preview grid is hidden and the download button and
				// placeholder are shown instead.
				includeView.setVisibility(View.GONE);
				imageButton.setVisibility(View.VISIBLE);
				defaultImageview.setVisibility(View.VISIBLE);
			}

		} catch(Exception e1)
		{
			e1.printStackTrace();
		}

		imageLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				File checkDir = null;
				ArrayList<String> imageUrlList = new ArrayList<String>();

				v.startAnimation(iconAnim);

				try
				{
					String userName = Utility.getUserNameFromUserid(getActivity(), userId);
					String root = Environment.getExternalStorageDirectory().toString();
					// Rebuilds the same folder path as in onCreateView so the check reflects
					// downloads that finished after the view was created.
					checkDir = new File(root + "/Topschool_Images/" + userName + " Images");

				} catch(Exception e)
				{
					e.printStackTrace();
				}

				// Downloads start only when the folder is missing; once it exists, a tap just
				// plays the rotate animation.
				if(!checkDir.exists())
				{
					ConfigHelper helper = new ConfigHelper(getActivity());
					// Rows stored under userId + "_" + GALLERY_INFO; each row's value is used
					// directly as one image URL.
					ArrayList<ConfigBean> imageNamesList = helper.fetchAllRecordsFromPropertType(userId + "_" + Constants.GALLERY_INFO);

					if(imageNamesList == null || imageNamesList.size() == 0)
					{
						// No cached names, so page 0 of the image names is asked for from the
						// server, and that task then starts the download itself.
						new getFirstImageNamesFromServer(getActivity(), userId, 0).execute();
					} else
					{
						for(int i = 0; i < imageNamesList.size(); i++)
						{
							imageUrlList.add(imageNamesList.get(i).getValue());
						}
						new getImageFromURL(getActivity(), imageUrlList, userId).execute();
					}
				}
			}
		});

		galleryLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				v.startAnimation(iconAnim);

				String albumName = Utility.getUserNameFromUserid(getActivity(), userId);
				String root = Environment.getExternalStorageDirectory().toString();
				// Albums use a sibling folder, <external storage>/Topschool_Images/<user name>
				// Albums/, whose presence means albums were saved before.
				File myDir = new File(root + "/Topschool_Images/" + albumName + " Albums/");

				if(myDir.exists())
				{
					Fragment fr = new GalleryMainDisplay();
					getActivity().setTitle("Gallery");
					getFragmentManager();
					Bundle bundle = new Bundle();
					// GalleryMainDisplay receives the id under the key "UserID", not the "USER_ID"
					// key this fragment reads.
					bundle.putString("UserID", userId);
					fr.setArguments(bundle);
					FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fr, "Tag");
					fragmentTransaction.commit();
				} else
				{
					getGalleryDetailsForFirstTime();
				}

			}
		});

		return view;
	}

	/*
	Used the first time: takes the user's album list from the config table, stores the album names
	and asks the server for the album images so they get saved on the SD card.
	*/

	public void getGalleryDetailsForFirstTime()
	{
		String albumNames = "";
		String remainingString = "";
		String albumName = "";

		HashMap<String, ArrayList<String>> albumDetailHashmap = new HashMap<String, ArrayList<String>>();
		configHelper = new ConfigHelper(getActivity());
		ConfigBean configBean = new ConfigBean();
		ArrayList<String> albumNameList = new ArrayList<String>();

		// Each ALBUM_DETAILS row holds the album's image file names in its property and the album
		// name in its value.
		ArrayList<ConfigBean> albumImageDetailArrayList = configHelper.fetchAllRecordsFromPropertType(userId + "_" + Constants.ALBUM_DETAILS);

		if(albumImageDetailArrayList != null)
		{
			String baseUrl = Utility.createDynamicURL(getActivity(), userId);
			for(int i = 0; i < albumImageDetailArrayList.size(); i++)
			{
				try
				{
					// Strips userId + "_" from the property; for example, "42_a.jpg,b.jpg,"
					// becomes "a.jpg,b.jpg,".
					remainingString = albumImageDetailArrayList.get(i).getProperty().replace(userId + "_", "");

					try
					{
						// Drops the trailing comma, giving "a.jpg,b.jpg" in the example; on
						// failure the string becomes "".
						remainingString = removeLastChar(remainingString);
					} catch(Exception e)
					{
						e.printStackTrace();
						remainingString = "";
					}
					String[] splitArray = remainingString.split(",");
					String string = albumImageDetailArrayList.get(i).getValue();

					String[] stringArray = string.split(",");
					// The album name is the second comma-separated field, so a value of "7,Sports"
					// yields "Sports"; a value with fewer than two fields throws, and the outer
					// catch skips that row entirely.
					albumName = stringArray[1];

					// Accumulates names with a trailing comma, for example "Sports,Music,", and
					// this joined string is what gets stored below.
					albumNames += albumName + ",";
					ArrayList<String> urlList = new ArrayList<String>();
					albumNameList.add(albumName);
					String[] finalImageUrl = new String[splitArray.length];

					for(int j = 0; j < splitArray.length; j++)
					{
						// Each file name is prefixed with the user's base URL, so "a.jpg" becomes
						// baseUrl + "a.jpg".
						finalImageUrl[j] = baseUrl + splitArray[j];
						urlList.add(finalImageUrl[j]);
					}

					albumDetailHashmap.put(albumName, urlList);

				} catch(Exception e)
				{
					e.printStackTrace();
				}

			}
			// The joined album names are saved with ALBUM_DETAILS_BY_USER as both the property and
			// the property type.
			configBean.setProperty(userId + "_" + Constants.ALBUM_DETAILS_BY_USER);
			configBean.setValue(albumNames);
			configBean.setPropertyType(userId + "_" + Constants.ALBUM_DETAILS_BY_USER);
			configHelper.addConfiguration(configBean);
			// The map is keyed by album name, and albumNameList keeps the order in which the
			// albums are saved later.
			new getAlbumwiseGalleryDetails(getActivity(), userId, albumDetailHashmap, albumNameList).execute();
		}

	}

	private static String removeLastChar(String imageName)
	{
		// Removes the final character; an empty string makes substring throw, so callers wrap this
		// call in a try block.
		return imageName.substring(0, imageName.length() - 1);
	}

	/**
	 * Gets one page of image file names from the server on a background thread, turns them into
	 * full URLs and hands them to getImageFromURL.
	 */
	public class getFirstImageNamesFromServer extends AsyncTask<String, Void, String>
	{
		String sid;
		Context mContext;
		int pageNo = 0;
		WebServiceComunicator wbsCommunicator;
		ArrayList<String> imageNameList;
		ArrayList<String> updateUrlList = new ArrayList<String>();
		String userid;

		public getFirstImageNamesFromServer(Context context, String userId, int pageNumber)
		{
			mContext = context;
			// The id is taken from the enclosing fragment's field.
			userid = GalleryMenuDisplay.this.userId;
			pageNo = pageNumber;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Looks up the school id on the UI thread before the network call that needs it.
			sid = Utility.getSchoolIdDetails(getActivity(), userid);
			wbsCommunicator = new WebServiceComunicator(mContext);
		}

		@Override
		protected String doInBackground(String... params)
		{

			try
			{
				// Any exception leaves imageNameList null, and onPostExecute then shows the
				// no-details toast.
				imageNameList = wbsCommunicator.getExtendedImageUrls(mContext, userid, sid, pageNo);
			} catch(Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			try
			{
				if(imageNameList != null)
				{

					String baseUrl = Utility.createDynamicURL(getActivity(), userId);
					for(int i = 0; i < imageNameList.size(); i++)
					{
						// Each returned name is prefixed with the user's base URL.
						updateUrlList.add(baseUrl + imageNameList.get(i));
					}
					new getImageFromURL(getActivity(), updateUrlList, userId).execute();
				} else
				{
					Toast.makeText(getActivity(), "Sorry No Details to Display", Toast.LENGTH_SHORT).show();
				}
			} catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Downloads the given image URLs behind a spinner that cannot be cancelled, then saves the
	 * results to external storage for this user.
	 */
	private class getImageFromURL extends AsyncTask<String, Void, String>
	{

		WebServiceComunicator webServiceComm;
		ArrayList<String> imageUrlsList;
		Bitmap imageMap = null;
		ArrayList<GalleryNameBean> imageDetailList;
		ProgressDialog dialog;
		TopSchoolToast schoolToast;
		String userid;

		public getImageFromURL(Context context, ArrayList<String> imageUrlList, String userId)
		{
			this.imageUrlsList = imageUrlList;
			webServiceComm = new WebServiceComunicator(getActivity());
			userid = userId;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = new ProgressDialog(getActivity());
			dialog.show();
			// The custom spinner layout is set after show(), once the dialog has built its own
			// content, so that content does not replace the layout.
			dialog.setContentView(R.layout.dialog_spinner_layout);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			schoolToast = new TopSchoolToast(getActivity());
		}

		@Override
		protected String doInBackground(String... params)
		{

			try
			{
				// Only MalformedURLException is caught here; if it occurs, imageDetailList stays
				// null and onPostExecute shows the failure toast.
				imageDetailList = webServiceComm.downloadImagesFromServer(getActivity(), userid, imageUrlsList);
			} catch(MalformedURLException e)
			{
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			// A null or empty result shows the failure toast instead of saving anything.
			if(imageDetailList != null && imageDetailList.size() != 0)
			{
				Utility.saveImagesInSdCard(getActivity(), imageDetailList, userid);		
				
			} else
			{
				schoolToast.showToast("there is no data in gallery images...", Constants.FAILURE,userId);
				schoolToast.show();
			}
		}
	}

	/**
	 * Downloads every album's images in one background call, saves each album to its own folder
	 * and then replaces this fragment with GalleryMainDisplay.
	 */
	public class getAlbumwiseGalleryDetails extends AsyncTask<String, Void, String>
	{
		/**
		 * Shadows the enclosing fragment's userId, so inside this class userId always means the
		 * constructor argument.
		 */
		String userId;
		WebServiceComunicator wBsCommunicator;
		HashMap<String, ArrayList<String>> albumDetailHashmap;
		HashMap<String, ArrayList<GalleryNameBean>> albumDetailsBitmapHashmap;
		ArrayList<String> albumNameList;
		Context mContext;
		HashMap<String, HashMap<String, ArrayList<Bitmap>>> userSpecificAlbumhashmap;
		ProgressDialog dialog;

		getAlbumwiseGalleryDetails(Context context, String userId, HashMap<String, ArrayList<String>> albumDetailHashmap,
		        ArrayList<String> albumNameList)
		{
			this.mContext = context;
			this.userId = userId;
			this.albumDetailHashmap = albumDetailHashmap;
			this.albumNameList = albumNameList;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			wBsCommunicator = new WebServiceComunicator(mContext);
			dialog = new ProgressDialog(getActivity());
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
		}

		@Override
		protected String doInBackground(String... params)
		{
			// Returns bitmaps grouped by album name, using the same keys as albumDetailHashmap.
			albumDetailsBitmapHashmap = wBsCommunicator.getImagesForBitMap(userId, albumNameList, albumDetailHashmap);
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			if(albumDetailsBitmapHashmap != null && albumDetailsBitmapHashmap.size() != 0)
			{
				// Saves albums in albumNameList order, looking up each album's images by its name.
				for(int i = 0; i < albumNameList.size(); i++)
				{
					ArrayList<GalleryNameBean> imageBitmapList = albumDetailsBitmapHashmap.get(albumNameList.get(i));
					Utility.saveAlbumImagesInSDCard(mContext, userId, albumNameList.get(i), imageBitmapList);
				}

				Fragment fr = new GalleryMainDisplay();
				Bundle bundle = new Bundle();
				bundle.putString("UserID", userId);
				fr.setArguments(bundle);
				getFragmentManager();
				FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fr);
				// commitAllowingStateLoss lets the replace go through even if the activity has
				// already saved its state, where commit() would throw.
				fragmentTransaction.commitAllowingStateLoss();
			} else
			{
				Toast.makeText(mContext, "Sorry No Details to Display ! Please Press Sync button for getting new Images", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Starts activity tracking in Google Analytics when the fragment attaches.
		GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Stops that tracking on detach, pairing with the start reported in onAttach.
		GoogleAnalytics.getInstance(getActivity().getApplicationContext()).reportActivityStop(getActivity());
	}
}
