package video.player.models

import com.sylavel.videos.ui.models.CommentsMetaData

/**
 * A video story of the Handset video hub feed: the story's text, its primary video's id, source,
 * type, length and access, and the metadata its comments need.
 */
data class VideoStory2(
    val originId: String?,
    val headline: String?,
    val standFirst: String?,
    val thumbnailUrl: String?,
    val orientation: String?,
    val videoSourceLink: String?,
    val credited_source: String?,
    val contentType: String?,
    val videoTypes: String?,
    val keywords: String?,
    val commentsMetaData: CommentsMetaData?,
    val id: String?,
    val durationText: String?,
    val duration: Int,
    val videoAccessType: String?,
    val primarySectionRoute: String?,
    val ctaRelatedLinkTxt: String?,
    val ctaRelatedLinkURL: String?
)
