package remote

import retrofit2.Response

/** What a Retrofit call gave: its response (successful or not), an error before one, or no network. */
sealed class ApiResult<out T> {
    data class Success<T>(val response: Response<T>) : ApiResult<T>()

    data class Error(val code: Int?, val message: String?) : ApiResult<Nothing>()

    object NetworkError : ApiResult<Nothing>()
}
