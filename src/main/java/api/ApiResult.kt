package api

/** What a request gave: its value, or an error with the server's code (if any) and a message. */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()

    data class Error(val code: Int?, val message: String?) : ApiResult<Nothing>()
}
