/*
 * Article block carrying a required url and user id token, neither of which may be null.
 */
package app.article.model

data class LongFormOrRealEstateArticleUIModel(
    val url: String,
    val userIdToken: String,
) : ArticleBlock()
