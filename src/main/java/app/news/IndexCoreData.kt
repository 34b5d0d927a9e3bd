/*
 * Holds the stories, layouts, score cards and health carousel items for an index screen. Because
 * layouts is a var and nullable, it can be replaced after construction, including with null.
 */
package app.news

import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.Layout

data class IndexCoreData(
    val news: List<NewsStory> = emptyList(),
    var layouts: List<Layout>? = emptyList(),
    val scoreCardData: List<ScorecardData>? = emptyList(),
    val healthCarousalNews: List<HealthContent> = emptyList()
)
