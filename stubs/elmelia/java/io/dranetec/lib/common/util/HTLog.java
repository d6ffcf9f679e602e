// Stand-in for the dranetec tracking library's HTLog (not served by any registry); it holds
// only what io.dranetec.lib.consumer.model.GPSLog uses.
package io.dranetec.lib.common.util;

import android.util.Log;

public class HTLog {
    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
