/*
 * Renders the tablet home feed from a HomeView.UIState. TabletHomeScreen copies its click
 * callbacks into the shared HomeScreenSlots object, then shows one of three states: a spinner, an
 * error screen, or the block list. ContentScreen sets the shared ScreenDimens values from the
 * current orientation and lays out uiState.uiBlocks in a LazyColumn. ToUiBlock sends each block to
 * its own renderer and wires it to the slot callbacks and ScreenDimens values. The slots and
 * dimensions are global mutable state, so they must be written during composition before any block
 * reads them.
 */
package app.home.carousel

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.HomeView
import com.sylavel.handset.ui.states.HomeView.UiBlock
import com.sylavel.heraldsun.R
import kotlinx.coroutines.flow.StateFlow
import ui.story.BasicValsaRaColor
import ui.story.ValsaRaColors

/**
 * Entry point for the tablet home screen. Most callbacks reach the blocks only through
 * HomeScreenSlots, not as parameters. onRetryClicked is the exception and goes straight to
 * ErrorScreen.
 */
@Composable
fun TabletHomeScreen(
    uiState: HomeView.UIState,
    recipeNewBannerStatus: StateFlow<Boolean>,
    onNewsClicked: ((Any?) -> Unit)? = null,
    onStoryClicked: ((NewsStory) -> Unit)? = null,
    onLinkClicked: ((Any?) -> Unit)? = null,
    onCarousalNewsClicked: ((Any?, Any?) -> Unit)? = null,
    onUtilityClicked: ((Any?) -> Unit)? = null,
    onSectionClicked: ((Any?) -> Unit)? = null,
    onDttvItemClicked: ((Any?) -> Unit)? = null,
    onWeatherClicked: (() -> Unit)? = null,
    onImageWidgetClicked: ((Any?, Any?) -> Unit)? = null,
    onWebViewAction: ((Any?, Any?) -> Unit)? = null,
    onRetryClicked: (() -> Unit)? = null,
    onRecipeFeaturedClicked: (() -> Unit)? = null,
    onRecipeFeaturedItemClicked: ((Any?, Any?, Any?, Any?, Any?) -> Unit)? = null,
    onRecipeTrendingClicked: (() -> Unit)? = null,
    onVideoShortsClicked: ((NewsStory, Any?) -> Unit)? = null,
    onRecipeTrendingItemClicked: ((Any?, Any?, Any?) -> Unit)? = null,
    onBannerClicked: (() -> Unit)? = null,
    onBannerDismissed: (() -> Unit)? = null,
    onExploreTopicClicked: ((Any?) -> Unit)? = null,
    onVideoShortsSectionClicked: ((Any?) -> Unit)? = null,
    onVideoHeroClicked: ((Any?) -> Unit)? = null,
    onVideoHeroSecondaryClicked: ((Any?) -> Unit)? = null,
    onVideoHeroTertiaryClicked: ((Any?) -> Unit)? = null
) {
    val orientation = LocalConfiguration.current.orientation
    val isRecipeBannerVisible = recipeNewBannerStatus.collectAsState().value

    // Expose the callbacks to the block composables
    HomeScreenSlots.onNewsClicked = onNewsClicked
    // These assignments run on every composition of this function, so blocks always read the
    // callbacks from the latest call. Because the slots are global, a second caller would
    // overwrite them for every screen that reads them.
    HomeScreenSlots.onLinkClicked = onLinkClicked
    HomeScreenSlots.onCarousalNewsClicked = onCarousalNewsClicked
    HomeScreenSlots.onUtilityClicked = onUtilityClicked
    HomeScreenSlots.onSectionClicked = onSectionClicked
    HomeScreenSlots.onDttvItemClicked = onDttvItemClicked
    HomeScreenSlots.onWeatherClicked = onWeatherClicked
    HomeScreenSlots.onImageWidgetClicked = onImageWidgetClicked
    HomeScreenSlots.onWebViewAction = onWebViewAction
    HomeScreenSlots.onRecipeFeaturedClicked = onRecipeFeaturedClicked
    HomeScreenSlots.onVideoShortsClicked = onVideoShortsClicked
    HomeScreenSlots.onRecipeFeaturedItemClicked = onRecipeFeaturedItemClicked
    HomeScreenSlots.onRecipeTrendingClicked = onRecipeTrendingClicked
    HomeScreenSlots.onRecipeTrendingItemClicked = onRecipeTrendingItemClicked
    // StoryClickAction reads this slot, so featured-carousel clicks depend on it being set here.
    HomeScreenSlots.onStoryClicked = onStoryClicked
    HomeScreenSlots.onExploreTopicClicked = onExploreTopicClicked
    HomeScreenSlots.onVideoShortsSectionClicked = onVideoShortsSectionClicked
    HomeScreenSlots.onVideoHeroClicked = onVideoHeroClicked
    HomeScreenSlots.onVideoHeroSecondaryClicked = onVideoHeroSecondaryClicked
    HomeScreenSlots.onVideoHeroTertiaryClicked = onVideoHeroTertiaryClicked

    // The box fills the screen with colorPrimary, so the loading and error states share the feed's
    // background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorPrimary)),
        contentAlignment = Alignment.TopStart
    ) {

        // The checks run in order, so loading wins over error. A state with both isLoading and
        // hasError set shows only the spinner.
        when {
            uiState.isLoading -> {
                LoadingScreen()
            }

            // The error screen shows the two messages and calls onRetryClicked directly, since it
            // sits outside the block list.
            uiState.hasError -> {
                ErrorScreen(
                    uiState.primaryErrorMessage,
                    uiState.secondaryErrorMessage,
                    onRetryClicked
                )
            }

            else -> {
                // The content screen is reached only when the state is neither loading nor in
                // error.
                ContentScreen(
                    uiState
                )
            }
        }
    }
}

