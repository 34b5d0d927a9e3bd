package com.sylavel.coraltalk.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The defaults of zero and an empty list apply only when constructor arguments are omitted.
 */
data class FeaturedCommentResponseData(
    @c_2("featuredCount") val featuredCommentsCount: Int = 0,
    @c_2("featuredComments") val featuredComments: List<FeaturedComment> = emptyList()
)
