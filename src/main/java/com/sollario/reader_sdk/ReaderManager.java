package com.sollario.reader_sdk;

import android.util.Log;

import com.sollario.reader_sdk.component.object.content.ContentException;

/**
 * Entry point of the reader for what every component shares; failures met while loading or
 * showing content are reported here.
 */
public final class ReaderManager {

    private static final String TAG = ReaderManager.class.getSimpleName();

    private ReaderManager() {
    }

    /**
     * Logs the failure under the tag of the class that met it, with the exception underneath.
     */
    public static void reportError(ContentException exception) {
        String tag = exception.getTag() != null ? exception.getTag() : TAG;
        Log.e(tag, exception.getMessage(), exception.getInternalException());
    }
}
