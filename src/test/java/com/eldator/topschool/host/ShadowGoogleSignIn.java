package com.eldator.topschool.host;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host plays Google's sign-in service: signing out (which on a device needs the client
 * connected to Google Play services) succeeds at once. Enable with
 * {@code @Config(shadows = ShadowGoogleSignIn.class, instrumentedPackages = "com.google.android.gms.auth.api.signin.internal")}.
 */
@Implements(className = "com.google.android.gms.auth.api.signin.internal.zzf")
public class ShadowGoogleSignIn {
    /**
     * Only signOut is replaced; every other method of that class runs its own code.
     */
    @Implementation
    protected PendingResult<Status> signOut(GoogleApiClient client) {
        // The result is complete at once, so no connection to Google Play services is needed.
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
