/*
 * Sealed base for article UI models, so a when over its subclasses can be exhaustive.
 */
package app.article.model2

sealed class ArticleUiModel
