package app.comments.report

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a failure the comment screens caught to the crash log, with a message saying where it
 * happened.
 */
class FirebaseCustomLog {
    fun logException(message: String, exception: Exception) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        crashlytics.recordException(exception)
    }
}
