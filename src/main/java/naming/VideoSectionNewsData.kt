package naming

import com.sylavel.api.content.model.NewsStory

/**
 * carouselNews is mutable, starts empty, and may be set to null.
 */
data class VideoSectionNewsData(
    var carouselNews: List<NewsStory?>? = listOf()
)
