package com.sylavel.api.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A template that groups the stories whose ids are listed in items.
 */
data class Layout(
    val template: String? = null,
    val title: String? = null,
    @SerializedName("display_title")
    val displayTitle: String? = null,
    val items: List<String>? = null
) : Serializable
