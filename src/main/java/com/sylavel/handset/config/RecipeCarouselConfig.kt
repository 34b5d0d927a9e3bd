/*
 * Gson-mapped settings for a recipe carousel: title, on/off flag, collection and recipe counts,
 * and optional author queries.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "enabled" fills the property named enable; only dslAuthorQuery has a constructor
 * default.
 */
data class RecipeCarouselConfig(
    @SerializedName("title") val title: String,
    @SerializedName("enabled") val enable: Boolean,
    @SerializedName("number_of_collection") val numberOfCollection: Int,
    @SerializedName("number_of_recipe") val numberOfRecipe: Int,
    @SerializedName("author_query") val authorQuery: String?,
    @SerializedName("dsl_author_query") val dslAuthorQuery: String? = null
)
