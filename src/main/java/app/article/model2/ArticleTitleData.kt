/*
 * Title data with the update date, the title text and a live-article flag, all required.
 */
package app.article.model2

data class ArticleTitleData(
    val dateUpdated: String,
    val title: String,
    val isLiveArticle: Boolean
)
