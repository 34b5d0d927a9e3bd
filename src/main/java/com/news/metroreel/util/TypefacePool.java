/*
 * Caches Typeface objects loaded from the assets fonts folder, keyed by file name, in a static
 * map.
 */
package com.news.metroreel.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefacePool {
    private static HashMap<String, Typeface> typefaceHashMap;

    public static Typeface getFont(Context context, int assetId) {
        // The resource id is resolved to its string first, so ids naming the same file share one
        // cache entry.
        return getFont(context, context.getString(assetId));
    }

    public static Typeface getFont(Context context, String assetStr) {
        if (typefaceHashMap == null) {
            typefaceHashMap = new HashMap<>();
        }

        if (!typefaceHashMap.containsKey(assetStr)) {
            // For "a.ttf" this loads "fonts/a.ttf" once. If loading throws, nothing is stored.
            typefaceHashMap.put(assetStr, Typeface.createFromAsset(context.getAssets(), "fonts/"+assetStr));
        }

        return typefaceHashMap.get(assetStr);
    }
}
