package com.sollario.reader_sdk.component.downloads2.edition;

/**
 * The reader's edition downloads. Holds the states a download goes through, as kept in the
 * download store (DownloadEntry) and reported to progress listeners.
 */
public class PSEditionManager {

    public enum PSDownloadState {
        QUEUED,
        DOWNLOADING,
        DOWNLOADED,
        FAILED
    }
}
