package com.eldator.topschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.eldator.topschool.host.HostNetwork;
import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's own resources and manifest: the launcher screen with the views its code looks up,
 * started in the manifest's application. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @After
    public void stopKoin() {
        // TopSchoolAppContext starts Koin in onCreate; each test gets a new application
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void splashScreenShowsTheAppNameAndIcon() {
        // offline, no stored credentials: the name and icon come from the bundled resources
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        HostNetwork.network(app, ConnectivityManager.TYPE_WIFI, "WIFI", false);
        HostNetwork.network(app, ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        TextView name = (TextView) splash.findViewById(R.id.school_nametextView);
        ImageView icon = (ImageView) splash.findViewById(R.id.school_icon_image);
        assertEquals("TopSchool", name.getText().toString());
        assertNotNull(icon.getDrawable());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
