package com.sylavel.selritia.models.pojo

import com.google.gson.JsonObject

/** A live blog as the live blog service sends it: when it was last updated, its theme and its posts. */
data class SelriTiaResponse(
    val meta: Meta? = null,
    val configuration: Configuration? = null,
    val entries: List<SelriTiaEntry>? = null,
)

/** lastUpdated is in epoch seconds. */
data class Meta(
    val lastUpdated: Long? = null,
)

/** theme is "default", "sport" or "standard". */
data class Configuration(
    val theme: String? = null,
)

/**
 * One post. timestamp is in epoch seconds; each item of itemizedContent is an object whose "type"
 * ("html", "image", "custom", ...) tells its other fields.
 */
data class SelriTiaEntry(
    val id: Int? = null,
    val timestamp: Long? = null,
    val headline: String? = null,
    val itemizedContent: List<JsonObject>? = null,
    val authors: List<Authors>? = null,
    val icons: List<Any>? = null,
    val pinnedPost: Boolean = false,
    val keyEvent: Boolean = false,
    val keyEventHeadline: String? = null,
    val shareLink: String? = null,
    val displayStyle: String? = null,
)
