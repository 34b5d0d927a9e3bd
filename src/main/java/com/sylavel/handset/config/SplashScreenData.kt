/*
 * Gson-mapped splash screen content: mobile and tablet image strings, static text and a sequence
 * of dynamic texts.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

/**
 * Images and text default to null; the text sequence defaults to an empty list.
 */
data class SplashScreenData(
    @SerializedName("splashImageMobile") val splashImageMobile: String? = null,
    @SerializedName("splashImageTablet") val splashImageTablet: String? = null,
    @SerializedName("splashStaticText") val splashStaticText: String? = null,
    @SerializedName("splashDynamicTextSequence") val splashDynamicTextSequence: List<String> = emptyList()
)
