/*
 * Checks that starting the app replaces a stored push registration value with the token the
 * shadowed Firebase messaging reports. The test seeds the configuration store through ConfigHelper
 * before the login screen starts and records the shadow's token at that moment. It then idles the
 * main looper so start-up work can run, and reads the same property back. The stored value must
 * differ from the earlier token and equal the token the shadow reports afterwards.
 */
package com.eldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The start registers with the messaging service; a stored id without ':' (an old GCM id) is replaced by a new token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TopSchoolAppContext.class, shadows = ShadowFirebaseMessaging.class,
        instrumentedPackages = "com.google.firebase.messaging")
public class PushTokenTest extends SchoolServerTest {
    @Test
    public void startReplacesAStoredIdWithoutColonByAFreshToken() throws Exception {
        // The row is seeded after the new process and before loginScreen, so it is already in the
        // store when start-up code runs.
        AppHost.newProcess();
        // Property and property type carry the same constant, which is the key
        // fetchRecordsByProprtyType reads back below.
        ConfigBean old = new ConfigBean();
        old.setProperty(Constants.GCM_ID_DETAILS);
        old.setValue("APA91bOldGcmRegistrationId");
        old.setPropertyType(Constants.GCM_ID_DETAILS);
        ConfigHelper config = new ConfigHelper(RuntimeEnvironment.getApplication());
        config.addConfiguration(old);
        // Taken before the start. The first assertion needs the stored value to differ from it, so
        // a token already in hand at this point does not pass.
        String before = ShadowFirebaseMessaging.token();

        AppHost.loginScreen();
        // One second of main-looper time lets work posted during start-up run before the store is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String stored = config.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS).getValue();
        assertNotEquals("the token in hand is dropped", before, stored);
        assertEquals("the regenerated token is stored", ShadowFirebaseMessaging.token(), stored);
    }
}
