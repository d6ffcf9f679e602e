package com.eldator.topschool.asynchronus.gallery;

import android.os.Bundle;
import android.widget.AbsListView;

/**
 * Base of the gallery's image grids: holds the grid and opens an image full screen in a pager.
 */
public abstract class AbsListViewBaseFragment extends BaseFragment {

	protected AbsListView listView;

	/**
	 * Shows the album's images in a pager, starting at position, in place of this grid; Back
	 * returns to the grid.
	 */
	protected void startImagePagerActivity(int position, String[] imageUrls) {
		ImagePagerFragment pagerFragment = new ImagePagerFragment();
		Bundle args = new Bundle();
		// ImagePagerFragment gets the album and the start index only through these two argument
		// keys.
		args.putStringArray("AlbumImageList", imageUrls);
		args.putInt("ImagePosition", position);
		pagerFragment.setArguments(args);
		// getId() is the container this grid sits in, so the pager takes its place there.
		getParentFragmentManager().beginTransaction().replace(getId(), pagerFragment)
				.addToBackStack(null).commit();
	}
}
