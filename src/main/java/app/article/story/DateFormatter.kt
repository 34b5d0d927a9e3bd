package app.article.story

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Dates of stories as the rows and cards show them. A style is the number of hours within which a
 * date is told relative to now ("5 hours ago"); older dates are written out. Dates come as ISO-8601
 * in UTC and are shown in the device's zone. A date that can't be read gives null.
 */
object DateFormatter {

    private const val DEFAULT_STYLE = 5L

    private val inputPatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd HH:mm:ss"
    )

    @JvmStatic
    fun parse(date: String?): Date? {
        if (date.isNullOrBlank()) return null
        for (pattern in inputPatterns) {
            val format = SimpleDateFormat(pattern, Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            try {
                return format.parse(date) ?: continue
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return null
    }

    /** [compact] gives the short forms ("5h ago", "3 Feb"), [timestamp] adds the time of day. */
    @JvmStatic
    @JvmOverloads
    fun formatDate(date: String?, style: Long = DEFAULT_STYLE, compact: Boolean = true, timestamp: Boolean = false): String? {
        val time = parse(date) ?: return null
        val age = System.currentTimeMillis() - time.time
        if (age >= 0 && age < TimeUnit.HOURS.toMillis(style)) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(age)
            val hours = TimeUnit.MILLISECONDS.toHours(age)
            return when {
                minutes < 1 -> "Just now"
                minutes < 60 -> if (compact) "${minutes}m ago" else plural(minutes, "minute")
                else -> if (compact) "${hours}h ago" else plural(hours, "hour")
            }
        }
        val sameYear = Calendar.getInstance().apply { this.time = time }.get(Calendar.YEAR) ==
            Calendar.getInstance().get(Calendar.YEAR)
        val pattern = (if (compact) (if (sameYear) "d MMM" else "d MMM yyyy") else "d MMMM yyyy") +
            (if (timestamp) ", h:mma" else "")
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(time)
    }

    @JvmStatic
    fun formatDate(date: String?, style: Int, compact: Boolean, timestamp: Boolean = false): String? =
        formatDate(date, style.toLong(), compact, timestamp)

    @JvmStatic
    fun formatDate(date: String?, compact: Boolean): String? = formatDate(date, DEFAULT_STYLE, compact)

    /** Today's date, written out. */
    @JvmStatic
    fun formatDate(): String = getToday()

    @JvmStatic
    fun format(date: String?, style: Int = DEFAULT_STYLE.toInt(), showLiveDate: Boolean = true, timestamp: Boolean = false): String? =
        formatDate(date, style.toLong(), showLiveDate, timestamp)

    @JvmStatic
    fun formatShortDate(date: String?): String? =
        parse(date)?.let { SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(it) }

    @JvmStatic
    fun getToday(): String = SimpleDateFormat("EEEE, d MMMM yyyy", Locale.ENGLISH).format(Date())

    @JvmStatic
    fun getWeatherRowDate(): String = SimpleDateFormat("EEE d MMM", Locale.ENGLISH).format(Date())

    private fun plural(count: Long, unit: String) = "$count $unit${if (count == 1L) "" else "s"} ago"
}
