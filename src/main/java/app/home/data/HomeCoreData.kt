/*
 * Holds the home screen's loaded content: concurrent maps keyed by string for top news, section
 * layouts and scorecards, lists of stories for each carousel, trending topics and puzzles, and
 * optional author, weather and experiment tracking data. Every property has a default, so an empty
 * instance needs no arguments.
 */
package app.home.data

import app.article.model2.AuthorBylineData
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.NewsStory
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import tracking.ExperimentTrackingInfo

/**
 * copy() shares the same concurrent map instances rather than duplicating them, and keeps
 * refreshId unless a new one is passed; each construction that relies on the default draws a fresh
 * random UUID, so otherwise identical instances compare unequal.
 */
data class HomeCoreData(
    val topNews: ConcurrentMap<String, NewsStory> = ConcurrentHashMap(),
    val layouts: ConcurrentMap<String, SectionLayout> = ConcurrentHashMap(),
    val firebaseConfigureCarousalNews: List<NewsStory?> = listOf(),
    val firebaseConfigureFeaturedCarousalNews: List<NewsStory?> = listOf(),
    val dTTVCarousalNews: List<NewsStory?> = listOf(),
    val dTTVHealthCarousalNews: List<NewsStory?> = listOf(),
    val healthTopicsCarouselNews: List<NewsStory?> = listOf(),
    val authorData: AuthorBylineData? = null,
    val weatherData: WeatherToday? = null,
    val trendingTopicsItems: List<SectionItemConfig?> = listOf(),
    val recipeFeaturedCarousal: List<NewsStory?> = listOf(),
    val recipeTrendingCarousal: List<NewsStory?> = listOf(),
    val scorecardData: ConcurrentMap<String, ScoreBarNews> = ConcurrentHashMap(),
    val cricketScorecardData: ConcurrentMap<String, ScoreBarNews> = ConcurrentHashMap(),
    val healthCarouselNews: List<NewsStory?> = listOf(),
    val refreshId: UUID = UUID.randomUUID(),
    val puzzles: List<NewsStory?> = listOf(),
    val mostPopularStories: List<NewsStory?> = listOf(),
    val recommendedForYouStories: List<NewsStory?> = listOf(),
    val mostPopularTrackingInfo: ExperimentTrackingInfo? = null,
    val recommendedForYouTrackingInfo: ExperimentTrackingInfo? = null
)
