/*
 * Four sign-in states, and only LoggedIn carries data: a subscriber flag.
 */
package com.sylavel.au.newsauthapi.auth.model

sealed class AuthState {
    data object Unknown : AuthState()
    data object InProgress : AuthState()
    class LoggedIn(val isSubscriber: Boolean) : AuthState()
    data object LoggedOut : AuthState()
}
