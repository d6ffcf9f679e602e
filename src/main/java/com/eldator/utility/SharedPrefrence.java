/*
 * Reads and writes string values in one private preferences file named topschool_prefs, and the
 * four key constants give the names of the entries kept there.
 */
package com.eldator.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login state kept in the app's shared preferences.
 */
public class SharedPrefrence {

    public static class MySP {
        private static final String PREF_NAME = "topschool_prefs";

        public static final String LOGIN_CHECK = "login_check";
        public static final String LOGIN_USERNAME = "login_username";
        public static final String LOGIN_OTP = "login_otp";
        public static final String DATE_OTP = "date_otp";

        public static void saveSP(Context context, String key, String value) {
            // apply() updates memory at once and writes to disk in the background, so a getFromSP
            // that follows already sees the new value.
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }

        /** The stored value, else defValue, else "": never null. */
        public static String getFromSP(Context context, String key, String defValue) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String value = sp.getString(key, defValue);
            // getString returns defValue for a missing key, and that can be null, so null is
            // turned into "" here.
            return value != null ? value : (defValue != null ? defValue : "");
        }
    }
}
