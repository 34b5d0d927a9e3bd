/*
 * Holds vertical video collection ids and a shouldExcluded flag, which default to null and false.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class VerticalVideosConfig constructor(
    @SerializedName("should_excluded") val shouldExcluded: Boolean? = false,
    @SerializedName("collection_id") val collectionId: List<String>? = null,
)
