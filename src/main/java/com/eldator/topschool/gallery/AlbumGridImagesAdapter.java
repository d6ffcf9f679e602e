/*
 * Shows a list of bitmaps as grid cells that are column-wide, 240 px tall and center-cropped.
 * Selection is a SparseBooleanArray keyed by position; toggleSelection and removeSelection change
 * it and redraw, and getView paints a selected cell's background blue behind its padded image.
 */
package com.eldator.topschool.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The grid of an album's images, with the cells picked in the grid's selection mode marked.
 */
public class AlbumGridImagesAdapter extends BaseAdapter {

	/**
	 * Pixels, not dp, so cells look shorter on denser screens.
	 */
	private static final int CELL_SIZE = 240;

	private final Context context;
	private final ArrayList<Bitmap> images;
	/**
	 * Marks are keyed by position, and remove() does not shift them, so after a removal a mark
	 * stays on its index, which then holds the next image.
	 */
	private SparseBooleanArray selectedIds = new SparseBooleanArray();

	public AlbumGridImagesAdapter(Context context, ArrayList<Bitmap> images) {
		this.context = context;
		// The list is stored by reference, so remove() changes the caller's list too.
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void remove(Object image) {
		// Removes the first element equal to image. If there is none, the list is unchanged but
		// the grid still redraws.
		images.remove(image);
		notifyDataSetChanged();
	}

	public void toggleSelection(int position) {
		// get returns false for absent keys, so toggles alternate between put and delete rather
		// than storing false; toggling 3 twice leaves size() at 0.
		if (selectedIds.get(position)) {
			selectedIds.delete(position);
		} else {
			selectedIds.put(position, true);
		}
		notifyDataSetChanged();
	}

	public void removeSelection() {
		// The array is replaced, not cleared, so an array obtained earlier from getSelectedIds
		// keeps the old marks.
		selectedIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public SparseBooleanArray getSelectedIds() {
		return selectedIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CELL_SIZE));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setPadding(6, 6, 6, 6);
		imageView.setImageBitmap(images.get(position));
		// The 6 px padding leaves the blue background visible as a frame around the image.
		imageView.setBackgroundColor(selectedIds.get(position) ? Color.parseColor("#2196F3") : Color.TRANSPARENT);
		return imageView;
	}
}
