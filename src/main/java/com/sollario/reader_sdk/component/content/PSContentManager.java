package com.sollario.reader_sdk.component.content;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.lifecycle.LiveData;

import com.melviza.zhao.util.NetworkUtils;
import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.endpoints.IEndpointManager;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.PageCollection;
import com.sollario.reader_sdk.component.object.content.DownloadEntry;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.db.EditionDatabase;
import com.sollario.reader_sdk.component.object.db.dao.EditionDao;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.object.db.ContentDatabase;
import com.sollario.reader_sdk.component.object.db.dao.BaseReaderPageDao;
import com.sollario.reader_sdk.component.object.db.dao.PageCollectionDao;
import com.sollario.reader_sdk.component.parser.IParserManager;
import com.sollario.reader_sdk.component.threading.PSThreadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The reader's content manager. Feeds and images come from the network (feeds are kept in a
 * memory cache by URL); editions and pages are kept in the content database. An edition request
 * runs through EditionAddListener: the stored edition, its stored page list or its feed, parsed,
 * merged with what is stored, then inserted; every listener waiting on the guid hears the result.
 * Network and database work runs on the reader's thread manager, and listeners hear results there.
 */
public class PSContentManager extends BaseManager implements IContentManager {

    private static final String TAG = "PS_" + PSContentManager.class.getSimpleName();

    /** Edition dates by edition guid, for editions whose feed carries none. */
    private final LruCache<String, String> mDateCache = new LruCache<>(100);
    /** Downloaded feeds by URL. */
    private final LruCache<String, IContent> mFeedCache = new LruCache<>(20);
    /** The listeners waiting on each guid being fetched. */
    private final HashMap<String, List<IContentListener>> mContentListeners = new HashMap<>();
    private final OkHttpClient mClient = new OkHttpClient();
    /** The running fetches by URL, so they can be cancelled. */
    private final ConcurrentHashMap<String, Call> mCalls = new ConcurrentHashMap<>();

    public PSContentManager(IReaderManager readerManager) {
        super(readerManager);
    }

    static String getTag() {
        return TAG;
    }

    static LruCache<String, String> getDateCache(PSContentManager manager) {
        return manager.mDateCache;
    }

    static LruCache<String, IContent> getFeedCache(PSContentManager manager) {
        return manager.mFeedCache;
    }

    static IEndpointManager getEndpoints(PSContentManager manager) {
        return manager.mReaderManager.getEndpointManager();
    }

    static IParserManager getParseHelper(PSContentManager manager) {
        return manager.mReaderManager.getParserManager();
    }

    /**
     * The stored editions of a page type: template editions, or else reader editions.
     */
    static PageCollectionDao<? extends PageCollection> getEditionStore(PSContentManager manager, String pageType) {
        final ContentDatabase database = manager.getDatabase();
        return "template".equalsIgnoreCase(pageType) ? database.getTemplateEditionDao() : database.getReaderEditionDao();
    }

    private synchronized ContentDatabase getDatabase() {
        final ContentDatabase database = ContentDatabase.getInstance();
        return database != null ? database : ContentDatabase.create(mApplication);
    }

    /**
     * The stored pages of a page type: popup, template, or else replica pages.
     */
    private BaseReaderPageDao<? extends BaseReaderPage> getPageStore(String pageType) {
        final ContentDatabase database = getDatabase();
        if ("popup".equalsIgnoreCase(pageType)) {
            return database.getPopupDao();
        } else if ("template".equalsIgnoreCase(pageType)) {
            return database.getTemplatePageDao();
        }
        return database.getReaderPageDao();
    }

    /**
     * Gets an edition, as the options say (page type, cache strategy, URL...); the listener hears
     * the edition or the failure. A second request for a guid already being fetched waits for the
     * first one's result.
     */
    public void getEdition(String editionGuid, ContentOptions options, IContentListener listener) {
        final ContentOptions requestOptions = options != null ? options : new ContentOptions();
        addContentListener(editionGuid, listener, new EditionAddListener(this, requestOptions, editionGuid, listener));
    }

