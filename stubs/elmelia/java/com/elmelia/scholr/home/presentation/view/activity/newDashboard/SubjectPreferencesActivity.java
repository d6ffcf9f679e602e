// Stand-in for the embedded quiz SDK's activity SubjectPreferencesActivity. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.home.presentation.view.activity.newDashboard;

import androidx.appcompat.app.AppCompatActivity;

public class SubjectPreferencesActivity extends AppCompatActivity {
}
