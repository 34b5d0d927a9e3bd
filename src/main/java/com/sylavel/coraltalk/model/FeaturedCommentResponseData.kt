/*
 * Gson reads the JSON keys featuredCount and featuredComments into these two fields; when built
 * with no arguments, they default to zero and an empty list.
 */
package com.sylavel.coraltalk.model

import com.google.gson.annotations.SerializedName

data class FeaturedCommentResponseData(
    @SerializedName("featuredCount") val featuredCommentsCount: Int = 0,
    @SerializedName("featuredComments") val featuredComments: List<FeaturedComment> = emptyList()
)
