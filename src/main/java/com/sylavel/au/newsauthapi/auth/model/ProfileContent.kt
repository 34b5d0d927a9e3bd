package com.sylavel.au.newsauthapi.auth.model

/**
 * A signed-in user's profile as the app reads it, whatever the source (the Auth0 profile or a
 * stored NewsAuProfile).
 */
interface ProfileContent {
    val id: String?
    val thinkId: String?
    val name: String?
    val nickname: String?
    val pictureURL: String?
    val email: String?
    val givenName: String?
    val familyName: String?
    val extraInfo: Map<String, Any>?
}
