package com.eldator.topschool.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.topschool.Main;

/**
 * Opens the feedback list after a new feedback has been sent. The list (FeedbackScreen) lives in
 * Main, so this hands over to Main with "FROM_FEEDBACK" set as a feedback push does, for the
 * "USER_ID" extra, and closes.
 */
public class FeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = new Intent(this, Main.class);
        main.putExtra("USER_ID", getIntent().getStringExtra("USER_ID"));
        // Main opens FeedbackScreen on this value, the same path a feedback push takes.
        main.putExtra("FROM_FEEDBACK", "GCM_FEEDBACK_MESSAGE");
        // Screens above an existing Main are closed, and Main is started again with these extras.
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        finish();
    }
}
