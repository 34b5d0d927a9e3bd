/*
 * Wraps one collection id, which Gson reads from the JSON key collection_id.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class DefconTemplate(
    @SerializedName(value = "collection_id")
    val collectionId: String
)
