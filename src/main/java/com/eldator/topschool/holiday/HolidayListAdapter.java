/*
 * Backs an expandable list in which each group is a header string and its children are the
 * ConfigBeans stored under that same string in listDataChild. Each child row shows the bean's
 * property as the date and its value as the occasion. The occasion is left blank when it is the
 * text "null" or "Not Mention". Child rows reuse their views through a ViewHolder kept in the
 * view's tag, while group rows look up their label on every call.
 */
package com.eldator.topschool.holiday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class HolidayListAdapter extends BaseExpandableListAdapter{
    ExpandableListView exv;
    private Context mContext;
    private ArrayList<ConfigBean> holidaylist;
    List<String> listDataHeader;
    /**
     * Each header in listDataHeader needs an entry here. A missing key returns null, and getChild,
     * getChildrenCount and getChildView then throw on it.
     */
    HashMap<String,List<ConfigBean>> listDataChild;

    public HolidayListAdapter(Context mContext, ArrayList<ConfigBean> holidaylist, List<String> listDataHeader, HashMap<String,List<ConfigBean>> listDataChild) {
        this.mContext = mContext;
        this.holidaylist = holidaylist;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, matching hasStableIds returning false, so rows are not tracked
        // across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A recycled view already carries its ViewHolder in its tag, so the view lookups run only
        // when a new row is inflated.
        if(convertView==null){
            LayoutInflater inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.holiday_display, null);
            holder=new ViewHolder();
            holder.hdate=(TextView)convertView.findViewById(R.id.hdate);
            holder.ocaasion=(TextView)convertView.findViewById(R.id.occasion);
            holder.linearlayout=(LinearLayout)convertView.findViewById(R.id.holidayLinearListLayout);
            convertView.setTag(holder);
        }
        else{
            holder=(ViewHolder)convertView.getTag();
        }
        final String childText = listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getProperty();

        // Concatenating with "" turns a null property into the text "null" instead of throwing.
        holder.hdate.setText(""+childText);
        // This compares against the string "null", not a null reference. A null value fails both
        // equals checks and goes to the else branch.
        if("null".equals(listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getValue())
                || "Not Mention".equals(listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getValue())){
            // Set explicitly, because a recycled row would otherwise keep the occasion text of the
            // row it showed before.
            holder.ocaasion.setText("");
        }else {
            holder.ocaasion.setText(listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getValue());
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // Group rows have no holder, so findViewById runs on every call, whether the view is
        // recycled or not.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.holiday_header_list, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Children are reported as not selectable, so they act as display-only rows.
        return false;
    }
    private class ViewHolder{
        TextView hdate;
        TextView ocaasion;
        LinearLayout linearlayout;

    }
}
