/*
 * Common parameters for starting a video, exposed only through the four abstract getters. Because
 * the constructor values are private here, each subclass must keep its own copies to implement the
 * getters.
 */
package video.player.models

sealed class BaseVideoParams(
    private val publisherId: String,
    private val authToken: String?,
    private val id: String,
    private val autoPlay: Boolean,
    private val playbackPosition: Long?,
    private val ad: Ad?,
) {
    abstract fun getAuthToken(): String?

    abstract fun isAutoPlay(): Boolean

    abstract fun getId(): String

    abstract fun getPublisherId(): String
}
