/*
 * Overrides BaseRepository members to give Edition items their endpoint type, request URL,
 * memory-cache key and storage step, all from the edition endpoint settings in NKAppConfig. It
 * accepts any Parser<Edition> rather than a dedicated parser class. A missing edition endpoint
 * config makes each override throw NoSuchElementException when it runs. store writes the item to
 * persistence, then its etag and the item to the memory cache.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.parse.Parser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Edition
import java.util.NoSuchElementException

@Deprecated("Since v0.19.12")
open class EditionRepositoryImpl(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: Parser<Edition>,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<Edition>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
), EditionRepository {
    /**
     * Keeps appConfig typed as NKAppConfig so the edition endpoint settings can be read here.
     */
    protected val nkAppConfig = appConfig

    override fun getEndpointType(): EndpointType {
        // Throws NoSuchElementException when no edition endpoint config is set.
        return nkAppConfig.editionEndpointConfig?.endpointConfig ?: throw NoSuchElementException()
    }

    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        // The key leaves out params. For id 7 it is the endpoint type's string form, a slash, then
        // 7.
        return "${getEndpointType()}/$id"
    }

    override fun createUrl(id: String, params: Map<String, String>?): String {
        // The endpoint URL is built with an empty map, and the caller's params are applied
        // afterwards through applyParams.
        return applyParams(
            nkAppConfig.editionEndpointConfig?.endpointForId(
                id,
                emptyMap()
            ) ?: throw NoSuchElementException(), params
        )
    }

    override fun store(
        item: Edition,
        etag: String,
        expiresAt: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        // Copies id into a local so that the null check smart-casts it.
        val id = item.id
        if (id != null) {
            persistenceManager.cache(domain, getEndpointType(), id, item, etag, expiresAt)
            // The etag key is the item's memory key with an -etag suffix, and it uses the same
            // expiry as the item.
            memoryCache.write(domain, "${createMemoryId(id, params)}-etag", etag, expiresAt)
            memoryCache.write(domain, createMemoryId(id, params), item, expiresAt)
        } else {
            throw IllegalStateException("store called with a null id")
        }
    }
}
