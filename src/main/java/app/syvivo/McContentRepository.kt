/*
 * Each time the flow is collected, it runs the service's contact-key lookup and emits the response
 * body with CRLF pairs removed. It emits null when the status is not 200 or the call fails.
 * Failures are logged under one tag instead of being thrown.
 */
package app.syvivo

import android.util.Log
import com.sylavel.handset.marketingcloud.McContentService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NetworkChecker
import network.NetworkResult
import retrofit2.Response

class McContentRepository(private val service: McContentService) {

    fun fetchContent(query: String): Flow<String?> = flow {
        when (val res = NetworkChecker.executeForResult { service.getContactKey(query) }) {
            is NetworkResult.Success -> {
                val response = res.value as Response<String>
                // isSuccessful accepts any 2xx code, so the extra 200 check makes a 204 emit null;
                // a null body also yields null.
                emit(if (response.isSuccessful && response.code() == 200) {
                    response.body()?.replace("\r\n", "")
                } else {
                    null
                })
            }
            is NetworkResult.GenericError -> {
                Log.e("McContentRepository", "error = ${res.error}")
                emit(null)
            }
            is NetworkResult.NetworkError -> {
                Log.e("McContentRepository", "error = ${res.error}")
                emit(null)
            }
        }
    }
}
