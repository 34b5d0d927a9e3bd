package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Neither value has a default, so both must always be supplied when constructing.
 */
data class SponsorLogoConfig(
    @c_2("is_enabled") val isEnabled: Boolean,
    val url: String
)
