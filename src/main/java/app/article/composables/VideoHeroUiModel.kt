/*
 * Holds the display strings for an article's video hero block, with its article id.
 */
package app.article.composables

data class VideoHeroUiModel(
    val articleId : String,
    val section : String,
    val kicker : String,
    val title : String,
    val description : String,
    val authorInfo : String,
    val videoThumbnail : String
)
