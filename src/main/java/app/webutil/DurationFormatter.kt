package app.webutil

import java.util.Locale

object DurationFormatter {
    /**
     * duration is in milliseconds. For example, 3723000 gives "1:02:03" and 65000 gives "01:05".
     */
    fun formatDuration(duration: Long): String {
        val totalSeconds = duration / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        
        return when {
            hours > 0 -> String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
            else -> String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
    }

    /** Whether a video of this aspect ratio plays in the portrait player: only "9:16" does. */
    fun isVertical(aspectRatio: String): Boolean = aspectRatio == "9:16"
}
