/*
 * Converts comment tracking metadata back to the article form, and flattens article metadata into
 * string analytics attributes. The two functions share no state.
 */
package app.bridge

import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.taldatia.common.tracking.ArticleTrackingMetaData

/**
 * The source's isCommentEnabled fills isCommentEnabled. Comment count, terms and guideline URLs
 * and isMediaCommenting are not carried over.
 */
fun CommentTrackingMetaData.toArticleTrackingMetaData(): ArticleTrackingMetaData =
    ArticleTrackingMetaData(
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
        isCommentEnabled = isCommentEnabled,
        link = link,
        authors = authors,
        canonicalUrl = cononicalUrl,
        from = from,
        giftingEnable = giftingEnable,
        giftingConsumed = giftingConsumed
    )

/**
 * Maps [ArticleTrackingMetaData] onto the tracking attribute keys.
 */
fun toAnalyticsMap(metaData: ArticleTrackingMetaData): Map<String, String> {
    // listOfNotNull drops each pair whose field is null, so that key is absent rather than empty.
    // Values are lowercased. A paidStatus equal to NON_PREMIUM in any case becomes free, and any
    // other value becomes restricted. article.view is always present. Example: paidStatus
    // "non_premium", articleId "A1" and other fields null give {article.type=free, article.id=a1,
    // article.view=articleview}.
    return listOfNotNull(
        metaData.byline?.let { "article.byline" to it.lowercase() },
        metaData.liveDate?.let { "article.date" to it.lowercase() },
        metaData.headline?.let { "article.name" to it.lowercase() },
        metaData.originalSource?.let { "article.source" to it.lowercase() },
        metaData.paidStatus?.let {
            "article.type" to if (it.equals("NON_PREMIUM", true)) "free" else "restricted"
        },
        metaData.articleId?.let { "article.id" to it.lowercase() },
        "article.view" to "articleview"
    ).toMap()
}
