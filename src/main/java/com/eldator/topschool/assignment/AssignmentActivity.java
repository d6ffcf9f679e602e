/*
 * Lists the assignments given to one user and opens the submitted files of the one tapped.
 * onCreate reads the user id, looks up the school id through Utility and starts getAssignments.
 * That task fetches the reply in doInBackground off the main thread; onPostExecute, back on the
 * main thread, parses it into rows, shows them and sets the click listener. The rows list is both
 * the adapter's data and the click handler's source of assign_id, so a list position and a row
 * index always match.
 */
package com.eldator.topschool.assignment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The assignments given to the user ("USER_ID" extra). The server's "getStudentAssignment" reply
 * is an array of {"assign_id","subject","title","due_date"}; a tap opens the files submitted for
 * that assignment (AssignmentSubmitActivity).
 */
public class AssignmentActivity extends AppCompatActivity {

    /**
     * These keys must stay in the same order as the three view ids given to the SimpleAdapter: the
     * first key fills the first id, so the subject lands in the subject text. assign_id is left
     * out because it is kept for the click but not shown.
     */
    static final String[] ROW_KEYS = {"subject", "title", "due_date"};

    String userId;
    ListView assignmentListView;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assignment_list_layout);
        setTitle("Assignments");
        userId = getIntent().getStringExtra("USER_ID");
        assignmentListView = (ListView) findViewById(R.id.assignment_listview);
        emptyText = (TextView) findViewById(R.id.assignment_empty_text);
        // execute() passes no params because doInBackground ignores them and uses the ids given to
        // the constructor.
        new getAssignments(userId, Utility.getSchoolIdDetails(this, userId)).execute();
    }

    private class getAssignments extends AsyncTask<String, Void, String> {

        String userId, schoolId;
        WebServiceComunicator webServiceComunicator;

        getAssignments(String userId, String schoolId) {
            this.userId = userId;
            this.schoolId = schoolId;
            // Built on the main thread with the activity as its context, before the task runs.
            webServiceComunicator = new WebServiceComunicator(AssignmentActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            return webServiceComunicator.getAssignmentData(userId, schoolId);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
            try {
                // A null reply is read as an empty array, so the screen shows the empty text
                // instead of failing.
                JSONArray assignments = response == null ? new JSONArray() : new JSONArray(response);
                for (int i = 0; i < assignments.length(); i++) {
                    JSONObject assignment = assignments.getJSONObject(i);
                    HashMap<String, String> row = new HashMap<String, String>();
                    // optString returns "" for a missing key, so every row holds all four keys and
                    // no lookup in the row returns null.
                    row.put("assign_id", assignment.optString("assign_id"));
                    for (String key : ROW_KEYS) {
                        row.put(key, assignment.optString(key));
                    }
                    rows.add(row);
                }
            } catch (JSONException e) {
                // If the reply is not an array, rows stays empty; if a later element is not an
                // object, the rows read before it are kept and shown.
                e.printStackTrace();
            }
            // The empty text is shown only when no row was read.
            emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            assignmentListView.setAdapter(new SimpleAdapter(AssignmentActivity.this, rows, R.layout.assignment_list_row, ROW_KEYS,
                    new int[]{R.id.assignment_subject_text, R.id.assignment_title_text, R.id.assignment_due_date_text}));
            assignmentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(AssignmentActivity.this, AssignmentSubmitActivity.class);
                    intent.putExtra("USER_ID", userId);
                    // position indexes rows directly, since the adapter was built from the same
                    // list.
                    intent.putExtra("ASSIGN_ID", rows.get(position).get("assign_id"));
                    startActivity(intent);
                }
            });
        }
    }
}
