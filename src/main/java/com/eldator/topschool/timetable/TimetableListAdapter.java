/*
 * Turns a day's list of TimetableBean rows into list items. The time range is split into start and
 * end, and the subject text is split at its first parenthesis into subject and teacher lines. A
 * join button appears when the meeting id holds a web link, and a notes link opens a dialog with
 * the slot's date and notes. Click handlers read the bean by position when clicked, while the
 * split subject is kept in fields shared by all rows.
 */
package com.eldator.topschool.timetable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import java.util.ArrayList;

public class TimetableListAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<TimetableBean> dayTimeTableBean;
	/**
	 * Hold values from the row most recently bound by getView; as fields they keep their old
	 * values between calls.
	 */
	String strMeetingId = "";
	String first="";
	String second="";
	
	public TimetableListAdapter(Context context,
			ArrayList<TimetableBean> timetableList) {
		this.mContext = context;
		this.dayTimeTableBean = timetableList;
	}

	@Override
	public int getViewTypeCount() {

		// getCount() is used as the view type count, with at least 1 for an empty day.
		return Math.max(1, getCount());
	}

	/**
	 * Each position gets its own type, so the ListView hands back only a view built earlier for
	 * the same position and one holder always shows one row. This matches getViewTypeCount, which
	 * the list reads when the adapter is set, so the list must not grow later.
	 */
	@Override
	public int getItemViewType(int position) {

		return position;
	}

	@Override
	public int getCount() {

		// The list must not be null; DayTimeTable always passes a list, empty for a day with no
		// rows.
		return dayTimeTableBean.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		ViewHolder holder = null;
		if (rowView == null) {

			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			rowView = inflater.inflate(R.layout.timetable_list_item, null);

			holder = new ViewHolder();

			holder.timeText = (TextView) rowView.findViewById(R.id.timetabel_time_value);

			holder.subjecText = (TextView) rowView	.findViewById(R.id.timetabel_subject_value);

			holder.teacherText = (TextView) rowView	.findViewById(R.id.timetabel_subject_teacher_value);
			
			holder.btnJoinClass = (Button) rowView.findViewById(R.id.timetabelJoinClassBtn);
			holder.txtNotes = (TextView) rowView.findViewById(R.id.txtNotes);

			rowView.setTag(holder);

		} else {
			holder = (ViewHolder) rowView.getTag();
		}

		String time = dayTimeTableBean.get(position).getTimeValue();
		// For "09:00-09:45" the dash is at index 5, so timeFrom is "09:00" and the rest, "-09:45",
		// becomes " 09:45". The cell then reads "09:00", "  To", " 09:45" on three lines; without
		// a dash the raw value is shown.
		int timeIndex = time.indexOf("-");
		if (timeIndex != -1) {

			String timeFrom = time.substring(0, timeIndex);
			time = time.substring(timeIndex, time.length());
			time = time.replace("-", " ");
			holder.timeText.setText(timeFrom + "\n  To\n" + time);

		} else {
			holder.timeText.setText(dayTimeTableBean.get(position).getTimeValue());
		}
		
		
		
		String subject = dayTimeTableBean.get(position).getSubjectValu();
		
		strMeetingId = dayTimeTableBean.get(position).getMeeting_id();
		
        Log.e("MEETINGG_ID", "  : "+strMeetingId);
		// For "Maths(Room-1)", first is "Maths" and second goes from "(Room-1)" to " Room 1 " once
		// the dash and brackets are replaced by spaces.
		int subIndex = subject.indexOf("(");
		if (subIndex != -1) {

			first = subject.substring(0, subIndex);
			second = subject.substring(subIndex, subject.length());
			second = second.replace('-', ' ');
			second = second.replace("(", " ");
			second = second.replace(")", " ");
			holder.subjecText.setText(first);
			holder.teacherText.setText(second);
		}else {
			holder.subjecText.setText(subject);
		}
	
		// The button label reuses first, the subject name split above.
		if(dayTimeTableBean.get(position).getMeeting_id().contains("http")){									
			holder.btnJoinClass.setVisibility(View.VISIBLE);	
			holder.btnJoinClass.setText("Join Class - (" + first + ")");
			
		}else {									
			holder.btnJoinClass.setVisibility(View.GONE);
		}
		
		Log.e("NOTES_DATA"," : "+dayTimeTableBean.get(position).getNotes());
		
		
		// Notes may be null or hold the text "null" as well as being empty; in each case the notes
		// link is hidden.
		if(dayTimeTableBean.get(position).getNotes() == null || dayTimeTableBean.get(position).getNotes().trim().equalsIgnoreCase("null") || dayTimeTableBean.get(position).getNotes().trim().equalsIgnoreCase("") ){		
			
		     Log.e("IFFFFFFFFF"," : "+dayTimeTableBean.get(position).getNotes());
		     Log.e("SUBJECT_NAME"," : "+first);
			holder.txtNotes.setVisibility(View.GONE);		
		}else {	
			
			  Log.e("ELSEEEEEEEE"," : "+dayTimeTableBean.get(position).getNotes());
			  Log.e("SUBJECT_NAME222222"," : "+first);
			holder.txtNotes.setVisibility(View.VISIBLE);		
		}
		
		
		// position is final and the bean is read at click time, so the click opens this row's
		// meeting id as a URL in a browser activity.
		holder.btnJoinClass.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
		Log.e("strMeetingId"," : "+dayTimeTableBean.get(position).getMeeting_id());
				String meetingId = dayTimeTableBean.get(position).getMeeting_id();
				Uri uriUrl = Uri.parse(meetingId);
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);	    	    
				mContext.startActivity(launchBrowser);
				Toast.makeText(mContext, "Join Class" , Toast.LENGTH_SHORT).show();
				
			}
		});
		
		
		
		holder.txtNotes.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {

				String notes = dayTimeTableBean.get(position).getNotes();							
				String sub = dayTimeTableBean.get(position).getSubjectValu();
				String date = dayTimeTableBean.get(position).getDate();
				
				String subjectName = ""; 
				
				// Without a parenthesis subjectName stays empty, and the dialog title shows no
				// subject.
				int subNameindex = sub.indexOf("(");
				if (subNameindex != -1) {
					subjectName = sub.substring(0, subNameindex);
				}
				
				
				Log.e("subjectName"," : "+subjectName);
				Log.e("notes"," : "+notes);
				
				notesDialog(subjectName,notes,date);
			}
		});
				
		return rowView;
	}
	
	

	
	
	
	/**
	 * Shows the notes in a custom dialog that closes on an outside touch; the date is reformatted
	 * by Utility.changeDateFormat before display.
	 */
	public void notesDialog(String sub,String notes, String date){
		
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.custom_notes_dialog, null);
		
		AlertDialog.Builder adb = new AlertDialog.Builder(
				mContext);
		adb.setView(view);		
		AlertDialog ad = adb.create();
		ad.setCanceledOnTouchOutside(true);		
		
		TextView txtDate = (TextView) view.findViewById(R.id.txtDate);
		TextView txtSubjectName = (TextView) view.findViewById(R.id.txtSubjectName);
		TextView textNotes = (TextView) view.findViewById(R.id.textNotes);		
		
		txtDate.setText("Date : "+ Utility.changeDateFormat(date));		
		txtSubjectName.setText("HW and Notes for : "+sub);
		textNotes.setText(notes);
				
		ad.show();
			
	}
	
	
  
	private class ViewHolder {

		TextView timeText, subjecText, teacherText, txtNotes;
		Button btnJoinClass;
	}
	
}
