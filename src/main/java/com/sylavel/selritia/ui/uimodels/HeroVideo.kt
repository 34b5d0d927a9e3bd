package com.sylavel.selritia.ui.uimodels

/** The hero video of a live blog, with what the player and its comments need. */
data class HeroVideo(
    val caption: String? = null,
    val videoDuration: Int? = null,
    val imageUrl: String? = null,
    val videoTitle: String? = null,
    val videoDescription: String? = null,
    val videoId: String? = null,
    val origin: String? = null,
    val aspectRatio: String? = null,
    val sharedLink: String? = null,
    val originalSource: String? = null,
    val creditedSource: String? = null,
    val contentType: String? = null,
    val mediaFormat: String? = null,
    val contentKeyword: String? = null,
    val ctaRelatedLinkTxt: String? = null,
    val ctaRelatedLinkURL: String? = null,
    val capiId: String? = null,
    val commentsMetaData: LiveArticleCommentsMetaData? = null,
)
