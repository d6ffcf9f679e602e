/*
 * Activity that only sets the newcalenderevents layout and keeps no state or logic.
 */
package com.eldator.topschool.eventcalender;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.topschool.R;

public class NewCalenderEvents extends AppCompatActivity{
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.newcalenderevents);

    }
   
}
