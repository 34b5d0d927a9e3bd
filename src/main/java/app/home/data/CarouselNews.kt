/*
 * Pairs a section with its news list; experiment tracking info and article IDs are optional,
 * defaulting to null.
 */
package app.home.data

import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import tracking.ExperimentTrackingInfo

data class CarouselNews(
    val section: Section,
    val news: List<NewsStory?>,
    val experimentTrackingInfo: ExperimentTrackingInfo? = null,
    val articleIds: List<String?>? = null
)
