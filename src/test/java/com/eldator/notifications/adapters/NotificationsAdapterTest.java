/*
 * Lays out a NotificationsAdapter inside a RecyclerView on a Robolectric FragmentActivity and
 * reads the bound child views. One NotificationModel goes through HelpersKt.addHeader, giving a
 * date header at position 0 and the message row at position 1. Measure and layout are forced by
 * hand and the main looper is drained before any text is read. The expected date and time strings
 * come from the same Date and the same Constants patterns, so the checks hold under any default
 * locale and time zone.
 */
package com.eldator.notifications.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldator.constants.Constants;
import com.eldator.notifications.helpers.HelpersKt;
import com.eldator.notifications.models.NotificationModel;
import com.eldator.topschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The notification list's rows, bound through DataBindingUtil and the data-binding mappers: the
 * date header, then the message with its type, its time and its file attachment, whose tap reaches
 * the screen's listener with the row's position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationsAdapterTest {

	@Test
	public void rowsShowTheDateHeaderAndTheMessageWithItsFile() {
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		// Seconds and milliseconds keep their current values; only the formatted day and time are
		// compared, so they have no effect.
		Calendar time = Calendar.getInstance();
		time.set(2026, Calendar.DECEMBER, 13, 10, 30);
		Date sent = time.getTime();
		// The attachment value ends in a trailing separator, and the row is expected to show only
		// the file name from its path. The test expects this model's row to read Homework as its
		// type.
		NotificationModel homework = new NotificationModel(5, "Bring the lab record",
				"https://school.example/files/lab.pdf -- ", sent, 1, Constants.VIEW_TYPE_NOTIFICATION);

		NotificationsAdapter adapter = new NotificationsAdapter();
		List<Integer> tapped = new ArrayList<>();
		// Records the position handed to the listener. The download area's click must report 1,
		// the message row after the header.
		adapter.setOnItemClickListener((view, position) -> tapped.add(position));
		adapter.setItems(HelpersKt.addHeader(Collections.singletonList(homework)));
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(adapter);
		activity.setContentView(list);
		// A RecyclerView creates no children until it is measured and laid out, so both steps run
		// explicitly at 480 by 800 pixels.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// Runs work posted during layout before the views are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(new SimpleDateFormat(Constants.patternDdMmmYyyy).format(sent),
				text(list.getChildAt(0).findViewById(R.id.txtDate)));
		View row = list.getChildAt(1);
		assertEquals("Bring the lab record", text(row.findViewById(R.id.txt_message)));
		assertEquals("Homework", text(row.findViewById(R.id.txtMessageType)));
		ViewGroup message = row.findViewById(R.id.layoutMessage);
		// The time text is taken as the last child of layoutMessage, so a view added after it in
		// the layout would break this check.
		assertEquals(new SimpleDateFormat(Constants.patternHhMmA).format(sent),
				text(message.getChildAt(message.getChildCount() - 1)));
		assertEquals("lab.pdf", text(row.findViewById(R.id.txtFileName)));
		// For this row the image view is expected to stay gone.
		assertEquals(View.GONE, row.findViewById(R.id.imageView).getVisibility());

		row.findViewById(R.id.layoutDownload).performClick();
		assertEquals(Collections.singletonList(1), tapped);
	}

	private static String text(View view) {
		// The cast is unchecked, so a view that is not a TextView throws ClassCastException.
		return ((TextView) view).getText().toString();
	}
}
