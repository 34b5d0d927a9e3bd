package app.home

import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.HealthTopicsCarousel

/**
 * Holds a health-topic carousel's stories together with its HealthTopicsCarousel config.
 */
data class HealthCarousalResponseWrapper(val news: List<NewsStory>, val carousalConfig: HealthTopicsCarousel)
