/*
 * Article block wrapping non-null author byline data.
 */
package app.article.model

import app.article.model2.AuthorBylineData

data class AuthorUIModel(
    val data: AuthorBylineData
) : ArticleBlock()
