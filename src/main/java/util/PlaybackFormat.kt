/*
 * Turns millisecond counts into clock text or rounded duration labels, shows playback speed as a
 * multiplier, and converts dp to pixels using the context's display density.
 */
package util

import android.content.Context

/** Display formatting for clock time, duration and speed, and dp to px conversion. */
object PlaybackFormat {
    /** Clock-style elapsed time (e.g. `1:11`). */
    fun formatTime(milliseconds: Int): String = formatClockTime(milliseconds)

    fun formatDuration(milliseconds: Int): String {
        val totalMinutes = milliseconds / 1000 / 60
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        val remainingSeconds = (milliseconds / 1000 % 60)
        // Half-up rounding applies only to minute-only labels: 150000 ms shows "3 min", while
        // labels with hours use unrounded minutes, so 5430000 ms shows "1 hr 30 min".
        val minuteLabel = if (minutes > 0 && remainingSeconds >= 30) minutes + 1 else minutes

        return when {
            hours > 0 && minutes > 0 -> "$hours hr $minutes min"
            hours > 0 -> "$hours hr"
            minutes > 0 -> "$minuteLabel min"
            else -> "$remainingSeconds sec"
        }
    }

    fun dpToPx(dp: Float, context: Context): Int {
        val density = context.resources.displayMetrics.density
        // The result is truncated, so 10 dp at density 2.75 gives 27 px.
        return (dp * density).toInt()
    }

    fun formatSpeed(playbackSpeed: Float?): String {
        if (playbackSpeed == null) return ""
        // Whole speeds drop the decimal, so 2.0 becomes "2x" and 1.5 stays "1.5x".
        return if (playbackSpeed % 1 == 0f) {
            "${playbackSpeed.toInt()}x"
        } else {
            "${playbackSpeed}x"
        }
    }

    private fun formatClockTime(milliseconds: Int): String {
        // Zero and negative input give "0:00"; partial seconds are truncated, so 71999 ms shows
        // "1:11".
        if (milliseconds <= 0) return "0:00"
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%d:%02d", minutes, seconds)
    }
}
