package comments.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Reads the Coral timestamps of a comment (ISO-8601 in UTC, e.g. "2023-04-01T22:30:55.602Z"),
 * shows them in the reader's time zone, and turns an edit deadline into the whole minutes the edit
 * banner counts down.
 */
object CommentDateUtils {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** How a comment's time is shown under its author's name. */
    const val pattern = "d MMM yyyy, h:mm a"

    /** The instant of [value], or null when it is missing or not in the Coral form. */
    fun parse(value: String?): Date? = value?.let {
        runCatching {
            SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
        }.getOrNull()
    }

    /** Whole minutes from now until [date]; 0 when it is null or already past. */
    fun format(date: Date?): Long =
        date?.let { maxOf(0L, TimeUnit.MILLISECONDS.toMinutes(it.time - System.currentTimeMillis())) } ?: 0L

    /** [value] (a Coral timestamp) in [pattern] and the device's time zone; as given when unreadable. */
    fun format(value: String, pattern: String): String =
        parse(value)?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: value
}
