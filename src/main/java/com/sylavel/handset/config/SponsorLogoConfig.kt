/*
 * Gson-mapped sponsor logo settings: an enabled flag and a URL.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

/**
 * The url property has no SerializedName, so Gson matches it to the JSON key "url" by its field
 * name.
 */
data class SponsorLogoConfig(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    val url: String
)
