/*
 * Copies an Auth0 UserProfile into private fields that Gson serializes under fixed key names, and
 * adds a think id found in the extra info. The wrapped UserProfile is transient, so Gson leaves it
 * out of the JSON. Even so, equals, hashCode and toString look only at it and not at the copied
 * fields.
 */
package com.sylavel.au.newsauthapi.auth.pojo

import android.webkit.URLUtil

import com.auth0.android.result.UserProfile

import com.google.gson.annotations.SerializedName

class Profile(@Transient private val userProfile: UserProfile) {

    @SerializedName("id") private var id: String? = userProfile.getId()
    /**
     * Runs during construction and reads only the constructor parameter, so it does not depend on
     * the order of the other field initializers.
     */
    @SerializedName("thinkId") private var thinkId: String? = extractThinkId(userProfile)
    @SerializedName("name") private var name: String? = userProfile.name
    @SerializedName("nickname") private var nickname: String? = userProfile.nickname
    @SerializedName("pictureURL") private var pictureURL: String? = userProfile.pictureURL
    @SerializedName("email") private var email: String? = userProfile.email
    @SerializedName("givenName") private var givenName: String? = userProfile.givenName
    @SerializedName("familyName") private var familyName: String? = userProfile.familyName
    @SerializedName("extraInfo") private var extraInfo: Map<String, Any>? = userProfile.getExtraInfo()

    /**
     * Looks for an extra info entry whose key is a URL containing "profile" and whose value is a
     * Map, and takes the think id from that Map.
     *
     * @param userProfile [UserProfile]
     *
     * @return [String]
     */
    private fun extractThinkId(userProfile: UserProfile): String? {
        var thinkId: String? = null

        var mapIterator = userProfile.getExtraInfo().entries.iterator()
        // The loop never stops early, so when several entries match, the think id from the last
        // one in map order wins. With no match, the result stays null.
        while (mapIterator.hasNext()) {
            val entry = mapIterator.next()
            val key = entry.key
            val value = entry.value
            val thinkIdKey = "think_id"
            if (URLUtil.isValidUrl(key) && key.contains("profile") && value != null && value is Map<*, *>) {
                value.get(thinkIdKey)?.let { thinkId = it.toString() }
            }
        }
        return thinkId

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Profile) return false

        if (userProfile != other.userProfile) return false

        return true
    }

    override fun hashCode(): Int {
        return userProfile.hashCode()
    }

    override fun toString(): String {
        return "Profile(userProfile=$userProfile)"
    }

}
