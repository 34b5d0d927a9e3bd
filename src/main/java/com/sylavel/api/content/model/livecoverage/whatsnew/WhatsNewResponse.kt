/*
 * Gson root wrapping a nullable list of nullable what's-new entries.
 */
package com.sylavel.api.content.model.livecoverage.whatsnew

import com.google.gson.annotations.SerializedName

data class WhatsNewResponse(
    @SerializedName("whats_new")
    val whatsNew: List<WhatsNewResponseList?>?
)
