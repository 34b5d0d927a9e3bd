/*
 * Maps a JSON object of page-targeting strings, a nested PersonalisationPlacement and two flags,
 * using Gson serialized names.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so Boolean? lets a missing flag stay null rather
 * than read as false.
 */
data class PersonalisationConfig(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("pageId")
    val pageId: String? = null,
    @SerializedName("pageType")
    val pageType: String? = null,
    @SerializedName("placement")
    val placement: PersonalisationPlacement? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("route")
    val route: String? = null,
    @SerializedName("excludeAlreadyShownArticles")
    val excludeAlreadyShownArticles: Boolean? = null)
