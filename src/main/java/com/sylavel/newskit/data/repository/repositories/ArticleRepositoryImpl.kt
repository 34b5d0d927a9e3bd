/*
 * Overrides BaseRepository members to give Article items their endpoint type, request URL,
 * memory-cache key and storage step, all taken from the article endpoint settings in NKAppConfig.
 * Each override reads the config when it is called, so a missing article endpoint config shows up
 * as NoSuchElementException at call time, not when the object is built. store writes the item to
 * persistence, then writes the etag and the item to the memory cache under keys built from the
 * same memory id.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Article
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser
import java.util.NoSuchElementException

@Deprecated("Since v0.19.12")
open class ArticleRepositoryImpl(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: ArticleParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<Article>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
), ArticleRepository {
    /**
     * Keeps appConfig typed as NKAppConfig so the article endpoint settings can be read here.
     */
    protected val nkAppConfig = appConfig

    override fun getEndpointType(): EndpointType {
        // Throws NoSuchElementException when no article endpoint config is set. createMemoryId and
        // store go through this method, and createUrl reads the same config, so all of them fail
        // the same way.
        return nkAppConfig.articleEndpointConfig?.endpointConfig ?: throw NoSuchElementException()
    }

    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        // The key ignores params, so the same id requested with different params shares one memory
        // entry. For id 42 the key is the endpoint type's string form, a slash, then 42.
        return "${getEndpointType()}/$id"
    }

    override fun createUrl(id: String, params: Map<String, String>?): String {
        // Builds the base URL for the id with an empty parameter map, then passes the caller's
        // params to applyParams instead of to endpointForId.
        return applyParams(
            nkAppConfig.articleEndpointConfig?.endpointForId(
                id,
                emptyMap()
            ) ?: throw NoSuchElementException(), params
        )
    }

    override fun store(
        item: Article,
        etag: String,
        expiresAt: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        // Copies id into a local so that the null check smart-casts it for the calls below.
        val id = item.id
        if (id != null) {
            persistenceManager.cache(domain, getEndpointType(), id, item, etag, expiresAt)
            val memoryId = createMemoryId(id, params)
            // The etag is stored under the memory id with an -etag suffix, next to the item, and
            // has the same expiry.
            memoryCache.write(domain, "$memoryId-etag", etag, expiresAt)
            memoryCache.write(domain, memoryId, item, expiresAt)
        } else {
            throw IllegalStateException("store called with a null id")
        }
    }
}
