/*
 * Writes info-level log lines, either under the fixed TAG or under a tag the caller gives.
 */
package com.PelviTo.Haqiba.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Haqiba";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
