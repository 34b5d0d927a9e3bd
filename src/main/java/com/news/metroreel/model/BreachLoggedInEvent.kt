package com.news.metroreel.model

import com.news.screens.events.Event

/**
 * Sent when the user signed in from a breach (paywall) screen; identifier names the content that
 * screen held back.
 */
data class BreachLoggedInEvent(val identifier: String) : Event()
