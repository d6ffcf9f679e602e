/*
 * Lists the messages stored on the device for one user. onCreateView reads USER_ID from the
 * arguments, fills the list once through showMessages, and calls it again on every
 * swipe-to-refresh. showMessages queries NotificationDBHelper for MENU_MESSAGES entries with "0"
 * as the second argument. It then sets a new NotificationListAdapter that also gets the user's
 * dynamic URL.
 */
package com.eldator.topschool.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.listadapter.NotificationListAdapter;
import com.eldator.utility.Utility;

/**
 * The messages tab of the notifications screen: the student's own messages stored on the device
 * (arguments "USER_ID", "POS").
 */
public class NotificationMessageScreen extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.all_notification_layout, container, false);
		final ListView notificationList = view.findViewById(R.id.all_notification_display);
		((TextView) view.findViewById(R.id.notificaiton_title_text)).setText("Messages");
		final SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.notification_swipe);
		// The arguments must be set, as ViewPagerNotificationAdapter does; without them
		// getArguments() returns null and this line throws.
		final String userId = getArguments().getString("USER_ID");
		showMessages(notificationList, userId);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				showMessages(notificationList, userId);
				// The reload runs synchronously on this thread, so the spinner is cleared as soon
				// as the new adapter is in place.
				swipeRefresh.setRefreshing(false);
			}
		});
		return view;
	}

	private void showMessages(ListView notificationList, String userId) {
		notificationList.setAdapter(new NotificationListAdapter(getActivity(),
				new NotificationDBHelper(getActivity()).getAllTypeSpecificNotification(Constants.MENU_MESSAGES, "0", userId),
				Utility.createDynamicURL(getActivity(), userId), userId));
	}
}
