/*
 * Flattens grouped albums into three parallel lists, filled once in the constructor: album name,
 * header text and header id, one entry per grid cell. The sticky-header grid asks getHeaderId for
 * each position and places consecutive cells with equal ids under one header made by
 * getHeaderView. getView fills each album cell with its name and loads up to four preview paths
 * from the previews map through Glide.
 */
package com.eldator.topschool.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldator.services.WebService;
import com.eldator.topschool.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The albums grouped under the date they were uploaded on, each date a sticky header. An album
 * cell shows its name and up to four preview images. Without upload dates every album is its own
 * group, headed by its name.
 */
public class GalleryDatewiseGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

	private final Context context;
	/**
	 * Album name to image paths; it may be null, in which case every cell shows empty slots.
	 */
	private final HashMap<String, ArrayList<String>> previews;
	private final ArrayList<String> albums = new ArrayList<String>();
	private final ArrayList<String> headers = new ArrayList<String>();
	/**
	 * Ids come from the date's index in the date list, not from its text, so a date listed twice
	 * forms two separate groups.
	 */
	private final ArrayList<Integer> headerIds = new ArrayList<Integer>();

	public GalleryDatewiseGridAdapter(Context context, HashMap<String, ArrayList<String>> userSpecificGallery,
			ArrayList<String> albumNameForUrl, ArrayList<String> uplodDates,
			HashMap<String, ArrayList<String>> datewiseAlbums, ArrayList<String> albumnames, String userId) {
		this.context = context;
		this.previews = userSpecificGallery;
		// Date grouping is used only when both uplodDates and datewiseAlbums are given; otherwise
		// the album names themselves become the groups. If albumnames is then null, dates.size()
		// throws NullPointerException.
		ArrayList<String> dates = uplodDates != null && datewiseAlbums != null ? uplodDates : albumnames;
		for (int i = 0; i < dates.size(); i++) {
			// With dates ["1 Jan","2 Jan"] and datewiseAlbums {"1 Jan":[A,B]}, cells A and B get
			// header "1 Jan" and id 0. "2 Jan" has no list, so it becomes one cell named "2 Jan"
			// with id 1. In the fallback each album name likewise becomes its own one-cell group.
			ArrayList<String> albumsOfDate = datewiseAlbums != null ? datewiseAlbums.get(dates.get(i)) : null;
			if (albumsOfDate == null) {
				albumsOfDate = new ArrayList<String>();
				albumsOfDate.add(dates.get(i));
			}
			for (String album : albumsOfDate) {
				albums.add(album);
				// All three lists grow together, so one position indexes the same cell in each.
				headers.add(dates.get(i));
				headerIds.add(i);
			}
		}
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public long getHeaderId(int position) {
		return headerIds.get(position);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Header views are built in code with pixel padding; a recycled TextView is reused.
		TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		header.setPadding(16, 16, 16, 8);
		// headers is indexed by cell position, and every cell of a group carries the same text, so
		// any position within the group yields that group's label.
		header.setText(headers.get(position));
		return header;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.gallery_album_layout, parent, false);
		((TextView) view.findViewById(R.id.album_name_details)).setText(albums.get(position));
		ImageView[] slots = { view.findViewById(R.id.album_image_one), view.findViewById(R.id.album_image_two),
				view.findViewById(R.id.album_image_three), view.findViewById(R.id.album_image_four) };
		// Looked up by album name. An album with no entry gets null, and all four slots are
		// cleared.
		ArrayList<String> images = previews != null ? previews.get(albums.get(position)) : null;
		for (int i = 0; i < slots.length; i++) {
			if (images != null && i < images.size()) {
				// Each path goes through WebService.serverUrl before Glide loads it into its slot.
				Glide.with(context).load(WebService.serverUrl(images.get(i))).into(slots[i]);
			} else {
				// Recycled cells can still show another album's images, so empty slots must be
				// cleared explicitly.
				slots[i].setImageDrawable(null);
			}
		}
		return view;
	}
}
