/*
 * Article block for an in-body ad: placement, optional article id and route.
 */
package app.article.model

import app.ads.AdPlacement

data class BodyAdvertisement(
    val placement: AdPlacement,
    val articleId: String?,
    val route: String
) : ArticleBlock()
