/*
 * Article block wrapping one non-null hero article model.
 */
package app.article.model

import app.article.model2.ArticleUiModel

class ArticleHeroContentUiModel(
    val articleHeroContent: ArticleUiModel,
) : ArticleBlock()
