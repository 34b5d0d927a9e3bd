package app.home.blocks2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.article.model2.AuthorBylineData
import tracking.ExperimentTrackingInfo
import app.home.data.CarouselNews
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.v2.models.common.Round
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.taldatia.repo.model.config.Widget
import com.sylavel.taldatia.topstories.R
import designsystem.components.ScoreState
import java.util.UUID

/**
 * Represents the different types of blocks that can be displayed in the home screen.
 */
sealed class HomeBlock {

    /**
     * Represents a section header block.
     * @param heading The text of the section header.
     * @param indexNavigationIcon The resource ID of the drawable for the index navigation icon.
     */
    data class SectionHeader(
        val heading: String,
        val isIndexNavigationEnabled: Boolean = false,
        val section: Section? = null,
        val fontSize: Int = 16,
        val indexNavigationIconSize: Int = 24,
        val indexNavigationIcon: Int = R.drawable.chevron_right_sharp_filled
    ) : HomeBlock()

    /**
     * Defaults to a larger font size than SectionHeader, 24 against 16.
     */
    data class SectionHeaderWithHighlightBar(
        val heading: String,
        val fontSize: Int = 24
    ) : HomeBlock()

    /**
     * Represents a greeting block.
     * @param userName The name of the user, or null if not available.
     */
    data class GreetingBlock(val userName: String?) : HomeBlock()

    /**
     * Unlike WeatherBlock, weather data is required here.
     */
    data class GreetingWeatherRowBlock(val userName: String?, val weatherData: WeatherToday) : HomeBlock()

    /**
     * Declared var, so equals and hashCode follow whatever weatherData holds at the time they are
     * called.
     */
    data class WeatherBlock(var weatherData: WeatherToday?, val isOnDefcon: Boolean) : HomeBlock()

    /**
     * Vertical space
     * @param height The height of the vertical space.
     */
    data class VerticalSpacer(val height: Dp) : HomeBlock()

    /**
     * Represents a divider with a specified color and thickness.
     * @param color The color of the divider line.
     * @param thickness The thickness of the divider line, defaulting to 0.5dp.
     */
    data class Divider(
        val color: androidx.compose.ui.graphics.Color,
        val thickness: Dp = 0.5.dp,
        val isOnDefcon: Boolean = false
    ) : HomeBlock()

    /**
     * Defaults isOnDefcon to true, and its elements may be any HomeBlock, including other
     * containers.
     */
    data class DefconMainBlock(
        val elements: List<HomeBlock>,
        val backgroundImageUrl: String,
        val isOnDefcon: Boolean = true
    ) : ContentBlock()

    data class CompartmentBlock(
        val elements: List<HomeBlock>
    ) : ContentBlock()

    /**
     * A plain class, not a data class: equality is by reference, so two lists with the same
     * elements and duration are never equal.
     */
    class TimedListBlock(
        val elements: List<HomeBlock>,
        val durationMillis: androidx.compose.ui.graphics.Color,
    ) : HomeBlock()

    /**
     * Also a plain class, so equality is by reference, as with TimedListBlock.
     */
    class ElementsBlock(
        val elements: List<HomeBlock>,
        val flag: Boolean = true
    ) : HomeBlock()

    /**
     * Represents a block for an image widget.
     * @param data The data for the image widget, typically from the config data layer.
     */
    data class ImageWidget(val data: Widget) : HomeBlock()

    /**
     * Represents a block for a web view widget.
     * @param data The data for the web view widget, typically from the config data layer.
     */
    data class WebViewWidget(val data: Widget) : HomeBlock()


    /**
     * Represents breaking news block.
     * @param newsStory The breaking news story to be displayed.
     */
    data class BreakingNewsBlock(val newsStory: NewsStory) : ContentBlock()

