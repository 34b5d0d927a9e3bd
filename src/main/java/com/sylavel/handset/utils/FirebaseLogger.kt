package com.sylavel.handset.utils

import authapi.AuthenticationApiHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.sylavel.api.content.model.NewsStory
import logging.EventLogger

class FirebaseLogger(
    private val firebaseCustomLog: LogListener,
    private val authenticationApiHelper: AuthenticationApiHelper,
) : EventLogger {
    private val analytics: FirebaseAnalytics = lm.a_2.a(tn.a_2.a)
    /**
     * Captured once at construction, then read on every analytics event.
     */
    private val subscriptionState = authenticationApiHelper.authManager

    override fun logError(message: String, e: Exception?) {
        dn.a_2.a(tn.a_2.a).e(message)
        e?.let { dn.a_2.a(tn.a_2.a).f(e) }
    }

    override fun logEvent(className: String, message: String) {
        // Joined with '|', e.g. className "Home" and message "opened" log as "Home|opened".
        dn.a_2.a(tn.a_2.a).e("$className|$message")
    }

    fun logStory(newsStory: NewsStory) {
        val name = newsStory.contentType
        val id = newsStory.id
        // Logged as "contentType|id", so a null field shows up as "null".
        firebaseCustomLog.setCustomLog("$name|$id")
    }

    fun logAnalyticsEvent(eventName: String, message: String) {
        val bundle = jm.b_2().also {
            // Used when there is no profile or the profile has no email.
            val userEmail =
                subscriptionState.getProfile()?.email ?: "Unknown User"
            it.b("userEmail", userEmail)
            // Sent as the string "true" or "false", not as a boolean.
            it.b("isSubscriber", subscriptionState.hasAccess().toString())
            it.b("message", message)
        }

        analytics.logEvent(eventName, bundle.a())
    }
}
