/*
 * Maps a NewsStory to the VideoStory2 that the video screens use. Playback fields come from the
 * story's primary video, and the article fields used for comments are grouped into
 * CommentsMetaData.
 */
package draneren

import com.sylavel.api.content.model.NewsStory
import com.sylavel.videos.ui.models.CommentsMetaData
import video.player.models.VideoStory2

fun NewsStory.toVideoStory(): VideoStory2 {
    // A missing dateLive becomes an empty liveDate, so that value is never null. durationText is
    // the raw toString of the duration, not a formatted clock time.
    return VideoStory2(
        originId = primaryVideo.originId,
        headline = title,
        standFirst = standFirst,
        thumbnailUrl = link,
        orientation = primary_video.aspectRatio,
        videoSourceLink = primary_video.originalSource,
        credited_source = credited_source,
        contentType = contentType.name,
        videoTypes = primaryVideo.videoTypes,
        keywords = keywords,
        commentsMetaData = CommentsMetaData(
            byline = byline,
            liveDate = dateLive ?: "",
            articleId = id,
            paidStatus = paidStatus.name,
            headline = headline,
            originalSource = originalSource,
            route = primarySection.route,
            contentType = contentType.name,
            isCommentAllowed = isCommentsAllowed,
            isCommentShown = isCommentsShown,
            cononicalUrl = canonicalUrl,
            commentCount = commentsCount
        ),
        id = id,
        durationText = primaryVideo.duration.toString(),
        duration = primaryVideo.duration,
        videoAccessType = primary_video.videoAccessType,
        primarySectionRoute = primarySection.route,
        ctaRelatedLinkTxt = primary_video.ctaRelatedLinkTxt,
        ctaRelatedLinkURL = primary_video.ctaRelatedLinkURL

    )
}
