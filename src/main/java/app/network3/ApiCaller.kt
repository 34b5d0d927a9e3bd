/*
 * Runs a suspending call and wraps its outcome in an ApiResult: the returned value on success, or
 * an error case chosen by the exception's type.
 */
package app.network3

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

object ApiCaller {
    suspend fun execute(block: suspend ()-> Any): ApiResult{
        return try {
            ApiResult.Success(block())
        }catch (e: Throwable){
            // Cancellation is rethrown so coroutine cancellation still propagates; HTTP errors
            // keep status code and error body.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    ApiResult.GenericError(e.code(), e.response()?.errorBody()?.string())
                }
                is IOException -> {
                    ApiResult.NetworkError
                }
                else -> {
                    ApiResult.GenericError(null, e.message)
                }
            }
        }
    }
}
