package report

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Turns the end of a commenting suspension, as the comment service sends it (an ISO-8601 instant
 * such as 2024-05-12T05:00:00Z), into the reader's local date and time, e.g. "12 May 2024, 3:00 pm".
 * A value that is no instant is shown as it came.
 */
object SuspensionPeriodFormatter {

    private val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy, h:mm a", Locale.getDefault())

    fun format(period: String): String = try {
        formatter.withZone(ZoneId.systemDefault()).format(Instant.parse(period))
    } catch (e: DateTimeParseException) {
        period
    }
}
