/*
 * Keeps the reader's download clean-up interval in days under one internal preference key and, on
 * request, purges editions downloaded longer ago than that interval. getSelectedInterval reads the
 * key; setPurgeTimeInDays writes it and can run a purge on a worker thread, which deletes each old
 * download's file and its download store entry and then tells the listener on the UI thread. The
 * file it deletes is the location PSEditionManager records when a download finishes, and the age
 * it compares is the timestamp of that DOWNLOADED record.
 */
package com.sollario.reader_sdk.component.downloads2.cache;

import android.app.Application;
import android.content.SharedPreferences;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.DownloadEntry;
import com.sollario.reader_sdk.component.object.db.EditionDatabase;
import com.sollario.reader_sdk.component.preferences.ReaderPreferences;
import com.sollario.reader_sdk.component.threading.PSThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The reader's clean-up of downloaded editions: the interval in days after which a download goes
 * (-1: never), kept in the reader's internal preferences, which the settings screen shows and sets.
 */
public class PSAutoCleaner {

    private static final String TAG = "PS_" + PSAutoCleaner.class.getSimpleName();
    /**
     * The preference key that holds the interval; -1 stored here means clean-up is off.
     */
    private static final String KEY_PURGE_DAYS = "purgeTimeInDays";

    private final Application mApplication;

    public PSAutoCleaner(Application application) {
        mApplication = application;
    }

    /** The clean-up interval in days; -1 (never) until one is set. */
    public int getSelectedInterval() {
        final SharedPreferences prefs = ReaderPreferences.getInternalPrefs();
        // Without internal preferences the interval reads as -1, the same as never.
        return prefs != null ? prefs.getInt(KEY_PURGE_DAYS, -1) : -1;
    }

    /**
     * Keeps days as the interval when enabled (never otherwise). With purgeNow, the downloads older
     * than the interval are removed at once, and the listener hears their edition guids.
     */
    public void setPurgeTimeInDays(boolean enabled, int days, boolean purgeNow,
            final IContentManager.IContentListListener<List<String>> listener) {
        // Disabling stores -1 whatever days holds, and -1 also skips the purge below.
        final int interval = enabled ? days : -1;
        final SharedPreferences prefs = ReaderPreferences.getInternalPrefs();
        if (prefs != null) {
            // apply() writes asynchronously; the purge does not read the preference back but uses
            // interval directly, so it runs even when no preferences exist.
            prefs.edit().putInt(KEY_PURGE_DAYS, interval).apply();
        }
        if (purgeNow && interval != -1) {
            PSThreadManager.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    final List<String> removed = new ArrayList<>();
                    // The cut-off time is interval days before now, multiplied in long arithmetic:
                    // for 7 days it is now minus 604,800,000 ms, and for 0 days it is now, so
                    // every finished download qualifies.
                    final long before = System.currentTimeMillis() - interval * 86_400_000L;
                    try {
                        for (DownloadEntry entry : EditionDatabase.getInstance(mApplication).editionDao().getDownloadEntries()) {
                            // Only finished downloads count; queued, running or failed entries
                            // stay whatever their age.
                            if (entry.getState() == PSEditionManager.PSDownloadState.DOWNLOADED && entry.getTimestamp() < before) {
                                if (entry.getZipLocation() != null) {
                                    new File(entry.getZipLocation()).delete();
                                }
                                EditionDatabase.getInstance(mApplication).editionDao().deleteDownloadEntry(entry.getEditionGuid());
                                removed.add(entry.getEditionGuid());
                            }
                        }
                    } catch (final Throwable t) {
                        // On any failure the listener hears only the error, not the guids removed
                        // before it.
                        if (listener != null) {
                            PSThreadManager.getInstance().submitOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, t));
                                }
                            });
                        }
                        return;
                    }
                    if (listener != null) {
                        PSThreadManager.getInstance().submitOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.deliverContent(removed);
                            }
                        });
                    }
                }
            }, TAG);
        }
    }
}
