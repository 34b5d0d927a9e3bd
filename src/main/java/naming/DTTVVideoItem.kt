/*
 * Holds one video section's route, order, column count, and its mosaic and carousel stories.
 */
package naming

import com.sylavel.api.content.model.NewsStory

data class DTTVVideoItem(
    val section: String?,
    val route: String?,
    val mosaicNewsStory: List<NewsStory?>?,
    val carouselNewsStory: List<NewsStory?>?,
    val order: Int,
    val numberOfColumn: Int
)
