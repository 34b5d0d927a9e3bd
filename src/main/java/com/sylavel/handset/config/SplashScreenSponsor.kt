/*
 * Gson-mapped splash sponsor settings: an enabled flag, an optional delay and an optional URL.
 */
package com.sylavel.handset.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep tells R8 or ProGuard to retain this class and its members during shrinking.
 */
@Keep
data class SplashScreenSponsor(
    @SerializedName("isEnabled") val isEnabled: Boolean = false,
    @SerializedName("delay") val delay: Int? = null,
    @SerializedName("url") val url: String? = null
)
