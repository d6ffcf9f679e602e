/*
 * Shows a list of ClasswiseYoutubeChannelBean items, one text row per channel name, using the
 * classwise_youtube_listitem layout. A new row is inflated only when convertView is null, and its
 * TextView is cached in a ViewHolder tag. getView then sets the channel name for the given
 * position, whether the row is new or reused.
 */
package com.eldator.topschool.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldator.topschool.R;
import com.eldator.topschool.articles.ClasswiseYoutubeChannelBean;

import java.util.ArrayList;

public class ClasswiseYoutubeChannelAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<ClasswiseYoutubeChannelBean> youtubechannels;
    ClasswiseYoutubeChannelBean classwiseYoutubeChannelBean;

    /**
     * The list is stored by reference, so getCount and getView see whatever it holds when they are
     * called.
     */
    public ClasswiseYoutubeChannelAdapter(Context ctx, ArrayList<ClasswiseYoutubeChannelBean> youtubeitems) {
        this.mContext = ctx;
        this.youtubechannels = youtubeitems;

    }

    @Override
    public int getCount() {
        return youtubechannels.size();
    }

    @Override
    public Object getItem(int position) {
        return youtubechannels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0; rows are identified only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflation and the findViewById lookup run only for new rows; recycled rows reuse the
        // holder kept in their tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.classwise_youtube_listitem,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.youtubechanneltxt = (TextView) convertView
                    .findViewById(R.id.youtubechanneltxt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The name is set on every call, so a recycled row always shows the channel at its current
        // position.
        viewHolder.youtubechanneltxt.setText(youtubechannels.get(position)
                .getChannel_name());

        return convertView;
    }


    /**
     * Holds the one TextView of a row so it is looked up once per inflated row.
     */
    private class ViewHolder {
        TextView youtubechanneltxt;
    }

    }
