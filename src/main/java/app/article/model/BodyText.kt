/*
 * Text article block holding one nullable content string.
 */
package app.article.model

data class BodyText(
        val content: String?
) : ArticleBlock()
