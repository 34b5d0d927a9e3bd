/*
 * Gson model carrying a breaking-news collection id, Serializable so instances can pass through
 * Java serialization.
 */
package com.sylavel.api.config.model.breakingnews

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BreakingNews(
    @SerializedName("collection_id")
    val collectionId: String = ""
) : Serializable
