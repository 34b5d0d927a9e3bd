/*
 * Renders a TV hub feed from the view model's UI state. It shows a spinner while loading;
 * otherwise it draws a full-screen background, a transparent top bar, and a lazy list of section
 * titles, mosaic rows and carousels, ending in a feedback banner. Clicks and carousel scroll
 * events go through small private helpers that call the view model to navigate, open a video or
 * record tracking. Horizontal padding comes from getLCDefaultHorizontalPadding, using the window
 * width class and orientation. The background drawable switches depending on whether the list's
 * first item is still the first visible one.
 */
package app.screens

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.ui.util.isNotUnspecified
import naming.TVHubCarouselUiModel
import naming.TVHubMosaicUiModel
import naming.TVHubSectionTitleUiModel
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.heraldsun.R
import composables.FeedBackBanner
import composables.RowWithTextAndArrow
import composables.VideoCarouselItem
import composables.VideoGridItem
import dttv.home.TvHubViewModel
import app.prirovan.compose.ColorPalette
import comments.theme.LoadingIndicatorColor

/**
 * The opt-in is needed for TopAppBar; onBannerClicked is handed unchanged to FeedBackBanner at the
 * end of the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WatchScreen(
    watchViewModel: TvHubViewModel,
    windowSizeClass: WindowSizeClass,
    onBannerClicked: () -> Unit,
) {
    // Each emission of uiStateFlow triggers recomposition, and every branch below reads
    // state.value, so loading, list contents and item lookups all use the latest snapshot.
    val state = watchViewModel.uiStateFlow.collectAsState()
    val orientation = LocalConfiguration.current.orientation
    // Only the exact landscape value counts; any other orientation value gets the portrait
    // paddings.
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
    // The same state is read by the background derivation and given to the LazyColumn, so
    // scrolling the list drives the background swap.
    val listState: LazyListState = rememberLazyListState()

    // Readers recompose only when the chosen drawable actually flips, not on every scroll offset;
    // e.g. scrolling from index 0 to 1 switches gradient to black, while scrolling from index 3 to
    // 4 changes nothing.
    val backgroundRes = remember {
        derivedStateOf {
            if (listState.firstVisibleItemIndex == 0) R.drawable.dt_tv_bg_gradient else R.drawable.dt_tv_bg_black
        }
    }
    // Worked values: Expanded and landscape gives 320dp, Medium gives 48dp, anything else 16dp;
    // this one value insets titles, mosaics, carousels, dividers and the banner.
    val horizontalPaddingVal =
        getLCDefaultHorizontalPadding(windowSizeClass, isLandscape)
    val horizontalPaddingValInner = if (windowSizeClass.isNotUnspecified) {
        getLCDefaultHorizontalPadding(windowSizeClass, isLandscape)
    } else {
        0.dp
    }
    // Vertical padding above and below each carousel divider: 32dp when isNotUnspecified holds,
    // otherwise 24dp.
    val itemPadding = if (windowSizeClass.isNotUnspecified) {
        32
    } else {
        24
    }.dp
    // Gap between mosaic cells in a row, passed to Arrangement.spacedBy.
    val itemSpacing = if (windowSizeClass.isNotUnspecified) {
        16
    } else {
        8
    }.dp
    // While loading, only the spinner is composed; the background, top bar and list are absent
    // until isLoading turns false.
    if (state.value.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = LoadingIndicatorColor)
        }
    } else {
        // The drawable is stretched with FillBounds behind every child, and it is read through
        // currentIndex here, so only this paint depends on the scroll-derived value.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(currentIndex(backgroundRes)),
                    contentScale = ContentScale.FillBounds,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // statusBarsPadding moves the bar below the status bar, which is why the TopAppBar
            // itself is given zero window insets and doesn't add them a second time.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .statusBarsPadding()
                    .background(color = Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With an empty title and transparent container, the bar only reserves app-bar
                // height above the list.
                TopAppBar(
                    title = {},
                    windowInsets = WindowInsets(0.dp),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent,
                    ),
                )
            }
            // A null or empty list draws nothing below the top bar, not even the feedback banner.
            if (!state.value.videoItemList.isNullOrEmpty()) {
                LazyColumn(
                    modifier = Modifier.padding(top = 8.dp),
                    state = listState,
                ) {
                    item {
                    }
                    // Keys are taken from uuid, so each uuid must be unique in the list, since
                    // LazyColumn rejects duplicate keys; an element of any type other than the
                    // three handled ones renders nothing.
                    items(
                        count = state.value.videoItemList!!.size,
                        key = { state.value.videoItemList!![it].uuid }
                    ) { index ->
                        when (val item = state.value.videoItemList!![index]) {
                            is TVHubSectionTitleUiModel -> {
                                // The see-more action navigates with the section's route and
                                // passes its title as the screen name.
                                RowWithTextAndArrow(
                                    item.titleOfSection,
                                    horizontalPaddingVal,
                                    onSeeMoreClicked = {
                                        onSectionTitleClicked(
                                            watchViewModel, item.routeOfSection,
                                            item.titleOfSection
                                        )
                                    }
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                            }

                            is TVHubMosaicUiModel -> {
                                Row(
                                    modifier = Modifier.padding(
                                        horizontal = horizontalPaddingVal,
                                    ),
                                    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Example: columnCount 3 with two videos gives two cells plus
                                    // one weighted Spacer, so each slot is a third of the width
                                    // minus two itemSpacing gaps, and a short row keeps the cell
                                    // width of a full row; videos beyond columnCount are not
                                    // shown.
                                    for (i in 0 until item.columnCount) {
                                        if (i < item.mosaicList.size) {
                                            // propagateMinConstraints passes the weighted width
                                            // down as a minimum, so VideoGridItem fills its cell.
                                            Box(
                                                modifier = Modifier
                                                    .weight(1.0F, fill = true),
                                                propagateMinConstraints = true,
                                            ) {
                                                // A tap opens the video and tracks it, with
                                                // routeOfSection as the screen name for both calls.
                                                VideoGridItem(
                                                    item.mosaicList[i]!!,
                                                    windowSizeClass,
                                                    onItemClick = {
                                                        onMosaicVideoClicked(
                                                            watchViewModel,
                                                            it,
                                                            item.routeOfSection
                                                        )
                                                    }
                                                )
                                            }
                                        } else {
                                            Spacer(Modifier.weight(1.0F, fill = true))
                                        }
                                    }
                                }
                            }

                            is TVHubCarouselUiModel -> {
                                Spacer(modifier = Modifier.height(24.dp))
                                // Null carousel entries are dropped first. An item tap opens the
                                // video, then tracks the tapped position with the carousel title;
                                // see-more navigates by route; the scroll-complete listener
                                // records a swipe through onCarouselTitleClicked.
                                VideoCarouselItem(
                                    windowSizeClass,
                                    horizontalPaddingVal,
                                    horizontalPaddingVal,
                                    item.carouselList.filterNotNull(),
                                    onItemClick = { videoItem, pos ->
                                        onCarouselVideoClicked(
                                            watchViewModel,
                                            videoItem,
                                            item.routeOfCarousel
                                        )
                                        watchViewModel.trackCarouselItemClick(
                                            pos,
                                            item.titleOfCarousel
                                        )
                                    },
                                    onSeeMoreClicked = {
                                        onSectionTitleClicked(
                                            watchViewModel,
                                            item.routeOfCarousel,
                                            item.titleOfCarousel
                                        )
                                    },
                                    carouselScrollCompleteListener = {
                                        onCarouselTitleClicked(
                                            watchViewModel,
                                            item.titleOfCarousel
                                        )
                                    }
                                )
                                // A divider follows every carousel, inset by the shared horizontal
                                // padding and given itemPadding above and below.
                                HorizontalDivider(
                                    modifier = Modifier.padding(
                                        vertical = itemPadding,
                                        horizontal = horizontalPaddingVal
                                    ),
                                    thickness = 1.dp,
                                    color = ColorPalette.divider
                                )
                            }
                        }
                    }
                    item {
                    }
                    item {
                        // The banner is the last content item, so it scrolls with the feed instead
                        // of staying pinned.
                        FeedBackBanner(
                            stringResource(R.string.let_us_know_what_you_think_about_dttv),
                            horizontalPaddingVal,
                            onBannerClicked
                        )
                    }
                    item {
                    }
                }
            }
        }
    }
}

/**
 * Only records a swipe with the carousel title; the screen wires it to the carousel's
 * scroll-complete listener, not to a title tap.
 */
