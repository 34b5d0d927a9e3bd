package app.home.data

import com.sylavel.api.content.model.NewsStory

/**
 * Data class representing health-related content information.
 *
 * @property route The route associated with the health content.
 * @property title The title of the health content.
 * @property newsStoryList The list of news stories associated with the health content.
 * @property order The order or priority of the health content.
 */
data class HealthContent(
    val route: String,
    val title: String,
    val newsStoryList: List<NewsStory?>,
    val order: Int
)
