/*
 * Wraps the optional what's-new service in a flow that emits one ResultWrapper. If the service was
 * injected, the API result passes through NetworkUtils.safeApiCall. If the service is null, the
 * flow emits a GenericError with a fixed message.
 */
package com.news.metroreel.repositories

import com.news.metroreel.network.NetworkUtils
import com.news.metroreel.network.ResultWrapper
import com.news.metroreel.network.whatsnew.WhatsNewService
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WhatsNewRepository @Inject constructor(private val whatsNewService: WhatsNewService?) {

    companion object {
        private const val whatsNewServiceGenericError =
            "WhatsNew Update service unavailable. Make sure WhatsNew url is received in firebase config"
    }

    suspend fun getWhatsNewUpdates(appVersion: String): Flow<ResultWrapper<WhatsNewResponse>> {
        return whatsNewService?.run {
            // The flow is cold, so the network call runs only when the returned flow is collected,
            // not when this suspend function is called.
            flow {
                val safeApiCall = NetworkUtils.safeApiCall { getWhatsNewUpdates(appVersion) }
                emit(safeApiCall)
            }
        } ?: flow {
            emit(
                ResultWrapper.GenericError(
                    error = whatsNewServiceGenericError
                )
            )
        }
    }
}
