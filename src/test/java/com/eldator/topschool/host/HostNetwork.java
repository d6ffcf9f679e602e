package com.eldator.topschool.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host plays the device's networks. Robolectric's default network infos carry no type name,
 * which the app reads (SplashScreen.getInternetStatus); these are named as a device names them.
 */
public final class HostNetwork {
    private HostNetwork() {
    }

    /** Registers a network of the type ("WIFI", "MOBILE"), connected or not, and returns it. */
    public static NetworkInfo network(Context context, int type, String name, boolean connected) {
        // Subtype 0, reported as available, with detailed and coarse states that agree.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Sets the framework's private field by name, because the app reads getTypeName() and
        // Robolectric leaves it empty.
        ReflectionHelpers.setField(info, "mTypeName", name);
        // Registered per type, so getNetworkInfo(type) returns this object.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type, info);
        return info;
    }
}
