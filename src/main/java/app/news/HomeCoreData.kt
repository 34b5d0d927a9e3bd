package app.news

import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.Content
import java.util.UUID

/**
 * Every list defaults to empty, but layouts is nullable, so readers must handle both null and
 * empty for it; the other lists are never null.
 */
data class HomeCoreData(
    val topNews: List<Content> = emptyList(),
    val layouts: List<Content>? = emptyList(),
    val firebaseConfigureCarousalNews: List<Content> = emptyList(),
    val firebaseConfigureFeaturedCarousalNews: List<Content> = emptyList(),
    val dTTVCarousalNews: List<Content> = emptyList(),
    val dTTVHealthCarousalNews: List<Content> = emptyList(),
    val healthTopicsCarouselNews: List<Content> = emptyList(),
    val weatherData: WeatherToday? = null,
    val trendingTopicsItems: List<Content> = emptyList(),
    val recipeFeaturedCarousal: List<Content> = emptyList(),
    val recipeTrendingCarousal: List<Content> = emptyList(),

    /**
     * Random by default, so two instances with otherwise equal data are not equal.
     */
    val refreshId: UUID = UUID.randomUUID()
)
