/*
 * Contract for playable sources: each gives an ID, an optional ad and a float aspect ratio.
 */
package video.player.models

sealed class VideoSource {

    abstract fun getAd(): Ad?

    abstract fun getId(): String

    abstract fun getAspectRatio(): Float
}