/**
 * Renders the feed of blocks under a dark-mode-aware colour provider and publishes the layout
 * dimensions that the blocks read.
 */
@Composable
fun ContentScreen(
    uiState: HomeView.UIState
) {
    // Reading dark mode here, outside the provider, means a theme change recomposes this function
    // and supplies new colours to every block.
    val isDark = isSystemInDarkTheme()

    // Block colours follow the system dark-mode setting. A new ValsaRaColors is built each time
    // this composes.
    CompositionLocalProvider(ValsaRaColors.defaultColors provides BasicValsaRaColor(isDarkMode = isDark)) {
        // Only landscape counts as landscape; any other orientation value falls through to the
        // portrait numbers below.
        val isLandscape =
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // In landscape, blocks take 0.8 of the width; in portrait or any other orientation, they
        // take 0.9. The value is written before the LazyColumn so each block sees the current one.
        ScreenDimens.widthFraction = if (isLandscape) 0.8f else 0.9f
        // Hero cards read this scale: 0.75 in landscape and 0.85 otherwise.
        ScreenDimens.cardScale = if (isLandscape) 0.75f else 0.85f
        // This is the same padding on all four sides: 62dp in landscape and 32dp in portrait. Only
        // coloured news blocks use it.
        ScreenDimens.contentPadding = PaddingValues((if (isLandscape) 62 else 32).dp)

        // The LazyColumn composes blocks only as they scroll into view. Items have no key, so they
        // are tracked by list position.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorPrimary)),
            content = {
                items(uiState.uiBlocks) { block ->
                    block.ToUiBlock(ScreenDimens.widthFraction)
                }
            }
        )
    }
}

/**
 * Maps one UI block to its composable. The maxWidth default of 0.9f matches the portrait width
 * fraction; ContentScreen always passes the current ScreenDimens value instead.
 */
