/*
 * Button article block pairing required label text with an optional link.
 */
package app.article.model

data class BodyButton(
        val text: String,
        val link: String?
) : ArticleBlock()
