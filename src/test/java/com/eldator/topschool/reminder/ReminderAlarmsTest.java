package com.eldator.topschool.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.eldator.topschool.R;
import com.eldator.topschool.settings.HolidayRemind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** B6: the holiday alarm reaches the holiday reminder screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReminderAlarmsTest {

    @Test
    public void holidayAlarmOpensTheHolidayReminderWithItsDate() {
        Application app = RuntimeEnvironment.getApplication();
        new ReminderBrodcast().onReceive(app, new Intent().putExtra("DATE", "26-01-2025"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HolidayRemind.class.getName(), started.getComponent().getClassName());

        HolidayRemind screen = Robolectric.buildActivity(HolidayRemind.class, started).setup().get();
        assertEquals("School Holiday On : 26-01-2025", ((TextView) screen.findViewById(R.id.remind)).getText().toString());
    }
}
