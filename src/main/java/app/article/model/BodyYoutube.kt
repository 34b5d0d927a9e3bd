/*
 * YouTube article block in which only baseUrl is required, while the title, id and URL default to
 * null.
 */
package app.article.model

data class BodyYoutube(
        val videoTitle: String? = null,
        val videoId: String? = null,
        val videoUrl: String? = null,
        val baseUrl: String
) : ArticleBlock()
