package app.video

import android.util.Rational
import com.brightcove.player.captioning.PreviewThumbnailFormat
import com.brightcove.player.model.Video

/**
 * Returns a function that returns the correct aspect ratio for a Video Preview.
 * The function might return null if no Thumbnail is available.
 */
fun Video.previewAspectRatioProvider(): () -> Rational? = {
    properties["previewThumbnailSources"]
        .let { it as? ArrayList<*> }
        ?.firstOrNull()
        .let { it as? PreviewThumbnailFormat }
        ?.let { Rational(it.width, it.height) }
}
