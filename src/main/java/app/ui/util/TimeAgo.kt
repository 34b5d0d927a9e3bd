/*
 * Turns the gap between now and a timestamp into its largest whole unit, then into a phrase such
 * as "3 days". The gap goes through abs, so future times read the same as past ones. Months count
 * as 30 days and years as 365.
 */
package app.ui.util

import kotlin.math.abs

fun elapsedUnit(currentTimeMillis: Long, timeMillis: Long): TimeAgoUnit? {
    val diff = abs(currentTimeMillis - timeMillis)
    val second = diff / 1000
    val minute = second / 60
    val hour = minute / 60
    val day = hour / 24
    val month = day / 30
    val year = day / 365

    return try {
        when {
            year >= 1 -> YearUnit(year)
            // Checks run from the largest unit down: 400 days gives YearUnit(1), 45 days gives
            // MonthUnit(1), and 10 days has month 0, so it falls through to DayUnit(10).
            month in 1..12 -> MonthUnit(month)
            day in 1..31 -> DayUnit(day)
            hour in 1..23 -> HourUnit(hour)
            minute in 1..59 -> MinuteUnit(minute)
            second < 60 -> SecondUnit(second)
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The s is added only for counts above 1, so a count of 1 reads "1 hour".
 */
fun String.pluralize(plural: Long): String =
    if (plural>1) "${this}s" else this

fun timeAgo(timeMillis: Long): String {
    val elapsed = elapsedUnit(System.currentTimeMillis(),timeMillis)


    val elapsedAsTimeAgo = when(elapsed){
        is YearUnit -> "${elapsed.value} ${"year".pluralize(elapsed.value)}"
        is MonthUnit -> "${elapsed.value} ${"month".pluralize(elapsed.value)}"
        is DayUnit -> "${elapsed.value} ${"day".pluralize(elapsed.value)}"
        is HourUnit -> "${elapsed.value} ${"hour".pluralize(elapsed.value)}"
        is MinuteUnit -> "${elapsed.value} ${"minute".pluralize(elapsed.value)}"
        is SecondUnit -> "${elapsed.value} ${"second".pluralize(elapsed.value)}"
        null -> ""
    }
    return elapsedAsTimeAgo
}
