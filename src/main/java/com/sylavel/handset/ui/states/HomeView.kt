/*
 * Defines the home feed's one event, its screen state and the blocks that make up the feed. A view
 * model puts a list of UiBlock values into UIState.uiBlocks, and the home screen draws them in
 * order, choosing each block's layout by its subclass. Most single-story blocks take a random id
 * by default, so two blocks built for the same story stay unequal. CommentaryBlock and
 * BreakingNewsBlock have no id and compare by story alone.
 */
package com.sylavel.handset.ui.states

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.UiEvent
import app.home.content.CarouselNews
import app.model.FeaturedCarousalItemModel
import app.model.TopicsItemData
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.Widget
import com.sylavel.heraldsun.R
import java.util.UUID

/**
 * State and events of the home feed: the view models build the list of UiBlocks, the home
 * screens draw each block.
 */
class HomeView {

    /**
     * ReloadContent is the only event, so a when over UIEvent needs no else branch.
     */
    sealed interface UIEvent : UiEvent {
        data object ReloadContent : UIEvent
    }

    /**
     * Same shape as IndexView.UIState: refreshId defaults to a fresh UUID, so a newly built state
     * differs from the last one even with the same blocks; copy() keeps it.
     */
    data class UIState(
        val isLoading: Boolean,
        val uiBlocks: List<UiBlock>,
        val hasError: Boolean,
        val primaryErrorMessage: String? = null,
        val secondaryErrorMessage: String? = null,
        val refreshId: UUID = UUID.randomUUID()
    ) : app.home.UiState

    /**
     * Being sealed, every subclass sits in this class, so a when over a block can cover them all
     * without an else branch.
     */
    sealed class UiBlock {
        /**
         * A single check for this type tells the story-carrying blocks apart from the carousels,
         * widgets, headers and spacers below.
         */
        sealed class StoryUIBlock : UiBlock()

        /**
         * The id is fixed at construction. HeroValsaRa(story) built twice gives two unequal
         * blocks, while copy() of one keeps its id and stays equal.
         */
        data class HeroValsaRa(
            val newsStory: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        /**
         * ids defaults to two fresh UUIDs, whatever the size of news.
         */
        data class TwoThumbnailRowValsaRa(
            val news: List<NewsStory>,
            val ids: List<String> = listOf(UUID.randomUUID().toString(), UUID.randomUUID().toString())
        ) : StoryUIBlock()

        data class SmallHorizontalThumbnailValsaRa(
            val newsStory: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class MediumHorizontalThumbnailValsaRa(
            val newsStory: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class SemiMediumHorizontalThumbnailValsaRa(
            val newsStory: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class HorizontalLiveCoverageValsaRa(
            val newsStory: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class OpinionNewsValsaRa(
            val newsStory: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        /**
         * With no id field, two CommentaryBlocks of the same story are equal.
         */
        data class CommentaryBlock(val newsStory: NewsStory) : StoryUIBlock()

        /**
         * Equal to any other BreakingNewsBlock of the same story, as it has no id.
         */
        data class BreakingNewsBlock(val newsStory: NewsStory) : StoryUIBlock()

        data class VideoHeroSection(
            val news: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        /** Nests other blocks, yet counts as a story block itself. */
        data class CompartmentBlock(val elements: List<UiBlock>) : StoryUIBlock()

        /** A plain class: equality is by identity. */
        class ColoredNewsBlock(
            val elements: List<UiBlock>,
            val backgroundColor: Color,
        ) : UiBlock()

        /**
         * Has the same fields as DTTVCarousal but is a separate type, so a block of one never
         * equals a block of the other.
         */
        data class VideoShortsCarousal(
            val news: List<NewsStory>,
            val carousalTitle: String,
        ) : UiBlock()

        data class DTTVCarousal(
            val news: List<NewsStory>,
            val carousalTitle: String,
        ) : UiBlock()

        data class GenericCarousalNews(val carousal: CarouselNews) : UiBlock()

        /**
         * recipeNewTagVisibilityStatus is nullable, so null stands apart from false.
         */
        data class RecipeFeaturedCarousal(
            val sections: List<Any>,
            val recipeNewTagVisibilityStatus: Boolean?,
        ) : UiBlock()

        data class RecipeTrendingCarousal(val recipes: List<Any>) : UiBlock()

        data class TrendingTopicsCarousal(val topics: List<Any>) : UiBlock()

        data class UtilityCarousal(val utilities: List<Any>) : UiBlock()

        data class FeaturedCarousalUIModel(
            val featuredCarousels: List<FeaturedCarousalItemModel>,
            val sectionRoute: String?
        ) : UiBlock()

        data class ExploreTopicsCarousalUIModel(
            val topics: List<TopicsItemData>,
            val title: String?,
        ) : UiBlock()

        data class WeatherBlock(val weatherData: WeatherToday) : UiBlock()

        data class WebViewBlock(val data: Widget) : UiBlock()

        data class ImageWidget(val data: Widget) : UiBlock()

        /**
         * A single instance, so every advertisement in a block list is the same, equal value.
         */
        data object Advertisement : UiBlock()

        /** colorResId holds a colour resource id, not a packed colour value. */
        data class Divider(
            val colorResId: Int = R.color.light_gray,
            val thickness: Dp = 0.5.dp
        ) : UiBlock()

        /**
         * fontSize is a plain Int defaulting to 32, unlike the Dp sizes of Divider and
         * VerticalSpacer.
         */
        data class SectionHeaderWithHighlightBar(
            val heading: String,
            val fontSize: Int = 32,
        ) : UiBlock()

        /** section is the config Section, or the layout type, the arrow opens. */
        data class SectionHeader(
            val heading: String,
            val isIndexNavigationEnabled: Boolean = false,
            val section: Any? = null,
            val fontSize: Int = 32,
        ) : UiBlock()

        data class VerticalSpacer(val height: Dp) : UiBlock()
    }
}
