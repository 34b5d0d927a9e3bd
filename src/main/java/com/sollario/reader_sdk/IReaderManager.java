package com.sollario.reader_sdk;

import android.app.Application;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.encryption.IEncryptionManager;
import com.sollario.reader_sdk.component.endpoints.IEndpointManager;
import com.sollario.reader_sdk.component.parser.IParserManager;

/**
 * The reader that owns the managers; each manager is created with it.
 */
public interface IReaderManager {

    /**
     * The application the reader runs in, once the reader is started.
     */
    Application getApplicationContext();

    ICacheManager getCacheManager();

    IContentManager getContentManager();

    IEncryptionManager getEncryptionManager();

    IEndpointManager getEndpointManager();

    IParserManager getParserManager();
}
