/*
 * Plain data holder for an error code and message, not a Throwable; both fields also accept null.
 */
package video.player.models

data class ApiException(
    val code: Int? = 0,
    val message: String? = "",
)
