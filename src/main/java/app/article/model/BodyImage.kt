/*
 * Image article block with a required width and height and a nullable URL, caption and video
 * source.
 */
package app.article.model

data class BodyImage(
    val imageUrl: String?,
    val imageCaption: String?,
    val width: Int,
    val height: Int,
    val videoSource: String?
) : ArticleBlock()
