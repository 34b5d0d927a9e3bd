package app.home

import app.home.content.CarouselNews
import com.sylavel.handset.config.HealthTopicsCarousel

/**
 * Holds health-topic carousels together with their HealthTopicsCarousel config.
 */
data class HealthCarousalResponseWrapper(val news: List<CarouselNews>, val carousalConfig: HealthTopicsCarousel)
