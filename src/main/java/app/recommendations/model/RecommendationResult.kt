package app.recommendations.model

import com.sylavel.api.content.model.NewsStory
import tracking.ExperimentTrackingInfo

/**
 * The stories a placement recommends, with what they were chosen by.
 */
data class RecommendationResult(
    val stories: List<NewsStory>,
    val experimentTrackingInfo: ExperimentTrackingInfo,
)
