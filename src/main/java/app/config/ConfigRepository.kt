/*
 * Wraps each ConfigService call in a cold flow. Nothing goes over the network when a fetch method
 * is called, only when its flow is collected, and each new collection repeats the request. Site
 * map, teams and authors take their URL from the caller.
 */
package app.config

import android.content.Context
import app.content2.getCommonConfigJsonUrl
import app.content2.getDeliciousTermsJsonUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NetworkChecker
import network.NetworkResult

/**
 * Loads the start-up configuration documents; each flow emits one result (Success holding the
 * parsed document, or the error) per collection.
 */
class ConfigRepository(private val service: ConfigService, private val context: Context) {

    fun fetchSitemap(url: String): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult { service.getSiteMap(url) })
    }

    fun fetchTeams(url: String): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult { service.getTeams(url) })
    }

    fun fetchAuthors(url: String): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult { service.getAuthors(url) })
    }

    /**
     * The URL is built from the context inside the flow, so it is worked out anew on each
     * collection.
     */
    fun fetchDeliciousTerms(): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult { service.getSearchTerms(getDeliciousTermsJsonUrl(context)) })
    }

    fun fetchCommonConfig(): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult { service.getCommonConfig(getCommonConfigJsonUrl(context)) })
    }
}
