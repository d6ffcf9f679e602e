/*
 * Shows a list of calendar events passed in through the launching intent, and on opening posts a
 * status-bar reminder and vibrates. onCreate reads USER_ID and EVENT_LIST and fills the list
 * through EventRemindarAdapter when there is at least one event. It then calls
 * displayNotificationOnStatusBar, which loads the school icon into iconList and gets a builder
 * from createNotification. Tapping the notification opens Main with the user id and calendar
 * extras. createNotification reads userId, configHelper and iconList, so it must run after
 * onCreate has set them, as the call order here does.
 */
package com.eldator.topschool.eventcalender;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ListView;

import androidx.core.app.NotificationCompat;

import com.eldator.constants.Constants;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;

public class EventRemindarDetailScreen extends Activity {
	ArrayList<EventBean> eventList;
	ArrayList<Bitmap> iconList = new ArrayList<Bitmap>();
	ConfigBean configBean;
	ConfigHelper configHelper;
	EventRemindarAdapter adapter;
	ListView mListView;
	String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reminder_layout);
		try {

			setTitle("Event Reminder");

			mListView = (ListView) findViewById(R.id.eventRemidarListView);

			Intent intent = getIntent();

			eventList = new ArrayList<EventBean>();
			configBean = new ConfigBean();
			configHelper = new ConfigHelper(EventRemindarDetailScreen.this);

			userId = intent.getStringExtra("USER_ID");

			// When the extra is absent this is null, which is replaced below. With no events the
			// adapter is never set and the list stays empty.
			eventList = (ArrayList<EventBean>) intent
					.getSerializableExtra("EVENT_LIST");

			if (eventList == null) {
				eventList = new ArrayList<EventBean>();
			}

			if (eventList.size() > 0) {

				adapter = new EventRemindarAdapter(EventRemindarDetailScreen.this,
						eventList);

				mListView.setAdapter(adapter);
			}

			displayNotificationOnStatusBar();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// create a vibratior object
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(2000l);
	}

	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;

	public void displayNotificationOnStatusBar() {
		// Sets an ID for the notification, only
		// use full for to update notification.
		try {
			mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			new NotificationID();
			// One id serves as both the PendingIntent request code and the notification id, so
			// posting with an id already in use replaces that earlier notification.
			int mNotificationId = NotificationID.getID();

			// A pending intent to handle the onClick event of notification.
			// Constructor takes four arguments
			// 1) context, 2) request code, 3) Intent object, 4) Flag
			Intent target = new Intent(getApplicationContext(), Main.class);
			target.putExtra("USER_ID", userId);
			target.putExtra("FROM_CALENDAR", "CALENDAR_MESSAGE");
			target.putExtra("NotificationType", "2");
			target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// An Activity gets opened whenever user en-counters/touches/click
			// the notification

			PendingIntent intent = PendingIntent.getActivity(this,
					mNotificationId, target, PendingIntent.FLAG_IMMUTABLE);
			try {
				// The property type prefixes both lookups. For type X the name key is "X_" +
				// SCHOOL_AND_USERNAME and the icon name is "X School Icon".
				String propertyType = configHelper
						.fetchRecordsByProperty(userId).getPropertyType();

				ConfigBean configBean = configHelper
						.fetchRecordsByProprtyType(propertyType + "_"
								+ Constants.SCHOOL_AND_USERNAME);
				// A missing value or the literal text "null" falls back to the school_name string
				// resource.
				if (configBean.getValue() == null
						|| configBean.getValue().equals("null"))
					configBean.setValue(getResources()
							.getString(R.string.school_name));

				iconList = Utility.getFromSdcard(
						propertyType + " School Icon", userId);

				// The default app icon ensures that iconList.get(0) in createNotification finds an
				// element. The catch below appends the same fallback when any lookup throws.
				if (iconList.size() == 0) {
					Bitmap bitmapNew = BitmapFactory
							.decodeResource(getResources(),
									R.drawable.topschool_app_icon);
					iconList.add(bitmapNew);
				}
			} catch (Exception ex) {
				Bitmap bitmapNew = BitmapFactory.decodeResource(getResources(),
						R.drawable.topschool_app_icon);
				iconList.add(bitmapNew);
			}

			NotificationCompat.Builder builder = createNotification(R.drawable.message_icon);

			// Assign PendingInternt to notification
			builder.setContentIntent(intent);

			// Vibrate
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(2000l);

			mNotificationManager.notify(mNotificationId, builder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks the style from the mute setting stored under userId + "_" + MUTE_NOTIFICATION,
	 * treating an unset value as "true". "false" gives a large icon from iconList and no sound.
	 * "true" adds the bundled message sound, omits the large icon and vibrates for 2000 ms. Any
	 * other value returns null. It also overwrites the configBean field.
	 */
	public NotificationCompat.Builder createNotification(int notificationIcon) {

		// create a uri reference to bundled resource
		Uri soundUri = Uri.parse("android.resource://com.eldator.topschool/" + R.raw.messagesound);

		NotificationCompat.Builder builder = null;

		configBean = configHelper
				.fetchRecordsByProprtyType(userId + "_"
						+ Constants.MUTE_NOTIFICATION);

		String muteNotification = configBean.getValue();

		if (muteNotification == null) {
			muteNotification = "true";
		}

		if (muteNotification.equals("false")) {

			builder = new NotificationCompat.Builder(this)
					.setLargeIcon(iconList.get(0))
					.setSmallIcon(notificationIcon)
					.setContentTitle("School Message")
					.setStyle(new NotificationCompat.BigTextStyle()
							.bigText("School Event Remider")).setAutoCancel(true)
					.setContentText("School Calendar Event Remider");

		} else if (muteNotification.equals("true")) {

			builder = new NotificationCompat.Builder(this)
					.setSmallIcon(notificationIcon)
					.setContentTitle("School Message")
					.setStyle(new NotificationCompat.BigTextStyle()
							.bigText("School Event Remider")).setAutoCancel(true)
					.setSound(soundUri).setContentText("School Calendar Event Remider");
			// create a vibratior object
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(2000l);
		}
		return builder;
	}
}
