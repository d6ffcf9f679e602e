/*
 * Shows the files submitted for one assignment. onCreate reads the extras, stores a new
 * communicator in the static webServiceComm and starts getSubmittedFiles. The task fetches the
 * reply off the main thread, and onPostExecute hands the parsed array to
 * ShowSubmitAssignmentAdapter. The communicator is replaced on every onCreate.
 */
package com.eldator.topschool.assignment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The files submitted for one assignment ("USER_ID" and "ASSIGN_ID" extras). The server's
 * "getSubmitAssign" reply is an array of {"file_name":"<url>"}; ShowSubmitAssignmentAdapter shows
 * them and downloads a file into destination through webServiceComm.
 */
public class AssignmentSubmitActivity extends AppCompatActivity {

    /** Folder the assignment files are saved to and opened from, as for notification attachments. */
    public static String destination = "/sdcard/Topschool_Docs";
    /**
     * Built from the application context, so it does not hold on to this activity.
     */
    public static WebServiceComunicator webServiceComm;

    String userId;
    RecyclerView filesRecyclerView;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assignment_submit_layout);
        setTitle("Submitted Assignment");
        userId = getIntent().getStringExtra("USER_ID");
        // Must be set before the task starts, since doInBackground reads it.
        webServiceComm = new WebServiceComunicator(getApplicationContext());
        filesRecyclerView = (RecyclerView) findViewById(R.id.submitted_files_recycler);
        filesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyText = (TextView) findViewById(R.id.submitted_files_empty_text);
        // The assignment id goes straight from the intent to the task; the user id is read from
        // the activity field later, in doInBackground.
        new getSubmittedFiles(Utility.getSchoolIdDetails(this, userId), getIntent().getStringExtra("ASSIGN_ID")).execute();
    }

    private class getSubmittedFiles extends AsyncTask<String, Void, String> {

        String schoolId, assignId;

        getSubmittedFiles(String schoolId, String assignId) {
            this.schoolId = schoolId;
            this.assignId = assignId;
        }

        @Override
        protected String doInBackground(String... params) {
            // userId is the enclosing activity's field; the task keeps only the school and
            // assignment ids.
            return webServiceComm.getSubmitAssign(userId, schoolId, assignId);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Starts as an empty array, so a null or malformed reply gives the empty text and an
            // empty adapter rather than a null.
            JSONArray files = new JSONArray();
            try {
                if (response != null) {
                    files = new JSONArray(response);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            emptyText.setVisibility(files.length() == 0 ? View.VISIBLE : View.GONE);
            // The adapter gets the raw JSON array and the user id; it is built once per reply.
            filesRecyclerView.setAdapter(new ShowSubmitAssignmentAdapter(AssignmentSubmitActivity.this, files, userId));
        }
    }
}
