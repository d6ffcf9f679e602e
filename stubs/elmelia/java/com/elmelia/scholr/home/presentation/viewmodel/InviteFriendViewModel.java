// Stand-in for the embedded quiz SDK's view model InviteFriendViewModel. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.home.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public class InviteFriendViewModel extends ViewModel {
}
