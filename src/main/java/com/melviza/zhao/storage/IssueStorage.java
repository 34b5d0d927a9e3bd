/*
 * Removes an issue's entry from the id-keyed map serialized in download_info.ser, through one
 * lazily created instance on the application context. The file is rewritten only when the map
 * loaded and actually held that id, so a missing or unreadable file stays untouched.
 */
package com.melviza.zhao.storage;

import android.content.Context;

import com.lanrinex.makunatlib.ObjectStorage;

import java.util.Map;

/**
 * The stored download state of the issues (the feed service's download_info.ser, by issue id).
 */
public class IssueStorage {
    private static IssueStorage instance;
    private final Context context;

    private IssueStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IssueStorage getInstance(Context context) {
        if (instance == null) {
            instance = new IssueStorage(context);
        }
        return instance;
    }

    public void removeIssue(String id) {
        Map<?, ?> stored = (Map<?, ?>) ObjectStorage.load(context, "download_info.ser");
        if (stored != null && stored.remove(id) != null) {
            ObjectStorage.save(context, stored, "download_info.ser");
        }
    }
}
