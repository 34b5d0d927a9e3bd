/*
 * Bundles consent, event data, profile identifiers and a schema string into one object that Gson
 * serializes as nested JSON.
 */
package com.sylavel.api.content.model.snowplow

import com.google.gson.annotations.SerializedName

data class SnowplowRequest(
    @SerializedName("consent") val consent: Consent,
    @SerializedName("data") val data: Data,
    @SerializedName("profile_identifiers") val profileIdentifiers: ProfileIdentifiers,
    @SerializedName("schema") val schema: String
)
