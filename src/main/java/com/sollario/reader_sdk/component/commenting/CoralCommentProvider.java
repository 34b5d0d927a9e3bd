/*
 * Fetches comment counts from a remote comment service by building a GET request against the
 * configured domain and handing it to the reader's content manager. The single-article method
 * wraps its ID in a one-element list and reuses the batch path, so both share URL building, the
 * flat JSON parsing and the error handling. Results and failures are handed to the supplied
 * callbacks rather than returned.
 */
package com.sollario.reader_sdk.component.commenting;

import android.text.TextUtils;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.ReaderManagerInstance;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Coral (Coral Project) comment count provider.
 *
 * Uses the Coral REST API to fetch comment counts for multiple articles in a single request,
 * via Coral's <code>comments-count</code> endpoint.
 *
 * <b>API Details:</b>
 * <ul>
 *   <li>Endpoint: <code>GET /api/v1/comments-count?ids=id1,id2,id3,...</code></li>
 *   <li>Response: <code>{"id1": count1, "id2": count2, ...}</code></li>
 * </ul>
 *
 * @see ICommentingManager.ICommentProvider
 */
public class CoralCommentProvider implements ICommentingManager.ICommentProvider {

    private static final String TAG = CoralCommentProvider.class.getSimpleName();
    private static final String COMMENT_COUNT_PATH = "/api/v1/comments-count?ids=";

    private final String mCoralDomain;

    /**
     * Create a provider with a custom Coral domain.
     *
     * @param coralDomain The Coral instance domain
     */
    public CoralCommentProvider(String coralDomain) {
        mCoralDomain = coralDomain;
    }

    @Override
    public void fetchCommentCount(String articleId, ICommentingManager.ICommentProvider.ICommentCallback callback) {
        final String articleId2 = articleId;
        final ICommentingManager.ICommentProvider.ICommentCallback callback2 = callback;
        // Use the batch endpoint under the hood for a single ID
        prefetchCommentCounts(Collections.singletonList(articleId), new ICommentingManager.ICommentProvider.IPrefetchCallback() {
            @Override
            public void onResult(Map<String, Integer> counts) {
                // If the parsed response has no entry for the requested ID, for example an empty
                // object {}, the caller gets a count of 0 rather than an error.
                int count = counts.containsKey(articleId2)
                        ? counts.get(articleId2) : 0;
                callback2.onResult(articleId2, count);
            }

            @Override
            public void onError(Exception e) {
                callback2.onError(articleId2, e);
            }
        });
    }

    @Override
    public void prefetchCommentCounts(List<String> articleIds, ICommentingManager.ICommentProvider.IPrefetchCallback callback) {
        try {
            // A null or empty list is answered synchronously with an empty map, and no request is
            // sent.
            if (articleIds == null || articleIds.isEmpty()) {
                callback.onResult(new HashMap<>());
                return;
            }

            // Build comma-separated IDs
            String idsParam = TextUtils.join(",", articleIds);
            // The IDs are joined with commas and appended as given, so IDs a and b end the URL
            // with ids=a,b.
            String url = "https://" + mCoralDomain + COMMENT_COUNT_PATH + idsParam;

            // Without a content manager no request can be made, so the caller gets an error
            // instead of no answer at all.
            IContentManager contentManager = ReaderManagerInstance.getInstance().getContentManager();
            if (contentManager == null) {
                callback.onError(new Exception("Content manager not available"));
                return;
            }

            ContentOptions options = new ContentOptions();
            options.cacheStrategy = "prefer_network";

            contentManager.getFeed(url, options, new IContentManager.IContentListener<Feed>() {
                @Override
                public void deliverContent(Feed feed) {
                    try {
                        // The feed body must be a JSON object; an array, an empty body or
                        // malformed text throws and is reported through the catch below as a parse
                        // error.
                        JSONObject json = new JSONObject(feed.getContent());
                        Map<String, Integer> results = new HashMap<>();

                        // Response is a flat JSON object: {"id1": count1, "id2": count2, ...}
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optInt coerces numeric strings and falls back to 0 for values it
                            // cannot read, so {"a":5,"b":"x"} yields a=5 and b=0.
                            results.put(key, json.optInt(key, 0));
                        }

                        callback.onResult(results);
                    } catch (Throwable e) {
                        callback.onError(new Exception("Failed to parse comment counts", e));
                    }
                }

                @Override
                public void failed(ContentException e) {
                    // The ContentException is wrapped so callers always receive a plain Exception,
                    // with the original as its cause.
                    callback.onError(new Exception("Failed to fetch comment counts", e));
                }
            });
        } catch (Throwable e) {
            // Anything thrown while building or issuing the request is reported to the reader and,
            // when a callback exists, also forwarded to it as an error.
            ReaderManager.reportError(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            if (callback != null) {
                callback.onError(new Exception("Unexpected error fetching comment counts", e));
            }
        }
    }
}
