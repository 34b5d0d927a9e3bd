/*
 * Declares the DownloadEntry queries that EditionDao_Impl implements, alongside BaseDao's write
 * methods. getDistinctEntries wraps getAllEntries with Transformations.distinctUntilChanged, so
 * observers get a new value only when it is not equal to the previous one.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.sollario.reader_sdk.component.object.content.DownloadEntry;

import java.util.List;

public abstract class EditionDao implements com.sollario.reader_sdk.component.object.db.dao.BaseDao<DownloadEntry> {
    private static final String TAG = "EditionDao";

    public abstract List<DownloadEntry> getDownloadEntries();

    public abstract LiveData getAllEntries();

    public LiveData getDistinctEntries() {
        return Transformations.distinctUntilChanged(getAllEntries());
    }

    public abstract DownloadEntry getDownloadEntry(String editionGuid);

    public abstract DownloadEntry deleteDownloadEntry(String editionGuid);
}
