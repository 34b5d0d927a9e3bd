package utils

import android.content.Context
import android.util.TypedValue
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Sizes and labels of the audio-article player: times are given in milliseconds.
 */
object PlayerUtils {

    fun dpToPx(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

    /** "m:ss", e.g. 90500 ms gives "1:30". */
    fun formatTime(millis: Int): String {
        val seconds = millis.coerceAtLeast(0) / 1000
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }

    /** The length shown on the intro: "45 sec" under a minute, else whole minutes rounded up, "2 min". */
    fun formatDurationTitle(millis: Int): String {
        val seconds = millis.coerceAtLeast(0) / 1000
        return if (seconds < 60) "$seconds sec" else "${(seconds + 59) / 60} min"
    }

    /** "1x", "1.25x", "0.75x"; no rate yet reads as 1x. */
    fun formatPlaybackRate(rate: Float?): String {
        val value = rate ?: 1f
        return if (value == value.toInt().toFloat()) "${value.toInt()}x" else "${value}x"
    }
}