@Composable
fun UiBlock.ToUiBlock(
    maxWidth: Float = 0.9f
) {

    // Each branch reads its callbacks from HomeScreenSlots when the block composes, so a block
    // composed later by the lazy list gets whatever the slots hold at that time. For the DTTV
    // carousel, RetryAction is passed as the third argument; it calls the section click slot with
    // LayoutType.DTTV. For the featured carousel, StoryClickAction::onStoryClicked passes on only
    // NewsStory values and silently drops any other item.
    when (val block = this) {
        is UiBlock.BreakingNewsBlock -> block.ToBreakingNewsBlock(
            width = maxWidth,
            onClick = HomeScreenSlots.onNewsClicked,
            onSecondaryClick = HomeScreenSlots.onLinkClicked
        )

        is UiBlock.VideoHeroSection -> ToVideoHeroContent(
            block.news,
            maxWidth,
            HomeScreenSlots.onVideoHeroClicked,
            HomeScreenSlots.onVideoHeroSecondaryClicked,
            HomeScreenSlots.onVideoHeroTertiaryClicked
        )

        is UiBlock.HeroValsaRa -> block.ToHeroValsaRa(
            ScreenDimens.cardScale,
            HomeScreenSlots.onNewsClicked,
            HomeScreenSlots.onLinkClicked
        )

        is UiBlock.MediumHorizontalThumbnailValsaRa -> block.ToMediumHorizontalThumbnailValsaRa(
            width = maxWidth,
            onClick = HomeScreenSlots.onNewsClicked,
            onSecondaryClick = HomeScreenSlots.onLinkClicked
        )

        is UiBlock.OpinionNewsValsaRa -> block.ToOpinionNewsValsaRa(
            width = maxWidth,
            onClick = HomeScreenSlots.onNewsClicked,
            onSecondaryClick = HomeScreenSlots.onLinkClicked
        )

        is UiBlock.SemiMediumHorizontalThumbnailValsaRa -> block.ToSemiMediumHorizontalThumbnailValsaRa(
            width = maxWidth,
            onClick = HomeScreenSlots.onNewsClicked,
            onSecondaryClick = HomeScreenSlots.onLinkClicked
        )

        is UiBlock.SmallHorizontalThumbnailValsaRa -> block.ToSmallHorizontalThumbnailValsaRa(
            width = maxWidth,
            onClick = HomeScreenSlots.onNewsClicked,
            onSecondaryClick = HomeScreenSlots.onLinkClicked
        )

        is UiBlock.TwoThumbnailRowValsaRa -> block.ToTwoThumbnailRowValsaRa(
            width = maxWidth,
            onClick = HomeScreenSlots.onNewsClicked,
            onSecondaryClick = HomeScreenSlots.onLinkClicked
        )

        is UiBlock.SectionHeader -> block.ToSectionHeader(
            width = maxWidth,
            onSectionClick = HomeScreenSlots.onSectionClicked
        )

        is UiBlock.HorizontalLiveCoverageValsaRa -> block.ToHorizontalLiveCoverageValsaRa(
            maxWidth, HomeScreenSlots.onNewsClicked, HomeScreenSlots.onLinkClicked
        )

        is UiBlock.CommentaryBlock -> block.ToCommentaryBlock(
            maxWidth,
            HomeScreenSlots.onNewsClicked
        )

        is UiBlock.GenericCarousalNews -> block.toCarousal(
            maxWidth,
            HomeScreenSlots.onCarousalNewsClicked,
            HomeScreenSlots.onSectionClicked
        )

        is UiBlock.TrendingTopicsCarousal -> block.toTrendingTopicsCarousal(
            maxWidth,
            HomeScreenSlots.onSectionClicked
        )

        is UiBlock.DTTVCarousal -> block.toDTTVCarousal(
            maxWidth,
            HomeScreenSlots.onDttvItemClicked,
            RetryAction
        )

        is UiBlock.RecipeFeaturedCarousal -> block.toRecipeFeaturedCarousal(
            maxWidth,
            HomeScreenSlots.onRecipeFeaturedClicked,
            HomeScreenSlots.onRecipeFeaturedItemClicked
        )

        is UiBlock.RecipeTrendingCarousal -> block.toRecipeTrendingCarousal(
            maxWidth,
            HomeScreenSlots.onRecipeTrendingClicked,
            HomeScreenSlots.onRecipeTrendingItemClicked
        )

        is UiBlock.UtilityCarousal -> block.toUtilityCarousal(
            maxWidth,
            HomeScreenSlots.onUtilityClicked
        )

        is UiBlock.CompartmentBlock -> block.toCompartmentBlock(maxWidth)
        is UiBlock.ColoredNewsBlock -> block.toColoredBlock(
            maxWidth,
            ScreenDimens.contentPadding
        )

        is UiBlock.WeatherBlock -> block.ToWeatherBlock(
            onClick = HomeScreenSlots.onWeatherClicked
        )

        is UiBlock.WebViewBlock -> block.ToWebViewBlock(
            maxWidth,
            HomeScreenSlots.onWebViewAction
        )

        is UiBlock.ImageWidget -> block.ToImageWidget(
            maxWidth,
            HomeScreenSlots.onImageWidgetClicked
        )

        is UiBlock.Divider -> block.ToDivider(maxWidth)
        is UiBlock.VerticalSpacer -> Spacer(modifier = Modifier.height(block.height))
        is UiBlock.VideoShortsCarousal -> {
            // The wrapper captures block.news, so the shorts click handler gets the tapped story
            // together with this block's news value.
            block.toTabletVideoCarousalWithHeader(
                maxWidth,
                onVideoClick = { story ->
                    HomeScreenSlots.onVideoShortsClicked?.invoke(story, block.news)
                },
                HomeScreenSlots.onVideoShortsSectionClicked
            )
        }

        // Advertisement is matched by equality rather than by type, so it is a single instance. It
        // is drawn at the current width and takes no callbacks.
        UiBlock.Advertisement -> ToAdvertisement(maxWidth)
        is UiBlock.FeaturedCarousalUIModel -> block.ToFeaturedCarousal(
            maxWidth,
            StoryClickAction::onStoryClicked
        )

        is UiBlock.ExploreTopicsCarousalUIModel -> block.ToExploreTopicsCarousal(
            onItemClick = HomeScreenSlots.onExploreTopicClicked
        )

        is UiBlock.SectionHeaderWithHighlightBar -> block.ToSectionHeaderWithHighlightBar(
            maxWidth
        )
    }
}


/**
 * Loading state: a spinner centred in the space the parent box gives it.
 */
@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The spinner uses theme_color_primary_2 so it stands out against the colorPrimary
        // background behind it.
        CircularProgressIndicator(
            color = colorResource(
                R.color.theme_color_primary_2
            )
        )
    }
}
