package logging

/**
 * Where the app logs errors and events for crash reports.
 */
interface EventLogger {
    fun logError(message: String, e: Exception? = null)

    fun logEvent(className: String, message: String)
}
