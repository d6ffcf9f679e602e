package com.eldator.topschool.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldator.topschool.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** J31: after a feedback is sent, the feedback list opens in Main for the same user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedBackActivityTest {

    @Test
    public void handsOverToMainsFeedbackScreenAndCloses() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("USER_ID", "123")).setup().get();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        assertEquals("123", main.getStringExtra("USER_ID"));
        assertEquals("GCM_FEEDBACK_MESSAGE", main.getStringExtra("FROM_FEEDBACK"));
        assertTrue(activity.isFinishing());
    }
}
