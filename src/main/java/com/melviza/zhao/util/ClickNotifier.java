package com.melviza.zhao.util;

import android.util.Log;

/**
 * Records taps on an issue cover.
 */
public class ClickNotifier {

    public static void notifyClick() {
        Log.d("ClickNotifier", "issue cover clicked");
    }
}
