/*
 * Declares the prefetch and cache operations for offline content, and offers several of them both
 * as a suspend function and as a callback form taking a plain lambda. Each deprecated overload
 * that takes an RxJava Consumer delegates to the matching lambda form. When that lambda runs, the
 * consumer receives a fixed value, -1 or false, rather than any real result. The methods taking
 * NetworkData let an implementation decide about prefetching or refreshing from current
 * connectivity.
 */
package com.news.screens.repository.offline

import io.reactivex.functions.Consumer

interface OfflineManager {
    /**
     * Starts prefetching resources for offline use.
     */
    fun startPrefetch()

    fun checkAndPrefetchManifest(data: NetworkData)

    fun checkAndPrefetch(data: NetworkData)

    suspend fun prefetch(publicationId: String)

    @Deprecated(
        "Since v0.19.22. `onComplete` always returns '-1'.",
        ReplaceWith("prefetch(publicationId) { onComplete }")
    )
    fun prefetch(publicationId: String, onComplete: Consumer<Int?>?) {
        // onComplete is nullable, so a null consumer still starts the prefetch and completion
        // simply goes unreported.
        prefetch(publicationId) { onComplete?.accept(-1) }
    }

    fun prefetch(publicationId: String, onComplete: () -> Unit)

    suspend fun prefetchManifest()

    @Deprecated(
        "Since v0.19.22. `onComplete` always returns 'false'.",
        ReplaceWith("prefetchManifest{ onComplete }")
    )
    fun prefetchManifest(onComplete: Consumer<Boolean?>?) {
        // false is sent whatever the manifest prefetch did, so the Boolean carries no success
        // information.
        prefetchManifest { onComplete?.accept(false) }
    }

    fun prefetchManifest(onComplete: () -> Unit)

    suspend fun prefetchTheaters(publicationId: String)

    suspend fun prefetchTheater(theater: String, screens: List<String>, domain: String)

    @Deprecated(
        "Since v0.19.22. `onComplete` always returns '-1'.",
        ReplaceWith("prefetchTheater(theater, screens, domain) { onComplete }")
    )
    fun prefetchTheater(
        theater: String,
        screens: List<String>,
        domain: String,
        onComplete: Consumer<Int?>?
    ) {
        // The consumer only hears back if the lambda overload actually invokes its callback.
        prefetchTheater(theater, screens, domain) { onComplete?.accept(-1) }
    }

    fun prefetchTheater(
        theater: String,
        screens: List<String>,
        domain: String,
        onComplete: () -> Unit
    )

    fun close()

    @Deprecated(
        "Since v0.19.22. `onComplete` always returns '-1'.",
        ReplaceWith("prefetchAll(publicationId) { onComplete }")
    )
    fun prefetchAll(publicationId: String, onComplete: Consumer<Int?>?) {
        // Like the other deprecated overloads, this one reports a constant -1 in place of a count.
        prefetchAll(publicationId) { onComplete?.accept(-1) }
    }

    fun prefetchAll(publicationId: String, onComplete: () -> Unit)

    /**
     * Returns true if assets should be refreshed.
     */
    fun shouldRefresh(networkData: NetworkData): Boolean

    /**
     * Dumps the cache state.
     */
    fun dumpCache()

    /**
     * Dumps the cache state of a domain.
     */
    @Throws(ClassNotFoundException::class)
    fun dumpDomain(domain: String)
}
