package remote

import java.io.IOException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/** Runs a Retrofit call and turns its outcome into an [ApiResult] instead of throwing. */
object SafeApiCaller {
    suspend fun <T> safeCall(call: suspend () -> Response<T>): ApiResult<T> =
        try {
            ApiResult.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError
        } catch (e: HttpException) {
            ApiResult.Error(e.code(), e.message())
        } catch (e: Exception) {
            ApiResult.Error(null, e.message)
        }
}
