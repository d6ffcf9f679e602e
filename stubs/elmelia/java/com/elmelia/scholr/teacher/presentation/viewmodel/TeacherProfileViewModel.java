// Stand-in for the embedded quiz SDK's view model TeacherProfileViewModel. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.teacher.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public class TeacherProfileViewModel extends ViewModel {
}
