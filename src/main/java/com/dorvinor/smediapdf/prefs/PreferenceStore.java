package com.dorvinor.smediapdf.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader's saved values, by key: the page an issue was left on (0: none) and its pages a view.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("smedia_pdf", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public int getSavedPage(String key) {
        return prefs.getInt(key, 0);
    }

    public int getDisplayPages(String key) {
        return prefs.getInt(key, 1);
    }

    /** Keeps the view an issue was left on, under pageKey, and its pages a view, under displayPagesKey. */
    public void savePage(String pageKey, int page, String displayPagesKey, int displayPages) {
        prefs.edit().putInt(pageKey, page).putInt(displayPagesKey, displayPages).apply();
    }
}
