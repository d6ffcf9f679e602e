/*
 * Hosts the results section as two swipeable tabs, Scholastic and Co-Scholastic, whose pages come
 * from a ViewPagerResultAdapter built with the user id from the fragment arguments. The tab strip
 * is bound to the pager, and each tab's text is then replaced by index from the tabs array.
 */
package com.eldator.topschool.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;

public class ExamResultMainScreen extends Fragment {

    ViewPager viewpager;
    String userId;
    TabLayout tablayout;
    ViewPagerResultAdapter viewPagerResultAdapter;
    /**
     * Titles by tab index; the array needs at least as many entries as the adapter has pages, or
     * tabs[i] goes out of bounds.
     */
    String tabs[]={"Scholastic","Co-Scholastic"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.notification_main_screen_layout,null);
        viewpager =  view.findViewById(R.id.pager_notificatiuons);
        tablayout=(TabLayout) view.findViewById(R.id.sliding_tabs);

        ((Main)getActivity()).setActionBarTitle(getActivity().getResources().getString(R.string.results));
        ((Main)getActivity()).cutomiseActionOnFragment();

        // A missing arguments bundle is caught and logged, which leaves userId null for the
        // adapter.
        try{
            userId = getArguments().getString("USERID");
        }catch (Exception e){e.printStackTrace();}

        viewPagerResultAdapter = new ViewPagerResultAdapter(getChildFragmentManager(),userId);
        viewpager.setAdapter(viewPagerResultAdapter);
        tablayout.setupWithViewPager(viewpager);

        ///Changing tab with custom string
        for(int i=0; i<tablayout.getTabCount();i++)
        {
            // Runs after setupWithViewPager, which creates the tabs whose titles are overwritten
            // here.
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setText(tabs[i]);
        }


        return view;
    }
}
