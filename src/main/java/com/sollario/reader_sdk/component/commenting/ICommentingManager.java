package com.sollario.reader_sdk.component.commenting;

import android.app.Activity;

import com.sollario.reader_sdk.IManager;

import java.util.List;
import java.util.Map;

/**
 * Manager interface for comment count fetching and trending computation.
 *
 * Comment count fetching is delegated to a pluggable {@link ICommentProvider} so that
 * any commenting backend (Coral, Disqus, custom REST, etc.) can be integrated.
 *
 * Usage:
 * 1. Set a comment provider via {@link #setCommentProvider(ICommentProvider)}
 * 2. Call {@link #prefetchCommentCounts(List)} when content is displayed
 * 3. Check {@link #isTrending(String)} for trending badge display
 *
 * The host app can also provide a {@link CommentingViewFactory.ICommentingViewProvider} via {@link CommentingViewFactory}
 * and implement {@link ICommentingCallback} to handle displaying comments.
 */
public interface ICommentingManager extends IManager {

    /**
     * Interface for receiving comment open events.
     * Host app implements this to show their commenting UI (Coral, Disqus, custom, etc.).
     */
    interface ICommentingCallback {
        /**
         * Called when comments are opened for a content item.
         *
         * @param activity The activity context
         * @param content The content item the user wants to comment on
         * @param commentCount The current comment count (may be 0 if not fetched)
         */
        void onOpenComments(Activity activity, ICommentable content, int commentCount);
    }

    /**
     * Pluggable provider for comment counts and comments.
     */
    interface ICommentProvider {

        /**
         * Return the total comment count for the given article.
         *
         * @param articleId The commenting article ID
         * @param callback  Called with the result or error
         */
        default void fetchCommentCount(String articleId, ICommentCallback callback) {
            // The default fails through the callback instead of throwing, so a provider overrides
            // only what it supports. The callback must be non-null here.
            callback.onError(articleId, new UnsupportedOperationException("Not implemented"));
        }

        /**
         * Same rule as fetchCommentCount: unsupported posting fails through the callback.
         */
        default void postComment(String articleId,String commentText,IPostCommentCallback callback){
            callback.onError(new UnsupportedOperationException("Not implemented"));
        }

        /**
         * Unsupported listing fails through the callback together with the requested id.
         */
        default void getComments(String articleId,int pageNumber,ICommentsCallback callback){
            callback.onError(articleId,new UnsupportedOperationException("Not implemented"));
        }

        /**
         * Optional: Fetch comment counts for multiple articles at once.
         * Implementation should batch the requests if possible.
         *
         * @param articleIds List of commenting article IDs to fetch counts for
         * @param callback Called with the results or errors
         */
        default void prefetchCommentCounts(List<String> articleIds, IPrefetchCallback callback) {
            // PSCommentingManager.prefetchCommentCounts calls only this batch method. A provider
            // that implements just fetchCommentCount never fills the cache through prefetching;
            // each attempt is reported as an error.
            callback.onError(new UnsupportedOperationException("Not implemented"));
        }

        /**
         * Callback for a single comment count fetch.
         */
        interface ICommentCallback {
            /**
             * Called with the fetched comment count.
             */
            void onResult(String articleId, int commentCount);

            /**
             * Called when the fetch fails.
             */
            void onError(String articleId, Exception error);
        }

        /**
         * Receives the batched counts, or one error for the whole batch.
         */
        interface IPrefetchCallback {
            /**
             * Keys are commenting article ids, and PSCommentingManager merges them into its cache
             * as given. A null key or value makes that merge throw, and the error is only
             * reported.
             */
            void onResult(Map<String,Integer> commentCountResult);
            void onError(Exception error);
        }

        /**
         * Outcome of postComment; no data comes back on success.
         */
        interface IPostCommentCallback {
            void onSuccess();
            void onError(Exception error);
        }

        interface ICommentsCallback {
            /**
             * The element type of the list is left to the provider.
             */
            void onResult(String articleId,List<?> comments);
            void onError(String articleId,Exception error);
        }
    }

    /**
     * Set the callback for handling comment open events.
     *
     * @param callback The callback to handle opening comments
     */
    void setCommentingCallback(ICommentingCallback callback);

    /**
     * Set the comment provider for fetching comment counts.
     * Pass null to disable server-side comment count fetches.
     *
     * @param provider The provider implementation, or null to disable
     */
    void setCommentProvider(ICommentProvider provider);


    /**
     * Check if commenting is available for the given content.
     * Returns true if commenting is enabled for the content AND it has a non-empty comment article ID.
     *
     * @param content The content to check
     * @return true if comments can be opened
     */
    boolean isCommentingAvailable(ICommentable content);

    /**
     * Open comments for the given content by invoking the callback.
     * No-op if no callback is set.
     *
     * @param activity The activity context
     * @param content The content to comment on
     * @param commentCount The current comment count to display
     */
    void openComments(Activity activity, ICommentable content, int commentCount);


    /**
     * Fetch comment counts for multiple content items via the {@link ICommentProvider}.
     * No-op if no provider is set.
     *
     * @param content List of content items to fetch
     */
    void prefetchCommentCounts(List<? extends ICommentable> content);

    /**
     * Fetch comment count for a single article via the {@link ICommentProvider}.
     * Requires a comment provider to be set.
     *
     * @param articleId The commenting article ID
     * @param callback  Called on the UI thread with the result or error
     */
    void fetchCommentCount(String articleId, ICommentProvider.ICommentCallback callback);

    /**
     * Get the cached comment count for an article.
     * Returns 0 if not in cache.
     *
     * @param articleId The commenting article ID
     * @return The comment count, or 0
     */
    int getCachedCommentCount(String articleId);

    /**
     * Check if we have a cached comment count for an article.
     *
     * @param articleId The commenting article ID
     * @return true if cached
     */
    boolean hasCachedCommentCount(String articleId);

    /**
     * Check if an article is trending based on comment count.
     *
     * @param articleId The commenting article ID
     * @return true if the cached comment count reaches the trending threshold
     */
    boolean isTrending(String articleId);

    /**
     * Set the threshold for considering an article "trending".
     * Default is 100 comments.
     *
     * @param threshold The minimum comment count for trending
     */
    void setTrendingThreshold(int threshold);

    /**
     * Get the current trending threshold.
     *
     * @return The trending threshold
     */
    int getTrendingThreshold();

    /**
     * Clear the comment count cache.
     */
    void clearCountCache();
}
