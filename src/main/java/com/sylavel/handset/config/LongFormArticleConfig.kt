/*
 * Carries an enable flag and two keyword lists read from JSON under the annotated names; only the
 * flag has a constructor default.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LongFormArticleConfig(
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("linked_keywords")
    val linkedKeywords: ArrayList<String>,
    @SerializedName("excluded_keywords")
    val excludedKeywords: ArrayList<String>)
