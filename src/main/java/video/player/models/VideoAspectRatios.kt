/*
 * Holds the shared 16:9 default ratio as a Rational in a companion object.
 */
package video.player.models

import android.util.Rational

sealed class VideoAspectRatios {

    companion object {
        val aspectRatio = Rational(16, 9)
    }
}
