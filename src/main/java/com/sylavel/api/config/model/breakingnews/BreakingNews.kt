package com.sylavel.api.config.model.breakingnews

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * collectionId is non-null and defaults to "", so callers never need a null check.
 */
data class BreakingNews(
    @c_2("collection_id")
    val collectionId: String = ""
) : Serializable
