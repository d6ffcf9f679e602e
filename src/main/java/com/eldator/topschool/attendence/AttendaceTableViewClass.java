package com.eldator.topschool.attendence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.holiday.HolidayAdaptorForAttendance;

import java.util.ArrayList;

/**
 * Table of the user's absent dates with their reasons. The rows are the "<userId>_ABSENT_RECORDS"
 * config rows (date in the property, reason in the value) stored by the absent-details download.
 * The user comes under "USERID" or "USER_ID"; without arguments the absent records last kept in
 * the application context are shown.
 */
public class AttendaceTableViewClass extends Fragment {

    String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.attendance_table_layout, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // "USERID" wins when both keys are present. "USER_ID" is read only as the fallback.
            userId = args.getString("USERID", args.getString("USER_ID"));
        }
        ArrayList<ConfigBean> absentRecords;
        if (userId != null) {
            // The property type is per user. For example, user "42" reads type "42_" followed by
            // Constants.ABSENT_RECORDS.
            absentRecords = new ConfigHelper(getActivity()).fetchAllRecordsFromPropertType(userId + "_" + Constants.ABSENT_RECORDS);
        } else {
            // With no user given, this shows whatever absent list the application context last
            // kept.
            absentRecords = ((TopSchoolAppContext) getActivity().getApplicationContext()).getAttendancerecord();
        }
        // Either source may give null. An empty list keeps the adapter and the empty check
        // working.
        if (absentRecords == null) {
            absentRecords = new ArrayList<ConfigBean>();
        }
        ListView listView = (ListView) view.findViewById(R.id.attendance_table_listview);
        listView.setAdapter(new HolidayAdaptorForAttendance(getActivity(), absentRecords));
        TextView emptyText = (TextView) view.findViewById(R.id.attendance_table_empty_text);
        emptyText.setVisibility(absentRecords.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }
}
