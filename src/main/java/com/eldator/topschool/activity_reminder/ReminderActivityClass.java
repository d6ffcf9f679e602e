/*
 * Shows the stored note text for the reminder id passed by ActivityBroadcast, then vibrates for
 * two seconds.
 */
package com.eldator.topschool.activity_reminder;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.topschool.R;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;

public class ReminderActivityClass extends AppCompatActivity{
	int id;
	NotesBean notesBean;
	NotesDBHelper notesDBHelper;
	TextView notificationtext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reminder_screen);
		notificationtext = (TextView) findViewById(R.id.notification_display_text);
		notesDBHelper = new NotesDBHelper(getApplicationContext());
		notesBean = new NotesBean();
		// A missing extra gives id 0; if the lookup returns null, the text view keeps the layout's
		// default text.
		id =getIntent().getIntExtra("ReminderActivityId", 0);
	    notesBean = notesDBHelper.fetchNotesDetailsById(id);
	    if(notesBean!=null)
		{
			notificationtext.setText(notesBean.getNotesDetails());
		}
	    Vibrator v = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
	    // Vibrates once for 2000 ms each time the activity is created, including recreation after
	    // rotation.
	    v.vibrate(2000);
	}
}
