/*
 * Turns the launching intent's USER_ID into arguments for a new TopSchoolSetting, places it once
 * in the shared fragment host layout, and closes when the Up arrow is tapped.
 */
package com.eldator.topschool.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.eldator.topschool.R;

/**
 * The drawer's Settings screen: hosts TopSchoolSetting for the "USER_ID" extra.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_fragment_host_layout);
        setTitle("Settings");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only on first creation: on recreation the fragment manager restores the fragment with
        // its arguments, and replacing it would discard that instance.
        if (savedInstanceState == null) {
            Fragment fragment = new TopSchoolSetting();
            Bundle args = new Bundle();
            // A missing extra goes through as null, so the fragment builds keys such as
            // "null_<flag>".
            args.putString("USER_ID", getIntent().getStringExtra("USER_ID"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.screen_fragment_container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
