/*
 * Displays photo albums as rows, each with the album name and up to four preview images. Only the
 * four-argument constructor fills albumName, albumDetailhashMap and userId, which getCount,
 * getItem and getView read. Each position gets its own view type, so a row is only ever reused for
 * the same position. getView looks up the album's image paths in the map by name and loads them
 * through Glide only when Utility.compareSdcard returns true for that album and user.
 */
package com.eldator.topschool.listadapter;

import com.eldator.services.WebService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class GalleryListAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<Bitmap> imageList;
    ArrayList<String> albumName;
    HashMap<String, ArrayList<String>> albumDetailhashMap;
    String userId;

    public GalleryListAdapter(Context ctx) {
        this.mContext = ctx;
    }

    public GalleryListAdapter(Context ctx, ArrayList<Bitmap> list) {
        this.mContext = ctx;
        this.imageList = list;
    }

    public GalleryListAdapter(Context ctx, ArrayList<String> album, HashMap<String, ArrayList<String>> albumDetailMap, String userID) {
        this.mContext = ctx;
        this.albumName = album;
        this.albumDetailhashMap = albumDetailMap;
        this.userId = userID;
    }


    @Override
    public int getCount() {
        // The count comes from the map's size, while getItem and getView index albumName by
        // position, so albumName must hold at least as many entries as the map has keys.
        return albumDetailhashMap.size();
    }

    @Override
    public Object getItem(int position) {
        return albumName.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs at least one view type even when empty, hence the floor of 1: 0 albums
        // gives 1 type, 5 albums give 5.
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // With one type per position, any convertView handed back was last bound to this same
        // position, so image views left untouched by the branches below still show this album's
        // earlier images.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gallery_album_layout, null);
            view = new ViewHolder();
            view.image_one = (ImageView) convertView.findViewById(R.id.album_image_one);
            view.image_two = (ImageView) convertView.findViewById(R.id.album_image_two);
            view.image_three = (ImageView) convertView.findViewById(R.id.album_image_three);
            view.image_four = (ImageView) convertView.findViewById(R.id.album_image_four);
            view.albumName = (TextView) convertView.findViewById(R.id.album_name_details);
            view.grid_layout = (LinearLayout) convertView.findViewById(R.id.grid_layout);
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        // HashMap.get returns null for a name that is not a key; the size calls below would then
        // throw, and the catch leaves the row with its name and folder background.
        ArrayList<String> listofImages = albumDetailhashMap.get(albumName.get(position));

        try {
            view.albumName.setText(albumName.get(position));
            // The folder icon is the default background; it is replaced by white only when
            // compareSdcard is true, so albums that fail that check show the icon and no previews.
            view.grid_layout.setBackgroundResource(R.drawable.gallery_folder_icon);
            if (Utility.compareSdcard(albumName.get(position), userId, mContext)) {
                view.grid_layout.setBackgroundColor(Color.WHITE);
                // Image slots are filled in order with the first min(size, 4) paths; for example 3
                // paths fill image_one to image_three and leave image_four as it was.
                if (4<=listofImages.size()){
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(0))).into(view.image_one);
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(1))).into(view.image_two);
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(2))).into(view.image_three);
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(3))).into(view.image_four);
                }else if(3==listofImages.size()){
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(0))).into(view.image_one);
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(1))).into(view.image_two);
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(2))).into(view.image_three);
                }else if(2==listofImages.size()){
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(0))).into(view.image_one);
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(1))).into(view.image_two);
                }else if(1==listofImages.size()){
                    Glide.with(mContext).load(WebService.serverUrl(listofImages.get(0))).into(view.image_one);
                }else if(listofImages.size()>0){

                }

            }
        } catch (Exception e) {
            // Any exception while binding is printed, and the row is still returned with whatever
            // was set before the failure.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the four preview ImageViews, the name TextView and the grid container of a row.
     */
    public class ViewHolder {
        ImageView image_one;
        ImageView image_two;
        ImageView image_three;
        ImageView image_four;
        TextView albumName;
        LinearLayout grid_layout;
    }
}