    /**
     * Adds the listener to those waiting on the guid; addListener hears whether this starts a new
     * request. A failure thrown while starting the request ends it for everyone waiting on the guid.
     */
    void addContentListener(final String guid, IContentListener listener, final IAddListener addListener) {
        final boolean add;
        synchronized (mContentListeners) {
            List<IContentListener> listeners = mContentListeners.get(guid);
            add = listeners == null;
            if (add) {
                listeners = new ArrayList<>();
                mContentListeners.put(guid, listeners);
            }
            if (listener != null) {
                listeners.add(listener);
            }
        }
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    addListener.deliverResult(add);
                } catch (Throwable t) {
                    final ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG, t);
                    ReaderManager.reportError(exception);
                    notifyContentListeners(guid, exception, null);
                }
            }
        }, TAG);
    }

    /**
     * Ends the request for the guid: each listener waiting on it, and extraListener when given,
     * hears the result (a ContentException is heard as the failure).
     */
    @SuppressWarnings("unchecked")
    void notifyContentListeners(String guid, Object result, IContentListener extraListener) {
        final List<IContentListener> listeners;
        synchronized (mContentListeners) {
            listeners = mContentListeners.remove(guid);
        }
        final List<IContentListener> toNotify = listeners != null ? new ArrayList<>(listeners) : new ArrayList<IContentListener>();
        if (extraListener != null) {
            toNotify.add(extraListener);
        }
        for (IContentListener listener : toNotify) {
            if (result instanceof ContentException) {
                listener.failed((ContentException) result);
            } else {
                listener.deliverContent(result);
            }
        }
    }

    /**
     * A failure met while handling a feed: it is reported, then heard by the feed's guid's
     * listeners, or by the listener when the feed is unknown.
     */
    void onError(Feed feed, Throwable throwable, IContentListener listener) {
        final ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG, throwable);
        ReaderManager.reportError(exception);
        if (feed != null && !TextUtils.isEmpty(feed.getId())) {
            notifyContentListeners(feed.getId(), exception, null);
        } else if (listener != null) {
            listener.failed(exception);
        }
    }

    /**
     * Points the edition's pages at it: a page without an edition guid or a page type takes the
     * edition's guid and the given type.
     */
    void checkReaderPages(PageCollection edition, String pageType) {
        final List<BaseReaderPage> pages = edition.getPages();
        if (pages == null) {
            return;
        }
        for (BaseReaderPage page : pages) {
            if (TextUtils.isEmpty(page.getEditionGuid())) {
                page.setEditionGuid(edition.getId());
            }
            if (TextUtils.isEmpty(page.getPageType())) {
                page.setPageType(pageType);
            }
        }
    }

    /**
     * Loads what an edition's feed leaves out: its stored pages of the options' page type (template
     * when unset). The listener hears the edition with those pages.
     */
    void getEditionAdditionalContent(final PageCollection edition, final ContentOptions options, final IContentListener<PageCollection> listener) {
        final String pageType = options != null && !TextUtils.isEmpty(options.pageType) ? options.pageType : "template";
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    edition.setPages(getPageStore(pageType).getPages(edition.getId(), pageType));
                } catch (Throwable t) {
                    listener.failed(new ContentException(ContentException.Reason.CACHE_ERROR, TAG, t));
                    return;
                }
                listener.deliverContent(edition);
            }
        }, TAG);
    }

    /**
     * Stores the edition and its pages (merged into what is stored) and keeps its date for the
     * guid; then every listener waiting on the edition hears it, and the listener hears it too, or
     * only the listener hears the failure.
     */
    @SuppressWarnings("unchecked")
    void insertEditionIfNeeded(final PageCollection edition, final List<BaseReaderPage> pages, final String pageType, final IContentListener<PageCollection> listener) {
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(edition.getDate())) {
                        mDateCache.put(edition.getId(), edition.getDate());
                    }
                    edition.setPages(pages);
                    ((PageCollectionDao) getEditionStore(PSContentManager.this, pageType)).upsert(edition);
                    ((BaseReaderPageDao) getPageStore(pageType)).insertPages(pages);
                } catch (Throwable t) {
                    listener.failed(new ContentException(ContentException.Reason.CACHE_ERROR, TAG, t));
                    return;
                }
                notifyContentListeners(edition.getId(), edition, null);
                listener.deliverContent(edition);
            }
        }, TAG);
    }

    /**
     * The stored pages of an edition in the options' page type.
     */
    void getPageList(final String editionGuid, final ContentOptions options, final IContentListListener<List<? extends BaseReaderPage>> listener) {
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                final List<? extends BaseReaderPage> pages;
                try {
                    final String pageType = options != null ? options.pageType : null;
                    pages = getPageStore(pageType).getPages(editionGuid, pageType);
                } catch (Throwable t) {
                    listener.failed(new ContentException(ContentException.Reason.CACHE_ERROR, TAG, t));
                    return;
                }
                listener.deliverContent(pages);
            }
        }, TAG);
    }

    @Override
    public void getFeed(final String url, final ContentOptions options, final IContentListener<Feed> listener) {
        final String strategy = options != null ? options.cacheStrategy : null;
        final boolean fetch = "network_only".equals(strategy)
                || ("prefer_network".equals(strategy) && NetworkUtils.isConnected(mApplication));
        if (!fetch) {
            final IContent cached;
            synchronized (mFeedCache) {
                cached = mFeedCache.get(url);
            }
            if (cached instanceof Feed) {
                listener.deliverContent((Feed) cached);
                return;
            }
        }
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                final Feed feed;
                try {
                    feed = new Feed(url, new String(download(url, options), "UTF-8"));
                } catch (Throwable t) {
                    listener.failed(new ContentException(ContentException.Reason.CONNECTION_ERROR, TAG, t));
                    return;
                }
                synchronized (mFeedCache) {
                    mFeedCache.put(url, feed);
                }
                listener.deliverContent(feed);
            }
        }, TAG);
    }

    @Override
    public void getImage(final String url, final ContentOptions options, final IContentListener<ByteContent> listener) {
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                final ByteContent content = new ByteContent();
                try {
                    content.setContent(download(url, options));
                    content.setId(url);
                } catch (Throwable t) {
                    listener.failed(new ContentException(ContentException.Reason.CONNECTION_ERROR, TAG, t));
                    return;
                }
                listener.deliverContent(content);
            }
        }, TAG);
    }

    /**
     * GETs url within the options' timeout (milliseconds; none when 0).
     */
    private byte[] download(String url, ContentOptions options) throws IOException {
        final OkHttpClient client = options != null && options.timeout > 0
                ? mClient.newBuilder().callTimeout(options.timeout, TimeUnit.MILLISECONDS).build()
                : mClient;
        final Call call = client.newCall(new Request.Builder().url(url).build());
        mCalls.put(url, call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().bytes();
        } finally {
            mCalls.remove(url, call);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void insertEdition(final PageCollection edition, final IContentListener<PageCollection> listener) {
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final String pageType = edition instanceof com.sollario.reader_sdk.component.object.content.template.TemplateEdition ? "template" : "normal";
                    ((PageCollectionDao) getEditionStore(PSContentManager.this, pageType)).upsert(edition);
                } catch (Throwable t) {
                    if (listener != null) {
                        listener.failed(new ContentException(ContentException.Reason.CACHE_ERROR, TAG, t));
                    }
                    return;
                }
                if (listener != null) {
                    listener.deliverContent(edition);
                }
            }
        }, TAG);
    }

    @Override
    public void getEditionListFromDb(final boolean downloadedOnly, final IContentListListener<List<PageCollection>> listener) {
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                final List<PageCollection> editions = new ArrayList<>();
                try {
                    for (DownloadEntry entry : EditionDatabase.getInstance(mApplication).editionDao().getDownloadEntries()) {
                        if (!downloadedOnly || entry.getState() == PSEditionManager.PSDownloadState.DOWNLOADED) {
                            final ReaderEdition edition = new ReaderEdition();
                            edition.setEditionGuid(entry.getEditionGuid());
                            editions.add(edition);
                        }
                    }
                } catch (Throwable t) {
                    listener.failed(new ContentException(ContentException.Reason.CACHE_ERROR, TAG, t));
                    return;
                }
                listener.deliverContent(editions);
            }
        }, TAG);
    }

    /**
     * The listener hears the result on the UI thread, as the settings screen closes its progress
     * dialog there.
     */
    @Override
    public void deleteCachedEditions(final IContentListListener<List<PageCollection>> listener) {
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                final List<PageCollection> deleted = new ArrayList<>();
                ContentException failure = null;
                try {
                    final EditionDao dao = EditionDatabase.getInstance(mApplication).editionDao();
                    for (DownloadEntry entry : dao.getDownloadEntries()) {
                        if (entry.getZipLocation() != null) {
                            new File(entry.getZipLocation()).delete();
                        }
                        dao.deleteDownloadEntry(entry.getEditionGuid());
                        final ReaderEdition edition = new ReaderEdition();
                        edition.setEditionGuid(entry.getEditionGuid());
                        deleted.add(edition);
                    }
                } catch (Throwable t) {
                    failure = new ContentException(ContentException.Reason.CACHE_ERROR, TAG, t);
                }
                final ContentException result = failure;
                PSThreadManager.getInstance().submitOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.failed(result);
                        } else {
                            listener.deliverContent(deleted);
                        }
                    }
                });
            }
        }, TAG);
    }

    @Override
    public void cancel(String tag) {
        final Call call = mCalls.remove(tag);
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public LiveData getLivePageListFromDb(boolean bookmarkedOnly) {
        return getPageStore(null).getLivePages(bookmarkedOnly);
    }

    @Override
    public LiveData getLivePageListFromDb(String editionGuid, boolean bookmarkedOnly) {
        return getPageStore(null).getLivePages(editionGuid, bookmarkedOnly);
    }

    /**
     * Pages are stored per edition, not per device: the device id does not narrow the list.
     */
    @Override
    public LiveData getLivePageListFromDb(String editionGuid, String deviceUdid, boolean bookmarkedOnly) {
        return getPageStore(null).getLivePages(editionGuid, bookmarkedOnly);
    }

    @Override
    public LiveData getLivePageListFromDb2(String pageType, boolean bookmarkedOnly) {
        return getPageStore(pageType).getLivePages2(pageType, bookmarkedOnly);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updatePage(final BaseReaderPage page, final IContentListener<BaseReaderPage> listener) {
        PSThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    ((BaseReaderPageDao) getPageStore(page.getPageType())).upsertPage(page);
                } catch (Throwable t) {
                    if (listener != null) {
                        listener.failed(new ContentException(ContentException.Reason.CACHE_ERROR, TAG, t));
                    }
                    return;
                }
                if (listener != null) {
                    listener.deliverContent(page);
                }
            }
        }, TAG);
    }
}
