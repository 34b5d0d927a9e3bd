/*
 * Hero video UI model variant carrying video metadata, links and comment data.
 */
package app.article.model2

import com.sylavel.videos.ui.models.CommentsMetaData

/**
 * Only videoId is non-null; every other field is nullable with no default, so callers must pass
 * each one.
 */
data class ArticleHeroVideo(
    val caption: String?,
    val videoDuration: Long?,
    val imageUrl: String?,
    val videoTitle: String?,
    val videoDescription: String?,
    val videoId: String,
    val origin: String?,
    val aspectRatio: String?,
    val accessType: String?,
    val sharedLink: String?,
    val originalSource: String?,
    val creditedSource: String?,
    val contentType: String?,
    val mediaFormat: String?,
    val contentKeyword: String?,
    val ctaRelatedLinkTxt: String?,
    val ctaRelatedLinkURL: String?,
    val capiId: String?,
    val commentsMetaData: CommentsMetaData?,
) : ArticleUiModel()
