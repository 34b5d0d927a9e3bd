/*
 * Declares four operations that turn an instant into offset hours or text; all but formatInstant
 * take a zone.
 */
package app.util2

import java.time.Instant
import java.time.ZoneId

/**
 * Formats instants for a time zone.
 */
internal interface TimeFormatter {
    fun getOffsetHours(instant: Instant, timeZone: ZoneId): Double

    fun formatOffsetDateTime(instant: Instant, timeZone: ZoneId): String

    fun formatLocalDateTime(instant: Instant, timeZone: ZoneId): String

    fun formatInstant(instant: Instant): String
}
