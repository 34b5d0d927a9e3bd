/*
 * Runs a suspending request block and turns its outcome, or its exception, into an ApiResult
 * value. safeCall wraps whatever the block returns as Success. safeCallWithResponse also checks a
 * Retrofit Response and maps a failing status to GenericError. Both use the same exception
 * mapping. Cancellation is rethrown, IOException becomes NetworkError, HttpException becomes
 * GenericError with its code, and anything else becomes GenericError with both fields null.
 */
package app.network

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response

object ApiCaller {

    suspend fun safeCall(block: suspend () -> Any?): ApiResult =
        try {
            ApiResult.Success(block())
        } catch (t: Throwable) {
            // CancellationException is rethrown so that coroutine cancellation still reaches the
            // caller instead of being turned into an error result.
            when (t) {
                is CancellationException -> throw t
                is IOException -> ApiResult.NetworkError
                is HttpException -> {
                    // The error body is read first, and if absent the status message and then the
                    // exception message are used. An OkHttp body's string() consumes the stream,
                    // so it can be read only once.
                    val errorBody = t.response()?.errorBody()?.string()
                    val message =
                        errorBody ?: t.response()?.message()
                        ?: t.message
                    ApiResult.GenericError(code = t.code(), error = message)
                }

                else -> ApiResult.GenericError(code = null, error = null)
            }
        }

    suspend fun safeCallWithResponse(block: suspend () -> Response<Any>): ApiResult =
        try {
            val response = block()
            // isSuccessful covers codes 200 to 299. A 404 takes the else branch and yields
            // GenericError(404, body text or status message). A successful body may still be null
            // inside Success.
            if (response.isSuccessful) {
                ApiResult.Success(response.body())
            } else {
                val errorBody = response.errorBody()?.string()
                ApiResult.GenericError(
                    code = response.code(),
                    error = errorBody ?: response.message()
                )
            }
        } catch (t: Throwable) {
            when (t) {
                is CancellationException -> throw t
                is IOException -> ApiResult.NetworkError
                is HttpException -> {
                    val errorBody = t.response()?.errorBody()?.string()
                    val message =
                        errorBody ?: t.response()?.message()
                        ?: t.message
                    ApiResult.GenericError(code = t.code(), error = message)
                }

                else -> ApiResult.GenericError(code = null, error = null)
            }
        }
}
