/*
 * Fragment that inflates home_layout through data binding, keeps the binding in a field and
 * declares that it adds items to the options menu; onViewCreated adds nothing beyond the default.
 */
package com.eldator.topschool.auroScholar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.eldator.topschool.R;
import com.eldator.topschool.databinding.HomeLayoutBinding;

public class SampleFragment extends Fragment {
    HomeLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Makes the fragment manager call this fragment's options menu callbacks while it is
        // shown.
        setHasOptionsMenu(true);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.home_layout,container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
