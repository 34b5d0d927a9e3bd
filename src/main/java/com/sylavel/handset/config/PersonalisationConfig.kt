package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so callers must treat a null enabled flag separately from false.
 */
data class PersonalisationConfig(
    @c_2("type")
    val type: String? = null,
    @c_2("section")
    val section: String? = null,
    @c_2("pageId")
    val pageId: String? = null,
    @c_2("pageType")
    val pageType: String? = null,
    @c_2("placement")
    val placement: PersonalisationPlacement? = null,
    @c_2("enabled")
    val enabled: Boolean? = null,
    @c_2("route")
    val route: String? = null,
    @c_2("excludeAlreadyShownArticles")
    val excludeAlreadyShownArticles: Boolean? = null)
