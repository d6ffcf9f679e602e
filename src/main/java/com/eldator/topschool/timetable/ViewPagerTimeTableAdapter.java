/*
 * Builds a fresh DayTimeTable for each page, passing the day number and the user id as arguments,
 * and takes page names from the titles array the caller supplies.
 */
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
	private final String[] titles;

	public ViewPagerTimeTableAdapter(FragmentManager fm, String userId, String[] titles) {
		super(fm);
		this.userId = userId;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		DayTimeTable dayTimeTable = new DayTimeTable();
		Bundle bundle = new Bundle();
		// Position is zero-based, so position 0 gives DAY_KEY "1" and position 6 gives "7".
		bundle.putString("DAY_KEY", String.valueOf(position + 1));
		bundle.putString("USER_ID", userId);
		dayTimeTable.setArguments(bundle);
		return dayTimeTable;
	}

	@Override
	public int getCount() {
		return 7;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs at least seven entries, or the later pages throw
		// ArrayIndexOutOfBoundsException.
		return titles[position];
	}
}
