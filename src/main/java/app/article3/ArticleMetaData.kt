/*
 * Wraps an ArticleDetailsMetadata that may be null.
 */
package app.article3

data class ArticleMetaData(val articleDetailsMetadata: ArticleDetailsMetadata?)
