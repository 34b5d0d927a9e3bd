/*
 * Describes a hero animation model; each instance gets a random UUID id unless one is passed in.
 */
package app.article.model2

import java.util.UUID

data class ArticleHeroAnimation(
    val uiModelId: String = UUID.randomUUID().toString(),
    val primaryAnimationCaption: String?,
    val primaryAnimationLink: String,
    val primaryAnimationWidth: Int? = 0,
    val primaryAnimationHeight: Int? = 0,
    val accessType: String? = null
) : ArticleUiModel()
