package com.eldator.topschool.host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host plays Google's messaging service: getToken() hands the app a device token at once
 * instead of asking Google's servers. Enable with
 * {@code @Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")}.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    /** The token the host hands out: "host-token:" and the app's package name. */
    public static String token() {
        return "host-token:" + RuntimeEnvironment.getApplication().getPackageName();
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(token());
    }
}
