/*
 * Formats dates for display: it converts a date string between patterns, turns an epoch-seconds
 * value into a 12-hour clock time, and builds relative "minutes/hours ago" text from string
 * resources. toRelativeTime parses with the shared formatter from getSimpleDateFormat and compares
 * the age with the thresholds in DateTimeUtil. Past those thresholds it falls back to
 * formatDateFromDateString. The single SimpleDateFormat is shared, and each getSimpleDateFormat
 * call replaces its pattern.
 */
package com.news.metroreel.util

import android.content.Context
import com.news.metroreel.R
import com.news.metroreel.util.DateTimeUtil.TIME_MORE_THEN_24_HOURS_AGO
import com.news.metroreel.util.DateTimeUtil.TIME_MORE_THEN_HOUR_AGO_IN_MILLIS
import com.news.metroreel.util.DateTimeUtil.TIME_ONE_HOUR_AGO_IN_MILLIS
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormat {
    /**
     * The empty pattern is a placeholder; the formatter is only used after getSimpleDateFormat
     * applies a real pattern.
     */
    private val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("", Locale.getDefault())

    /**
     * Method to format a datetime from one format to another. The inputDate eg:- 2017-10-31T11:11:16Z should match inputDateFormat
     * Throws ParseException when inputDate doesn't match inputDateFormat
     *
     * @param inputDateFormat  Format of the inputDate
     * @param outputDateFormat Format of output date
     * @param inputDate        Date that need to be formatted
     * @return Formatted Date, returns inputDate when no date is parsed
     */
    fun formatDateFromDateString(
        inputDateFormat: String, outputDateFormat: String,
        inputDate: String
    ): String {
        // These are new instances on each call, so they do not touch the shared formatter.
        val mInputDateFormat = SimpleDateFormat(inputDateFormat, Locale.getDefault())
        val mOutputDateFormat = SimpleDateFormat(outputDateFormat, Locale.getDefault())
        val mParsedDate: Date? = mInputDateFormat.parse(inputDate)
        return if (mParsedDate != null) {
            mOutputDateFormat.format(mParsedDate)
        } else {
            inputDate
        }
    }

    /**
     * Returns the same shared instance each time, so a caller holding it sees its pattern change
     * after any later call.
     */
    fun getSimpleDateFormat(dateFormatPattern: String): SimpleDateFormat {
        simpleDateFormat.applyPattern(dateFormatPattern)
        return simpleDateFormat
    }

    fun getTimeFromTimeStamp(timestamp: Int): String {
        val calendar = Calendar.getInstance()
        // Multiplying by a Long gives Long arithmetic; 1500000000 seconds times 1000 would
        // overflow an Int.
        val millis = timestamp * 1000L
        calendar.timeInMillis = millis
        // The replacements lowercase the marker, so "09:05AM" becomes "09:05am".
        return android.text.format.DateFormat.format("hh:mma", calendar).toString().replace("AM", "am")
            .replace("PM", "pm")
    }

    fun toRelativeTime(
        context: Context,
        dateStr: String,
        dateTimeFormat: String
    ): String {
        var relativeTime = dateStr
        try {
            val simpleDateFormatWithPattern =
                getSimpleDateFormat(dateTimeFormat)
            // A null parse result returns the input string unchanged.
            val currentTime = simpleDateFormatWithPattern.parse(dateStr)?.time ?: return dateStr
            val milliSeconds: Long = System.currentTimeMillis() - currentTime
            val difference: Long
            // Under one hour the age is shown in whole minutes, and the count also picks the
            // plural form: 150000 ms gives 2.
            if (milliSeconds < TIME_ONE_HOUR_AGO_IN_MILLIS) {
                difference = milliSeconds / (60 * 1000)
                return context.resources.getQuantityString(
                    R.plurals.date_time_minutes,
                    difference.toInt(),
                    difference.toInt()
                )
            } else if (milliSeconds >= TIME_ONE_HOUR_AGO_IN_MILLIS
                && milliSeconds < TIME_MORE_THEN_HOUR_AGO_IN_MILLIS
            ) {
                // Example: 5400000 ms is at least one hour and below
                // TIME_MORE_THEN_HOUR_AGO_IN_MILLIS, so the fixed one-hour string is used.
                relativeTime = context.getString(R.string.date_time_hour)
            } else if (milliSeconds >= TIME_MORE_THEN_HOUR_AGO_IN_MILLIS
                && milliSeconds < TIME_MORE_THEN_24_HOURS_AGO
            ) {
                // Whole hours are truncated, so 10800000 ms gives 3 and 12000000 ms also gives 3.
                difference = milliSeconds / TIME_ONE_HOUR_AGO_IN_MILLIS
                relativeTime = context.getString(R.string.date_time_hours, difference)
            } else if (milliSeconds >= TIME_MORE_THEN_24_HOURS_AGO) {
                // Re-parses with a fixed pattern rather than dateTimeFormat; if dateStr does not
                // match it, the ParseException is caught and dateStr is returned as is.
                relativeTime = formatDateFromDateString(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    context.getString(R.string.date_time_format_day_month_year_time_am_pm),
                    dateStr
                )
            }
        } catch (e: ParseException) {
        }
        // Any parse failure leaves relativeTime equal to dateStr.
        return relativeTime
    }
}
