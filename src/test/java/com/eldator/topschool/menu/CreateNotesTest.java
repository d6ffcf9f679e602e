package com.eldator.topschool.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.eldator.topschool.R;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J32: the notes screen lists the saved notes and opens the editor for a new one. */
@RunWith(RobolectricTestRunner.class)
public class CreateNotesTest {

    @Test
    public void listsSavedNotesAndNewNoteOpensTheEditor() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.frame_container);
        host.setContentView(container);
        NotesBean note = new NotesBean();
        note.setNotesTopic("Sports day");
        note.setNotesDetails("Bring the kit");
        new NotesDBHelper(host).addNewNotes(note);

        host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new CreateNotes()).commitNow();
        assertEquals(1, ((ListView) host.findViewById(R.id.notes_listview)).getAdapter().getCount());

        host.findViewById(R.id.new_notes_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof WriteNewNotes);
    }
}
