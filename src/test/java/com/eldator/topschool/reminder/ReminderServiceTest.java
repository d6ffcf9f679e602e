/*
 * Calls ActivityBroadcast.onReceive with an ActivityId extra and checks that the next started
 * service is ReminderService. It then runs that service with the same intent through create, one
 * start command and destroy.
 */
package com.eldator.topschool.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.eldator.topschool.activity_reminder.ActivityBroadcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An activity reminder alarm starts the reminder service beside the reminder screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReminderServiceTest {

    @Test
    public void activityAlarmStartsTheReminderService() {
        Application app = RuntimeEnvironment.getApplication();
        new ActivityBroadcast().onReceive(app, new Intent().putExtra("ActivityId", 4));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ReminderService.class.getName(), service.getComponent().getClassName());

        // No assertion follows, so this step passes as long as the service's lifecycle runs
        // without throwing; the start command uses flags 0 and start id 1.
        Robolectric.buildService(ReminderService.class, service).create().startCommand(0, 1).destroy();
    }
}
