/*
 * Overrides BaseRepository members to give Collection items their endpoint type, request URL,
 * memory-cache key and storage step, all read from the collection endpoint settings in
 * NKAppConfig. A missing collection endpoint config makes these calls throw NoSuchElementException
 * when they run. store caches the item in persistence, then writes the etag and the item to the
 * memory cache under keys built from the endpoint type and the id.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Collection
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser
import java.util.NoSuchElementException

@Deprecated("Since v0.19.12")
open class CollectionRepositoryImpl(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: CollectionParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
): BaseRepository<Collection>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
), CollectionRepository {
    /**
     * Keeps appConfig typed as NKAppConfig so the collection endpoint settings can be read here.
     */
    protected val nkAppConfig = appConfig

    override fun getEndpointType(): EndpointType {
        // Throws NoSuchElementException when no collection endpoint config is set. The other
        // overrides depend on this method or on the same config.
        return nkAppConfig.collectionEndpointConfig?.endpointConfig ?: throw NoSuchElementException()
    }

    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        // params are ignored, so one id has one memory entry whatever params it is requested with.
        return "${getEndpointType()}/$id"
    }

    override fun createUrl(id: String, params: Map<String, String>?): String {
        // params go straight to endpointForId; applyParams is not used here.
        return nkAppConfig.collectionEndpointConfig?.endpointForId(id, params) ?: throw NoSuchElementException()
    }

    override fun store(
        item: Collection,
        etag: String,
        expiresAt: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        // When id is null the elvis branch throws, so an item without an id is never cached.
        item.id?.let { id ->
            persistenceManager.cache(domain, getEndpointType(), id, item, etag, expiresAt)
            // The two createMemoryId calls return the same key, because it depends only on the
            // endpoint type and the id.
            memoryCache.write(domain, "${createMemoryId(id, params)}-etag", etag, expiresAt)
            memoryCache.write(domain, createMemoryId(id, params), item, expiresAt)
        } ?: throw IllegalStateException("store called with a null id")
    }
}
