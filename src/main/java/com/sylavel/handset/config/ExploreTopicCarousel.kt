/*
 * Reads one flag from the JSON key enabled or isEnabled, and keeps it null when both are absent.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class ExploreTopicCarousel(
    @SerializedName(value = "enabled", alternate = ["isEnabled"])
    var isEnabled: Boolean? = null
)
