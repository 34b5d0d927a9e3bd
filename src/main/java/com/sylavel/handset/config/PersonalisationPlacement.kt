/*
 * Holds the placement block nested in PersonalisationConfig; like its parent, every field is
 * nullable and defaults to null.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class PersonalisationPlacement(
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("servingConfigId")
    val servingConfigId: String? = null,
    @SerializedName("servingConfigIdUAT")
    val servingConfigIdUAT: String? = null,
    @SerializedName("servingConfigIdSIT")
    val servingConfigIdSIT: String? = null,
    @SerializedName("articleCounts")
    val articleCounts: Int? = null,
    @SerializedName("collectionId")
    val collectionId: String? = null,
    @SerializedName("positions")
    val positions: List<Int>? = null
)
