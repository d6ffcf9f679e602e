/*
 * Hosts ProfileDashboard as the only fragment of a plain screen. The title comes from the "name"
 * extra, or "Profile" when that extra is absent. The "USER_ID" extra is passed to the fragment as
 * its argument, and the up arrow finishes the screen.
 */
package com.eldator.topschool.menu;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.eldator.topschool.R;
import com.eldator.topschool.bottom_nav_menu.ProfileDashboard;

/**
 * The drawer's avatar screen: the student's profile with the student, mother and father photos
 * and their upload (ProfileDashboard) for the "USER_ID" extra, titled with the "name" extra.
 */
public class UserAvatarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_fragment_host_layout);
        String name = getIntent().getStringExtra("name");
        setTitle(name != null ? name : "Profile");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs only on first creation. After a restore, the fragment manager re-adds the
        // ProfileDashboard it saved, so adding another here would stack a second one.
        if (savedInstanceState == null) {
            Fragment fragment = new ProfileDashboard();
            Bundle args = new Bundle();
            // A missing extra gives a null USER_ID argument, which is passed on as is.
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
