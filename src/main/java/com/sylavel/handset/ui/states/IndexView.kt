/*
 * Models a section index screen as a sealed event type, a state class and a sealed tree of display
 * blocks. Events ask for section content or for scorecard fixtures by sport, series, season and
 * round. The state holds a loading flag, an error flag with two optional messages, and an ordered
 * list of blocks. Because the hierarchies are sealed, a `when` over them can be exhaustive, and
 * story blocks sit under their own sealed subclass. Some blocks nest further block lists, and many
 * take a fresh random UUID as their default id.
 */
package com.sylavel.handset.ui.states

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.article.composables.TeamCarouselItem
import app.home.UiEvent
import app.model.FeaturedCarousalItemModel
import app.model.TopicsItemData
import app.news.SectionContentRequest
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.v2.models.common.Round
import com.soldebex.pdf.tools.R
import designsystem.components.ScoreState
import java.util.UUID

class IndexView {


    sealed interface UIEvent : UiEvent {
        data class LoadContentContent(val fetchMode: SectionContentRequest) : UIEvent
        /**
         * The sport, series, season and round sent here match fields on
         * ScoreCardWithHeaderUIModel, where the round is held as Round objects.
         */
        data class FetchScorecardFixtures(
            val sportsType: String,
            val series: Int,
            val seasonId: Int,
            val round: Int,
        ) : UIEvent
    }



    /**
     * refreshId defaults to a new random UUID, so two states built from otherwise equal values are
     * unequal; copy() keeps the existing id unless a new one is passed.
     */
    data class UIState(
        val isLoading: Boolean,
        val uiBlocks: List<UiBlock>,
        val hasError : Boolean,
        val primaryErrorMessage : String? = null,
        val secondaryErrorMessage : String? = null,
        val refreshId: UUID = UUID.randomUUID()
    ) : app.home.UiState



    sealed class UiBlock {
        sealed class StoryUIBlock : UiBlock()

        /**
         * The default id is drawn once at construction, so two blocks for the same story compare
         * unequal, while copy() keeps the id.
         */
        data class HeroValsaRa(
            val newsStory: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        /**
         * The default list always holds exactly two ids, whatever the size of news; a caller that
         * passes ids sets its own count.
         */
        data class TwoThumbnailRowValsaRa(
            val news: List<NewsStory>,
            val ids : List<String> = listOf(
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString()
            )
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

        data class OpinionNewsValsaRa(
            val newsStory: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        /**
         * Unlike the sibling story blocks it has no id field, so two commentary blocks with equal
         * stories are equal.
         */
        data class CommentaryBlock(
            val newsStory: NewsStory
        ) : StoryUIBlock()

        data class VideoHeroSection(
            val news: NewsStory,
            val id: String = UUID.randomUUID().toString()
        ) : StoryUIBlock()

        data class VideoShortsCarousal(
            val news: List<NewsStory>,
            val carousalTitle: String,
        ) : UiBlock()

        data object Advertisement : UiBlock()

        /**
         * color is an Int resource id, not a Compose Color, while ColoredNewsBlock takes a Color
         * value.
         */
        data class Divider(
            val color: Int = R.color.light_gray,
            val thickness: Dp = 0.5.dp
        ) : UiBlock()

        data class SectionHeaderWithHighlightBar(
            val heading: String,
            val fontSize: Int = 32,
        ) : UiBlock()

        data class SectionHeader(
            val heading: String,
            val isIndexNavigationEnabled : Boolean = false,
            val section: Section? = null,
            val fontSize: Int = 32,
            val indexNavigationIconSize: Int = 24,
            val indexNavigationIcon: Int = com.sylavel.heraldsun.R.drawable.chevron_right_sharp_filled,
        ) : UiBlock()

        /**
         * A plain class rather than a data class, so equality is by identity: two instances with
         * the same elements and colour are unequal.
         */
        class ColoredNewsBlock(
            val elements: List<UiBlock>,
            val backgroundColor: Color,
        ) : UiBlock()

        data class VerticalSpacer(
            val height: Dp,
        ) : UiBlock()

        /**
         * This nests a block list like ColoredNewsBlock but counts as a story block, so matches on
         * StoryUIBlock include it.
         */
        data class CompartmentBlock(
            val elements: List<UiBlock>,
        ) : StoryUIBlock()

        /**
         * A plain object, not a data object, so it has one instance but keeps the default
         * toString.
         */
        object ChangeMyLocalBlock : UiBlock()

        data class FeaturedCarousalUIModel(
            val featuredCarousels: List<FeaturedCarousalItemModel>,
            val sectionRoute: String?
        ) : UiBlock()

        data class AuthorInfoBlock(
            val name: String,
            val avatharUrl: String?,
            val twitterHandle: String?,
        ) : UiBlock()


        data class ExploreTopicsCarousalUIModel(
            val topics: List<TopicsItemData> ,
            val title: String?,
        ) : UiBlock()


        data class TeamsCarousalUIModel(
            val teams: List<TeamCarouselItem>,
        ) : UiBlock()


        /**
         * currentRound is a separate field from rounds, and nothing here requires it to appear in
         * that list.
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
        ) : UiBlock()


    }


}
