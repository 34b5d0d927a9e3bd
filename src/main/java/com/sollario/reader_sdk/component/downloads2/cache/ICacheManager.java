package com.sollario.reader_sdk.component.downloads2.cache;

import com.sollario.reader_sdk.IManager;
import com.sollario.reader_sdk.component.object.content.ContentException;

/**
 * The reader's store of downloaded files: their entries by URL, and the bytes kept on disk.
 */
public interface ICacheManager extends IManager {

    /**
     * Hears the entry found for a URL (null when none), or why the lookup failed.
     */
    interface CacheDaoListener {
        void success(CachedObject cachedObject);

        void failure(String url, ContentException exception);
    }

    void getCachedObjectByUrl(String url, CacheDaoListener listener);

    /**
     * The entry's file read from its directory, or null when it is not there.
     */
    byte[] getCachedBytesFromDisk(CachedObject cachedObject);
}
