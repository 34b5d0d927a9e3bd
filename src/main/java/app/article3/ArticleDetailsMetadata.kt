/*
 * Carries article details as a value that is fixed apart from articleId and authorId, which are
 * var and can be reassigned.
 */
package app.article3

import tracking.ExperimentTrackingInfo

data class ArticleDetailsMetadata(
    val fetchMode: FetchMode,
    var articleId: String?,
    var authorId: String?,
    val currentPosition: Int,
    val route: String?,
    val itemCount: Int,
    val longFormUrl: String?,
    val deepLinkSlug: String?,
    val canonicalLink: String?,
    val domain: String?,
    val articleIds: List<String>?,
    val trackingInfo: ExperimentTrackingInfo?
)
