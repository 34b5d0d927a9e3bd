/*
 * Bundles a nullable featured-carousel config with a list of possibly-null stories.
 */
package app.home.data

import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig

data class FeaturedCarouselNews(val config: FeaturedCarouselConfig?, val news: List<NewsStory?>)
