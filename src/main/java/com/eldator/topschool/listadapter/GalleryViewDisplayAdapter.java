/*
 * Supplies ImageViews showing drawable resources from a list of resource ids, one per position.
 * getView builds a fresh ImageView on every call and ignores convertView, so no view is reused.
 * The resource id at the position is set directly on that view.
 */
package com.eldator.topschool.listadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class GalleryViewDisplayAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<Integer> imageList;
    public GalleryViewDisplayAdapter(Context ctx){
        this.mContext=ctx;
    }
    /**
     * The list holds drawable resource ids, which getView passes to setImageResource.
     */
    public GalleryViewDisplayAdapter(Context ctx,ArrayList<Integer> images) {
        this.mContext = ctx;
        this.imageList=images;
    }


    @Override
    public int getCount() {
        // Only the two-argument constructor sets imageList, which this count reads.
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(5, 5, 5, 5);
        // FIT_XY set after CENTER_CROP replaces it, so each image is stretched to fill the view
        // inside its 5-pixel padding.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(imageList.get(position));
    return imageView ;
    }
}
