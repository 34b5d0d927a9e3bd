/*
 * Provides duration formatting for media and the age thresholds that DateFormat.toRelativeTime
 * uses to choose between minute, hour and full-date output. The formatters are stateless.
 * calculateDurationInSeconds measures from a parsed start time up to the current time.
 */
package com.news.metroreel.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateTimeUtil {
    /**
     * Returned by getFormattedDuration for zero or negative input.
     */
    const val DURATION_EMPTY = "0:00"
    const val TIME_ONE_HOUR_AGO_IN_MILLIS: Long = 3600000
    /**
     * This value and the next are exclusive upper bounds for the single-hour and hours branches of
     * toRelativeTime.
     */
    const val TIME_MORE_THEN_HOUR_AGO_IN_MILLIS: Long = 7140000
    const val TIME_MORE_THEN_24_HOURS_AGO: Long = 86040000

    /**
     * Method converts the time in millis into format with hour, minutes, seconds for video duration.
     *
     * @param millis time in millis
     * @return format with hour, minutes, seconds
     */
    fun convertMillisToDurationString(millis: Long): String {
        val builder = StringBuilder()
        // Example: 3725000 ms gives 5 seconds, 2 minutes and 1 hour, so "01:02:05"; hours wrap at
        // 24, so 90000000 ms gives "01:00:00".
        val seconds = millis / 1000 % 60
        val minutes = millis / (1000 * 60) % 60
        val hours = millis / (1000 * 60 * 60) % 24
        // With no hour part the hour field is left out: 65000 ms gives "01:05".
        if (hours > 0) {
            builder.append(String.format("%02d", hours)).append(":")
        }
        builder.append(String.format("%02d", minutes)).append(":").append(
            String.format("%02d", seconds)
        )
        return builder.toString()
    }

    /**
     * Minutes are never folded into hours: 125000 ms gives "2:05" and 3725000 ms gives "62:05".
     */
    fun getFormattedDuration(milliseconds: Int): String {
        return if (milliseconds <= 0) {
            DURATION_EMPTY
        } else String.format(
            "%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(
                milliseconds.toLong()
            ) % TimeUnit.MINUTES.toSeconds(1)
        )
    }

    fun calculateDurationInSeconds(startTime: String, format: String): Long {
        var diffSeconds: Long = 0
        try {
            val dateTimeFormat = SimpleDateFormat(format, Locale.US)
            val startDate = dateTimeFormat.parse(startTime)
            // "Now" is formatted and parsed again so both ends share the pattern's precision; a
            // pattern without seconds drops them from both.
            val formattedDate = dateTimeFormat.format(System.currentTimeMillis())
            val endDate = dateTimeFormat.parse(formattedDate)
            if (startDate != null && endDate != null) {
                diffSeconds = (endDate.time - startDate.time) / 1000
            }
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        // The result is positive for a start in the past, and 0 when either date fails to parse.
        return diffSeconds
    }
}