private fun onCarouselTitleClicked(viewModel: TvHubViewModel, screenName: String) =
    viewModel.trackCarouselSwipe(screenName)

private fun onMosaicVideoClicked(
    viewModel: TvHubViewModel,
    videoItem: VideoItem,
    screenName: String
) {
    // Opening comes before tracking, and both calls receive the same screenName, which the caller
    // sets to the section route.
    viewModel.openVerticalVideo(videoItem, screenName)
    viewModel.trackMosaicVideoClick(videoItem, screenName)
}

/**
 * Shared by section-title rows and carousel see-more actions; the route picks the destination and
 * screenName is the section or carousel title.
 */
private fun onSectionTitleClicked(viewModel: TvHubViewModel, route: String, screenName: String) =
    viewModel.navigateToCarousel(route, screenName)

/**
 * Unlike mosaic taps, no tracking happens here; the carousel caller tracks separately with the
 * tapped position.
 */
private fun onCarouselVideoClicked(
    viewModel: TvHubViewModel,
    videoItem: VideoItem,
    screenName: String
) = viewModel.openVerticalVideo(videoItem, screenName)

/**
 * Reading value during composition subscribes the caller to the derived background state.
 */
private fun currentIndex(backgroundRes: State<Int>) = backgroundRes.value

/**
 * Only the width class and orientation decide the result; height is never consulted.
 */
@Composable
fun getLCDefaultHorizontalPadding(
    windowSizeClass: WindowSizeClass,
    isLandscape: Boolean,
): Dp {
    var horizontalPaddingVal = 16.dp
    with(windowSizeClass.widthSizeClass) {
        if (this == WindowWidthSizeClass.Medium) {
            horizontalPaddingVal = 48.dp
        } else if (this == WindowWidthSizeClass.Expanded) {
            // Expanded width gets the widest inset, 320dp in landscape and 120dp otherwise, while
            // Compact keeps the 16dp default.
            horizontalPaddingVal = if (isLandscape) 320.dp else 120.dp
        }
    }
    return horizontalPaddingVal
}
