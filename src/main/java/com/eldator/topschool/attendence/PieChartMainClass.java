/*
 * Fragment that declares fields for a pie chart, two seek bars with their labels and an attendance
 * list, but onCreateView returns null, so it supplies no view of its own.
 */
package com.eldator.topschool.attendence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;

public class PieChartMainClass extends Fragment 
																{
																
																private TextView tvX, tvY;
																private SeekBar mSeekBarX, mSeekBarY;
																 private PieChart mChart;
																 private  ArrayList<AttendenceBean> attendancedetails;
																 
																
																@Override
																public View onCreateView(LayoutInflater inflater,
																ViewGroup container, Bundle savedInstanceState) {
																	
																	// With a null view, the R.id.frame1 container that
																	// AttendanceList fills with this fragment shows
																	// nothing from it, and none of the fields above is
																	// assigned in this class.
																	return null;
																}
}
