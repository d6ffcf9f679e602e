/*
 * Builds each tab's fragment on demand. Every tab gets the same USER_ID, and POS carries its
 * position as a string, e.g. "2" for messages. FragmentStatePagerAdapter may destroy pages that
 * move away and rebuild them through getItem.
 */
package com.eldator.topschool.notification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The three tabs of the notifications screen: announcements, home work and messages.
 */
public class ViewPagerNotificationAdapter extends FragmentStatePagerAdapter {

	private final String userId;

	public ViewPagerNotificationAdapter(FragmentManager fm, String userId) {
		super(fm);
		this.userId = userId;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		Bundle bundle = new Bundle();
		bundle.putString("USER_ID", userId);
		bundle.putString("POS", String.valueOf(position));
		if (position == 0) {
			fragment = new NotificationAnnouncmentScreeen();
		} else if (position == 1) {
			fragment = new NotificationHomeWorkScreen();
		} else {
			fragment = new NotificationMessageScreen();
		}
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}
}
