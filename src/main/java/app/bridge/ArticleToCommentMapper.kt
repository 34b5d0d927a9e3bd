/*
 * Copies an article's tracking metadata into a new CommentTrackingMetaData by passing each field
 * of the same name through, with no state kept between calls. Every argument is resolved against
 * the source through with(data), and null values pass through unchanged.
 */
package app.bridge

import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.taldatia.common.tracking.ArticleTrackingMetaData

object ArticleToCommentMapper {
    /**
     * commentCount and the terms and guideline URLs are carried over; canonicalUrl fills cononicalUrl.
     */
    fun toCommentTrackingMetaData(data: ArticleTrackingMetaData): CommentTrackingMetaData = with(data) {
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
            link = link,
            authors = authors,
            cononicalUrl = canonicalUrl,
            from = from,
            giftingEnable = giftingEnable,
            giftingConsumed = giftingConsumed,
            commentCount = commentCount,
            termsConditionUrl = termsConditionUrl,
            commentGuidelinesUrl = commentGuidelinesUrl,
            isCommentEnabled = isCommentEnabled,
            isMediaCommenting = isMediaCommenting
        )
    }
}
