package app.news

import com.sylavel.api.content.model.Content

/**
 * layouts is a var, so equals and hashCode change after reassignment.
 */
data class IndexCoreData(
    val news: List<Content> = emptyList(),
    var layouts: List<Content>? = emptyList(),
    val scoreCardData: List<Content>? = emptyList(),
    val healthCarousalNews: List<Content> = emptyList()
)
