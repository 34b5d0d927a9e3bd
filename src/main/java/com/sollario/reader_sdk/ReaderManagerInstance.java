package com.sollario.reader_sdk;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.sollario.reader_sdk.component.action.IActionManager;
import com.sollario.reader_sdk.component.action.PSActionManager;
import com.sollario.reader_sdk.component.commenting.ICommentingManager;
import com.sollario.reader_sdk.component.commenting.PSCommentingManager;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.encryption.IEncryptionManager;
import com.sollario.reader_sdk.component.images.IImageManager;
import com.sollario.reader_sdk.component.images.PSImageManager;
import com.sollario.reader_sdk.component.styling.IStylingManager;

/**
 * The reader's single set of managers; each is created with the reader on first use.
 */
public final class ReaderManagerInstance implements IReaderManager {

    private static ReaderManagerInstance sInstance;

    private Application mApplication;
    private IActionManager mActionManager;
    private ICommentingManager mCommentingManager;
    private IImageManager mImageManager;

    private ReaderManagerInstance() {
    }

    public static synchronized ReaderManagerInstance getInstance() {
        if (sInstance == null) {
            sInstance = new ReaderManagerInstance();
        }
        return sInstance;
    }

    /**
     * Called when the reader starts, before any manager is asked for.
     */
    public void setApplication(Application application) {
        mApplication = application;
    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }

    public synchronized IActionManager getActionManager() {
        if (mActionManager == null) {
            mActionManager = new PSActionManager(this);
            mActionManager.postInitSetup();
        }
        return mActionManager;
    }

    /**
     * The reader has no styling manager of its own: null, and callers keep their own colours.
     */
    public IStylingManager getStylingManager() {
        return null;
    }

    /**
     * The reader follows the system's dark theme.
     */
    public boolean isDarkMode() {
        int nightMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public synchronized ICommentingManager getCommentingManager() {
        if (mCommentingManager == null) {
            mCommentingManager = new PSCommentingManager(this);
            mCommentingManager.postInitSetup();
        }
        return mCommentingManager;
    }

    public synchronized IImageManager getImageManager() {
        if (mImageManager == null) {
            mImageManager = new PSImageManager(this);
            mImageManager.postInitSetup();
        }
        return mImageManager;
    }

    /**
     * The reader's download cache, content and encryption managers are not in this build yet:
     * null, and the image manager then loads drawables and memory-cached bitmaps only.
     */
    @Override
    public ICacheManager getCacheManager() {
        return null;
    }

    @Override
    public IContentManager getContentManager() {
        return null;
    }

    @Override
    public IEncryptionManager getEncryptionManager() {
        return null;
    }
}
