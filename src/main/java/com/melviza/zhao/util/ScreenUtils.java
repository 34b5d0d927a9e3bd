package com.melviza.zhao.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

    /**
     * The screen size class: 1 small, 2 normal, 3 large, 4 extra large.
     */
    public static int getScreenType(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
}
