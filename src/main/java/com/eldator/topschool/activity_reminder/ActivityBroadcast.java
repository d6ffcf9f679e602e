/*
 * On a reminder broadcast, starts ReminderService and opens ReminderActivityClass for the id in
 * the "ActivityId" extra, defaulting to 0; FLAG_ACTIVITY_NEW_TASK is required because a receiver's
 * context is not an activity.
 */
package com.eldator.topschool.activity_reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldator.topschool.reminder.ReminderService;

public class ActivityBroadcast extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent i = new Intent(context, ReminderService.class);
		context.startService(i);
		int reminderId = intent.getIntExtra("ActivityId",0);
		Intent intent1 = new Intent(context,ReminderActivityClass.class);
		intent1.putExtra("ReminderActivityId", reminderId);
		intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent1);
	}
}