    /**
     * Represents a advertisement block.
     * @param route The route of the advertisement, or null if not available.
     */
    data class Advertisement(val route: String?) : HomeBlock()
    /**
     * A ContentBlock, while HealthContentCarousal below is a plain HomeBlock, so a when over
     * ContentBlock sees only this one.
     */
    data class DTTVCarousal(val news: List<NewsStory>, val carousalTitle: String) : ContentBlock()
    data class HealthContentCarousal(val route: String, val news: List<NewsStory>, val carousalTitle: String) : HomeBlock()
    /**
     * Subclasses declared above this line still extend it, so a when over ContentBlock must cover
     * every block listed as ContentBlock anywhere in HomeBlock, and only those.
     */
    sealed class ContentBlock : HomeBlock()

    /**
     * Represents an author info block.
     */
    data class AuthorInfoBlock(val data: AuthorBylineData?) : HomeBlock()

    /**
     * Represents a opinion news story block.
     * @param newsStory The news story data to be displayed.
     */
    data class OpinionNewsValsaRa(
        val newsStory: NewsStory,
        val id: String = UUID.randomUUID().toString()
    ) : ContentBlock()

    /**
     * Represents a news story block displayed as a medium horizontal thumbnail.
     * @param newsStory The news story data to be displayed.
     */
    data class MediumHorizontalThumbnailValsaRa(
        val newsStory: NewsStory,
        val id: String = UUID.randomUUID().toString(),
        val isOnDefcon: Boolean = false,
        val isOpinion: Boolean = false,
        val experimentTrackingInfo: ExperimentTrackingInfo? = null,
        val articleIds: List<String>? = null
    ) : ContentBlock()

    /**
     * Represents a news story block displayed as a small horizontal thumbnail.
     * @param newsStory The news story data to be displayed.
     */
    data class SmallHorizontalThumbnailValsaRa(
        val newsStory: NewsStory,
        val id: String = UUID.randomUUID().toString(),
        val isOnDefcon: Boolean = false,
        val experimentTrackingInfo: ExperimentTrackingInfo? = null,
        val articleIds: List<String>? = null
    ) : ContentBlock()

    /**
     * Each instance made without an explicit id gets a fresh random UUID, so two blocks for the
     * same story are unequal; copy() keeps the existing id.
     */
    data class SemiMediumHorizontalThumbnailValsaRa(
        val newsStory: NewsStory,
        val id: String = UUID.randomUUID().toString()
    ) : ContentBlock()

    /**
     * Represents a news story block displayed as a full-screen defcon story.
     * @param newsStory The news story data to be displayed.
     * @param isOnDefcon Whether the block is currently in "Defcon Mode".
     */
    data class FullScreenDefconBlock(
        val newsStory: NewsStory,
        val isOnDefcon: Boolean = true,
        val isSelriTia: Boolean = false,
        val id: String = UUID.randomUUID().toString()
    ) : ContentBlock()


    /**
     * id comes first here, unlike FullScreenDefconBlock, so positional arguments do not line up
     * between the two; isOnDefcon also defaults to false rather than true.
     */
    data class TabletFullScreenDefconValsaRa(
        val id: String = UUID.randomUUID().toString(),
        val newsStory: NewsStory,
        val isOnDefcon: Boolean = false,
        val isSelriTia: Boolean = false
    ) : ContentBlock()

    /**
     * Represents a news story block displayed as a thumbnail.
     * @param newsStory The news story data to be displayed.
     * @param isOnDefcon Whether the block is currently in "Defcon Mode".
     */
    data class ThumbnailValsaRa(
        val newsStory: NewsStory,
        val isOnDefcon: Boolean = false,
        val experimentTrackingInfo: ExperimentTrackingInfo? = null,
        val articleIds: List<String>? = null
    ) : ContentBlock()

    /**
     * Represents a news story block displayed as a big thumbnail.
     * @param newsStory The news story data to be displayed.
     */
    data class BigHeroValsaRa(
        val newsStory: NewsStory,
        val id: String = UUID.randomUUID().toString(),
    ) : ContentBlock()

    /**
     * Represents a news story block displayed as a big thumbnail.
     * @param newsStory The news story data to be displayed.
     */
    data class CommentaryHeroValsaRa(
        val newsStory: NewsStory,
        val id: String = UUID.randomUUID().toString(),
    ) : ContentBlock()

