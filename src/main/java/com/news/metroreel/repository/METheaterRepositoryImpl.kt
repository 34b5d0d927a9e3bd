/*
 * Adds a personalised theater fetch to the base theater repository. The fetch POSTs a body to a
 * URL built from the base class's request params and createUrl, then parses the response with the
 * shared parser. Every failure path yields null rather than throwing.
 */
package com.news.metroreel.repository

import com.news.screens.SKAppConfig
import com.news.screens.models.base.Theater
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.repository.network.Network
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.parse.TheaterParser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepositoryImpl
import com.news.screens.util.time.TimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class METheaterRepositoryImpl(
    appConfig: SKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: TheaterParser<Theater<*, *>>,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String,
    followManager: FollowManager<*>,
    appRepository: AppRepository,
    requestParamsBuilder: RequestParamsBuilder
) : TheaterRepositoryImpl(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain,
    followManager,
    appRepository,
    requestParamsBuilder
) {
    /**
     * Runs on Dispatchers.IO. It returns null for a null id, a null response body, or any
     * exception from the request or from parsing.
     */
    suspend fun obtainPersonalised(personalisedTheaterId: String?, postBody: String?): Theater<*, *>? = withContext(Dispatchers.IO) {
        val params = requestParamsBuilder.buildParams(personalisedTheaterId)
        // buildParams has already been called with the possibly null id; the null check happens
        // only here, before any URL is built.
        val url = createUrl(personalisedTheaterId ?: return@withContext null, params, true)
        return@withContext try {
            // A null postBody is sent as an empty string.
            val response = network.postHttpResponse(url, "", postBody.orEmpty())
            // Parse errors are caught separately from request errors, but both give the same null
            // result.
            return@withContext try {
                response.body?.let { parser.parse(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
