/*
 * Three outcomes of a call: Success with any value, NetworkError with no details, or GenericError
 * with an optional code and message.
 */
package app.network

sealed class ApiResult {
    data class Success(val value: Any?) : ApiResult()
    object NetworkError : ApiResult()
    data class GenericError(val code: Int?, val error: String?) : ApiResult()
}
