/*
 * Describes one video, with its text, sources, ad and link fields, and its duration, as a
 * VideoModel whose videoType defaults to "normal".
 */
package com.sylavel.videos.ui.models

/**
 * Only videoId, videoTitle and videoDescription lack defaults, and durationInLong defaults to -1
 * rather than null.
 */
data class NormalVideo(val videoId: String,
    val videoTitle: String,
    val capiId: String = "",
    val videoDescription: String,
    val link: String = "",
    val originalSource: String = "",
    val creditedSource: String = "",
    val contentType: String = "",
    val mediaFormat: String = "",
    val contentKeyword: String = "",
    val preRollAdsUrl: String? = null,
    val ctaRelatedLinkTxt: String? = "",
    val ctaRelatedLinkURL: String? = "",
    val duration: String? = null,
    val durationInLong: Long? = -1L,
    val accessType: String? = null,
    val route: String? = "",
    val aspectRatio: String? = "",
    override val videoType: String = "normal"
) : VideoModel()
