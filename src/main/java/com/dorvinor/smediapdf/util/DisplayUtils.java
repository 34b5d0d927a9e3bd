/*
 * Returns the screen width in pixels, read from the context's current display metrics.
 */
package com.dorvinor.smediapdf.util;

import android.content.Context;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
