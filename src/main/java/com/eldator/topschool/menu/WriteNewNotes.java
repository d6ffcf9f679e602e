/*
 * Shows a form for writing a new note or editing one passed in through the fragment arguments,
 * saves it through NotesDBHelper, and can schedule a one-shot alarm broadcast to ReminderBrodcast
 * for it. onCreateView wires every widget. The date and time buttons are stored on the application
 * context, and the picker listeners fetch them back from there to rewrite their labels. The
 * pickers keep the chosen values in the p-prefixed fields, but saving reads the reminder only from
 * the button labels. Saving and the back button both leave by replacing frame_container with
 * CreateNotes.
 */
package com.eldator.topschool.menu;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;
import com.eldator.topschool.reminder.ReminderBrodcast;
import com.eldator.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WriteNewNotes extends Fragment{

	TopSchoolToast schoolToast;
	Button saveNotes, backButton, setReminderDate, setReminderTime;
	EditText topicText, notesDetailsText,reminderEdittext;
	CheckBox reminderCheckBox;
	NotesDBHelper notesDBHelper;
	NotesBean notesBean;
	String topic,topicDetails,remindersDetails,remiderDate,reminderTime;
	/**
	 * notesId is the note being edited. reminderNotesId is the id of the last saved note and
	 * serves as both the alarm's request code and its NotesId extra; it stays 0 until a save runs.
	 */
	int notesId,reminderNotesId;
	/**
	 * 0 inserts a new note on save; 1, set when arguments are present, updates the note with
	 * notesId.
	 */
	int flag=0;
	/**
	 * pMonth is 0-based, as Calendar and DatePicker use it; am_pm is 0 for AM and 1 for PM and
	 * picks the suffix on the time button.
	 */
	private int pYear, pMonth, pDay, pHours, pMin;
	private int am_pm;
	RelativeLayout reminderLayout;
	
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,Bundle savedInstanceState)
	{
		View writeNotesLayout = inflater.inflate(R.layout.write_new_notes_layout, null);
		topicText = (EditText) writeNotesLayout.findViewById(R.id.topic_editText);
		notesDetailsText = (EditText) writeNotesLayout.findViewById(R.id.notes_detail_Text);
		saveNotes = (Button) writeNotesLayout.findViewById(R.id.save_notes_button);
		backButton = (Button) writeNotesLayout.findViewById(R.id.back_button);
		reminderCheckBox = (CheckBox) writeNotesLayout.findViewById(R.id.reminder_checkbox);
		reminderLayout = (RelativeLayout) writeNotesLayout.findViewById(R.id.reminder_layout);
		reminderEdittext = (EditText) writeNotesLayout.findViewById(R.id.reminder_editText);
		setReminderDate = (Button) writeNotesLayout.findViewById(R.id.reminder_date_button);
		setReminderTime = (Button) writeNotesLayout.findViewById(R.id.reminder_time_button);
		reminderLayout.setVisibility(View.GONE);
		schoolToast = new TopSchoolToast(getActivity());
		
		Bundle assignData = getArguments();

		final Calendar c = Calendar.getInstance();
		String currentdate = Utility.getCurruntDate();
		setReminderDate.setText(currentdate);
		String currentTime = Utility.getCurruntTime();
		setReminderTime.setText(currentTime);
		pYear = c.get(Calendar.YEAR);
		pMonth = c.get(Calendar.MONTH);
		pDay = c.get(Calendar.DAY_OF_MONTH);

		pHours = c.get(Calendar.HOUR_OF_DAY);
		pMin = c.get(Calendar.MINUTE);
		am_pm = c.get(Calendar.AM_PM);
		
		((TopSchoolAppContext)getActivity().getApplicationContext()).setNewReminderDateButton(setReminderDate);
		((TopSchoolAppContext)getActivity().getApplicationContext()).setNewReminderTimeButton(setReminderTime);
		// Arguments mean edit mode: TopicText, TopicDetails and NotesID fill the form, and a
		// missing NotesID reads as 0.
		if(assignData!=null)
		{
			topic = assignData.getString("TopicText");
			topicDetails = assignData.getString("TopicDetails");
			notesId = assignData.getInt("NotesID");

			topicText.setText(topic);
			notesDetailsText.setText(topicDetails);

			flag=1;
			saveNotes.setText("Update Notes");
		}
		reminderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				reminderCheckBox = (CheckBox) buttonView.findViewById(R.id.reminder_checkbox);;
				if(reminderCheckBox.isChecked())
				{
					reminderLayout.setVisibility(View.VISIBLE);
				}
				else
				{
					reminderLayout.setVisibility(View.GONE);
				}
			}
		});
		
		saveNotes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				notesDBHelper = new NotesDBHelper(getActivity());
				notesBean = new NotesBean();
				topic = topicText.getText().toString();
				topicDetails = notesDetailsText.getText().toString();
				remindersDetails = reminderEdittext.getText().toString();
				// Only a checked box puts the reminder on the bean: the date and time labels are
				// joined with a space and reformatted by Utility, and getBeanFromDate later
				// matches that string exactly.
				if(reminderCheckBox.isChecked())
				{
					remiderDate =  setReminderDate.getText().toString();;
					reminderTime = setReminderTime.getText().toString();

					String remindersDate = remiderDate+" "+reminderTime;
					remindersDate = Utility.getNotesDateAndTimeformat(remindersDate);
					notesBean.setReminderDate(remindersDate);
					notesBean.setReminderTime(reminderTime);
				}
				// A non-empty topic or non-empty reminder text is required; details alone are
				// rejected and the form stays open.
				if(!topic.equals("")|| !remindersDetails.equals(""))
				{
					if(flag==0)
					{
						notesBean.setNotesTopic(topic);
						notesBean.setNotesDetails(topicDetails);
						reminderNotesId = notesDBHelper.addNewNotes(notesBean);
						
					}
					else if(flag==1)
					{
						// An edited note keeps its id, so its alarm reuses the request code it had
						// before.
						reminderNotesId = notesId;
						notesBean.setNotesId(notesId);
						notesBean.setNotesTopic(topic);
						notesBean.setNotesDetails(topicDetails);
						notesDBHelper.updateNotes(notesBean);
					}
					schoolToast.showToast("Notes Saved Succesfully", Constants.SUCESS);
					schoolToast.show();
					Fragment notesLayout = new CreateNotes();
					FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.replace(R.id.frame_container, notesLayout).commit();
				}
				else
				{
					schoolToast.showToast("All Fields are Compulsery", Constants.FAILURE);
					schoolToast.show();

				}
				// Scheduling runs after the save branch, only when a note id is known and the box
				// is still checked.
				if(reminderNotesId!=0)
				{
					if(reminderCheckBox.isChecked())
					{
						try{

							remiderDate =  setReminderDate.getText().toString();;
							reminderTime = setReminderTime.getText().toString();
							String date []=Utility.getDateSpecificArray(remiderDate);
							String time[] = Utility.getTimeSpecificArray(reminderTime);
							Intent intent = new Intent(getActivity(),ReminderBrodcast.class);
							intent.putExtra("NotesId", reminderNotesId);
							// With the note id as request code, each note has its own
							// PendingIntent; saving the same note again matches the earlier one,
							// so AlarmManager.set replaces that alarm.
							PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), reminderNotesId, intent, PendingIntent.FLAG_IMMUTABLE);
							Calendar calendar = Calendar.getInstance();
							calendar.setTimeInMillis(System.currentTimeMillis());
							// clear() resets every field, so seconds and milliseconds are zero and
							// the alarm fires at the start of the chosen minute.
							calendar.clear();
							// The label splits as day, month, year, the order updateDisplay
							// writes; its month is 1-based, so 3 becomes Calendar month 2.
							calendar.set(calendar.YEAR, Integer.parseInt(date[2]));
							calendar.set(calendar.MONTH, (Integer.parseInt(date[1])-1));
							calendar.set(calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
							// The button shows a 12-hour time with AM or PM.
							calendar.set(calendar.HOUR_OF_DAY, Utility.getHourOfDay(time));
							calendar.set(calendar.MINUTE, Integer.parseInt(time[1]));
							AlarmManager  alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
							// RTC_WAKEUP counts wall-clock time and wakes the device; AlarmManager
							// delivers a time already past right away.
							alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);	
						}
						catch(Exception ex){
							ex.printStackTrace();
						}
					}
				}
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment createNotes = new CreateNotes();
				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.frame_container, createNotes).commit();
			}
		});
		setReminderDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DatePickerDialog dialog = new DatePickerDialog(getActivity(),pDateSetListener , pYear, pMonth, pDay);
				dialog.show();

			}
		});
		
		
		setReminderTime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TimePickerDialog dialog = new TimePickerDialog(getActivity(), onStartTimeListener, pHours, pMin, false);
				dialog.show();
				
			}
		});
		return writeNotesLayout;
	}
	private DatePickerDialog.OnDateSetListener pDateSetListener= new DatePickerDialog.OnDateSetListener(){		
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
			pYear = year;
			pMonth = monthOfYear;
			pDay = dayOfMonth;
			WriteNewNotes.this.updateDisplay();
		}
	};
	private void updateDisplay() {
		setReminderDate = ((TopSchoolAppContext)getActivity().getApplicationContext()).getNewReminderDateButton();
		// pDay 5 and pMonth 2 give a label starting "5-3-"; no part is zero-padded.
		setReminderDate.setText(new StringBuilder().append(pDay).append("-").append(pMonth+1).append("-").append(pYear));
	}
	TimePickerDialog.OnTimeSetListener onStartTimeListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) 
		{

			SimpleDateFormat timefomat = new SimpleDateFormat("hh:mm", Locale.getDefault());    
			Calendar cal = Calendar.getInstance();
			// The 12-hour HOUR field takes the 24-hour value and the lenient Calendar rolls it
			// over, so reading HOUR back gives hourOfDay mod 12: 14 gives 2, and 0 and 12 both
			// give 0.
			cal.set(Calendar.HOUR,hourOfDay);
			cal.set(Calendar.MINUTE, minute);
			pHours = cal.get(Calendar.HOUR);
			pMin = cal.get(Calendar.MINUTE);
			int timeDuration;
			// The 24-hour value decides AM or PM, since pHours no longer carries it.
			if(hourOfDay<12)
				timeDuration = 0;
			else
				timeDuration=1;
			WriteNewNotes.this.am_pm = timeDuration;
			updateTimeDisplay("");
		}
	};
	private void updateTimeDisplay(String timeonly) 
	{
		setReminderTime = ((TopSchoolAppContext)getActivity().getApplicationContext()).getNewReminderTimeButton();
		String AM_PM;
		if(am_pm==1)
			AM_PM = "PM";
		else
			AM_PM = "AM";
		// Minutes are not padded, so five past two in the afternoon shows as 2:5 PM.
		setReminderTime.setText(new StringBuilder().append(pHours).append(":").append(pMin).append(" ").append(AM_PM));
	}
	
}
