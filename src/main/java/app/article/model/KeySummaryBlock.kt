package app.article.model

/**
 * One bullet of an article's key summary, shown as its own body block.
 */
data class KeySummaryBlock(
    val text: String
) : ArticleBlock()
