package app.comments.report

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylavel.handset.utils.LogListener

/**
 * Reports a failure the comment screens caught to the crash log, with a message saying where it
 * happened.
 */
class FirebaseCustomLog : LogListener {
    fun logException(message: String, exception: Exception) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        crashlytics.recordException(exception)
    }

    /** A custom log line for the crash reports, with the failure if there is one. */
    override fun setCustomLog(message: String, e: Exception?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        e?.let { crashlytics.recordException(it) }
    }
}
