/*
 * Holds the links_to_avoid list from JSON, empty by default.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class ArticlePageConfig(
    @SerializedName("links_to_avoid") val linksToAvoid: List<String> = listOf()
)
