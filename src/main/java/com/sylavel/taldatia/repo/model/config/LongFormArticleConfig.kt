/*
 * An on/off switch plus two keyword lists, read from "linked_keywords" and "excluded_keywords",
 * with isEnabled defaulting to false.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class LongFormArticleConfig(
        @SerializedName("isEnabled")
        val isEnabled:Boolean = false,
        @SerializedName("linked_keywords")
        val linkedKeywords:List<String>,
        @SerializedName("excluded_keywords")
        val excludedKeywords:List<String>
)
