// Stand-in for the embedded quiz SDK's fragment PrivacyPolicyFragment. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.home.presentation.view.fragment;

import androidx.fragment.app.Fragment;

public class PrivacyPolicyFragment extends Fragment {
}
