/*
 * Base for paged fetchers: subclasses implement fetchMore and report results through done or
 * error, which forward to the optional onDone and onError callbacks, while hasMore and isFetching
 * read the shared paginator.
 */
package com.news.screens.frames

import io.reactivex.functions.Consumer

abstract class DataSource(protected val paginator: Paginator) {
    var onDone: Consumer<FetchInfo>? = null
    var onError: Runnable? = null

    abstract fun fetchMore()

    /**
     * Whether there exists more items to fetch.
     */
    open fun hasMore(): Boolean {
        return paginator.hasMore()
    }

    /**
     * Whether the data source has encountered an error while trying to fetch data.
     */
    abstract val isErrorFetching: Boolean
    /**
     * Reports false while an error is flagged, even when the paginator still reports fetching.
     */
    open val isFetching: Boolean
        get() = paginator.isFetching() && !isErrorFetching

    open fun done(fetchInfo: FetchInfo) {
        val onDone = onDone
        if (onDone != null) {
            // An exception thrown by onDone is routed to error(), so onError runs instead.
            try {
                onDone.accept(fetchInfo)
            } catch (e: Exception) {
                error()
            }
        }
    }

    open fun error() {
        val onError = onError
        if (onError != null) {
            onError.run()
        }
    }

    data class FetchInfo(
        val oldItemCount: Int,
        val newItemCount: Int,
        val dataHasChanged: Boolean,
    )
}
