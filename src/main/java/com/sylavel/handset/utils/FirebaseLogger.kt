/*
 * Routes app logging to Firebase. Error and event messages become Crashlytics log lines, and
 * errors also record the exception. Story views go to the injected LogListener as a
 * "contentType|id" string. Analytics events go to Firebase Analytics, tagged with the profile
 * email and access state that authManager holds at call time.
 */
package com.sylavel.handset.utils

import app.auth.AuthenticationApiHelper
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.sylavel.api.content.model.NewsStory
import logging.EventLogger

class FirebaseLogger(
    private val firebaseCustomLog: LogListener,
    private val authenticationApiHelper: AuthenticationApiHelper,
) : EventLogger {
    private val analytics: FirebaseAnalytics = Firebase.analytics
    private val subscriptionState = authenticationApiHelper.authManager

    override fun logError(message: String, e: Exception?) {
        Firebase.crashlytics.log(message)
        e?.let { Firebase.crashlytics.recordException(e) }
    }

    override fun logEvent(className: String, message: String) {
        // Joined with a pipe, so ("Home", "opened") logs "Home|opened".
        Firebase.crashlytics.log("$className|$message")
    }

    fun logStory(newsStory: NewsStory) {
        val name = newsStory.contentType
        val id = newsStory.id
        firebaseCustomLog.setCustomLog("$name|$id")
    }

    fun logAnalyticsEvent(eventName: String, message: String) {
        val bundle = ParametersBuilder().also {
            val userEmail =
                subscriptionState.profile?.email ?: "Unknown User"
            it.param("userEmail", userEmail)
            // The access flag is sent as the text "true" or "false".
            it.param("isSubscriber", subscriptionState.hasAccess().toString())
            it.param("message", message)
        }

        analytics.logEvent(eventName, bundle.bundle)
    }
}
