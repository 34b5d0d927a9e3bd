package com.sylavel.newskit.util

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object Utils {

    const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    /**
     * The date as text relative to now ("5 minutes ago", "2 hours ago", "Yesterday"...). The date is
     * parsed with the given pattern, or the ISO-8601 one when it is null; a date that does not parse
     * is returned as it came.
     */
    @JvmStatic
    fun getRelativeDateString(dateString: String, dateFormat: String?): String {
        val time = try {
            SimpleDateFormat(dateFormat ?: DEFAULT_DATE_FORMAT, Locale.US).parse(dateString)?.time
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } ?: return dateString
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    }
}
