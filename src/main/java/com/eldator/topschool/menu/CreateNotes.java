/*
 * Builds the reminder list each time the view is created. It reads all notes from NotesDBHelper
 * and binds them to a NotesListAdapter. The empty-list text shows only when no notes were loaded.
 * The new-note button swaps this fragment for WriteNewNotes in the activity's frame_container.
 */
package com.eldator.topschool.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldator.topschool.R;
import com.eldator.topschool.listadapter.NotesListAdapter;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;

import java.util.ArrayList;

/**
 * The notes (reminders) list: every saved note, with edit, delete and reminder on each row, and a
 * button that opens WriteNewNotes for a new note. WriteNewNotes comes back here on save and back.
 */
public class CreateNotes extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_notes_layout, container, false);
        getActivity().setTitle("Reminder");
        // The notes are read only here, so changes made elsewhere appear only when this view is
        // created again.
        ArrayList<NotesBean> notesList = new NotesDBHelper(getActivity()).getAllNotesDetails();
        ListView notesListView = (ListView) view.findViewById(R.id.notes_listview);
        notesListView.setAdapter(new NotesListAdapter(getActivity(), notesList));
        TextView emptyText = (TextView) view.findViewById(R.id.notes_empty_text);
        // Visibility is decided once from the loaded list, so it reflects the state at view
        // creation.
        emptyText.setVisibility(notesList.isEmpty() ? View.VISIBLE : View.GONE);
        Button newNotesButton = (Button) view.findViewById(R.id.new_notes_button);
        newNotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity's layout must contain frame_container for this replace to
                // work. The transaction is not added to the back stack.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new WriteNewNotes()).commit();
            }
        });
        return view;
    }
}
