package com.eldator.topschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own resources: a screen layout with the views its code looks up, and the sounds
 * that the code names by number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    @Test
    public void splashLayoutHasTheSchoolNameAndIconViews() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme))
                .inflate(R.layout.splash_screen_layout, null);
        // as SplashScreen.onCreate finds and fills them without stored credentials
        TextView name = (TextView) root.findViewById(R.id.school_nametextView);
        ImageView icon = (ImageView) root.findViewById(R.id.school_icon_image);
        name.setText(app.getString(R.string.custom_app_name));
        icon.setImageResource(R.drawable.topschool_app_icon);
        assertEquals("TopSchool", name.getText().toString());
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void soundsNamedByNumberAreTheRawTones() throws Exception {
        // EventRemindarDetailScreen and AuroMessageActivity write these ids as numbers
        assertEquals(2131820549, R.raw.messagesound);
        assertEquals(2131820553, R.raw.schoolmessage);
        Application app = RuntimeEnvironment.getApplication();
        for (int id : new int[] {2131820549, 2131820553}) {
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + id);
            try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                byte[] head = new byte[4];
                assertEquals(4, in.read(head));
                assertEquals("RIFF", new String(head, "US-ASCII"));
                assertTrue(in.available() > 1000);
            }
        }
    }
}
