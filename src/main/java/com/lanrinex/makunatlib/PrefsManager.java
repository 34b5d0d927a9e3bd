/*
 * Writes integers into the library's private preference file; apply() queues the disk write, so
 * saveInt returns before the write completes.
 */
package com.lanrinex.makunatlib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's shared preferences.
 */
public class PrefsManager {
    private final SharedPreferences prefs;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("makunat_prefs", Context.MODE_PRIVATE);
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
