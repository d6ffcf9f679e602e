package com.eldator.topschool.asynchronus.gallery;

import androidx.fragment.app.Fragment;

/**
 * Base of the gallery's full-screen image fragments.
 */
public abstract class BaseFragment extends Fragment {
}
