/*
 * Holds a titled, routed list of stories together with its sort order.
 */
package app.news

import com.sylavel.api.content.model.NewsStory

data class HealthContent(
    val route: String,
    val title: String,
    val newsStoryList: List<NewsStory>,
    val order: Int
)
