/*
 * Groups four optional ad metadata strings; even the duration is text, not a number.
 */
package video.player.models

data class AdsManagerParams(
    val adDescription: String?,
    val adTitle: String?,
    val adId: String?,
    val adDuration: String?,
)
