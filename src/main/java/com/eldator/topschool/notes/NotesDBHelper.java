package com.eldator.topschool.notes;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Opens the adapter around each single operation and closes it again afterwards.
 */
public class NotesDBHelper{

	Context mContext;
	private NotesDBAdapter notesDBAdapter;
	
	public NotesDBHelper(Context context){
		this.mContext = context;
		notesDBAdapter = new NotesDBAdapter(mContext);
	}
	/**
	 * This function created new notes
	 */
	public int addNewNotes(NotesBean notesBean)
	{
		int index;
		notesDBAdapter.open(mContext);
		index = notesDBAdapter.createNewNotes(notesBean);
		notesDBAdapter.close();
		return index;
	}
	/**
	 * This function update perticular notes
	 */
	public boolean updateNotes(NotesBean notesBean)
	{
		boolean success;
		notesDBAdapter.open(mContext);
		success = notesDBAdapter.updateNotes(notesBean);
		notesDBAdapter.close();
		return success;
	}
	/**
	 * This function used for update activity notes
	 */
	public boolean updateActivityNotes(NotesBean notesBean)
	{
		boolean success;
		notesDBAdapter.open(mContext);
		success = notesDBAdapter.updateActivity(notesBean);
		notesDBAdapter.close();
		return success;
	}
	/**
	 * This function delete notes
	 */
	public void deleteNotes(int notesId)
	{
		notesDBAdapter.open(mContext);
		notesDBAdapter.deleteRecord(notesId);
		notesDBAdapter.close();
	}
	/**
	 * This function get all notes details from sqlite
	 */
	public ArrayList<NotesBean> getAllNotesDetails()
	{
		ArrayList<NotesBean> notesList = new ArrayList<NotesBean>();
		// The adapter is only closed when the cursor is non-null.
		notesDBAdapter.open(mContext);
		Cursor cursor = notesDBAdapter.getAllNotes();
		if(cursor != null)
		{
			// moveToFirst on an empty result leaves isAfterLast true, so an empty table gives an
			// empty list.
			cursor.moveToFirst();
			while(!cursor.isAfterLast())
			{
				NotesBean notesBean = getBeanFromResultSet(cursor);
				notesList.add(notesBean);
				cursor.moveToNext();
			}
			cursor.close();
			notesDBAdapter.close();
		}

		return notesList;
	}
	/**
	 * This function get notes details by id
	 */
	public NotesBean fetchNotesDetailsById(int notesId)
	{
		NotesBean notesBean = new NotesBean();
		notesDBAdapter.open(mContext);
		Cursor cursor = notesDBAdapter.getBeanFromNotesId(notesId);
		if(cursor!=null)
		{
			// With no matching row the cursor is not on a row, so its columns are not read.
			if(cursor.moveToFirst())
			{
				notesBean = getBeanFromResultSet(cursor);
			}
		}
		cursor.close();
		notesDBAdapter.close();
		return notesBean;
	} 
	/**
	 * This function get notes data by date
	 */
	public NotesBean fetchNotesDetailsByDate(String reminderDate)
	{
		notesDBAdapter.open(mContext);
		NotesBean notesBean = new NotesBean();
		Cursor cursor = notesDBAdapter.getBeanFromDate(reminderDate);
		if(cursor!=null)
		{
			// Only the first row with the date is returned, and this cursor is never closed.
			if(cursor.moveToFirst())
			{
				notesBean = getBeanFromResultSet(cursor);
			}
		}
		notesDBAdapter.close();

		return notesBean;
	}
	/**
	 * This function get bean from Cursor
	 */
	public NotesBean getBeanFromResultSet(Cursor cursor)
	{
		NotesBean notesBean = new NotesBean();

		// The column names must match the projection in NotesDBAdapter; a missing column gives
		// index -1.
		notesBean.setNotesId(cursor.getInt(cursor.getColumnIndex(NotesDBAdapter.notesId)));
		notesBean.setNotesTopic(cursor.getString(cursor.getColumnIndex(NotesDBAdapter.notesTopic)));
		notesBean.setNotesDetails(cursor.getString(cursor.getColumnIndex(NotesDBAdapter.notesDetails)));
		notesBean.setNotesType(cursor.getString(cursor.getColumnIndex(NotesDBAdapter.notesType)));
		notesBean.setCreatedDTTM(cursor.getString(cursor.getColumnIndex(NotesDBAdapter.notesDTTM)));
		notesBean.setReminderDate(cursor.getString(cursor.getColumnIndex(NotesDBAdapter.reminderDate)));
		notesBean.setReminderTime(cursor.getString(cursor.getColumnIndex(NotesDBAdapter.reminderTime)));
		

		return notesBean;
	}
}
