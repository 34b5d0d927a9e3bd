/*
 * Maps recipe carousel settings from JSON, renaming snake_case keys such as number_of_recipe to
 * camelCase properties.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only the two author query fields are nullable with defaults.
 */
data class RecipeCarouselConfig (

    @JsonKey("enabled")
    val enabled: Boolean,

    @JsonKey("title")
    val title: String,

    @JsonKey("number_of_collection")
    val numberOfCollection: Int,

    @JsonKey("number_of_recipe")
    val numberOfRecipe: Int,

    @JsonKey("author_query")
    val authorQuery: String? = null,

    @JsonKey("dsl_author_query")
    val dslAuthorQuery: String? = null
)