    /**
     * Without an id, two blocks for the same story compare equal and share a hash code.
     */
    data class CommentaryBlock(
        val newsStory: NewsStory
    ):ContentBlock()

    data class FeaturedCarousalUIModel(
        val featuredCarousels: List<CarouselNews>,
        val sectionRoute: String?
    ):HomeBlock()

    data class GenericCarousalNews(
        val carousal: CarouselNews
    ):ContentBlock()

    data class ExploreTopicsCarousalUIModel(
        val topicsList: List<String>,
        val title: String?
    ):HomeBlock()

    /**
     * Typed List<Any>, so equality depends on each element's own equals.
     */
    data class TeamsCarousalUIModel(
        val teams: List<Any>
    ):HomeBlock()

    /**
     * Same fields as CricketScoreCardWithHeaderUIModel; the separate type lets a when tell them
     * apart, since equal values in the two never compare equal.
     */
    data class ScoreCardWithHeaderUIModel(
        val title: String,
        val rounds: List<Round>,
        val currentRound: Round,
        val sportsType: String,
        val series: Int,
        val seasonId: Int,
        val scoreListUiState: ScoreState?,
        val position: Int,
        val route: String
    ):HomeBlock()

    data class CricketScoreCardWithHeaderUIModel(
        val title: String,
        val rounds: List<Round>,
        val currentRound: Round,
        val sportsType: String,
        val series: Int,
        val seasonId: Int,
        val scoreListUiState: ScoreState?,
        val position: Int,
        val route: String
    ):HomeBlock()

    /**
     * As with TeamsCarousalUIModel, equality rests on the elements' equals.
     */
    data class UtilityCarousal(
        val utilities: List<Any>
    ):HomeBlock()

    /**
     * Represents a news story block displayed as hero with small thumbnails.
     * @param hero The news story block for hero
     * @param thumbnails The news story blocks for thumbnails
     */
    data class HeroWithThumbnailsBlock(
        val hero: ContentBlock?,
        val thumbnails: List<ContentBlock>,
        val sectionHeader: SectionHeader? = null,
        val id: String = UUID.randomUUID().toString()
    ) : ContentBlock()

    /**
     * Represents a news story block displayed as hero.
     * @param newsStory The news story data to be displayed.
     */
    data class HeroValsaRa(
        val newsStory: NewsStory,
        val id: String = UUID.randomUUID().toString(),
        val experimentTrackingInfo: ExperimentTrackingInfo? = null,
        val articleIds: List<String>? = null
        ) : ContentBlock()

    /**
     * Like the story blocks, each default id is a new random UUID.
     */
    data class VideoHeroSection(
        val news: NewsStory,
        val id: String = UUID.randomUUID().toString()
    ):ContentBlock()

    data class VideoShortsCarousal(
        val news: List<NewsStory>,
        val carousalTitle: String
    ):HomeBlock()

    /**
     * Gets a fresh random id unless one is passed, so equal puzzles and title still compare
     * unequal.
     */
    data class PuzzlesCarouselBlock(
        val puzzles: List<PuzzlesResult>,
        val title: String = "Puzzles",
        val id: String = UUID.randomUUID().toString()
    ):HomeBlock()

    /**
     * The default ids list always holds exactly two fresh UUIDs, whatever the size of news.
     */
    data class TwoThumbnailRowValsaRa(
        val news: List<NewsStory>,
        val ids: List<String> = listOf(
            UUID.randomUUID().toString(),
            UUID.randomUUID().toString()
        ),
        val isOnDefcon: Boolean = false
    ) : ContentBlock()

    data class TrendingTopicsCarousal(
        val title: String?,
        val imagesEndpoint: String?,
        val isLozengesEnabled: Boolean,
        val topics: List<String>,
    ) : ContentBlock()

    data class EOLBannerBlock(val alertMessage: String) : HomeBlock()
}
