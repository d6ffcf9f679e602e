// Stand-in for the embedded quiz SDK's activity StudentDashboardActivity. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.home.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelia.scholr.core.application.di.component.ViewModelFactory;
import com.elmelia.scholr.home.data.datasource.remote.HomeRemoteApi;

public class StudentDashboardActivity extends AppCompatActivity {
    HomeRemoteApi remoteApi;
    ViewModelFactory viewModelFactory;
}
