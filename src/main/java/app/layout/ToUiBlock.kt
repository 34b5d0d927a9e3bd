/*
 * Draws one home block by matching its HomeBlock subtype to the builder that renders it, passing
 * along the width fraction and the tap handlers from the shared holders. Taps wrapped in a lambda
 * here, such as widget links, carousel stories and video shorts, read HomeCallbacks or
 * StoryActions.instance when the tap happens. Handlers passed directly, such as onStoryClick,
 * onWeatherClick, onSectionClick and scoreCardCallback, are read during composition. A handler
 * assigned later therefore reaches those blocks only after the block recomposes.
 */
package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.blocks2.HomeBlock
import app.puzzles.carousel.ToColoredBlock
import app.puzzles.carousel.ToCompartmentBlock
import app.puzzles.carousel.ToDefconMainBlock
import app.puzzles.carousel.ToDefconNewsBlock
import app.puzzles.carousel.ToAdvertisement
import app.puzzles.carousel.ToAuthorBlock
import app.puzzles.carousel.ToDivider
import app.puzzles.carousel.ToGreetingBlock
import app.puzzles.carousel.ToGreetingWeatherRowBlock
import app.puzzles.carousel.ToImageWidget
import app.puzzles.carousel.ToSectionHeaderWithHighlightBar
import app.puzzles.carousel.ToTeamsCarousal
import app.puzzles.carousel.ToVideoHeroContent
import app.puzzles.carousel.ToWeatherBlock
import app.puzzles.carousel.ToWebViewWidget
import app.puzzles.carousel.ToCarousal
import app.puzzles.carousel.ToDTTVCarousal
import app.puzzles.carousel.ToHealthContentsCarousal
import app.puzzles.carousel.ToTrendingTopicsCarousal
import app.puzzles.carousel.ToUtilityCarousal
import app.puzzles.carousel.ToVideoCarousalWithHeader
import app.puzzles.carousel.ToScorecardWithHeader
import app.puzzles.carousel.ToCricketScorecardWithHeader
import app.puzzles.carousel.DefaultStoryWidthWrapper
import app.selritia.timeline.FullScreenDefconBlock
import app.selritia.timeline.ToBreakingNewsBlock
import app.selritia.timeline.ToCenteredHeroBlock
import app.selritia.timeline.ToHeroValsaRa
import app.selritia.timeline.ToHorizontalValsaRaItemImageToRight
import app.selritia.timeline.ToOpinionValsaRaItem
import app.selritia.timeline.ToTabletHorizontalTopValsaRa
import app.selritia.timeline.ToThumbnailValsaRa
import tracking.ExperimentTrackingInfo

/**
 * Shows [block] with its builder. The list items call it with [onVisible] and [onBlock]; the
 * container builders call it for their elements with [fraction] and [trackNews], which they hand on
 * to nested blocks. [onVisible] runs once each time the block enters the composition.
 *
 * Only the blocks whose builders are in the build are dispatched so far; the others (header,
 * commentary and hero-with-thumbnails blocks, whose builders stand in the left-out
 * app/puzzles/carousel/CoreValsaRaBuildersKt.kt) show nothing. The score cards take the screen's
 * TopStoriesHomeViewModel (the one SectionIndexScreen holds); their taps and the shorts' go to the
 * screen's callbacks in [StoryActions]. The single-story blocks are
 * drawn by the story builders that file's block builders call, and a tap on one goes to the
 * screen's story callback (StoryClickHandler). Widget links go to
 * [HomeCallbacks.onLinkClick], section and carousel taps to [HomeCallbacks.onSectionClick], carousel
 * story taps to [HomeCallbacks.onSectionStoryClick].
 */
