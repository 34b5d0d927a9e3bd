/*
 * Builds search URLs from the search endpoint config and appends the caller's params as query
 * parameters, then fetches through the shared repository base. The memory key ignores params, so
 * different queries on the same id share one key. store keeps nothing, so a search result is not
 * written to either cache by this class.
 */
package com.sylavel.newskit.data.repository.repositories

import android.net.Uri
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.SearchResult
import com.sylavel.newskit.data.repository.parse.parsers.SearchParser

open class SearchRepositoryImpl(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: SearchParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<SearchResult>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
), SearchRepository {
    override fun createUrl(id: String, params: Map<String, String>?): String {
        val endpoint = appConfig.searchEndpointConfig.endpointForId(id, emptyMap())
        // Parsed so the endpoint's own query can be kept and params added after it.
        val uriEndpoint = Uri.parse(endpoint)

        val endpointBuilder = Uri.Builder().apply {
            scheme(uriEndpoint.scheme)
            encodedAuthority(uriEndpoint.encodedAuthority)
            encodedPath(uriEndpoint.encodedPath)
            // The encoded setters take each part as already encoded, so it is copied without being
            // encoded a second time.
            encodedQuery(uriEndpoint.encodedQuery)
            // Append the given params as query parameters
            params?.forEach {
                // Key and value are encoded here, e.g. {"q": "a b"} on ".../search?x=1" gives
                // ".../search?x=1&q=a%20b".
                appendQueryParameter(it.key, it.value)
            }
        }

        return endpointBuilder.build().toString()
    }

    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        val idStr = "${getEndpointType()}/$id"
        return idStr
    }

    override fun getEndpointType(): EndpointType {
        return appConfig.searchEndpointConfig.endpointConfig
    }

    override fun store(
        item: SearchResult,
        etag: String,
        expiresAt: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        // Search results are not cached.
    }
}
