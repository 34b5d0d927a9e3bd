package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList

/**
 * isEnabled defaults to false, but both keyword lists have no default and must always be supplied.
 */
data class LongFormArticleConfig(
    @c_2("isEnabled")
    val isEnabled: Boolean = false,
    @c_2("linked_keywords")
    val linkedKeywords: ArrayList<String>,
    @c_2("excluded_keywords")
    val excludedKeywords: ArrayList<String>)
