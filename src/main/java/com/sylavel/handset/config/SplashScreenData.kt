package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * The text sequence defaults to an empty list rather than null, so it can be iterated directly.
 */
data class SplashScreenData(
    @c_2("splashImageMobile") val splashImageMobile: String? = null,
    @c_2("splashImageTablet") val splashImageTablet: String? = null,
    @c_2("splashStaticText") val splashStaticText: String? = null,
    @c_2("splashDynamicTextSequence") val splashDynamicTextSequence: List<String> = emptyList()
)
