package selritia.utils

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Formats a live blog's update time (ISO-8601 with offset, e.g. "2024-05-01T09:30:00+10:00") as
 * "h:mma" in the device's time zone, e.g. "9:30am"; text that is not such a date is returned as
 * it is, and null gives "".
 */
object PriceFormatter {
    private val TIME = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)

    fun format(updatedAt: String?): String {
        if (updatedAt.isNullOrBlank()) return ""
        return try {
            OffsetDateTime.parse(updatedAt)
                .atZoneSameInstant(ZoneId.systemDefault())
                .format(TIME)
                .lowercase()
        } catch (e: DateTimeParseException) {
            updatedAt
        }
    }

    /** The same format for an epoch time in milliseconds. */
    fun format(epochMillis: Long?): String {
        if (epochMillis == null) return ""
        return java.time.Instant.ofEpochMilli(epochMillis)
            .atZone(ZoneId.systemDefault())
            .format(TIME)
            .lowercase()
    }
}
