/*
 * Animation article block whose uiModelId defaults to a fresh random UUID, so separately built
 * instances differ by default.
 */
package app.article.model

import java.util.UUID

data class BodyAnimation(
    val uiModelId: String = UUID.randomUUID().toString(),
    val link: String? = null,
    val caption: String? = null,
    val width: Int? = null,
    val height: Int? = null
) : ArticleBlock()
