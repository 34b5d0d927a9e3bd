/*
 * Describes one vertical video as a VideoModel subtype; only videoId is required, since every
 * other field has a default.
 */
package com.sylavel.videos.ui.models

/**
 * Absence is marked differently per field: most strings default to empty, but duration and
 * accessType default to null and durationInLong to -1.
 */
data class VerticalVideo(
   val videoId: String,
   val videoTitle: String = "",
   val capiId: String = "",
   val videoDescription: String = "",
   val link: String = "",
   val originalSource: String = "",
   val creditedSource: String = "",
   val contentType: String = "",
   val mediaFormat: String = "",
   val contentKeyword: String = "",
   val preRollAdsUrl: String? = "",
   val ctaRelatedLinkTxt: String? = "",
   val ctaRelatedLinkURL: String? = "",
   val duration: String? = null,
   val durationInLong: Long? = -1L,
   val accessType: String? = null,
   val commentsMetaData: CommentsMetaData? = null,
   val route: String? = "",
   val aspectRatio: String? = "",
   override val videoType: String = "vertical"
) : VideoModel()
