package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields may be null. Nothing here checks that articleCounts or positions hold sensible or
 * matching values.
 */
data class PersonalisationPlacement(
    @c_2("model")
    val model: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("contentType")
    val contentType: String? = null,
    @c_2("servingConfigId")
    val servingConfigId: String? = null,
    @c_2("servingConfigIdUAT")
    val servingConfigIdUAT: String? = null,
    @c_2("servingConfigIdSIT")
    val servingConfigIdSIT: String? = null,
    @c_2("articleCounts")
    val articleCounts: Int? = null,
    @c_2("collectionId")
    val collectionId: String? = null,
    @c_2("positions")
    val positions: List<Int>? = null
)
