/*
 * Holds one nullable flag from the JSON key enabled, so null stays distinct from false.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class ExploreTopicCarousel(
        @SerializedName(value = "enabled")
        val isEnabled:Boolean? = null
)
