/*
 * Configures a banner for unsupported OS versions: an on flag, the version numbers it covers, and
 * the alert message text.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class EOLBannerConfig(

        @SerializedName(value = "is_enabled")
        val isEnabled: Boolean = false,

        @SerializedName(value = "unsupported_os_version")
        val unsupportedOSVersions: List<Int>? = null,

        @SerializedName(value = "alert_message")
        val alertMessageTemplate: String? = null
)
