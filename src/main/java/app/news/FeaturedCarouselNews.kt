/*
 * Pairs a list of stories with an optional carousel configuration.
 */
package app.news

import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.FeaturedCarouselConfig

data class FeaturedCarouselNews(
    val config: FeaturedCarouselConfig?,
    val news: List<NewsStory>
)
