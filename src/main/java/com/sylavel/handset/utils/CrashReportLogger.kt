/*
 * Sends a message to Crashlytics as a log line, keeps the Crashlytics user id in step with the
 * signed-in user, and records the exception when one is passed. The user id is set before the
 * exception is recorded, so the report carries the current user.
 */
package com.sylavel.handset.utils

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import repository.AuthRepository

class CrashReportLogger(private val authenticationRepository: AuthRepository) : LogListener {

    private val lock = Any()

    // protected by lock
    private var lastUserId: String? = null

    override fun setCustomLog(message: String, e: Exception?) {
        Firebase.crashlytics.log(message)

        // Unauthenticated users and authenticated users with a null or blank id both map to
        // "anonymous".
        val userId = if (authenticationRepository.isAuthenticated())
            authenticationRepository.getUserId().takeUnless { it.isNullOrBlank() } ?: "anonymous"
        else "anonymous"

        // The lock lets concurrent callers compare and update lastUserId together, so setUserId
        // runs only when the id changes.
        synchronized(lock) {
            if (lastUserId != userId) {
                Firebase.crashlytics.setUserId(userId)
                lastUserId = userId
            }
        }

        e?.let { Firebase.crashlytics.recordException(it) }
    }

    private companion object
}
