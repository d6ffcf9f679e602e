/*
 * Shows a fees-due reminder built from the DUE_DATE and DUE_AMOUNT intent extras, then vibrates
 * the device.
 */
package com.eldator.topschool.fees;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import com.eldator.topschool.R;

public class FeesDueDateReminderScreen extends Activity {
	TextView tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.holiday_remind_lauout);
		setTitle("Fees Due Reminder");
		tv=(TextView)findViewById(R.id.remind);
		Intent intent=getIntent();
		String dueDate=intent.getStringExtra("DUE_DATE");
		// A missing amount defaults to 0, and the boxed Float prints as "0.0" in the message.
		Float dueAmount=intent.getFloatExtra("DUE_AMOUNT", 0);
		tv.setText("Fees Due Date Is : "+dueDate+" Pay Due Amount Of Rs "+dueAmount+" Before Due Date");
		Vibrator v=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 2000 milliseconds, once per creation of the screen.
		v.vibrate(2000);
		
	}

	
}
