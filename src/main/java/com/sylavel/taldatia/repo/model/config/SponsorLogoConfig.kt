/*
 * Gson model of a sponsor logo: an is_enabled flag and its url.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class SponsorLogoConfig(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    val url: String
)
