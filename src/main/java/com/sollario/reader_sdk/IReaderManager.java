package com.sollario.reader_sdk;

import android.app.Application;

/**
 * The reader that owns the managers; each manager is created with it.
 */
public interface IReaderManager {

    /**
     * The application the reader runs in, once the reader is started.
     */
    Application getApplicationContext();
}
