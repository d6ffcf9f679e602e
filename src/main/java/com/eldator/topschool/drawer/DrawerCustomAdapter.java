/*
 * Adapts a list of DrawerItem to drawer rows. It inflates the row layout given at construction and
 * fills the row's image and text with each item's icon and name.
 */
package com.eldator.topschool.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldator.topschool.R;

import java.util.List;

/**
 * The rows of the navigation drawer: each item's icon and name in the given row layout.
 */
public class DrawerCustomAdapter extends ArrayAdapter<DrawerItem> {

	private final int layoutResID;

	public DrawerCustomAdapter(Context context, int layoutResourceID, List<DrawerItem> listItems) {
		super(context, layoutResourceID, listItems);
		this.layoutResID = layoutResourceID;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list passes one. New rows are inflated unattached because
		// the list adds them itself.
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutResID, parent, false);
		// Comes from the list given to ArrayAdapter. The row layout must contain imgView and
		// txtViewName, or findViewById returns null and the call on it fails.
		DrawerItem item = getItem(position);
		((ImageView) view.findViewById(R.id.imgView)).setImageResource(item.getIconId());
		((TextView) view.findViewById(R.id.txtViewName)).setText(item.getItemName());
		return view;
	}
}
