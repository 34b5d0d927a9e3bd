/*
 * Holds optional Auth0 credentials, a success flag and error text; its defaults mean failure with
 * nothing set.
 */
package com.sylavel.au.newsauthapi.auth.model

import com.auth0.android.result.Credentials

data class AuthenticationResponse(
    val credential: Credentials? = null,
    val isSuccess: Boolean = false,
    val errorMessage: String? = null
)
