/*
 * Holds a section's optional mosaic and carousel story lists, its route, its order and its column
 * count.
 */
package app.news

import com.sylavel.api.content.model.NewsStory

data class DtTvVideoItems(
    val section: String?,
    val route: String?,
    val mosaicNewsStory: List<NewsStory>?,
    val carouselNewsStory: List<NewsStory>?,
    val order: Int,
    val numberOfColumn: Int
)