@Composable
fun ToUiBlock(
    block: HomeBlock,
    onVisible: () -> Unit = {},
    onBlock: (HomeBlock, Any, String) -> Unit = { _, _, _ -> },
    fraction: Float = 0.95f,
    trackNews: (String, String, ExperimentTrackingInfo) -> Unit = { _, _, _ -> }
) {
    // Keyed on block, so onVisible runs when this call enters the composition and again whenever a
    // block unequal to the previous one arrives; recomposing with an equal block does not rerun
    // it. In a lazy list, an item scrolled out of view leaves the composition, so scrolling it
    // back runs onVisible again.
    LaunchedEffect(block) { onVisible() }
    // Subtypes without a branch fall to else and draw nothing. With the default fraction, most
    // builders get 0.95 as width or widthFraction; the greeting-weather row and the teams carousel
    // take none, and FullScreenDefconBlock is drawn without DefaultStoryWidthWrapper, so fraction
    // never reaches it. An advertisement with a null route gets empty targeting. A video short tap
    // is matched by id to the first story in block.news with that id, and only a match calls
    // videoShortCallback, with that story and the whole list. Each score card gets hiltViewModel()
    // from the nearest ViewModelStoreOwner.
    when (block) {
        is HomeBlock.VerticalSpacer -> Spacer(Modifier.height(block.height))
        is HomeBlock.TimedListBlock -> block.ToColoredBlock(fraction = fraction, trackNews = trackNews)
        is HomeBlock.CompartmentBlock -> block.ToCompartmentBlock(fraction = fraction, trackNews = trackNews)
        is HomeBlock.DefconMainBlock -> block.ToDefconMainBlock(fraction = fraction, trackNews = trackNews)
        is HomeBlock.ElementsBlock -> block.ToDefconNewsBlock(fraction = fraction, trackNews = trackNews)
        is HomeBlock.Advertisement -> ToAdvertisement(width = fraction, targeting = block.route.orEmpty())
        is HomeBlock.AuthorInfoBlock -> block.ToAuthorBlock(width = fraction)
        is HomeBlock.Divider -> block.ToDivider(width = fraction)
        is HomeBlock.GreetingBlock -> block.ToGreetingBlock(width = fraction)
        is HomeBlock.GreetingWeatherRowBlock -> block.ToGreetingWeatherRowBlock()
        is HomeBlock.ImageWidget -> block.ToImageWidget(width = fraction, onClick = { url, _ -> HomeCallbacks.onLinkClick?.invoke(url) })
        is HomeBlock.SectionHeaderWithHighlightBar -> block.ToSectionHeaderWithHighlightBar(width = fraction)
        is HomeBlock.TeamsCarousalUIModel -> block.ToTeamsCarousal()
        is HomeBlock.VideoHeroSection -> ToVideoHeroContent(block.news, width = fraction, onStoryClick = HomeCallbacks.onStoryClick)
        is HomeBlock.WeatherBlock -> block.ToWeatherBlock(width = fraction, onClick = HomeCallbacks.onWeatherClick)
        is HomeBlock.WebViewWidget -> block.ToWebViewWidget(width = fraction, onLinkClick = { url, _ -> HomeCallbacks.onLinkClick?.invoke(url) })
        is HomeBlock.GenericCarousalNews -> block.ToCarousal(
            widthFraction = fraction,
            onItemClick = { story, section -> HomeCallbacks.onSectionStoryClick?.invoke(story, section, null, 0) },
            onMoreClick = HomeCallbacks.onSectionClick,
            onSeeAll = HomeCallbacks.onSectionClick
        )
        is HomeBlock.HealthContentCarousal -> block.ToHealthContentsCarousal(
            widthFraction = fraction,
            onItemClick = { story, section -> HomeCallbacks.onSectionStoryClick?.invoke(story, section, null, 0) },
            onMoreClick = HomeCallbacks.onSectionClick,
            onSeeAll = HomeCallbacks.onSectionClick
        )
        is HomeBlock.TrendingTopicsCarousal -> block.ToTrendingTopicsCarousal(widthFraction = fraction, onTopicClick = HomeCallbacks.onSectionClick)
        is HomeBlock.UtilityCarousal -> block.ToUtilityCarousal(widthFraction = fraction, onItemClick = HomeCallbacks.onSectionClick)
        is HomeBlock.VideoShortsCarousal -> block.ToVideoCarousalWithHeader(
            widthFraction = fraction,
            onItemClick = { tapped -> block.news.firstOrNull { it.id == tapped.id }?.let { StoryActions.instance.videoShortCallback?.invoke(it, block.news) } },
            onSeeAll = HomeCallbacks.onSectionClick
        )
        is HomeBlock.ScoreCardWithHeaderUIModel -> block.ToScorecardWithHeader(width = fraction, onScoreCardClick = StoryActions.instance.scoreCardCallback, model = hiltViewModel())
        is HomeBlock.CricketScoreCardWithHeaderUIModel -> block.ToCricketScorecardWithHeader(width = fraction, onScoreCardClick = StoryActions.instance.scoreCardCallback, model = hiltViewModel())
        is HomeBlock.DTTVCarousal -> block.ToDTTVCarousal(widthFraction = fraction, onItemClick = HomeCallbacks.onSectionClick)
        is HomeBlock.BigHeroValsaRa -> DefaultStoryWidthWrapper(fraction = fraction) { block.newsStory.ToCenteredHeroBlock(StoryClickHandler) }
        is HomeBlock.BreakingNewsBlock -> DefaultStoryWidthWrapper(fraction = fraction) { block.newsStory.ToBreakingNewsBlock(StoryClickHandler) }
        is HomeBlock.HeroValsaRa -> DefaultStoryWidthWrapper(fraction = fraction) { block.newsStory.ToHeroValsaRa(StoryClickHandler) }
        is HomeBlock.MediumHorizontalThumbnailValsaRa -> DefaultStoryWidthWrapper(fraction = fraction) { block.newsStory.ToTabletHorizontalTopValsaRa(StoryClickHandler) }
        is HomeBlock.SmallHorizontalThumbnailValsaRa -> DefaultStoryWidthWrapper(fraction = fraction) { block.newsStory.ToHorizontalValsaRaItemImageToRight(StoryClickHandler) }
        is HomeBlock.ThumbnailValsaRa -> DefaultStoryWidthWrapper(fraction = fraction) { block.newsStory.ToThumbnailValsaRa(StoryClickHandler) }
        is HomeBlock.OpinionNewsValsaRa -> DefaultStoryWidthWrapper(fraction = fraction) { block.newsStory.ToOpinionValsaRaItem(StoryClickHandler) }
        is HomeBlock.FullScreenDefconBlock -> block.newsStory.FullScreenDefconBlock(StoryClickHandler, onTimelineScroll = null)
        else -> Unit
    }
}
