/*
 * Keeps the one PSConfig the app sets and hands it back from getConfig; it stores nothing else.
 */
package com.sollario.reader_sdk.component.config;

import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.component.content.BaseManager;
import com.sollario.reader_sdk.component.object.config.PSConfig;

/**
 * The reader's configuration holder.
 */
public class PSConfigManager extends BaseManager implements IConfigManager {

    /**
     * Volatile, so a config set on one thread is seen by getConfig on any other thread without
     * locking.
     */
    private volatile PSConfig mConfig;

    public PSConfigManager(IReaderManager readerManager) {
        super(readerManager);
    }

    @Override
    public PSConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(PSConfig config) {
        mConfig = config;
    }
}
