// Stand-in for the embedded quiz SDK's activity UserProfileActivity. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.home.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

public class UserProfileActivity extends AppCompatActivity {
}
