/*
 * Maps a NewsStory onto the VideoItem UI state. Video fields come from the story's primary video,
 * and a nested CommentsMetaData carries the article's comment settings. Missing values become
 * defaults rather than nulls: "" for text, "00:00" for the formatted duration and "0" for the raw
 * length.
 */
package app.videos.feed

import app.story.formatDuration
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.topstories.uistate.VideoItem
import com.sylavel.videos.ui.models.CommentsMetaData

/**
 * The portrait image link wins over the primary one. durationLength is the raw primary-video
 * duration as text, unlike the formatted duration. The story id fills both capiId and articleId.
 */
fun NewsStory.toVideoItem(): VideoItem = VideoItem(
    videoId = this.primaryVideo?.originId ?: "",
    imageUrl = this.images?.portrait?.link ?: this.images?.primary?.link ?: "",
    headline = this.title,
    standFirst = this.standFirst,
    duration = this.formatDuration() ?: "00:00",
    isLive = this.isLiveArticle,
    link = this.link,
    originalSource = this.primaryVideo?.originalSource ?: "",
    creditedSource = credited_source,
    contentType = this.contentType.name,
    mediaFormat = this.primaryVideo?.videoTypes ?: "",
    contentKeyword = this.keywords,
    durationLength = this.primaryVideo?.duration?.toString() ?: "0",
    commentsMetaData = CommentsMetaData(
        byline = this.byline,
        liveDate = this.dateLive ?: "",
        articleId = this.id,
        paidStatus = this.paidStatus.name,
        headline = this.headline,
        originalSource = this.originalSource,
        route = this.primarySection?.route,
        contentType = this.contentType.name,
        isCommentAllowed = this.isCommentsAllowed,
        isCommentShown = this.isCommentsShown,
        cononicalUrl = this.canonicalUrl,
        commentCount = this.commentsCount,
    ),
    capiId = this.id,
    accessType = this.primaryVideo?.videoAccessType ?: "",
    route = this.primarySection?.route,
    aspectRatio = this.primaryVideo?.aspectRatio ?: "",
)
