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

    sealed interface UIEvent : UiEvent {
        data object ReloadContent : UIEvent
    }

    /**
     * refreshId defaults to a fresh UUID, so a newly built state differs from the last one even
     * with the same blocks; copy() keeps it.
     */
    data class UIState(
        val isLoading: Boolean,
        val dataList: List<UiBlock>,
        val isError: Boolean,
        val refreshId: UUID = UUID.randomUUID()
    ) : app.home.UiState

    sealed class UiBlock {
        sealed class StoryUIBlock : UiBlock()

        data class HeroValsaRa(
            val story: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class TwoThumbnailRowValsaRa(
            val items: List<NewsStory>,
            val ids: List<String> = listOf(UUID.randomUUID().toString(), UUID.randomUUID().toString())
        ) : StoryUIBlock()

        data class SmallHorizontalThumbnailValsaRa(
            val story: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class MediumHorizontalThumbnailValsaRa(
            val story: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class SemiMediumHorizontalThumbnailValsaRa(
            val story: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class HorizontalLiveCoverageValsaRa(
            val story: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class OpinionNewsValsaRa(
            val story: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class CommentaryBlock(val story: NewsStory) : StoryUIBlock()

        data class BreakingNewsBlock(val story: NewsStory) : StoryUIBlock()

        data class VideoHeroSection(
            val story: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        /** Nests other blocks, yet counts as a story block itself. */
        data class CompartmentBlock(val elements: List<UiBlock>) : StoryUIBlock()

        /** A plain class: equality is by identity. */
        class ColoredNewsBlock(
            val items: List<UiBlock>,
            val backgroundColor: Color,
        ) : UiBlock()

        data class VideoShortsCarousal(
            val data: List<NewsStory>,
            val title: String,
        ) : UiBlock()

        data class DTTVCarousal(
            val data: List<NewsStory>,
            val title: String,
        ) : UiBlock()

        data class GenericCarousalNews(val data: CarouselNews) : UiBlock()

        data class RecipeFeaturedCarousal(
            val items: List<Any>,
            val isHomeView: Boolean?,
        ) : UiBlock()

        data class RecipeTrendingCarousal(val items: List<Any>) : UiBlock()

        data class TrendingTopicsCarousal(val items: List<Any>) : UiBlock()

        data class UtilityCarousal(val items: List<Any>) : UiBlock()

        data class FeaturedCarousalUIModel(
            val featuredCarousels: List<FeaturedCarousalItemModel>,
            val sectionRoute: String?
        ) : UiBlock()

        data class ExploreTopicsCarousalUIModel(
            val data: List<TopicsItemData>,
            val title: String?,
        ) : UiBlock()

        data class WeatherBlock(val weather: WeatherToday) : UiBlock()

        data class WebViewBlock(val widget: Widget) : UiBlock()

        data class ImageWidget(val widget: Widget) : UiBlock()

        data object Advertisement : UiBlock()

        /** color holds a colour resource id, not a packed colour value. */
        data class Divider(
            val color: Int = R.color.light_gray,
            val thickness: Dp = 0.5.dp
        ) : UiBlock()

        data class SectionHeaderWithHighlightBar(
            val text: String,
            val fontSize: Int = 32,
        ) : UiBlock()

        /** section is the config Section, or the layout type, the arrow opens. */
        data class SectionHeader(
            val title: String,
            val showArrow: Boolean = false,
            val section: Any? = null,
            val fontSize: Int = 32,
        ) : UiBlock()

        data class VerticalSpacer(val height: Dp) : UiBlock()
    }
}
