package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property enable pairs with the "enabled" key; dslAuthorQuery alone may be omitted, defaulting
 * null.
 */
data class RecipeCarouselConfig(
    @c_2("title") val title: String,
    @c_2("enabled") val enable: Boolean,
    @c_2("number_of_collection") val numberOfCollection: Int,
    @c_2("number_of_recipe") val numberOfRecipe: Int,
    @c_2("author_query") val authorQuery: String?,
    @c_2("dsl_author_query") val dslAuthorQuery: String? = null
)
