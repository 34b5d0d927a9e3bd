/*
 * Bundles the inputs a home screen is built from: top stories, layouts, several carousel lists,
 * weather, trending and recipe lists, and a site map. Every field has a default, so an instance
 * can be created with no arguments.
 */
package app.news

import app.home.content.CarouselNews
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import model.SubSectionItem
import java.util.UUID

/**
 * As a data class, equals covers every field, including refreshId. copy() keeps the existing
 * refreshId unless a new one is passed, so a copy with no other changes stays equal. Note that
 * layouts can be null as well as empty, so readers must handle both.
 */
data class HomeCoreData(
    val topNews: List<NewsStory> = emptyList(),
    val layouts: List<Layout>? = emptyList(),
    val firebaseConfigureCarousalNews: List<Content> = emptyList(),
    val firebaseConfigureFeaturedCarousalNews: List<Content> = emptyList(),
    val dTTVCarousalNews: List<CarouselNews> = emptyList(),
    val dTTVHealthCarousalNews: List<NewsStory> = emptyList(),
    val healthTopicsCarouselNews: List<Content> = emptyList(),
    val weatherData: WeatherToday? = null,
    val trendingTopicsItems: List<Any> = emptyList(),
    val recipeFeaturedCarousal: List<Any> = emptyList(),
    val recipeTrendingCarousal: List<Any> = emptyList(),
    val featuredCarousels: List<FeaturedCarouselNews> = emptyList(),
    val siteMap: List<SubSectionItem> = emptyList(),

    /**
     * Random by default, so two instances with otherwise equal data are not equal.
     */
    val refreshId: UUID = UUID.randomUUID()
)
