/*
 * Fetches the manifest through the shared repository base, building its URL and cache keys from
 * the manifest endpoint config. Cache keys depend only on the endpoint type and id, so every
 * params variant shares one entry. store saves each fetched manifest under the fixed "manifest"
 * id, first to persistence, then its etag and the item to the memory cache, all with the same
 * expiry.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Manifest
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser
import java.io.Serializable

open class ManifestRepositoryImpl(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: ManifestParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<Manifest>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
), ManifestRepository {

    override fun createUrl(id: String, params: Map<String, String>?): String {
        // Params are kept out of endpointForId and passed to applyParams on the built endpoint
        // instead.
        return applyParams(appConfig.manifestEndpointConfig.endpointForId(id, emptyMap()), params)
    }

    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        // Params are ignored, so id "manifest" always gives "<endpoint type>/manifest".
        val idStr = "${getEndpointType()}/$id"
        return idStr
    }

    override fun getEndpointType(): EndpointType {
        return appConfig.manifestEndpointConfig.endpointConfig
    }

    override fun store(
        item: Manifest,
        etag: String,
        expiresAt: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        persistenceManager.cache(
            domain,
            getEndpointType(),
            ID,
            item as Serializable,
            etag,
            expiresAt

        )
        // The etag sits beside the item under the same key plus "-etag", e.g. "<endpoint
        // type>/manifest-etag".
        memoryCache.write(domain, createMemoryId(ID, params) + "-etag", etag, expiresAt)
        memoryCache.write(domain, createMemoryId(ID, params), item, expiresAt)
    }

    companion object {
        const val ID = "manifest"
    }
}
