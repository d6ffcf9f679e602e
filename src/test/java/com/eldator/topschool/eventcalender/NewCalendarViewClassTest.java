/*
 * Stores a user's calendars and their events through ConfigHelper under the keys the agenda reads.
 * It then attaches NewCalendarViewClass for user 7 to a plain FragmentActivity and reads the
 * agenda's ListView rows. The events start 2 months ahead, 1 month back and 60 months back, so the
 * list should hold two rows, with the month-old one first.
 */
package com.eldator.topschool.eventcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The agenda view of the school calendar: the events stored for the user's calendars, the way
 * WebServiceComunicator.getCalederEventDetails stores them, are listed in time order with the
 * calendar's name, and an event older than the agenda's two years is left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewCalendarViewClassTest {

	/**
	 * start_time is shifted from now by whole months and formatted in the local pattern; end_time
	 * is a fixed value the ordering does not use.
	 */
	private static String event(String title, int monthsFromNow) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.MONTH, monthsFromNow);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(day.getTime());
		return "{\"id\":\"1\",\"cal_id\":\"3\",\"title\":\"" + title + "\",\"descr\":\"\",\"start_time\":\""
				+ time + "\",\"end_time\":\"1970-01-01 00:00:00\"}";
	}

	@Test
	public void agendaListsTheStoredEventsInTimeOrder() {
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		ConfigHelper helper = new ConfigHelper(activity);
		// The record joins user 7, calendar 3 and colour 2E7D32, grouped under the user's
		// calendar-details type.
		AppHost.store(helper, "7_3_2E7D32", "School", "7_" + Constants.CALENDER_DETAILS);
		AppHost.store(helper, "3_2E7D32", "2E7D32", "3_" + Constants.CALENDER_COLOR);
		AppHost.store(helper, "3_" + Constants.CALENDAR_TITLE, "School", "3_" + Constants.CALENDAR_TITLE);
		// The events are stored unsorted (future before past), so a correct order proves the
		// agenda sorts them.
		AppHost.store(helper, "7_3_3", "[" + event("Sports Day", 2) + "," + event("Parents Meeting", -1) + ","
				+ event("Old Fair", -60) + "]", "7_3_" + Constants.CALENDER_EVENT_DETAILS);

		NewCalendarViewClass fragment = new NewCalendarViewClass();
		Bundle args = new Bundle();
		args.putString("USERID", "7");
		fragment.setArguments(args);
		// commitNow runs onCreateView at once, so getView below is not null.
		activity.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, fragment).commitNow();

		ViewGroup agenda = fragment.getView().findViewById(R.id.agenda_cal_details);
		ListView list = (ListView) agenda.getChildAt(0);
		// Three events are stored but only two are listed: the one 60 months back is dropped.
		assertEquals(2, list.getAdapter().getCount());
		String first = rowText(list, 0);
		String second = rowText(list, 1);
		assertTrue(first, first.contains("Parents Meeting") && first.contains("School"));
		assertTrue(second, second.contains("Sports Day"));
	}

	private static String rowText(ListView list, int position) {
		// A null convertView makes the adapter inflate a fresh row; its second child holds the
		// event text.
		ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
		return ((TextView) row.getChildAt(1)).getText().toString();
	}
}
