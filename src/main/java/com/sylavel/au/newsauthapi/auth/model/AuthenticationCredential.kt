/*
 * Pairs a client id with a domain, one per key in AuthenticationConfig.credentials.
 */
package com.sylavel.au.newsauthapi.auth.model

data class AuthenticationCredential(
    val clientId: String,
    val domain: String
)
