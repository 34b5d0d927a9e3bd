/*
 * Renders the TV hub home screen from the view model's UI state: a centred spinner while loading,
 * otherwise a transparent scaffold over a painted background with a logo in the top bar and a lazy
 * list of sections. Each content item is drawn according to its model type as a carousel, a mosaic
 * block or a section title, and a feedback banner comes after all sections. Clicks and carousel
 * swipes go back to the view model as VideoScreenAction events; the banner instead calls the
 * navigation callback directly. A coroutine watches the list's scroll position and swaps the
 * background drawable kept in remembered state.
 */
package app.priteren.hub

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.RowCarouselSection
import app.ui.components.RowMosaicBlock
import app.ui.components.RowSectionTitle
import app.ui.dimens.LocalDimens
import app.prirovan.compose.ColorPalette
import app.story.getDefaultHorizontalPadding
import com.sylavel.handset.app.ui.util.isNotUnspecified
import app.videos.ui.VideoScreenAction
import dttv.home2.DttvHomeViewModel
import composables.FeedBackBanner
import naming.NamedItemModel
import naming.TVHubCarouselUiModel
import naming.TVHubMosaicUiModel
import naming.TVHubSectionTitleUiModel
import com.sylavel.taldatia.dttv.R

/**
 * Entry composable for the hub; the optional logo slot replaces the default logo image in the top
 * bar when given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DTTVHub(
    viewModel: DttvHomeViewModel,
    windowSizeClass: WindowSizeClass,
    navigateToDTTVFeedback: () -> Unit,
    logo: (@Composable () -> Unit)? = null,
) {
    // Computed once per composition from the window size class and whether the device is currently
    // in landscape, then shared by every section row, divider and the banner so they all align
    // horizontally.
    val horizontalPadding =
        getDefaultHorizontalPadding(
            windowSizeClass,
            LocalConfiguration.current.orientation == ORIENTATION_LANDSCAPE,
        )

    // The larger gap is used when isNotUnspecified() returns true for the window size class; it
    // only sets the vertical padding around carousel dividers.
    val topSpacing =
        if (windowSizeClass.isNotUnspecified()) {
            LocalDimens.current.space32
        } else {
            LocalDimens.current.space24
        }

    // Follows the same window size class test as topSpacing, but is passed only to mosaic blocks
    // as their spacing.
    val itemSpacing =
        if (windowSizeClass.isNotUnspecified()) {
            LocalDimens.current.space16
        } else {
            LocalDimens.current.space08
        }

    // Collection follows the lifecycle, so state updates stop reaching this composable while the
    // lifecycle is below the collecting state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered outside the loading branch, so the list position survives while the spinner is
    // shown and the list is recreated afterwards.
    val scrollListState = rememberLazyListState()
    // Holds a drawable resource id, not a scroll offset; starting at the gradient matches the
    // unscrolled list. Because the Scaffold reads intValue during composition, each change
    // repaints the background.
    val scroll = remember { mutableIntStateOf(R.drawable.dt_tv_bg_gradient) }

    // Switch the background once the list has scrolled past its first item.
    LaunchedEffect(scrollListState) {
        // snapshotFlow emits only when the index actually changes, so the state is not rewritten
        // on every scroll frame.
        snapshotFlow { scrollListState.firstVisibleItemIndex }
            .collect { idx ->
                scroll.intValue =
                    if (idx > 0) {
                        // Index 0 is the leading spacer item, so for example an index of 2 means
                        // the user has scrolled into the sections and the black background
                        // applies; scrolling back to 0 restores the gradient.
                        R.drawable.dt_tv_bg_black
                    } else {
                        R.drawable.dt_tv_bg_gradient
                    }
            }
    }

    // While this is true, none of the Scaffold, top bar or list is composed.
    val isLoading = uiState.isLoading

    // The spinner fills the whole screen and ignores the painted background, which only exists on
    // the Scaffold.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }
    } else {
        // Both the Scaffold and the top bar are transparent so the painted drawable shows behind
        // them. Only top and horizontal system bar insets are applied, so content is not padded
        // for the bottom bar.
        Scaffold(
            modifier =
                Modifier
                    .fillMaxSize()
                    .paint(painterResource(id = scroll.intValue), contentScale = ContentScale.FillBounds),
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
            topBar = {
                TopAppBar(
                    title = {
                        if (logo != null) {
                            // A caller-supplied logo fully replaces the default image.
                            logo()
                        } else {
                            // The null contentDescription makes accessibility services skip the
                            // default logo.
                            Image(
                                painter = painterResource(id = R.drawable.dt_tv_logo),
                                contentDescription = null,
                            )
                        }
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.Transparent,
                        ),
                )
            },
        ) { paddingValues ->

            Box(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
                // With no contents the screen shows only the top bar and background; the feedback
                // banner is inside this branch, so it is not shown either.
                if (uiState.contents.isNotEmpty()) {
                    // The shared scrollListState is what the background coroutine observes, so it
                    // must stay attached to this list.
                    LazyColumn(
                        modifier =
                            Modifier
                                .padding(top = LocalDimens.current.space08),
                        state = scrollListState,
                    ) {
                        // This spacer occupies index 0, which the background switch treats as the
                        // unscrolled position.
                        item {
                            Spacer(Modifier.padding(top = LocalDimens.current.space24))
                        }

                        // Keys come from uuid and must be unique within the list. Compose rejects
                        // duplicate keys, so two sections sharing a uuid will fail at layout.
                        // Stable keys also keep each row's state when sections reorder.
                        items(uiState.contents.size, key = { (uiState.contents[it] as NamedItemModel).uuid }) { i ->
                            val content = uiState.contents[i]

                            // The when has no else branch, so content of any other model type
                            // still takes a slot and a key but draws nothing. Each content item
                            // must be a NamedItemModel, or the key cast above throws.
                            when (content) {
                                is TVHubCarouselUiModel -> {
                                    // Carousels get a leading gap here and a divider after, unlike
                                    // mosaics, which get neither.
                                    Spacer(Modifier.height(LocalDimens.current.space24))

                                    // Null entries are dropped from the carousel list before
                                    // display. The reported position is videoIndex + 1, so the
                                    // first card (index 0) is sent as position 1.
                                    RowCarouselSection(
                                        windowSizeClass = windowSizeClass,
                                        horizontalPadding = horizontalPadding,
                                        carousalData = content.carouselList.filterNotNull(),
                                        onVideoClicked = { videoItem, videoIndex ->
                                            viewModel.setEvent(
                                                VideoScreenAction.VideoItemClicked(
                                                    videoItem = videoItem,
                                                    container = "carousel-click",
                                                    slug = content.routeOfCarousel,
                                                    position = videoIndex + 1,
                                                ),
                                            )
                                        },
                                        onSeeMoreClicked = {
                                            viewModel.setEvent(
                                                VideoScreenAction.SeeMoreClicked(
                                                    routeName = content.routeOfCarousel,
                                                    sectionLabel = content.titleOfCarousel,
                                                ),
                                            )
                                        },
                                        carouselScrollCompleteListener = {
                                            viewModel.setEvent(
                                                VideoScreenAction.CarouselSwiped(
                                                    carouselLabel = content.titleOfCarousel,
                                                ),
                                            )
                                        },
                                    )

                                    // The vertical padding uses topSpacing, so the gap above and
                                    // below the line grows when isNotUnspecified() returns true.
                                    HorizontalDivider(
                                        modifier =
                                            Modifier.padding(
                                                horizontal = horizontalPadding,
                                                vertical = topSpacing,
                                            ),
                                        thickness = 1.dp,
                                        color = ColorPalette.divider,
                                    )
                                }

                                is TVHubMosaicUiModel -> {
                                    // The column count comes from the model, and null mosaic
                                    // entries are filtered out. Its click event carries no
                                    // position, unlike the carousel's.
                                    RowMosaicBlock(
                                        spacing = itemSpacing,
                                        windowSizeClass = windowSizeClass,
                                        horizontalPadding = horizontalPadding,
                                        count = content.columnCount,
                                        mosaicList = content.mosaicList.filterNotNull(),
                                        onVideoClicked = { videoItem ->
                                            viewModel.setEvent(
                                                VideoScreenAction.VideoItemClicked(
                                                    videoItem = videoItem,
                                                    container = "vertical.video.mosaic",
                                                    slug = content.routeOfSection,
                                                ),
                                            )
                                        },
                                    )
                                }

                                is TVHubSectionTitleUiModel -> {
                                    // See more here sends the section's route and title, the same
                                    // event type the carousel sends with its own route and title.
                                    RowSectionTitle(
                                        title = content.titleOfSection,
                                        horizontalPadding = horizontalPadding,
                                        onSeeMoreClicked = {
                                            viewModel.setEvent(
                                                VideoScreenAction.SeeMoreClicked(
                                                    routeName = content.routeOfSection,
                                                    sectionLabel = content.titleOfSection,
                                                ),
                                            )
                                        },
                                    )

                                    // Separates the title from the row that follows it in the
                                    // list.
                                    Spacer(Modifier.height(LocalDimens.current.space16))
                                }
                            }
                        }

                        // The three trailing items sit after all sections, whatever the number of
                        // sections.
                        item {
                            Spacer(modifier = Modifier.height(LocalDimens.current.space16))
                        }

                        // The banner click bypasses the view model and invokes the caller's
                        // navigation callback directly.
                        item {
                            FeedBackBanner(
                                header = stringResource(R.string.dttv_feedback_message),
                                horizontalPadding = horizontalPadding,
                                onBannerClicked = navigateToDTTVFeedback,
                            )
                        }

                        // Bottom gap so the banner does not end flush with the list's end, since
                        // no bottom inset padding is applied.
                        item {
                            Spacer(modifier = Modifier.height(LocalDimens.current.space16))
                        }
                    }
                }
            }
        }
    }
}
