/*
 * Callbacks for state updates, successful loads per LoadType, retries and errors.
 */
package paging.core;

public interface PagingEventListener {
    void onStateUpdate(LoadState state);

    void onLoadSuccess(LoadType load, LoadState state);

    void onRetry();

    void onError(LoadState state);
}
