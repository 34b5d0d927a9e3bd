package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The hero video row of a live blog on the ONR player, with its sharing and comment details. */
data class HeroONRVideoUiModel(
    val caption: String?,
    val videoDuration: Int?,
    val imageUrl: String?,
    val videoTitle: String?,
    val videoDescription: String?,
    val videoId: String,
    val videoOrigin: String?,
    val aspectRatio: String?,
    val sharedLink: String?,
    val originalSource: String?,
    val creditedSource: String?,
    val contentType: String?,
    val mediaFormat: String?,
    val contentKeyword: String?,
    val ctaRelatedLinkTxt: String?,
    val ctaRelatedLinkURL: String?,
    val capiId: String?,
    val commentsMetaData: LiveArticleCommentsMetaData?,
    override val id: String = "Hero_onr_video_" + UUID.randomUUID(),
) : UIModel
