/*
 * Describes the profile shape that Gson reads and writes. It uses the same JSON keys as the fields
 * of Profile, so JSON written from a Profile maps onto these properties.
 */
package com.sylavel.au.newsauthapi.auth.pojo

import com.google.gson.annotations.SerializedName

data class NewsAuProfile(
    @SerializedName("id") val userId: String? = null,
    @SerializedName("thinkId") val thinkId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("pictureURL") val pictureURL: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("givenName") val givenName: String?,
    @SerializedName("familyName") val familyName: String?,
    @SerializedName("extraInfo") val extraInfo: Map<String, Any>?
)
