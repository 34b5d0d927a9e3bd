package com.sollario.reader_sdk.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Small helpers the reader's components share.
 */
public final class PSUtils {

    private static final String TAG = "PS";

    private PSUtils() {
    }

    /**
     * Debug output is on when the "PS" log tag is enabled at debug level
     * (adb shell setprop log.tag.PS DEBUG).
     */
    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void displayToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
