package com.news.metroreel.model.id5

import com.google.gson.annotations.SerializedName

/**
 * Body of the ID5 fetch request, in the order Id5ViewModel passes its values.
 */
data class Id5RequestBody(
    @SerializedName("gdpr") val gdpr: Int,
    @SerializedName("gdpr_consent") val gdprConsent: String,
    @SerializedName("top") val top: Int,
    @SerializedName("o") val origin: String,
    @SerializedName("partner") val partner: String,
    @SerializedName("pd") val hashedEmail: String,
    @SerializedName("u") val url: String,
    @SerializedName("s") val signature: String,
    @SerializedName("nbPage") val pageCount: Int,
    @SerializedName("tml") val topMostLocation: String,
    @SerializedName("v") val version: String,
    @SerializedName("us_privacy") val usPrivacy: String,
    @SerializedName("provider") val provider: String
)
