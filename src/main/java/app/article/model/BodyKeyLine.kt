/*
 * Key-line article block holding one nullable content string.
 */
package app.article.model

data class BodyKeyLine(
        val content: String?
) : ArticleBlock()
