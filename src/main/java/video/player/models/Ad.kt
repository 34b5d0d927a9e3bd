/*
 * Base for ad types: each ad carries a URL and an optional private parameter.
 */
package video.player.models

sealed class Ad(
    val url: String,
    private val adParam: String?,
)
