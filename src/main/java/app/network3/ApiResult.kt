/*
 * Outcome cases: success value, coded error, or network failure.
 */
package app.network3

sealed class ApiResult {
    data class Success(val value: Any?): ApiResult()
    data class GenericError(val code: Int? = null,val error: String? = null): ApiResult()
    object NetworkError : ApiResult()
}
