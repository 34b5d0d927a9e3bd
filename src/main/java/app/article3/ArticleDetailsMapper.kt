/*
 * Converts ArticleArgs into ArticleDetailsMetadata by copying the plain fields one to one and
 * flattening the optional personalization arguments into the article id list and an
 * ExperimentTrackingInfo.
 */
package app.article3

import com.sylavel.taldatia.common.data.ArticleArgs
import tracking.ExperimentTrackingInfo

/**
 * When personalizationArgs is null, articleIds becomes null, but trackingInfo is still a non-null
 * ExperimentTrackingInfo whose personalization fields are all null.
 */
fun ArticleArgs.toArticleDetailsMetadata(): ArticleDetailsMetadata {
    // ArticleArgs.id maps to articleId, and the first ExperimentTrackingInfo argument is always
    // passed as null.
    return ArticleDetailsMetadata(
        fetchMode = fetchMode,
        articleId = id,
        route = route,
        currentPosition = currentPosition,
        authorId = authorId,
        itemCount = itemCount,
        longFormUrl = longFormUrl,
        deepLinkSlug = deepLinkSlug,
        canonicalLink = canonicalLink,
        domain = domain,
        articleIds = personalizationArgs?.articleIds,
        trackingInfo = ExperimentTrackingInfo(
            null,
            panelId = personalizationArgs?.panelId,
            attributionToken = personalizationArgs?.attributionToken,
            optiPersonalisationCacheTime = personalizationArgs?.optiPersonalisationCacheTime,
            optiPersonalisedContent = personalizationArgs?.optiPersonalisedContent,
            optiPersonalisedPlacement = personalizationArgs?.optiPersonalisedPlacement,
            servingConfigId = personalizationArgs?.servingConfigId,
            placementModel = personalizationArgs?.placementModel
        )
    )
}
