package com.eldator.topschool.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import com.eldator.topschool.R;

/**
 * Holiday reminder opened by ReminderBrodcast with the holiday's "DATE" extra. Like the other
 * reminder screens it shows the text and vibrates once for 2000 ms.
 */
public class HolidayRemind extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.holiday_remind_lauout);
        setTitle("Holiday Reminder");
        TextView remindText = (TextView) findViewById(R.id.remind);
        // Without a "DATE" extra the text reads "School Holiday On : null", because string
        // concatenation prints a null extra that way.
        remindText.setText("School Holiday On : " + getIntent().getStringExtra("DATE"));
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(2000);
    }
}
