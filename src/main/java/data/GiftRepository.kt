package data

import com.sylavel.commonapi.model.gifting.ElraTroRequest
import com.sylavel.commonapi.service.ElraTroService
import com.sylavel.commonapi.service.GiftProfileService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NetworkChecker
import network.NetworkResult
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Gift links and gift checks through the gift services; a service that is not configured (null)
 * answers with an error, or no flow at all for the check.
 */
class GiftRepository(
    private val elraTroService: ElraTroService?,
    private val giftProfileService: GiftProfileService?,
) {

    fun fetchElraTro(request: ElraTroRequest): Flow<NetworkResult> = elraTroService?.let {
        flow { emit(NetworkChecker.executeForResult { it.fetchElraTro(request) }) }
    } ?: flow { emit(NetworkResult.GenericError(error = "Gift Service Unavailable.")) }

    fun generateGiftLink(
        path: String,
        contentId: String,
        giftId: String,
        session: String,
        blaizeHost: String
    ): Flow<Response<ResponseBody>>? = giftProfileService?.let {
        flow { emit(it.generateGiftLink(blaizeHost + path, contentId, giftId, session)) }
    }
}
