/*
 * Wraps an optional service in cold flows that each emit one network result for a URL, and derives
 * an availability status from that result. When the service is null, the flows emit a single
 * generic error and make no request. checkStatus collects fetchUpdates inside async and returns
 * the Deferred, so callers still await it.
 */
package app.whatsnew

import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponse
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponseList
import com.sylavel.commonapi.model.whatsnew.WhatsNewStatusCheck
import com.sylavel.commonapi.service.WhatsNewService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NetworkChecker
import network.NetworkResult

class WhatsNewRepository(private val service: WhatsNewService?) {

    // Resolves to AVAILABLE only when the last emitted result carries a non-empty list.
    suspend fun checkStatus(url: String) = coroutineScope {
        async {
            // Stays unavailable if the flow emits nothing.
            var result = WhatsNewStatusCheck.WHATS_NEW_UNAVAILABLE
            fetchUpdates(url).collect { networkResult ->
                result = if (networkResult is NetworkResult.Success) {
                    // Assumes a Success payload is a WhatsNewResponse; any other type makes the
                    // cast throw.
                    val list: List<WhatsNewResponseList?>? = (networkResult.value as WhatsNewResponse).whatsNew
                    // A null list and an empty list are both treated as unavailable.
                    if (list?.isNotEmpty() == true) {
                        WhatsNewStatusCheck.WHATS_NEW_AVAILABLE
                    } else {
                        WhatsNewStatusCheck.WHATS_NEW_UNAVAILABLE
                    }
                } else {
                    WhatsNewStatusCheck.WHATS_NEW_UNAVAILABLE
                }
            }
            result
        }
    }

    suspend fun fetchUpdates(url: String): Flow<NetworkResult> {
        return service?.let {
            flow {
                // The request runs only when the flow is collected, once per collection.
                emit(NetworkChecker.executeForResult {
                    it.getWhatsNewUpdatesByFullUrl(url)
                })
            }
        } ?: flow {
            emit(NetworkResult.GenericError(error = "WhatsNew Service Unavailable."))
        }
    }

    /**
     * Builds the same flows as fetchUpdates, but callers do not need a coroutine to get the flow.
     */
    fun updatesByUrl(url: String): Flow<NetworkResult> =
        service?.let {
            flow {
                emit(NetworkChecker.executeForResult {
                    it.getWhatsNewUpdatesByFullUrl(url)
                })
            }
        } ?: flow {
            emit(NetworkResult.GenericError(error = "WhatsNew Service Unavailable."))
        }
}
