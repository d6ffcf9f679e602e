package com.eldator.topschool.host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The host plays Google's messaging service: getToken() hands the app a device token at once
 * instead of asking Google's servers; deleteToken() drops it, and the next getToken() hands out a
 * new one. Enable with
 * {@code @Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")}.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    /**
     * Static, so the count would carry across tests; Robolectric calls reset() between tests.
     */
    private static int deleted;

    /** The token the host hands out now: "host-token:" and the app's package name, then "#n" after n deletions. */
    public static String token() {
        // With no deletions the token is "host-token:" plus the package name; after two
        // deleteToken() calls it ends in "#2".
        return "host-token:" + RuntimeEnvironment.getApplication().getPackageName() + (deleted == 0 ? "" : "#" + deleted);
    }

    @Implementation
    protected Task<String> getToken() {
        // The task is already complete, so the app's listeners get the token without any wait.
        return Tasks.forResult(token());
    }

    @Implementation
    protected Task<Void> deleteToken() {
        // Bumping the count makes the next getToken() return a token different from every earlier
        // one.
        deleted++;
        return Tasks.forResult(null);
    }

    @Resetter
    public static void reset() {
        deleted = 0;
    }
}
