package com.sollario.reader_sdk.component.content;

import android.app.Application;

import com.sollario.reader_sdk.IManager;
import com.sollario.reader_sdk.IReaderManager;

/**
 * Base of the reader's managers: each keeps the reader it belongs to.
 */
public abstract class BaseManager implements IManager {

    public final IReaderManager mReaderManager;
    public final Application mApplication;

    protected BaseManager(IReaderManager readerManager) {
        mReaderManager = readerManager;
        mApplication = readerManager.getApplicationContext();
    }

    /**
     * Nothing to finish unless a manager says otherwise.
     */
    @Override
    public void postInitSetup() {
    }
}
