package com.eldator.topschool.timetable;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The seven pages of the timetable, Monday (DAY_KEY "1") to Sunday (DAY_KEY "7").
 */
public class ViewPagerTimeTableAdapter extends FragmentStatePagerAdapter {

	private final String userId;

	public ViewPagerTimeTableAdapter(FragmentManager fm, String userId) {
		super(fm);
		this.userId = userId;
	}

	@Override
	public Fragment getItem(int position) {
		DayTimeTable dayTimeTable = new DayTimeTable();
		Bundle bundle = new Bundle();
		bundle.putString("DAY_KEY", String.valueOf(position + 1));
		bundle.putString("USER_ID", userId);
		dayTimeTable.setArguments(bundle);
		return dayTimeTable;
	}

	@Override
	public int getCount() {
		return 7;
	}
}
