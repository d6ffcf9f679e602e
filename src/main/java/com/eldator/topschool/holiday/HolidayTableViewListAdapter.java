/*
 * Feeds a ListView with one row per occasion, in the order of occasionList. For each row it
 * fetches the occasion's beans from the map under the user id joined directly to the occasion
 * name. It shows the date part of the first and last bean's property as the start and end, and the
 * number of beans as the day count.
 */
package com.eldator.topschool.holiday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HolidayTableViewListAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<String> occasionList=new ArrayList<>();
    String userId;
    HashMap<String,ArrayList<ConfigBean>> occasionDatesHashmap=new HashMap<>();
    /**
     * The field initialisers are replaced by the caller's list and map. These are held by
     * reference, so later changes to them appear after notifyDataSetChanged.
     */
    public HolidayTableViewListAdapter(Context context, ArrayList<String> occasionList, HashMap<String, ArrayList<ConfigBean>> occasionDatesHashmap,String userId) {
        this.mContext= context;
        this.occasionList=occasionList;
        this.occasionDatesHashmap=occasionDatesHashmap;
        this.userId=userId;
    }

    @Override
    public int getCount() {
        return occasionList.size();
    }

    @Override
    public Object getItem(int position) {
        return occasionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.holiday_tableview_listadapter_layout,null);
            viewHolder = new ViewHolder();
            viewHolder.endDate = (TextView) convertView.findViewById(R.id.holiday_end_date);
            viewHolder.totalDays = (TextView) convertView.findViewById(R.id.total_holidays);
            viewHolder.occasion = (TextView) convertView.findViewById(R.id.occasion_text);
            viewHolder.startDate = (TextView) convertView.findViewById(R.id.holiday_start_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Same key format the activity builds: userId followed by the occasion with no separator.
        // Each key must map to a non-empty list, since get(0) and get(size - 1) follow.
        ArrayList<ConfigBean> occasionBean = occasionDatesHashmap.get(userId+occasionList.get(position));
        // The date is the text after the first underscore: for properties ending "_a", "_b", "_c",
        // the row shows start "a", end "c" and total "3". A property with no underscore gives
        // indexOf -1, so the whole property is shown.
        String startDate=occasionBean.get(0).getProperty().substring(occasionBean.get(0).getProperty().indexOf("_")+1);
        String endDate=occasionBean.get(occasionBean.size()-1).getProperty().substring(occasionBean.get(occasionBean.size()-1).getProperty().indexOf("_")+1);
        viewHolder.startDate.setText(startDate);
        viewHolder.endDate.setText(endDate);
        // Counts records, not the calendar span between the start and end dates.
        viewHolder.totalDays.setText(""+occasionBean.size());
        viewHolder.occasion.setText(occasionList.get(position).toString());

        return convertView;
    }

    public class ViewHolder {
        TextView startDate;
        TextView endDate;
        TextView totalDays;
        TextView occasion;
    }
}
