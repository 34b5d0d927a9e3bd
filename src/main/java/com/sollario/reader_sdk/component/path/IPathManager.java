package com.sollario.reader_sdk.component.path;

import com.sollario.reader_sdk.IManager;

/**
 * Where the reader keeps its files.
 */
public interface IPathManager extends IManager {

    /**
     * A temporary folder (in the app's cache, so the system may clear it) under the given names,
     * e.g. a publication's "thumbnails"; created when missing.
     */
    String getTempDirFor(String... names);
}
