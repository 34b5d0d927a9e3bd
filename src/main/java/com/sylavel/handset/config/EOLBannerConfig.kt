/*
 * Configures a banner with an on/off flag, a list of unsupported OS version numbers and an alert
 * message template.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class EOLBannerConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @SerializedName("unsupported_os_version")
    val unsupportedOSVersions: List<Int>? = null,
    @SerializedName("alert_message")
    val alertMessageTemplate: String? = null,
)
