/*
 * Copies the fields of an Auth0 UserProfile into a Gson-serialisable object whose JSON keys come
 * from the SerializedName annotations, while the source profile is marked Transient and left out
 * of serialisation. The init block fills every field once, at construction.
 */
package com.sylavel.api.auth.model

import android.webkit.URLUtil
import com.auth0.android.result.UserProfile
import com.google.gson.annotations.SerializedName

data class Profile(
    @Transient
    val userProfile: UserProfile
) {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("thinkId")
    var thinkId: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("nickname")
    var nickname: String? = null
    @SerializedName("pictureURL")
    var pictureURL: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("givenName")
    var givenName: String? = null
    @SerializedName("familyName")
    var familyName: String? = null

    init {
        id = userProfile.getId()
        thinkId = retrieveThinkId(userProfile)
        name = userProfile.name
        nickname = userProfile.nickname
        pictureURL = userProfile.pictureURL
        email = userProfile.email
        givenName = userProfile.givenName
        familyName = userProfile.familyName
    }

    // Looks up "think_id" inside the URL-keyed profile claim of the extra info.
    private fun retrieveThinkId(userProfile: UserProfile): String? {
        var thinkId: String? = null
        // If more than one matching claim holds think_id, the last one visited by forEach wins;
        // when none matches, null is returned.
        userProfile.getExtraInfo().forEach { (key, value) ->
            if (URLUtil.isValidUrl(key)) {
                // Keys that are valid URLs but lack "profile", or whose value is not a map, are
                // skipped.
                if (key.contains("profile") && value is Map<*, *>) {
                    value["think_id"]?.let { thinkId = it.toString() }
                }
            }
        }
        return thinkId
    }
}
