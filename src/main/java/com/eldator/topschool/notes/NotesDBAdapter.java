/*
 * Maps NotesBean fields to columns of the runningnotes table and runs inserts, updates, queries
 * and deletes on the inherited mySqliteDB handle. NotesDBHelper opens the adapter before each call
 * and closes it after. Every query returns a cursor over the same seven columns in one fixed
 * order, for the caller to read and close.
 */
package com.eldator.topschool.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldator.topschool.database.TopSchoolDBAdapter;

public class NotesDBAdapter extends TopSchoolDBAdapter{
	private static String  NOTES_TABLE = "runningnotes";
	/**
	 * NotesDBHelper reads cursor columns by these names; the details column is named notesDetail
	 * in the table.
	 */
	public static String notesId="notesId";
	public static String notesType="notesType";
	public static String notesTopic="notesTopic";
	public static String notesDetails="notesDetail";
	public static String notesDTTM="notesDTTM";
	public static String reminderDate = "reminderDate";
	public static String reminderTime = "reminderTime";

	public NotesDBAdapter(Context context){
		
	}
	/**
	 * This function create new notes
	 */
	public int createNewNotes(NotesBean notesBean)
	{
		// Inserting Row
		ContentValues initialValues = new ContentValues();
		initialValues.put(notesTopic, notesBean.getNotesTopic());
		initialValues.put(notesDetails, notesBean.getNotesDetails());
		initialValues.put(notesType, notesBean.getNotesType());
		initialValues.put(notesDTTM, notesBean.getCreatedDTTM());
		initialValues.put(reminderDate, notesBean.getReminderDate());
		initialValues.put(reminderTime, notesBean.getReminderTime());
		// SQLiteDatabase.insert returns the new row id, or -1 on error, narrowed here to int.
		long index =mySqliteDB.insert(NOTES_TABLE, null, initialValues);
		return (int) index;
	}
	/**
	 * This function update notes
	 */
	public boolean updateNotes(NotesBean notesBean){
		ContentValues initialValues = new ContentValues();
		initialValues.put(notesId, notesBean.getNotesId());
		initialValues.put(notesTopic, notesBean.getNotesTopic());
		initialValues.put(notesDetails, notesBean.getNotesDetails());
		initialValues.put(notesType, notesBean.getNotesType());
		initialValues.put(notesDTTM, notesBean.getCreatedDTTM());
		initialValues.put(reminderDate, notesBean.getReminderDate());
		initialValues.put(reminderTime, notesBean.getReminderTime());
		int rows = mySqliteDB.update(NOTES_TABLE, initialValues, notesId+"=?", new String[]{String.valueOf(notesBean.getNotesId())});
		// With no row for the id, the same values, id included, are inserted, recreating the note
		// under its old id; true is returned whatever the insert yields.
		if(rows == 0)
		{
			mySqliteDB.insert(NOTES_TABLE, null, initialValues);
			return true;
		}
		// More than one matching row gives false.
		if(rows==1)	
			return true;
		else
			return false;
	}
	/**
	 * This function update activity data
	 */
	public  boolean updateActivity(NotesBean notesBean){
		ContentValues initialValues = new ContentValues();
		initialValues.put(notesId, notesBean.getNotesId());
		initialValues.put(notesTopic, notesBean.getNotesTopic());
		initialValues.put(notesDetails, notesBean.getNotesDetails());
		initialValues.put(notesType, notesBean.getNotesType());
		initialValues.put(notesDTTM, notesBean.getCreatedDTTM());
		initialValues.put(reminderDate, notesBean.getReminderDate());
		initialValues.put(reminderTime, notesBean.getReminderTime());
		int rows = mySqliteDB.update(NOTES_TABLE, initialValues, notesId+"=?", new String[]{String.valueOf(notesBean.getNotesId())});
		// Unlike updateNotes, a missing row is not inserted; any changed row means success.
		if(rows ==0)
			return false;
		else	
			return true;
			
	}
	/**
	 * This function get all notes
	 */
	public Cursor getAllNotes (){

		// No selection or ordering, so every row comes back in SQLite's own order.
		return  mySqliteDB.query(NOTES_TABLE, new String[]{notesId,notesTopic,notesDetails,notesType,notesDTTM,reminderDate,reminderTime}, null, null, null, null, null);
	}
	/**
	 * This function fetch notes by id
	 */
	public Cursor getBeanFromNotesId(int notesId)
	{
		// The parameter hides the static column name, so the column is qualified as
		// NotesDBAdapter.notesId.
		return  mySqliteDB.query(NOTES_TABLE, new String[]{NotesDBAdapter.notesId,notesTopic,notesDetails,notesType,notesDTTM,reminderDate,reminderTime}, NotesDBAdapter.notesId+"=?", new String[]{String.valueOf(notesId)}, null, null, null);
	}
	/**
	 * This function delete notes
	 */
	public void deleteRecord(int id){
		mySqliteDB.delete(NOTES_TABLE, notesId+"=?", new String[]{String.valueOf(id)});
	}

	/**
	 * This function for getting Reminder notes 
	 */
	public Cursor getBeanFromDate(String RemiderDate)
	{
		// The stored reminder string must match exactly, so the argument needs the format that was
		// written.
		return  mySqliteDB.query(NOTES_TABLE, new String[]{NotesDBAdapter.notesId,notesTopic,notesDetails,notesType,notesDTTM,reminderDate,reminderTime}, NotesDBAdapter.reminderDate+"=?", new String[]{RemiderDate}, null, null, null);
	}
}
