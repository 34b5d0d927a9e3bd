/*
 * Implements OfflineManager with every overridden method throwing UnsupportedOperationException,
 * so any call through this class fails at once. Non-suspend overrides narrow their return type to
 * Nothing, which Kotlin allows because Nothing is a subtype of Unit and Boolean, while suspend
 * overrides keep Unit. The deprecated Consumer overloads are not overridden. They reach the
 * throwing lambda overloads and throw before the consumer is ever called.
 */
package com.news.screens.repository.offline

class StubOfflineManager : OfflineManager {
    override fun startPrefetch(): Nothing {
        throw UnsupportedOperationException()
    }

    override fun checkAndPrefetchManifest(data: NetworkData): Nothing {
        throw UnsupportedOperationException()
    }

    override fun checkAndPrefetch(data: NetworkData): Nothing {
        throw UnsupportedOperationException()
    }

    override suspend fun prefetch(publicationId: String) {
        throw UnsupportedOperationException()
    }

    override fun prefetch(publicationId: String, onComplete: () -> Unit): Nothing {
        throw UnsupportedOperationException()
    }

    override suspend fun prefetchManifest() {
        throw UnsupportedOperationException()
    }

    override fun prefetchManifest(onComplete: () -> Unit): Nothing {
        throw UnsupportedOperationException()
    }

    override suspend fun prefetchTheaters(publicationId: String) {
        throw UnsupportedOperationException()
    }

    override suspend fun prefetchTheater(theater: String, screens: List<String>, domain: String) {
        throw UnsupportedOperationException()
    }

    override fun prefetchTheater(
        theater: String,
        screens: List<String>,
        domain: String,
        onComplete: () -> Unit
    ): Nothing {
        throw UnsupportedOperationException()
    }

    override fun close(): Nothing {
        throw UnsupportedOperationException()
    }

    override fun prefetchAll(publicationId: String, onComplete: () -> Unit): Nothing {
        throw UnsupportedOperationException()
    }

    /**
     * Declaring Nothing instead of Boolean means a caller never receives a true or false answer
     * from this class.
     */
    override fun shouldRefresh(networkData: NetworkData): Nothing {
        throw UnsupportedOperationException()
    }

    override fun dumpCache(): Nothing {
        throw UnsupportedOperationException()
    }

    override fun dumpDomain(domain: String): Nothing {
        throw UnsupportedOperationException()
    }
}
