/*
 * Shows a fixed about screen. When the fragment builds its view, it sets the host activity's
 * action bar title, inflates the about layout, looks up nine text views and fills each with
 * hard-coded text.
 */
package com.eldator.topschool.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldator.topschool.Main;
import com.eldator.topschool.R;

public class AboutUsClass extends Fragment {

    /**
     * These stay null until onCreateView has run, so getData must not be called before then.
     */
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent,savedInstanceState);

        ((Main)getActivity()).setActionBarTitle("About Us");

        // With no parent, the view is returned unattached, and the fragment's container attaches
        // it.
        View view = inflater.inflate(R.layout.aboutus_layout,null);

        tv1=view.findViewById(R.id.aboutus_title);
        tv2=view.findViewById(R.id.aboutus_title_text);
        tv3=view.findViewById(R.id.keyfeatures_textview);
        tv4=view.findViewById(R.id.keyfeatures_one);
        tv5=view.findViewById(R.id.keyfeatures_two);
        tv6=view.findViewById(R.id.keyfeatures_three);
        tv7=view.findViewById(R.id.keyfeatures_four);
        tv8=view.findViewById(R.id.keyfeatures_five);
        tv9=view.findViewById(R.id.app_by_text);
        // This is called after all nine lookups so that no field is still null when text is
        // written.
        getData();

        return view;
    }

    /**
     * Fills the views in layout order: a title, a subtitle, a features heading, five feature lines
     * and a credit label.
     */
    void getData(){
        tv1.setText("Brightway Campus");
        tv2.setText("Enjoy the never before experience of your school with the all new Brightway Campus Mobile App");
        tv3.setText("Key Features");
        tv4.setText("One step login for user.");
        tv5.setText("Receive Announcements/Homework/Activities from school.");
        tv6.setText("Keep check on fees and student attendance.");
        tv7.setText("Communicate with school by feedback.");
        tv8.setText("Set reminders for school activities.");
        tv9.setText("Powered By");
    }

}
