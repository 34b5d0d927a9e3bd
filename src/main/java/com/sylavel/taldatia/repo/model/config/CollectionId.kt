/*
 * Pairs a collection_id with its hex_color from JSON; either may be null.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class CollectionId(
    @SerializedName("collection_id") val collectionId: String?,
    @SerializedName("hex_color") val hexColor: String?
)
