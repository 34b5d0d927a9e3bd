/*
 * Builds the VideoAction service by wrapping the given context, TcogAPI client and API key in a
 * HubVideoRepository.
 */
package tcog

import android.content.Context
import com.sylavel.api.content.service.tcog.TcogAPI
import video.VideoAction
import draneren.HubVideoRepository

object TcogServiceFactory {
    fun createService(
        context: Context,
        tcogAPI: TcogAPI,
        apiKey: String): VideoAction {
        return HubVideoRepository(
            context,
            tcogAPI,
            apiKey)
    }
}
