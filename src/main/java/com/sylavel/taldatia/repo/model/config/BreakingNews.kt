/*
 * Maps the collection_id JSON key of the breaking news settings.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class BreakingNews(
    @SerializedName("collection_id") val collectionId: String = ""
)
