package com.sylavel.selritia.models.pojo

/**
 * One entry of a live coverage's timeline: a post's headline and when it was posted (epoch
 * milliseconds).
 */
data class LiveCoverageTimeLine(
    val headline: String?,
    val timestamp: Long,
)
