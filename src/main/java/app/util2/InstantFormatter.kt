/*
 * Formats an Instant as ISO-8601 text, either in UTC or in a given zone with or without its
 * offset, and reports a zone's UTC offset at that instant in hours.
 */
package app.util2

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

internal object InstantFormatter: TimeFormatter {

    private val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val cache = ConcurrentHashMap<Any, Any>()

    /**
     * Uses the zone's rules at this instant, so daylight saving shifts apply; a +05:30 offset is
     * 19800 seconds, giving 5.5.
     */
    override fun getOffsetHours(instant: Instant, timeZone: ZoneId): Double {
        val rules = timeZone.rules
        val offsetInSeconds = rules.getOffset(instant).totalSeconds

        // this is a fractional offset of hours.
        return offsetInSeconds.toDouble() / 3600.0
    }

    override fun formatOffsetDateTime(instant: Instant, timeZone: ZoneId): String {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
            instant.atZone(timeZone)
        )
    }

    /**
     * Drops the offset, so the text alone no longer pins an exact moment.
     */
    override fun formatLocalDateTime(instant: Instant, timeZone: ZoneId): String {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(
            instant.atZone(timeZone)
        )
    }

    override fun formatInstant(instant: Instant): String {
        return DateTimeFormatter.ISO_INSTANT.format(instant)
    }

}
