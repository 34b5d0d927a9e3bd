package app.bridge

import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.handset.helper.impl.ArticleTrackingMetaData

/**
 * isCommentAllowed feeds both isCommentAllowed and isCommentEnabled. A null cononicalUrl becomes
 * "". commentCount maps to commentsCount.
 */
fun ArticleTrackingMetaData.toCommentTrackingMetaData(): CommentTrackingMetaData =
    CommentTrackingMetaData(
        articleId = articleId,
        headline = headline,
        byline = byline,
        liveDate = liveDate,
        originalSource = originalSource,
        route = route,
        paidStatus = paidStatus,
        contentType = contentType,
        hasVideo = hasVideo,
        hasEdTool = hasEdTool,
        isCommentAllowed = isCommentAllowed,
        link = link,
        authors = authors,
        cononicalUrl = cononicalUrl ?: "",
        from = from,
        giftingEnable = giftingEnable,
        giftingConsumed = giftingConsumed,
        commentsCount = commentCount,
        termsConditionUrl = termsConditionUrl,
        commentGuidelinesUrl = commentGuidelinesUrl,
        isCommentEnabled = isCommentAllowed,
        isMediaCommenting = isMediaCommenting
    )
