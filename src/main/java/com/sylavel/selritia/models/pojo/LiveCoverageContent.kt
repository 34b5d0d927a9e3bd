package com.sylavel.selritia.models.pojo

/**
 * What a live coverage card shows of its story: the headline, standfirst and image, the latest
 * posts of its timeline, its comments and when it was last updated.
 */
data class LiveCoverageContent(
    val category: String?,
    val head: String?,
    val standfirst: String?,
    val urlImage: String,
    val timeline: List<LiveCoverageTimeLine>?,
    val isCommentsAllowed: Boolean,
    val commentsCount: Int,
    val publishedAt: String?,
    val hasAnimation: Boolean,
    val animationLink: String?,
)
