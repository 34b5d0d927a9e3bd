package com.sollario.utilities;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Device facts the reader's components share.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The screen's width and height in pixels, in its current orientation.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
