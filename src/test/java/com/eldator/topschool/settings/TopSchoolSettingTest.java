/*
 * Opens the settings screen for user 123 and checks that both notification boxes start checked. It
 * then unchecks the sound box and reads the per-user config rows back, expecting only the sound
 * flag to have been written.
 */
package com.eldator.topschool.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings screen writes the per-user mute flags the push handlers read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopSchoolSettingTest {

    @Test
    public void uncheckingABoxStoresFalseUnderTheUsersFlag() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("USER_ID", "123")).setup().get();
        CheckBox show = (CheckBox) settings.findViewById(R.id.show_notification_checkbox);
        CheckBox sound = (CheckBox) settings.findViewById(R.id.notification_sound_checkbox);
        assertTrue(show.isChecked() && sound.isChecked());

        // performClick toggles the checkbox and fires its listener. The stored row is read right
        // after, with no waiting, so the write has to happen during the click itself.
        sound.performClick();

        ConfigHelper config = new ConfigHelper(RuntimeEnvironment.getApplication());
        assertEquals("false", config.fetchRecordsByProprtyType("123_" + Constants.MUTE_NOTIFICATION).getValue());
        // The show-notification box was not touched, so its flag must still have no stored value,
        // while the sound flag now reads "false".
        assertEquals(null, config.fetchRecordsByProprtyType("123_" + Constants.MUTE_SHOW_NOTIFICATION).getValue());
    }
}
