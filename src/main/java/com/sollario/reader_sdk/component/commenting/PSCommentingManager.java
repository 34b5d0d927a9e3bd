/*
 * Holds the host's open-comments callback, the count provider and an in-memory map from comment
 * article ID to count, and answers count and trending queries from that map. prefetchCommentCounts
 * and fetchCommentCount fill the map, both through the provider; the cached getters and isTrending
 * only read it, and clearCountCache empties it. Single fetches hand results to the caller on the
 * UI thread via PSThreadManager, while prefetches only update the map. Failures are reported
 * through ReaderManager instead of being thrown to the caller.
 */
package com.sollario.reader_sdk.component.commenting;

import android.app.Activity;
import android.text.TextUtils;

import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.content.BaseManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.threading.PSThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of ICommentingManager.
 * Delegates comment count fetching to an {@link ICommentProvider}.
 */
public class PSCommentingManager extends BaseManager implements ICommentingManager {

    private static final String TAG = PSCommentingManager.class.getSimpleName();

    /**
     * Articles with at least this many cached comments count as trending until
     * setTrendingThreshold replaces it.
     */
    private static final int DEFAULT_TRENDING_THRESHOLD = 100;

    // Callback for handling comment open events (host app implements UI)
    private ICommentingCallback mCommentingCallback;

    // Provider for fetching comment counts / comments (host app implements)
    private ICommentProvider mCommentProvider;

    // Cache of comment counts by article ID
    private final Map<String, Integer> mCountCache = new ConcurrentHashMap<>();

    // Threshold for trending articles
    private int mTrendingThreshold = DEFAULT_TRENDING_THRESHOLD;

    public PSCommentingManager(IReaderManager manager) {
        super(manager);
    }

    @Override
    public void postInitSetup() {
        // No special init setup required
    }

    @Override
    public void setCommentingCallback(ICommentingCallback callback) {
        mCommentingCallback = callback;
    }

    @Override
    public void setCommentProvider(ICommentProvider provider) {
        mCommentProvider = provider;
    }

    @Override
    public boolean isCommentingAvailable(ICommentable content) {
        // Null content, disabled commenting, or a null or empty comment article ID all give false;
        // enabled content whose ID is "" is therefore unavailable.
        if (content == null) {
            return false;
        }
        try {
            if (!content.isCommentingEnabled()) {
                return false;
            }
            String articleId = content.getCommentArticleId();
            return !TextUtils.isEmpty(articleId);
        } catch (Throwable e) {
            // A host implementation that throws is reported and treated as unavailable.
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            return false;
        }
    }

    @Override
    public void openComments(Activity activity, ICommentable content, int commentCount) {
        try {
            // Without a callback the request is dropped; commentCount is passed on unchanged, so
            // it may be 0 when no count has been fetched.
            if (mCommentingCallback != null) {
                mCommentingCallback.onOpenComments(activity, content, commentCount);
            }
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void prefetchCommentCounts(List<? extends ICommentable> content) {
        try {
            // Nothing is fetched without a provider, so setCommentProvider must be called before
            // prefetching for the map to fill.
            if (mCommentProvider == null || content == null || content.isEmpty()) {
                return;
            }

            // Filter to only articles that need fetching
            List<String> articleIdsToFetch = new ArrayList<>();
            for (ICommentable item : content) {
                // Only items passing isCommentingAvailable are sent, which also guarantees a
                // non-empty ID; ConcurrentHashMap rejects null keys in containsKey.
                if (!isCommentingAvailable(item)) {
                    continue;
                }
                String articleId = item.getCommentArticleId();
                // IDs already cached, including those cached as 0, are skipped; clearCountCache
                // makes them eligible again.
                if (!mCountCache.containsKey(articleId)) {
                    articleIdsToFetch.add(articleId);
                }
            }

            // When every item is already cached or ineligible, the provider is not called.
            if (articleIdsToFetch.isEmpty()) {
                return;
            }

            // Fetch asynchronously via the provider's batch method
            mCommentProvider.prefetchCommentCounts(articleIdsToFetch, new ICommentProvider.IPrefetchCallback() {
                @Override
                public void onResult(Map<String, Integer> counts) {
                    try {
                        // Every entry the provider returns is stored, even IDs that were not
                        // requested; a null key or value throws and is reported.
                        mCountCache.putAll(counts);
                    } catch (Throwable e) {
                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                    }
                }

                @Override
                public void onError(Exception error) {
                    // Failed IDs stay uncached, so the next prefetch asks for them again.
                    ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, error));
                }
            });
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void fetchCommentCount(String articleId, ICommentProvider.ICommentCallback callback) {
        try {
            // An empty ID or a null callback returns at once with no callback and no request.
            if (TextUtils.isEmpty(articleId) || callback == null) {
                return;
            }

            // Check cache first — deliver the cached value if present
            Integer cached = mCountCache.get(articleId);
            // A cached hit is still delivered later on the UI thread, so callers see the same
            // threading whether or not the provider is asked.
            if (cached != null) {
                PSThreadManager.getInstance().submitOnUiThread(
                        () -> callback.onResult(articleId, cached));
                return;
            }

            if (mCommentProvider == null) {
                PSThreadManager.getInstance().submitOnUiThread(
                        () -> callback.onError(articleId, new Exception("No comment provider configured")));
                return;
            }

            // Delegate to the provider, cache the result on success, deliver result on success or failure
            mCommentProvider.fetchCommentCount(articleId, new ICommentProvider.ICommentCallback() {
                @Override
                public void onResult(String articleId, int count) {
                    try {
                        // The count is cached under the ID the provider passes back (this
                        // parameter shadows the outer articleId) before delivery to the caller is
                        // queued.
                        mCountCache.put(articleId, count);
                        PSThreadManager.getInstance().submitOnUiThread(
                                () -> {
                                    try {
                                        callback.onResult(articleId, count);
                                    } catch (Throwable e) {
                                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                                    }
                                });
                    } catch (Throwable e) {
                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                    }
                }

                @Override
                public void onError(String articleId, Exception error) {
                    try {
                        // Errors are not cached, so a later call asks the provider again.
                        PSThreadManager.getInstance().submitOnUiThread(
                                () -> {
                                    try {
                                        callback.onError(articleId, error);
                                    } catch (Throwable e) {
                                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                                    }
                                });
                    } catch (Throwable e) {
                        ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                    }
                }
            });
        } catch (Throwable e) {
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public int getCachedCommentCount(String articleId) {
        Integer count = mCountCache.get(articleId);
        // Missing IDs read as 0; callers that must tell no data from zero comments use
        // hasCachedCommentCount.
        return count != null ? count : 0;
    }

    @Override
    public boolean hasCachedCommentCount(String articleId) {
        return mCountCache.containsKey(articleId);
    }

    @Override
    public boolean isTrending(String articleId) {
        int count = getCachedCommentCount(articleId);
        // With the default threshold of 100, a cached 100 is trending and 99 is not; an uncached
        // ID counts as 0, so it is trending only when the threshold is 0 or below.
        return count >= mTrendingThreshold;
    }

    @Override
    public void setTrendingThreshold(int threshold) {
        // Any int is accepted; the new value applies to the next isTrending call and leaves the
        // cache untouched.
        mTrendingThreshold = threshold;
    }

    @Override
    public int getTrendingThreshold() {
        return mTrendingThreshold;
    }

    @Override
    public void clearCountCache() {
        mCountCache.clear();
    }
}
