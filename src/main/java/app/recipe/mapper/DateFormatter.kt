/*
 * Turns timestamp strings into display text and counts the days elapsed since a time. Each
 * function stands alone, shares no state and can be called in any order. Bad or empty input gives
 * an empty string or zero and never throws. Each call builds fresh formatters.
 */
package app.recipe.mapper

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {
    fun formatMediumDate(utcDate: String?): String {
        if (utcDate.isNullOrEmpty()) return ""

        // Patterns are tried in this order, and the first one that parses wins. A value with a
        // space where the 'T' sits fails the first pattern and then matches the second.
        val formats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd HH:mm:ss"
        )

        var date: Date? = null
        for (format in formats) {
            try {
                val sdfUtc = SimpleDateFormat(format, Locale.ENGLISH)
                date = sdfUtc.parse(utcDate)
                if (date != null) break
            } catch (e: Exception) {
                continue
            }
        }

        return if (date != null) {
            // Uses the default locale and time zone, so the same input can render differently on
            // other devices.
            val outputFormat = DateFormat.getDateInstance(DateFormat.LONG)
            outputFormat.format(date)
        } else ""
    }

    fun formatDateTime(utcDate: String?): String {
        if (utcDate.isNullOrEmpty()) return ""

        val formats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd HH:mm:ss"
        )

        var date: Date? = null
        for (format in formats) {
            try {
                val sdfUtc = SimpleDateFormat(format, Locale.ENGLISH)
                date = sdfUtc.parse(utcDate)
                if (date != null) break
            } catch (e: Exception) {
                continue
            }
        }

        return if (date != null) {
            // Both parse and output use the device's default time zone.
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            outputFormat.format(date)
        } else ""
    }

    fun formatNow(pattern: String): String {
        return try {
            val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
            formatter.format(Date())
        } catch (e: Exception) {
            ""
        }
    }

    fun daysSince(dateTs: Long): Long {
        val now = Instant.now().toEpochMilli()
        val diffMillis = now - dateTs
        // toDays truncates toward zero. A 36-hour gap gives 1, and a timestamp 36 hours in the
        // future gives -1.
        return TimeUnit.MILLISECONDS.toDays(diffMillis)
    }

    fun daysSinceDate(dateString: String?): Long {
        return try {
            // Define the format of the input date string
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            // Parse the input date string
            val pastDate = LocalDateTime.parse(dateString, formatter).toInstant(ZoneOffset.UTC)

            // Get the current date and time
            val now = Instant.now().toEpochMilli()

            // Calculate the difference in days
            val daysDiff = TimeUnit.MILLISECONDS.toDays(now - pastDate.toEpochMilli())

            daysDiff
        } catch (e: Exception) {
            // Null or badly shaped input lands here. Its 0 looks the same as a date less than a
            // day ago.
            0L
        }
    }
}
