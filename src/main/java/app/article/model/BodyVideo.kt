/*
 * Video article block in which only imageUrl, videoId, mediaFormat and contentKeyword have no
 * default; every other field defaults to null.
 */
package app.article.model

import com.sylavel.videos.ui.models.CommentsMetaData

/**
 * Because mediaFormat and contentKeyword come after defaulted parameters, callers that skip any
 * default must pass them by name; both still accept null.
 */
data class BodyVideo(
    val caption: String? = null,
    val videoDuration: Long? = null,
    val imageUrl: String,
    val videoId: String,
    val videoSource: String? = null,
    val aspectRatio: String? = null,
    val accessType: String? = null,
    val contentType: String? = null,
    val description: String? = null,
    val image: String? = null,
    val originId: String? = null,
    val title: String? = null,
    val origin: String? = null,
    val originalSource: String? = null,
    val creditedSource : String? = null,
    val shareLink: String? = null,
    val ctaRelatedLinkTxt: String? =  null,
    val ctaRelatedLinkURL: String? = null,
    val videoTypes: String? = null,
    val mediaFormat: String?,
    val contentKeyword: String?,
    val commentsMetaData: CommentsMetaData? = null
) : ArticleBlock()
