package api

/**
 * What a request gave: its value, or an error with an optional code and a message.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val value: T) : ApiResult<T>()

    data class Error(val code: Int?, val message: String?) : ApiResult<Nothing>()
}
