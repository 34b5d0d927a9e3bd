/*
 * Wraps a Brightcove Video as a VideoSource, adding the publisher, auth token, start position and
 * an optional ad. Its ID comes straight from the wrapped video.
 */
package video.player.models

import android.util.Rational
import app.video.previewAspectRatioProvider
import com.brightcove.player.model.Video

data class BrightcoveVideo(
    val video: Video,
    val publisherId: String,
    val authToken: String?,
    val playbackPosition: Long,
    private val ad: Ad?,
) : VideoSource() {

    override fun getAd(): Ad? {
        return ad
    }

    override fun getId(): String {
        return video.id
    }

    override fun getAspectRatio(): Float {

        // The provider returns a function, which is invoked at once and may yield null.
        val aspectRatio: Rational? = video.previewAspectRatioProvider().invoke()

        // Falls back to the default 16:9 ratio when the video provides none
        return aspectRatio?.toFloat() ?: VideoAspectRatios.aspectRatio.toFloat()
    }
}
