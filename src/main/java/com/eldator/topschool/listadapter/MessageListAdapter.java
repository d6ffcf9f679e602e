/*
 * Lists MessageBean messages with their created date and a reminder button per row. Tapping the
 * button opens an Activity Reminder dialog that saves the message as a homework note through
 * NotesDBHelper and schedules an alarm broadcast to ActivityBroadcast. The dialog's date and time
 * buttons are stored in TopSchoolAppContext, and the picker listeners write the chosen values into
 * the adapter's date and time fields and redraw those buttons from there. Dialog widgets,
 * notesBean and the picker fields are adapter-level state, overwritten each time a dialog opens.
 * The expected order is: tap the reminder button, optionally pick a date and time, then press Set.
 */
package com.eldator.topschool.listadapter;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.TextViewEx;
import com.eldator.topschool.activity_reminder.ActivityBroadcast;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.menu.MessageBean;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;

public class MessageListAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<MessageBean> messageList;
    AlertDialog dialog;
    Button setTime;
    Button setDate;
    Button setReminder;
    Button backButton;
    NotesBean notesBean;
    NotesDBHelper notesDbHelper;
    private int pYear;
    private int pMonth;
    private int pDay;
    private int pHours;
    private int pMin;
    private int am_pm;
    int tempPosition = 0;
    private SparseBooleanArray mSelectedItemsIds;

    public MessageListAdapter(Context ctx, ArrayList<MessageBean> list) {
        this.mContext = ctx;
        this.messageList = list;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Replaces the bean without calling notifyDataSetChanged, so the list shows the change only
     * after its next redraw or notify.
     */
    public void updateList(MessageBean bean, int position) {
        messageList.set(position, bean);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextViewEx) convertView.findViewById(R.id.list_item_textview);
            viewHolder.createdDate = (TextView) convertView.findViewById(R.id.list_item_date_textview);
            viewHolder.reminderButton = (ImageButton) convertView.findViewById(R.id.reminder_lsit_button);
            // A helper is created each time a new row is inflated and kept in one field shared by
            // all rows; the Set handler uses whichever helper was stored last.
            notesDbHelper = new NotesDBHelper(mContext);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(messageList.get(position).getMessageDetail(), true);
        viewHolder.createdDate.setText(messageList.get(position).getCreatedDate());
        // A new listener is attached on every bind, capturing this call's position, so a recycled
        // row's button acts on the message it currently shows.
        viewHolder.reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "Clicked", Toast.LENGTH_SHORT).show();
                // The note takes the message's id, which is passed to updateActivityNotes and,
                // when that succeeds, reused as the alarm request code.
                notesBean = new NotesBean();
                notesBean.setNotesDetails(messageList.get(position).getMessageDetail());
                notesBean.setNotesType(Constants.MENU_HOMEWORK);
                notesBean.setCreatedDTTM(messageList.get(position).getCreatedDate());
                notesBean.setNotesId(messageList.get(position).getMessageId());
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customLayout = inflater.inflate(R.layout.activity_set_reminder_layout, null);
                dialog = new AlertDialog.Builder(mContext).create();
                dialog.setTitle("Activity Reminder");
                dialog.setView(customLayout);
                setDate = (Button) customLayout.findViewById(R.id.activity_reminder_date_button);
                setTime = (Button) customLayout.findViewById(R.id.activity_reminder_time_button);
                // Both buttons start with Utility's current date and time strings; if either is
                // null, that button keeps its layout text.
                String currentDate = Utility.getCurruntDate();
                String currentTime = Utility.getCurruntTime();
                if (null != currentDate) {
                    setDate.setText(currentDate);
                }
                if (null != currentTime) {
                    setTime.setText(currentTime);
                }
                // Picker fields are seeded from the current moment so the pickers open there;
                // am_pm is set only here, so the AM/PM suffix that updateTimeDisplay writes comes
                // from when the dialog opened.
                final Calendar mcurrentDateTime = Calendar.getInstance();
                pYear = mcurrentDateTime.get(Calendar.YEAR);
                pMonth = mcurrentDateTime.get(Calendar.MONTH);
                pDay = mcurrentDateTime.get(Calendar.DAY_OF_MONTH);
                pHours = mcurrentDateTime.get(Calendar.HOUR_OF_DAY);
                pMin = mcurrentDateTime.get(Calendar.MINUTE);
                am_pm = mcurrentDateTime.get(Calendar.AM_PM);
                setReminder = (Button) customLayout.findViewById(R.id.activity_reminder_set_button);
                // Right after these lookups the date and time buttons are stored in
                // TopSchoolAppContext; updateDisplay and updateTimeDisplay read them back from
                // there, so they write into this dialog's buttons.
                backButton = (Button) customLayout.findViewById(R.id.activity_reminder_Back_button);
                ((TopSchoolAppContext) mContext.getApplicationContext()).setReminderButton(setDate);
                ((TopSchoolAppContext) mContext.getApplicationContext()).setReminderTimeButton(setTime);
                final EditText remindertextedittext = (EditText) customLayout.findViewById(R.id.reminder_text_edittext);
                setDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // pMonth is zero-based, as both Calendar and DatePickerDialog expect.
                        new DatePickerDialog(mContext, pDateSetListener, pYear, pMonth, pDay).show();

                    }
                });
                setTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // false selects a 12-hour picker, but onTimeSet still receives hourOfDay
                        // in the 0 to 23 range.
                        new TimePickerDialog(mContext, onStartTimeListener, pHours, pMin, false).show();

                    }
                });
                setReminder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Date and time are read back from the button text, so alarm scheduling
                        // depends on the formats updateDisplay and updateTimeDisplay write.
                        String date = setDate.getText().toString();
                        String time = setTime.getText().toString();
                        String remindertext = remindertextedittext.getText().toString();
                        // Empty reminder text shows a toast and saves nothing.
                        if (!remindertext.equals("")) {
                            String datetime = date + " " + time;
                            String dateTime = Utility.getDateAndTimeformat(datetime);
                            notesBean.setReminderDate(dateTime);
                            notesBean.setReminderTime(time);
                            notesBean.setNotesTopic(remindertext);
                            // If updateActivityNotes returns true, the existing note id stays the
                            // request code; otherwise the note is inserted, and the id returned by
                            // addNewNotes becomes both the request code and the new message id for
                            // this row.
                            boolean updateStatus = notesDbHelper.updateActivityNotes(notesBean);
                            int requestID = 0;
                            if (updateStatus) {
                                Toast.makeText(mContext, "Succesfully Updated", Toast.LENGTH_LONG).show();
                                requestID = notesBean.getNotesId();
                            } else if (!updateStatus) {
                                requestID = notesDbHelper.addNewNotes(notesBean);
                                MessageBean msgbean = new MessageBean();
                                msgbean.setMessageDetail(notesBean.getNotesDetails());
                                msgbean.setMessageId(requestID);
                                msgbean.setCreatedDate(notesBean.getCreatedDTTM());
                                Toast.makeText(mContext, "Succesfully Updated", Toast.LENGTH_LONG).show();
                                // The row's bean is replaced without notifyDataSetChanged, so the
                                // list redraws it later.
                                messageList.set(position, msgbean);
                                dialog.dismiss();
                            }
                            // With ||, the alarm is skipped only when both the date and the time
                            // text read "null".
                            if (!date.equals("null") || !time.equals("null")) {
                                // The parts are used as day, month (1-based) and year for the
                                // date, and as hour of day and minute for the time.
                                String[] dateSpecifict = Utility.getDateSpecificArray(date);
                                String[] timeSpecifict = Utility.getTimeSpecificArray(time);
                                Intent intent = new Intent(mContext, ActivityBroadcast.class);
                                intent.putExtra("ActivityId", requestID);
                                // Using requestID as the request code ties the PendingIntent to
                                // the note, so setting a reminder again for the same note yields
                                // the matching PendingIntent, and AlarmManager.set replaces that
                                // note's earlier alarm.
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, requestID, intent, 0);
                                Calendar mCalendar = Calendar.getInstance();
                                mCalendar.setTimeInMillis(System.currentTimeMillis());
                                // clear() resets every field, so the alarm time is built only from
                                // the parsed parts, with seconds and milliseconds at zero.
                                mCalendar.clear();
                                mCalendar.set(Calendar.YEAR, Integer.parseInt(dateSpecifict[2]));
                                int month = Integer.parseInt(dateSpecifict[1]);
                                // Calendar months are zero-based, so a parsed month of 7 is stored
                                // as 6 (July).
                                mCalendar.set(Calendar.MONTH, (month - 1));
                                mCalendar.set(Calendar.DATE, Integer.parseInt(dateSpecifict[0]));
                                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeSpecifict[0]));
                                mCalendar.set(Calendar.MINUTE, Integer.parseInt(timeSpecifict[1]));
                                AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                                // RTC_WAKEUP fires at wall-clock time and wakes the device if it
                                // is asleep.
                                alarmManager.set(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent);

                            }
                        } else {
                            Toast.makeText(mContext, "Sorry ! work in progress", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        return convertView;
    }

    /**
     * Stores the picked date in the adapter fields, then rewrites the date button held in the
     * application context.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear;
            pDay = dayOfMonth;
            updateDisplay();
        }
    };

    /**
     * Stores the picked hour (0 to 23) and minute, then rewrites the time button held in the
     * application context.
     */
    TimePickerDialog.OnTimeSetListener onStartTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            pHours = hourOfDay;
            pMin = minute;
            updateTimeDisplay();
        }
    };
    static final int DATE_DIALOG_ID = 0;

    /**
     * Writes the date in day-month-year order with no zero padding, the order the Set handler
     * expects when it parses the text back.
     */
    private void updateDisplay() {
        setDate = ((TopSchoolAppContext) mContext.getApplicationContext()).getReminderButton();
        setDate.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(pDay).append("-")
                        .append((pMonth + 1)).append("-")
                        .append(pYear));

    }

    /**
     * The hour is written unchanged alongside the stored suffix; for example pHours 14, pMin 5 and
     * am_pm 1 give "14:5 PM".
     */
    private void updateTimeDisplay() {
        setTime = ((TopSchoolAppContext) mContext.getApplicationContext()).getReminderTimeButton();
        String amORpm = "AM";
        if (am_pm == 1) {
            amORpm = "PM";
        }
        setTime.setText(
                new StringBuilder()
                        .append(pHours).append(":")
                        .append(pMin).append(" " + amORpm));

    }

    /**
     * Removes the first bean equal to the given one and refreshes the list right away.
     */
    public void remove(MessageBean object) {
        messageList.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Caches a row's message text view, date view and reminder button, found once per inflated
     * row.
     */
    public class ViewHolder {
        String text;
        TextView titleText;
        TextViewEx textView;
        ImageButton reminderButton;
        TextView createdDate;
    }

}
