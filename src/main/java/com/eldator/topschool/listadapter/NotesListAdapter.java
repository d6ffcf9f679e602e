/*
 * Backs a list of notes in which each row shows a note's topic and reminder date, with edit and
 * delete buttons. The edit button opens a dialog filled from the row's NotesBean. Saving checks
 * the topic and details, then inserts or updates the note through NotesDBHelper and copies an
 * update into the in-memory list. When the reminder box is ticked, saving also schedules an
 * AlarmManager broadcast to ReminderBrodcast keyed by the note id. The date and time picker
 * listeners are shared fields that write the p* state and fetch the dialog's buttons from
 * TopSchoolAppContext, so they act on the most recently opened dialog.
 */
package com.eldator.topschool.listadapter;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;
import com.eldator.topschool.reminder.ReminderBrodcast;
import com.eldator.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NotesListAdapter extends BaseAdapter{
	int notesId;
	Context mContext;
	ArrayList<NotesBean> notesList;

	/**
	 * Holds only positions marked true; unselected positions are deleted rather than stored as
	 * false, so size() equals the selected count.
	 */
	private SparseBooleanArray mSelectedItemsIds;

	//Varibles used for Activity Reminder Building
	EditText topicText, notesDetailsText,reminderEdittext;
	Button backButton,saveNotes,setReminderDate,setReminderTime;
	CheckBox reminderCheckBox;
	RelativeLayout reminderLayout;

	//Variables used for Notes
	AlertDialog dialog;
	String topic,topicDetails;
	NotesBean notesBean;
	/**
	 * Id of the note stored by the current Save click; it stays 0 when validation fails, which
	 * keeps the alarm from being scheduled.
	 */
	int reminderNotesId;
	String remiderDate,reminderTime,remindersDetails;
	/**
	 * Assigned in getView when a row view is first inflated and again on each Save; remove() uses
	 * whichever instance was assigned last.
	 */
	private NotesDBHelper notesDBHelper;

	//Variables Used for DatePicker Dialog
	private int pYear, pMonth,pHours,pMin,am_pm;
	private int pDay;

	int flag=0;
	TopSchoolToast schoolToast;

	public NotesListAdapter(Context context,ArrayList<NotesBean> notesList) {
		this.mContext=context;
		this.notesList = notesList;
		mSelectedItemsIds = new SparseBooleanArray();    
		schoolToast = new TopSchoolToast(mContext); 
	}  

	@Override
	public int getCount() {
		return notesList.size();
	}

	@Override
	public Object getItem(int position) {
		return notesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; rows are addressed by position throughout this adapter.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Child views are looked up only for a freshly inflated row; recycled rows reuse the
		// ViewHolder kept in the view's tag.
		if(convertView==null)
		{
			LayoutInflater inflate = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflate.inflate(
					R.layout.reminder_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.list_item_textview);
			viewHolder.dateText = (TextView) convertView.findViewById(R.id.list_item_date_textview);
			viewHolder.deleteButton=(ImageButton) convertView.findViewById(R.id.notes_delete_reminder_lsit_button);
			viewHolder.editButton=(ImageButton) convertView.findViewById(R.id._notesreminder_lsit_button);

			notesDBHelper=new NotesDBHelper(mContext);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		// Listeners are attached on every call, not only on inflation, so a recycled row captures
		// its current position rather than the one it was first built for.
		viewHolder.editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater inflate = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflate.inflate(
						R.layout.write_new_notes_layout, null);

				dialog=new AlertDialog.Builder(mContext).create();
				dialog.setTitle("Activity Reminder");

				dialog.setView(view);
				topicText=(EditText)view.findViewById(R.id.topic_editText);
				notesDetailsText=(EditText)view.findViewById(R.id.notes_detail_Text);

				saveNotes=(Button)view.findViewById(R.id.save_notes_button);
				backButton=(Button)view.findViewById(R.id.back_button);
				reminderCheckBox=(CheckBox)view.findViewById(R.id.reminder_checkbox);
				reminderLayout=(RelativeLayout)view.findViewById(R.id.reminder_layout);

				reminderEdittext=(EditText)view.findViewById(R.id.reminder_editText);
				setReminderDate=(Button)view.findViewById(R.id.reminder_date_button);
				setReminderTime=(Button)view.findViewById(R.id.reminder_time_button);

				// The reminder section starts hidden; the checkbox listener below shows or hides
				// it.
				reminderLayout.setVisibility(View.GONE);
				topicText.setText(notesList.get(position).getNotesTopic());
				notesDetailsText.setText(notesList.get(position).getNotesDetails());
				//set date as current date
				Calendar c = Calendar.getInstance();
				String sdata = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault()).format(c.getTime());
				setReminderDate.setText(sdata);
				String stime = new SimpleDateFormat("hh:mm a",Locale.getDefault()).format(c.getTime());

				pYear = c.get(Calendar.YEAR);
				pMonth = c.get(Calendar.MONTH);
				pDay = c.get(Calendar.DAY_OF_MONTH);
				pHours=c.get(Calendar.HOUR_OF_DAY);
				pMin=c.get(Calendar.MINUTE);
				am_pm=c.get(Calendar.AM_PM);
				setReminderTime.setText(stime);

				// keep the buttons so the picker callbacks can update them
				((TopSchoolAppContext) mContext.getApplicationContext()).setNotes_reminderDateButton(setReminderDate);
				((TopSchoolAppContext) mContext.getApplicationContext()).setNotes_reminderTimeButton(setReminderTime);

				reminderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						reminderCheckBox=(CheckBox)buttonView.findViewById(R.id.reminder_checkbox);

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
						// Each click reads the widgets afresh into a new NotesBean; the reminder
						// fields are put on it only while the checkbox is ticked.
						notesDBHelper=new NotesDBHelper(mContext);
						notesBean=new NotesBean();
						reminderNotesId=0;
						topic=topicText.getText().toString();
						topicDetails=notesDetailsText.getText().toString();
						remindersDetails=reminderEdittext.getText().toString();
						if(reminderCheckBox.isChecked())
						{
							remiderDate=setReminderDate.getText().toString();
							reminderTime=setReminderTime.getText().toString();
							// The button texts are joined as date, a space, then time before
							// Utility converts them into the stored reminder date.
							String reminderFullDate = Utility.getDateAndTimeformat(remiderDate+" "+reminderTime);
							notesBean.setReminderDate(reminderFullDate);
							notesBean.setReminderTime(reminderTime);
						}
						// Topic and details must both be non-empty, though whitespace-only text
						// passes; on failure the dialog stays open and reminderNotesId stays 0.
						if(topic.equals("") || topicDetails.equals(""))
						{
							schoolToast.showToast("All Fields are Compulsery", Constants.FAILURE);
							schoolToast.show();	
						}
						else 
						{
							notesBean.setNotesTopic(topic);
							notesBean.setNotesDetails(topicDetails);
							// The row's id picks the path: 0 means the note is not yet stored and
							// addNewNotes supplies the new id, and a positive id updates in place;
							// a negative id takes neither branch and leaves reminderNotesId at 0.
							notesBean.setNotesId(notesList.get(position).getNotesId());
							if(notesBean.getNotesId()==0)
							{
								notesBean.setNotesTopic(topic);
								notesBean.setNotesDetails(topicDetails);
								reminderNotesId = notesDBHelper.addNewNotes(notesBean);
							}
							else if(notesBean.getNotesId()>0)
							{
								reminderNotesId = notesList.get(position).getNotesId();
								notesBean.setNotesTopic(topic);
								notesBean.setNotesDetails(topicDetails);

								// On update the reminder date is rewritten from the buttons even
								// with the checkbox clear, and the same values go into the list
								// entry so the row redraws without a database reload.
								remiderDate = setReminderDate.getText().toString();
								reminderTime = setReminderTime.getText().toString();
								String reminderFullDate = Utility.getDateAndTimeformat(remiderDate+" "+reminderTime);
								notesBean.setReminderDate(reminderFullDate);
								notesDBHelper.updateNotes(notesBean);
								notesList.get(position).setNotesTopic(topic);
								notesList.get(position).setNotesDetails(topicDetails);
								notesList.get(position).setReminderDate(reminderFullDate);
								notifyDataSetChanged();
								
							}

							schoolToast.showToast("Notes Saved Succesfully", Constants.SUCESS);
							schoolToast.show();	
							dialog.dismiss();
						}

						// reminderNotesId is reset at the start of each save, so the alarm block
						// runs only after this save has stored the note.
						if(reminderNotesId!=0 && reminderCheckBox.isChecked())
						{
							//Variables used for Starting Alarm Service
							try {
								remiderDate = setReminderDate.getText().toString();
								reminderTime = setReminderTime.getText().toString();
								// Index 0 is the day, 1 the month and 2 the year of the date text,
								// and index 1 of the time text holds the minutes, as used below.
								String[] sArr = Utility.getDateSpecificArray(remiderDate);
								String[] sTime = Utility.getTimeSpecificArray(reminderTime);

								Intent alarmIntent = new Intent(mContext, ReminderBrodcast.class);
								alarmIntent.putExtra("NotesId" ,reminderNotesId);
								// The note id doubles as the request code, so a later reminder for
								// the same note yields a matching PendingIntent, and
								// AlarmManager.set replaces the earlier alarm instead of adding a
								// second.
								PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, reminderNotesId, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

								Calendar calendar = Calendar.getInstance();
								calendar.setTimeInMillis(System.currentTimeMillis());
								// clear() resets every field, so seconds and milliseconds are 0
								// rather than those of the current moment; for example, a month
								// text of 03 becomes month index 2.
								calendar.clear();
								calendar.set(Calendar.YEAR,Integer.parseInt(sArr[2]));
								calendar.set(Calendar.MONTH,Integer.parseInt(sArr[1])-1);//Using 0-11 for Month
								calendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(sArr[0]));
								// The button shows a 12-hour time with AM or PM.
								calendar.set(Calendar.HOUR_OF_DAY,Utility.getHourOfDay(sTime));
								calendar.set(Calendar.MINUTE,Integer.parseInt(sTime[1]));

								AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
								// RTC_WAKEUP takes wall-clock time and wakes the device;
								// AlarmManager delivers a time already past right away.
								alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
								notifyDataSetChanged();
								notifyDataSetInvalidated();
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
				});

				backButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				//Click Listener for Date and Time button
				setReminderDate.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens at the last chosen or seeded date; the result arrives in
						// pDateSetListener.
						DatePickerDialog d = new DatePickerDialog(mContext, pDateSetListener, pYear, pMonth, pDay);
						d.show();
					}
				});


				setReminderTime.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// false selects the 12-hour picker; the result goes to
						// onStartTimeListener.
						TimePickerDialog t=new TimePickerDialog(mContext, onStartTimeListener, pHours, pMin, false); 
						t.show();
					}			
				});
				dialog.show();
			}
		});
		
		viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				new AlertDialog.Builder(mContext)
				.setTitle("Delete Reminder")
				.setMessage("Do you want to Delete Reminder ?")
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Runs only on confirmation and removes the bean at this position from
						// both the list and the database.
						remove(notesList.get(position));
						schoolToast.showToast("Notes Deleted Succesfully", Constants.SUCESS);
						schoolToast.show();	
					}
				}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) { 
						// do nothing
					}
				}).show();
			}
		});
		
		viewHolder.titleText.setText(notesList.get(position).getNotesTopic());
		// The newline puts the reminder date on its own line under the label.
		viewHolder.dateText.setText("Reminder is set on \n"+notesList.get(position).getReminderDate());
		return convertView;
	}
	//Listener for DatePicker
	private DatePickerDialog.OnDateSetListener pDateSetListener =
			new DatePickerDialog.OnDateSetListener() {

		// Stores the picked date so the picker reopens on it, then rewrites the date button.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			pYear = year;
			pMonth = monthOfYear;
			pDay = dayOfMonth;
			updateDisplay();
		}
	};


	//Update Date Button Display
	private void updateDisplay() {
		// Fetches the button stored by the last opened edit dialog, so the picker result lands in
		// that dialog.
		setReminderDate=((TopSchoolAppContext)mContext.getApplicationContext()).getNotes_reminderDateButton();

		// Nothing is zero-padded: day 5 of month index 2 renders as 5-3- followed by the year,
		// unlike the dd-MM-yyyy seed text.
		setReminderDate.setText(
				new StringBuilder()
				// Month is 0 based so add 1
				.append(pDay).append("-")
				.append(pMonth + 1).append("-")
				.append(pYear));
	}

	//*********************************************************TimePicker Dailogue********************************************************

	//Listener for TimePicker Dialog
	TimePickerDialog.OnTimeSetListener onStartTimeListener = new
			TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
			// Setting HOUR to a 0-23 value lets Calendar normalise it, and reading HOUR back gives
			// the value modulo 12: hourOfDay 15 with minutes 5 yields pHours 3, pMin 5, am_pm 1.
			SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm");
			Calendar datetime = Calendar.getInstance();

			datetime.set(Calendar.HOUR, hourOfDay);
			datetime.set(Calendar.MINUTE, minutes);
			pHours=datetime.get(Calendar.HOUR);
			pMin=datetime.get(Calendar.MINUTE);
			if(hourOfDay<12)
			{
				am_pm=0;
			}
			else
			{
				am_pm=1;
			}

			updateTimeDisplay(dateFormat.format(datetime.getTime()));
		}       
	};

	//Update Time Button Display
	private void updateTimeDisplay(String str) {
		// Fetches the time button of the last opened edit dialog, as updateDisplay does for the
		// date.
		setReminderTime=((TopSchoolAppContext)mContext.getApplicationContext()).getNotes_reminderTimeButton();

		String am_pm_str="";
		if(am_pm==1) 
			am_pm_str = "PM";
		else
			am_pm_str = "AM";

		// Built from the fields rather than the str argument; the values traced above render as
		// 3:5 PM.
		setReminderTime.setText(new StringBuilder()
		.append(pHours).append(":").append(pMin).append(" ")
		.append(am_pm_str));
	}
	
	/** 
     * Remove the given NotesBean from the list and the database 
     * @param notesBean 
     */ 

	public void remove(NotesBean notesBean)
	{
		
		// ArrayList.remove(Object) drops the first entry equal to the bean, and the database row
		// is then deleted by the bean's id.
		notesList.remove(notesBean);
		notesDBHelper.deleteNotes(notesBean.getNotesId());
		notifyDataSetChanged();
	}

	public List<NotesBean> getNotesList() {
		return notesList;
	}

	/** 
	 * Toggle the selection state of an item. 
	 *  
	 * @param position 
	 *            Position of the item to toggle the selection state 
	 */ 
	public void toggleSelection(int position) { 
		// get returns false for a position never stored, so the first toggle selects it.
		selectView(position, !mSelectedItemsIds.get(position)); 
	} 

	/** 
	 * Remove selected selections 
	 */ 
	public void removeSelection() { 
		// Replaces the array rather than clearing it, so an array returned earlier by
		// getSelectedIds keeps the old selection.
		mSelectedItemsIds = new SparseBooleanArray(); 
		notifyDataSetChanged(); 
	} 

	/** 
	 * Put or delete selected position into SparseBooleanArray 
	 *  
	 * @param position 
	 * @param value 
	 */ 
	public void selectView(int position, boolean value) { 
		// Deleting instead of storing false keeps getSelectedCount equal to the number of selected
		// positions.
		if (value) 
			mSelectedItemsIds.put(position, value); 
		else 
			mSelectedItemsIds.delete(position); 
		notifyDataSetChanged(); 
	} 

	/** 
	 * Get total selected count 
	 */ 
	public int getSelectedCount() { 
		return mSelectedItemsIds.size(); 
	} 

	/** 
	 * Return all selected ids 
	 */ 
	public SparseBooleanArray getSelectedIds() { 
		// Returns the live array, so changes made through it alter the adapter's selection.
		return mSelectedItemsIds; 
	} 




	/**
	 * Kept in each row view's tag so recycled rows skip the findViewById lookups.
	 */
	public class ViewHolder {
		TextView titleText,dateText;
		ImageButton deleteButton,editButton;
	}
}
