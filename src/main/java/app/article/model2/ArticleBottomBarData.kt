/*
 * Bundles the bottom bar's state; every field defaults to empty or false.
 */
package app.article.model2

data class ArticleBottomBarData(
    val commentsMetaData: Map<*, *> = emptyMap<Any, Any>(),
    val isArticleSaved: Boolean = false,
    val isGiftingAllowed: Boolean = false
)
