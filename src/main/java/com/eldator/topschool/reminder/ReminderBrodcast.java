/*
 * Turns one reminder broadcast into activity launches, based on the extras it carries. Each of the
 * four checks is independent: a note id, a holiday date, an event list and a fee due amount. A
 * single broadcast carrying several of these starts several screens, one after another.
 */
package com.eldator.topschool.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldator.topschool.eventcalender.EventRemindarDetailScreen;
import com.eldator.topschool.fees.FeesDueDateReminderScreen;
import com.eldator.topschool.settings.HolidayRemind;

import java.util.ArrayList;

public class ReminderBrodcast extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// This empty list is always overwritten by the extra read a few lines below.
		ArrayList<?>eventList = new ArrayList<Object>();
		Intent intentReminder;
		int notesId = intent.getIntExtra("NotesId", 0);
		String date = intent.getStringExtra("DATE");
		eventList  = (ArrayList<?>) intent.getSerializableExtra("EVENT_LIST");
		
		// The extra is null when the broadcast carries no event list, and an empty list stands in
		// for it so the size check below cannot throw.
		if(eventList==null){
			 eventList = new ArrayList<Object>();
		}
		String dueAmountDate =  intent.getStringExtra("DUE_DATE");
		Float dueAmount = intent.getFloatExtra("DUE_AMOUNT", 0f);
		
		// An absent NotesId extra reads as 0, so a note with id 0 never opens a reminder.
		if(notesId !=0){
	      intentReminder = new Intent(context.getApplicationContext(),ReminderScreen.class);
	      intentReminder.putExtra("ReminderNotesId", notesId);
	      // The receiver's context is not an activity, so each launch needs a new task flag.
	      intentReminder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  context.startActivity(intentReminder);
		}
		
		if(date !=null){
			 intentReminder = new Intent(context.getApplicationContext(),HolidayRemind.class);
			 intentReminder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 intentReminder.putExtra("DATE", date);
			context.startActivity(intentReminder);
		}
		
		if(eventList.size() > 0){
			String userId = intent.getStringExtra("USER_ID");
			 intentReminder = new Intent(context, EventRemindarDetailScreen.class);
			 intentReminder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 intentReminder.putExtra("EVENT_LIST",eventList);
			 intentReminder.putExtra("USER_ID",userId);
			 context.startActivity(intentReminder);
		}
		
		// An absent DUE_AMOUNT reads as 0f, and a zero amount opens no fee screen even when
		// DUE_DATE is set.
		if( dueAmount != 0){
			intentReminder = new Intent(context, FeesDueDateReminderScreen.class);
			intentReminder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intentReminder.putExtra("DUE_AMOUNT",dueAmount);
			intentReminder.putExtra("DUE_DATE", dueAmountDate);
			context.startActivity(intentReminder);
			
		}
	}
	
	

}
