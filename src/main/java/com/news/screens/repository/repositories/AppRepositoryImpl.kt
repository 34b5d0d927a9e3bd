/*
 * Specializes the shared repository for app objects by supplying how app URLs and memory-cache
 * keys are built. A fetched app is stored under the app endpoint type in persistence, and under a
 * derived key in the memory cache.
 */
package com.news.screens.repository.repositories

import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.parse.AppParser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider

open class AppRepositoryImpl(
        appConfig: SKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: AppParser<App<*>>,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        domain :String
) : BaseRepository<App<*>>(appConfig, memoryCache, network, parser, persistenceManager, timeProvider,domain), AppRepository {

    private val endpointType = EndpointType.APP

    /**
     * The URL comes from the application endpoint config, which receives both the id and any
     * params.
     */
    override fun createUrl(id: String, params: Map<String, String>?): String = appConfig.applicationEndpointConfig.endpointForId(id, params)

    override fun getEndpointType() = endpointType

    /**
     * The key ignores params, so an id maps to one key whatever params were used. For example, id
     * "home" becomes "<endpointConfig>/home".
     */
    override fun createMemoryId(id: String, params: Map<String, String>?) = "${appConfig.applicationEndpointConfig.endpointConfig}/$id"

    // Persists the app and keeps both the object and its etag in the memory cache
    override fun store(item: App<*>, etag: String, expiresAt: Long, params: Map<String, String>?,domain: String) {
        persistenceManager.cache(domain,getEndpointType(), item.id, item, etag, expiresAt)
        val id = createMemoryId(item.id, params)
        // The etag sits beside the item under the same key plus "-etag", and both use the same
        // expiry.
        memoryCache.write(domain,"$id-etag", etag, expiresAt)
        memoryCache.write(domain,id, item, expiresAt)
    }
}
