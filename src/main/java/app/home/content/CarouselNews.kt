/*
 * Pairs a section with its list of stories as a value with structural equality.
 */
package app.home.content

import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory

data class CarouselNews(
    val section: Section,
    val news: List<NewsStory>,
)
