/*
 * Shows a fixed list of ready-made ImageViews in a ViewPager. instantiateItem attaches the view to
 * the container and returns that same view as the page key. isViewFromObject matches it by
 * identity, and destroyItem detaches it again.
 */
package com.eldator.topschool.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages through the given image views, one per page.
 */
public class ViewPagerAdapter extends PagerAdapter {

	private final List<ImageView> views;

	public ViewPagerAdapter(List<ImageView> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		ImageView view = views.get(position);
		// The same ImageView instance comes back each time its page returns. A view that already
		// has a parent cannot be added again, so destroyItem must remove it first.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}
}
