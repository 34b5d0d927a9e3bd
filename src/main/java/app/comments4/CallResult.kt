/*
 * Call outcome: Success2 carries a value, and GenericError carries an optional code and message.
 */
package app.comments4

sealed class CallResult {
    data class Success2<T>(val value: T): CallResult()
    data class GenericError(val code: Int? = null, val error: String? = null): CallResult()
}
