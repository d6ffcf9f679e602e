/*
 * Shows one note as a reminder and vibrates the device. It reads the note id passed by the
 * reminder receiver and loads that note from the notes database. It then shows the note's topic
 * and details. The screen's start and stop are reported to Google Analytics.
 */
package com.eldator.topschool.reminder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.eldator.topschool.R;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;

public class ReminderScreen extends Activity {

	NotesBean notesBean;
	NotesDBHelper notesDbHelper;
	int reminderId;
	TextView topicTextView, notesDetailsView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.reminder_screen_layout);
		topicTextView = (TextView)findViewById(R.id.topic_reminder_text);
		notesDetailsView = (TextView)findViewById(R.id.notes_details_reminder_text);
		// The id defaults to 0 when the extra is missing, and that id is passed to the database
		// lookup unchanged.
		reminderId = getIntent().getIntExtra("ReminderNotesId", 0);
		notesDbHelper = new NotesDBHelper(getApplicationContext());
		notesBean = notesDbHelper.fetchNotesDetailsById(reminderId);
		// When no note is found, both text views keep their layout text, but the device still
		// vibrates.
		if(notesBean!=null){
			topicTextView.setText(notesBean.getNotesTopic());
			notesDetailsView.setText(notesBean.getNotesDetails());
		}
		
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	    // The duration is in milliseconds, so this vibrates for two seconds on every creation,
	    // including recreation after rotation.
	    vibrator.vibrate(2000);
	}
	
	
	@Override
	protected void onStop() {
	    super.onStop();
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	  }

	  @Override
	  protected void onStart() {
	    super.onStart();
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	  }
}
