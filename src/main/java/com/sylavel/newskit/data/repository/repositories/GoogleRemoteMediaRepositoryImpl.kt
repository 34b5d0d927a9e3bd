/*
 * Fetches the media catalog from the endpoint in the app config, using the shared base repository
 * for network, parsing and caching. loadData passes the application id to obtainForceFetch, and
 * yields null when no endpoint is configured or a RuntimeException is thrown. store then writes
 * the result to persistence and memory.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.MediaCatalog
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser
import timber.log.Timber

class GoogleRemoteMediaRepositoryImpl(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: GoogleRemoteMediaParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        domain: String
) : BaseRepository<MediaCatalog>(
        appConfig, memoryCache, network, parser, persistenceManager, timeProvider, domain
), GoogleRemoteMediaRepository {

    override fun getEndpointType(): EndpointType = EndpointType.GOOGLE_REMOTE_MEDIA

    /**
     * The memory key depends only on endpoint type and id, so calls that differ only in params
     * share one cache entry.
     */
    override fun createMemoryId(id: String, params: Map<String, String>?) = "${getEndpointType()}/$id"

    override fun createUrl(id: String, params: Map<String, String>?): String {
        val endpointConfig = appConfig.googleRemoteMediaEndpointConfig
        return if (endpointConfig != null) {
            // The endpoint is built with no params, and applyParams adds the caller's params to
            // the resulting URL afterwards.
            val url = endpointConfig.endpointForId(id, mapOf())
            applyParams(url, params)
        } else ""
    }

    override suspend fun loadData(): MediaCatalog? {
        if (appConfig.googleRemoteMediaEndpointConfig == null) return null
        try {
            val applicationId = appConfig.applicationId
            return obtainForceFetch(applicationId)
        } catch (e: RuntimeException) {
            // The failure is logged, not rethrown, so callers see the same null as when no
            // endpoint is configured.
            e.printStackTrace()
            Timber.w("Can't find automotive url")
        }
        return null
    }

    override fun store(
            item: MediaCatalog,
            etag: String,
            expiresAt: Long,
            params: Map<String, String>?,
            domain: String
    ) {
        // Writes under the fixed ID, not the id that was fetched, so later lookups must use ID to
        // find this entry.
        persistenceManager.cache(domain, getEndpointType(), ID, item, etag, expiresAt)
        with(memoryCache) {
            // The etag is kept beside the item under the same key plus "-etag", with the same
            // expiry.
            write(domain, "${createMemoryId(ID, params)}-etag", etag, expiresAt)
            write(domain, createMemoryId(ID, params), item, expiresAt)
        }
    }

    companion object {
        @Deprecated("The ID is defined in the remote-media-feed.json")
        const val ID = "remotemedia"
    }
}
