/*
 * Top-level payload that Gson turns into JSON, nesting the Consent, Data and ProfileIdentifiers
 * objects beside a plain schema string.
 */
package com.news.metroreel.model.snowplow

import com.google.gson.annotations.SerializedName

data class SnowplowRequestBody(
    @SerializedName("consent")
    val consent: Consent,
    @SerializedName("data")
    val data: Data,
    @SerializedName("profile_identifiers")
    val profileIdentifiers: ProfileIdentifiers,
    @SerializedName("schema")
    val schema: String
)
