/*
 * Checks that two web screens load the page they are told to. One builds its URL from the
 * "topschool.server" system property, the user's stored school URL key and the user id. The other
 * loads the FEES_URL extra exactly as given. Each test creates the activity through its full
 * lifecycle and reads the WebView's last loaded URL from its shadow.
 */
package com.eldator.topschool.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.fees.PayFeesOnline;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web screens open the page their caller names, through the server setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SchoolWebViewActivityTest {

    @After
    public void clearSetting() {
        // System properties last for the whole JVM and are not reset between Robolectric tests, so
        // the server address set below would otherwise leak into later tests.
        System.clearProperty("topschool.server");
    }

    private static String loadedPage(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.school_web_view)).getLastLoadedUrl();
    }

    @Test
    public void dashboardTileOpensTheUsersSchoolPageOnTheServerSetting() {
        ConfigBean urlKey = new ConfigBean();
        urlKey.setProperty("123_" + Constants.SCHOOL_URL_KEY_INFO);
        urlKey.setValue("demo");
        urlKey.setPropertyType("123_" + Constants.SCHOOL_URL_KEY_INFO);
        new ConfigHelper(RuntimeEnvironment.getApplication()).addConfiguration(urlKey);
        System.setProperty("topschool.server", "http://127.0.0.1:8123");

        assertEquals("http://127.0.0.1:8123/demo.schoolportal/class_test?uid=123",
                loadedPage(ClassTestWebViewActivity.class, new Intent().putExtra("USER_ID", "123")));
    }

    @Test
    public void pageGivenByTheCallerIsOpenedAsGiven() {
        assertEquals("https://demo.schoolportal.example/f?db=NS0xMjM=",
                loadedPage(PayFeesOnline.class, new Intent().putExtra("FEES_URL", "https://demo.schoolportal.example/f?db=NS0xMjM=")));
    }
}
