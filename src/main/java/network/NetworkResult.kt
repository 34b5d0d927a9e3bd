/*
 * Outcome of a wrapped call: its value, an I/O failure, or another failure with an optional HTTP
 * code.
 */
package network

sealed class NetworkResult {
    data class Success(val value: Any?) : NetworkResult()
    data class NetworkError(val error: String?) : NetworkResult()
    data class GenericError(val code: Int? = null, val error: String? = null) : NetworkResult()
}
