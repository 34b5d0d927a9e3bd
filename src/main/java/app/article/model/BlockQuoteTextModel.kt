/*
 * Article block holding block-quote text, which may be null.
 */
package app.article.model

data class BlockQuoteTextModel(
    val content: String?
) : ArticleBlock()
