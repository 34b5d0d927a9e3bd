/*
 * An event that carries whether the user became logged in, compared and hashed by that single
 * flag.
 */
package com.news.metroreel.model

import com.news.screens.events.Event

data class AuthEvent(
    val isLoggedInEvent: Boolean
): Event() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthEvent) return false

        if (isLoggedInEvent != other.isLoggedInEvent) return false

        return true
    }

    override fun hashCode(): Int {
        // True hashes to 1 and false to 0.
        return if (isLoggedInEvent) 1 else 0
    }
}
