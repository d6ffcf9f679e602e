/*
 * Shows a swipeable gallery of the album images passed in the fragment arguments, opening at a
 * chosen position. onCreateView reads the URL array and the start index. It then gives a ViewPager
 * an inner adapter that reads the shared imageUrls field and builds each page on demand, loading
 * the image with Glide from the URL returned by WebService.serverUrl. zoomImage separately
 * attaches an ImageAttacher pan-and-zoom helper to any ImageView passed to it.
 */
package com.eldator.topschool.asynchronus.gallery;

import com.eldator.services.WebService;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.imagezoom.ImageAttacher;
import com.eldator.topschool.R;
import com.eldator.topschool.gallery.TouchImageView;

public class ImagePagerFragment extends BaseFragment {

	public static final int INDEX = 2;

    String[] imageUrls;

	Bitmap myBitmap;

	/**
	 * Holds the image view of whichever page the adapter built most recently, and is overwritten
	 * each time instantiateItem runs.
	 */
	TouchImageView imageview;

	ImageView imageView1;

	ScaleGestureDetector scaleGestureDetector;

    private float scale = 1f;

    private Matrix matrix = new Matrix();


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fr_image_pager, container, false);
		try{
			// The array has to be in place before the adapter is attached, because getCount
			// returns its length.
			imageUrls = getArguments().getStringArray("AlbumImageList");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
		pager.setAdapter(new ImageAdapter());
		// Index of the image shown first; it is 0 when the argument is absent.
		pager.setCurrentItem(getArguments().getInt("ImagePosition", 0));
		return rootView;
	}

	private class ImageAdapter extends PagerAdapter {

		private LayoutInflater inflater;

		ImageAdapter() {
			inflater = LayoutInflater.from(getActivity());
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			imageview = (TouchImageView) imageLayout.findViewById(R.id.image);
			Glide.with(getActivity()).load(WebService.serverUrl(imageUrls[position])).into(imageview);
			// The returned layout also serves as the page key, which isViewFromObject matches by
			// equality and destroyItem removes from the container.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// A null state together with the empty restoreState means the adapter carries nothing
			// across recreation, and pages are rebuilt from imageUrls.
			return null;
		}

	}

	public void zoomImage(ImageView iv) {
		ImageAttacher imageAttacher = new ImageAttacher(iv);
		// MAX_ZOOM is static, so this cap applies to every ImageAttacher, not only the one created
		// here.
		ImageAttacher.MAX_ZOOM = 2.0f; // Double the current Size
		imageAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
		imageAttacher.setOnPhotoTapListener(new PhotoTapListener());
	}

	public class PhotoTapListener implements ImageAttacher.OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float v, float v1) {

		}

	}

	public class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener {

		@Override
		public void onMatrixChanged(RectF rect) {

		}
	}

}
