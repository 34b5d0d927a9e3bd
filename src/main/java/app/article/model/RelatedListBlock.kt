package app.article.model

import app.article.model2.MoreCoverageData
import tracking.ExperimentTrackingInfo

/**
 * The related ("more coverage") stories shown as one body block: their links and ids, the
 * block's title, whether their links open inside the article screen, and the personalisation
 * tracking they came with.
 */
data class RelatedListBlock(
    val title: String,
    val items: List<MoreCoverageData>,
    val isEnabled: Boolean,
    val trackingInfo: ExperimentTrackingInfo?
) : ArticleBlock()
