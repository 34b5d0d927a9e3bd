/*
 * Process-wide holder of the reader's managers, reached through getInstance. Most getters create
 * their manager lazily under this instance's lock, pass this to it so it can reach its siblings,
 * and call postInitSetup right after construction. setApplication must run first, because
 * getApplicationContext and the auto-cleaner read mApplication. The cache, encryption, styling and
 * bookmark getters return null, so callers must check before use.
 */
package com.sollario.reader_sdk;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.sollario.reader_sdk.component.action.IActionManager;
import com.sollario.reader_sdk.component.action.PSActionManager;
import com.sollario.reader_sdk.component.commenting.ICommentingManager;
import com.sollario.reader_sdk.component.commenting.PSCommentingManager;
import com.sollario.reader_sdk.component.config.IConfigManager;
import com.sollario.reader_sdk.component.config.PSConfigManager;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.content.PSContentManager;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.path.IPathManager;
import com.sollario.reader_sdk.component.path.PSPathManager;
import com.sollario.reader_sdk.component.endpoints.IEndpointManager;
import com.sollario.reader_sdk.component.endpoints.PSEndpointManager;
import com.sollario.reader_sdk.component.parser.IParserManager;
import com.sollario.reader_sdk.component.parser.PSParserManager;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.downloads2.cache.PSAutoCleaner;
import com.sollario.reader_sdk.component.encryption.IEncryptionManager;
import com.sollario.reader_sdk.component.images.IImageManager;
import com.sollario.reader_sdk.component.images.PSImageManager;
import com.sollario.reader_sdk.component.styling.IStylingManager;

/**
 * The reader's single set of managers; each is created with the reader on first use.
 */
public final class ReaderManagerInstance implements IReaderManager {

    /**
     * Set once by getInstance; nothing here resets it.
     */
    private static ReaderManagerInstance sInstance;

    /**
     * Null until setApplication runs.
     */
    private Application mApplication;
    /**
     * Each manager field stays null until its getter first runs, and the getter then keeps that
     * instance for reuse.
     */
    private IActionManager mActionManager;
    private ICommentingManager mCommentingManager;
    private IImageManager mImageManager;
    private IContentManager mContentManager;
    private IEndpointManager mEndpointManager;
    private IParserManager mParserManager;
    private IConfigManager mConfigManager;
    private PSEditionManager mEditionManager;
    private IPathManager mPathManager;
    private PSAutoCleaner mAutoCleaner;

    /**
     * Private, so getInstance is the only way to obtain the holder.
     */
    private ReaderManagerInstance() {
    }

    /**
     * Synchronized on the class, so two threads starting at once still share one instance.
     */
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
        // Unsynchronized and unchecked. If getAutoCleaner ran earlier, the cleaner was built with
        // null and is never replaced.
        mApplication = application;
    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }

    /**
     * Synchronized on this instance, as every lazy getter here is, so racing threads build a
     * manager only once.
     */
    public synchronized IActionManager getActionManager() {
        if (mActionManager == null) {
            // The field is set before postInitSetup runs. If that setup calls back into this
            // getter, directly or through another manager, it gets this instance rather than
            // building a second one. The lock is reentrant, so such same-thread callbacks do not
            // block.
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
        // Reads the system-wide configuration, not the application's, so an app-level night-mode
        // override is not seen here. For example, uiMode 0x21 masked with 0x30 gives 0x20, which
        // equals UI_MODE_NIGHT_YES, so the method returns true.
        int nightMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Follows the same lazy pattern, but is held and returned as the concrete PSEditionManager
     * type.
     */
    public synchronized PSEditionManager getEditionManager() {
        if (mEditionManager == null) {
            mEditionManager = new PSEditionManager(this);
            mEditionManager.postInitSetup();
        }
        return mEditionManager;
    }

    /**
     * The clean-up of downloaded editions, whose interval the reader's settings show and set.
     */
    public synchronized PSAutoCleaner getAutoCleaner() {
        // Unlike the other managers, it is built from the application rather than this reader, and
        // postInitSetup is never called on it.
        if (mAutoCleaner == null) {
            mAutoCleaner = new PSAutoCleaner(mApplication);
        }
        return mAutoCleaner;
    }

    public synchronized IPathManager getPathManager() {
        if (mPathManager == null) {
            // Path manager setup also runs immediately after construction, inside the lock.
            mPathManager = new PSPathManager(this);
            mPathManager.postInitSetup();
        }
        return mPathManager;
    }

    /**
     * The reader has no bookmark manager in this build: null, and bookmark buttons do nothing.
     */
    public com.sollario.reader_sdk.component.bookmarks.IBookmarkManager getBookmarkManager() {
        return null;
    }

    public synchronized IConfigManager getConfigManager() {
        if (mConfigManager == null) {
            // Created and set up on first use, like the other reader-backed managers.
            mConfigManager = new PSConfigManager(this);
            mConfigManager.postInitSetup();
        }
        return mConfigManager;
    }

    public synchronized ICommentingManager getCommentingManager() {
        if (mCommentingManager == null) {
            // Created and set up on first use, like the other reader-backed managers.
            mCommentingManager = new PSCommentingManager(this);
            mCommentingManager.postInitSetup();
        }
        return mCommentingManager;
    }

    public synchronized IImageManager getImageManager() {
        if (mImageManager == null) {
            // Created and set up on first use, like the other reader-backed managers.
            mImageManager = new PSImageManager(this);
            mImageManager.postInitSetup();
        }
        return mImageManager;
    }

    /**
     * The reader's download cache and encryption managers are not in this build yet: null, and
     * the image manager then fetches images without the download cache.
     */
    @Override
    public ICacheManager getCacheManager() {
        return null;
    }

    @Override
    public synchronized IContentManager getContentManager() {
        if (mContentManager == null) {
            // Built without a postInitSetup call, unlike the other managers that are given this
            // reader.
            mContentManager = new PSContentManager(this);
        }
        return mContentManager;
    }

    @Override
    public synchronized IEndpointManager getEndpointManager() {
        if (mEndpointManager == null) {
            // A manager that asks for endpoints or the parser during its own setup causes that
            // manager to be created at that moment.
            mEndpointManager = new PSEndpointManager(this);
            mEndpointManager.postInitSetup();
        }
        return mEndpointManager;
    }

    @Override
    public synchronized IParserManager getParserManager() {
        if (mParserManager == null) {
            mParserManager = new PSParserManager(this);
            // Parser setup runs inside this getter's lock, so a second thread waits until it has
            // finished.
            mParserManager.postInitSetup();
        }
        return mParserManager;
    }

    @Override
    public IEncryptionManager getEncryptionManager() {
        // Returns null on every call, like getCacheManager, so code reaching it through
        // IReaderManager must check before use.
        return null;
    }
}
