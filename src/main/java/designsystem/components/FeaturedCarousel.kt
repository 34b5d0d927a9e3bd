/*
 * Builds a paged featured-news carousel whose pages show a video through a shared ExoPlayer or a
 * remote image, with a row of info cards laid over the bottom of the media. The info row is not
 * paged; it slides sideways by the pager's fractional position, so each card stays under its page.
 * A LaunchedEffect watches the pager's scroll offset and rebuilds two state lists of border
 * colours and alphas that the info row reads. Measured sizes feed back into layout: the info row's
 * height sets a spacer under each page and the row's own negative top margin, and the Surface
 * width sets the row's start padding on large screens.
 */
@file:OptIn(ExperimentalPagerApi::class, ExperimentalMaterial3WindowSizeClassApi::class)

package designsystem.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import app.model.FeaturedCarousalItemModel
import app.designsystem.palette.GenericColor
import app.ui.util.PlayerSetup
import app.designsystem.theme.ThemeUtils
import theme.WindowSizeUtils
import theme.trackPageChange
import kotlin.math.abs

@Composable
fun FeaturedCarousel(
    items: List<FeaturedCarousalItemModel>,
    onItemClick: ((Any?) -> Unit)? = null,
    pagePeek: Float = 1f,
    player: ExoPlayer? = null,
    onPageChange: ((Int) -> Unit)? = null,
    backgroundColor: Color = GenericColor.swatch4,
    primaryTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
    secondaryTextStyle: TextStyle = MaterialTheme.typography.titleSmall
) {

    // Shared by the pager, the fade overlays, the scroll effect and NewsInfoRow, so one scroll
    // drives the page images and the info row's translation together.
    val pagerState = rememberPagerState()
    // Both lists stay empty until the effect's first emission, so NewsInfoRow falls back to its
    // own defaults for the first frame.
    val kickerColors = remember { mutableStateListOf<Color>() }
    val alphas = remember { mutableStateListOf<Float>() }
    val density = LocalDensity.current
    // findActivity throws IllegalStateException if the composition's context does not wrap an
    // Activity.
    val windowSizeClass = calculateWindowSizeClass(LocalContext.current.findActivity())
    // Used as an effect key below, so switching theme rebuilds the kicker colours with the
    // matching off-page colour.
    val isInDarkMode: Boolean = ThemeUtils.isDarkTheme()

    // Holds the measured height of the info row in dp; it starts at 0 and is updated after the
    // first layout, which triggers a recomposition with the real value.
    var slotWidth by remember { mutableStateOf(0.dp) }
    var peekOffset by remember { mutableStateOf(0.dp) }

    Surface(
        modifier = Modifier
            .onGloballyPositioned {
                // Surface width in dp, read later only to derive the info row's start padding on
                // large screens.
                peekOffset = with(density) { it.size.width.toDp() }
            },
    ) {

        // pagePeek is a fraction of the Surface width, so a value below 1 leaves part of the width
        // unused on the end side.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(pagePeek)
                .padding(top = 16.dp)
        ) {
            // startFadeRef and endFadeRef are only constrained when the large-screen fades are
            // drawn.
            val (spacerRef, pagerRef, infoRef, startFadeRef, endFadeRef) = createRefs()

            Spacer(
                modifier = Modifier
                    .height(getCardTopPadding())
                    .constrainAs(spacerRef) { top.linkTo(parent.top) }
            )

            // The pager's bottom edge includes each page's spacer, which the info row's negative
            // margin relies on.
            HorizontalPager(
                count = items.size,
                modifier = Modifier
                    .trackPageChange(pagerState, onPageChange)
                    .constrainAs(pagerRef) {
                        top.linkTo(spacerRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                state = pagerState
            ) { index ->
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Call onItemClick callback with the callbackData of the clicked item
                            onItemClick?.invoke(items[index].callbackData)
                        }
                ) {
                    // mediaRef is either the video box or the image, so slotRef and gradientRef
                    // anchor to whichever branch ran.
                    val (mediaRef, slotRef, gradientRef) = createRefs()

                    // The video branch needs both the flag and a non-blank link; anything else
                    // falls back to imageUrl.
                    if (items[index].hasAnimation && !items[index].animationLink.isNullOrBlank()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(mediaRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    width = Dimension.fillToConstraints
                                }
                        ) {
                            // The factory runs only when the view is created, so playback is set
                            // up once per page view, and the same player instance is passed to
                            // every video page.
                            AndroidView(factory = {
                                PlayerView(it).also {
                                    PlayerSetup.startPlayback(
                                        it,
                                        player,
                                        items[index].animationLink ?: ""
                                    )
                                    it.player = player
                                    it.useController = false
                                    it.layoutParams =
                                        ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    // Width follows the page and height follows the video's aspect
                                    // ratio, together with WRAP_CONTENT height above.
                                    it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                                }
                            })
                        }
                    } else {

                        RemoteImage(
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(mediaRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    width = Dimension.fillToConstraints
                                },
                            url = items[index].imageUrl,
                            contentScale = ContentScale.FillWidth
                        )
                    }

                    // Reserves room under the media for the overlapping news info row
                    Spacer(
                        modifier = Modifier
                            .constrainAs(slotRef) {
                                // Gives the page extra height equal to the info row, so the
                                // overlapping row is not clipped by the next content.
                                top.linkTo(mediaRef.bottom)
                                start.linkTo(mediaRef.start)
                                end.linkTo(mediaRef.end)
                                width = Dimension.fillToConstraints
                            }
                            .background(Color.White)
                            .height(slotWidth)
                    )

                    Box(
                        modifier = Modifier
                            .constrainAs(gradientRef) {
                                bottom.linkTo(mediaRef.bottom)
                                start.linkTo(mediaRef.start)
                                end.linkTo(mediaRef.end)
                                width = Dimension.fillToConstraints
                                // The percentage is of the page layout's height, which includes
                                // the spacer below the media.
                                height = Dimension.percent(0.2f)
                            }
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        GenericColor.swatch6
                                    )
                                )
                            )
                    )
                }
            }

            // The margin puts the row's top a fixed amount above the media bottom. Example: on a
            // non-large screen with a 120 dp row, the margin is -16 - 120 = -136 dp; the pager
            // bottom is 120 dp below the media, so the row starts 16 dp above the media's bottom
            // edge.
            NewsInfoRow(
                modifier = Modifier
                    .constrainAs(infoRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(
                            pagerRef.bottom,
                            margin = ((if (WindowSizeUtils.isLargeScreen(windowSizeClass)) -32 else -16) - slotWidth.value).dp
                        )
                    }
                    .onGloballyPositioned {
                        // Feeds the row height back into the page spacers and the margin above.
                        slotWidth = with(density) { it.size.height.toDp() }
                    },
                items = items,
                kickerColors = kickerColors,
                alphas = alphas,
                paddingStart = if (WindowSizeUtils.isLargeScreen(windowSizeClass) && peekOffset.value > 0f) {
                    (peekOffset.value / 4).dp
                } else {
                    // Example of the large-screen branch: a 1000 dp Surface gives 250 dp of start
                    // padding; before the Surface is measured, or on other screens, 32 dp is used.
                    32.dp
                },
                spacing = (if (WindowSizeUtils.isLargeScreen(windowSizeClass)) 16 else 8).dp,
                imagePagerState = pagerState,
                primaryTextStyle = primaryTextStyle,
                secondaryTextStyle = secondaryTextStyle
            )

            // Edge fades over the info row, each taking a tenth of the available width, hint that
            // more cards lie off-screen.
            if (WindowSizeUtils.isLargeScreen(windowSizeClass)) {
                // No start fade on the first page, since no card lies before it.
                if (pagerState.currentPage > 0) {
                    Box(
                        modifier = Modifier
                            .constrainAs(startFadeRef) {
                                start.linkTo(infoRef.start)
                                top.linkTo(infoRef.top)
                                bottom.linkTo(infoRef.bottom)
                                height = Dimension.fillToConstraints
                            }
                            .fillMaxWidth(0.1f)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        MaterialTheme.colorScheme.surface,
                                        Color.Transparent
                                    )
                                )
                            )
                    )
                }
                // No end fade on the last page. With an empty list pageCount is 0, so this test is
                // still true.
                if (pagerState.currentPage != pagerState.pageCount - 1) {
                    Box(
                        modifier = Modifier
                            .constrainAs(endFadeRef) {
                                end.linkTo(infoRef.end)
                                top.linkTo(infoRef.top)
                                bottom.linkTo(infoRef.bottom)
                                height = Dimension.fillToConstraints
                            }
                            .fillMaxWidth(0.1f)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        Color.Transparent,
                                        MaterialTheme.colorScheme.surface
                                    )
                                )
                            )
                    )
                }
            }

            // Recomputes kicker colors and info alphas while the pager scrolls
            LaunchedEffect(items, backgroundColor, isInDarkMode) {
                // Keyed on the items, background color and dark-mode flag, so the effect restarts
                // with current values when any of them changes. It emits whenever
                // currentPageOffset changes.
                snapshotFlow { pagerState.currentPageOffset }.collect {
                    // Example: currentPage 2 with currentPageOffset 0.3 gives page 2 an offset of
                    // 0.3, so backgroundColor at alpha 0.7; page 3 gets -0.7, so alpha 0.3; page 0
                    // gets 2.3, so the off-page colour.
                    val colors = List(items.size) { index ->
                        val offset = pagerState.getPageOffset(index)
                        if (offset == 0f) {
                            backgroundColor
                        } else if (abs(offset) < 1f && abs(offset) > 0f) {
                            backgroundColor.copy(alpha = 1 - abs(offset))
                        } else {
                            if (isInDarkMode) Color.Transparent else GenericColor.swatch3
                        }
                    }
                    // The whole list is replaced on every emission, so it always has exactly one
                    // entry per item.
                    kickerColors.clear()
                    kickerColors.addAll(colors)

                    // Same offset bands as the colours: the centred page is fully opaque, a
                    // neighbour fades with distance, and pages a full step or more away are
                    // invisible.
                    val pageAlphas = List(items.size) { index ->
                        val offset = pagerState.getPageOffset(index)
                        if (offset == 0f) {
                            1f
                        } else if (abs(offset) < 1f && abs(offset) > 0f) {
                            1 - abs(offset)
                        } else {
                            0f
                        }
                    }
                    alphas.clear()
                    alphas.addAll(pageAlphas)
                }
            }
        }
    }
}

/**
 * Lays out every item's info card in one unbounded row and shifts the whole row by the pager
 * position, rather than paging the cards. Each card after the first is preceded by spacing, so
 * consecutive cards are exactly the info width plus spacing apart, which matches the translation
 * step. The colour and alpha lists are indexed by item position and may be shorter than items, in
 * which case Color.Blue and 1f are used.
 */
@Composable
fun NewsInfoRow(
    modifier: Modifier = Modifier,
    items: List<FeaturedCarousalItemModel>,
    kickerColors: List<Color> = emptyList(),
    alphas: List<Float> = emptyList(),
    paddingStart: Dp = 32.dp,
    spacing: Dp = 16.dp,
    imagePagerState: PagerState,
    primaryTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
    secondaryTextStyle: TextStyle = MaterialTheme.typography.titleSmall
) {

    // One card step in pixels. Example: on a non-expanded window with spacing 8 dp, this is 283 +
    // 8 = 291 dp converted at the current density.
    val offsetWidth = (getNewsInfoWidth() + spacing).dpToPx()
    Row(
        modifier = modifier
            .wrapContentWidth(Alignment.Start, unbounded = true)
            .graphicsLayer {
                // getPageOffset(0) equals currentPage + currentPageOffset, so on page 1 at rest
                // the row moves left by one full step and card 1 sits where card 0 was; mid-swipe
                // the shift is fractional.
                translationX = -offsetWidth * imagePagerState.getPageOffset(0)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        items.forEachIndexed { index, item ->

            Spacer(modifier = Modifier.width(if (index == 0) paddingStart else spacing))

            FeaturedNewsItemInfo(
                item = item,
                width = getNewsInfoWidth(),
                borderColor = kickerColors.getOrNull(index) ?: Color.Blue,
                alpha = alphas.getOrNull(index) ?: 1f,
                titleStyle = primaryTextStyle,
                captionStyle = secondaryTextStyle
            )
        }
    }
}

/**
 * Signed distance of the pager's position from page, in pages. Example: currentPage 2 and
 * currentPageOffset -0.4 give 2 - 3 - 0.4 = -1.4 for page 3 and -0.4 for page 2.
 */
fun PagerState.getPageOffset(page: Int): Float {
    return ((currentPage - page) + currentPageOffset)
}

/**
 * Height of the spacer above the pager: 16 dp for an expanded width class, 24 dp otherwise.
 */
@Composable
private fun getCardTopPadding(): Dp {
    val isExpanded = calculateWindowSizeClass(LocalContext.current.findActivity()).widthSizeClass ==
        WindowWidthSizeClass.Expanded
    return if (isExpanded) 16.dp else 24.dp
}

@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { this@dpToPx.toPx() }

/**
 * Width of every info card and part of the card step in NewsInfoRow: 240 dp for an expanded width
 * class, 283 dp otherwise.
 */
@Composable
private fun getNewsInfoWidth(): Dp {
    val isExpanded = calculateWindowSizeClass(LocalContext.current.findActivity()).widthSizeClass ==
        WindowWidthSizeClass.Expanded
    return if (isExpanded) 240.dp else 283.dp
}

/**
 * Walks the baseContext chain through ContextWrapper layers until an Activity is found; a context
 * chain with no Activity ends the loop and throws.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}

/**
 * Two fixed items built from literal text, counts and image URLs; both use the same newsId value.
 */
private val sampleItems = listOf(
    FeaturedCarousalItemModel(
        newsId = "CAPI_ID",
        imageUrl = "https://images.example/v3/images/bin/08dc657d8e1daef1eedd7996e8bfb81e",
        kicker = "Kicker",
        caption = "Caption",
        title = "All Australian consensus: Our experts name their final teams",
        byline = "Author Byline",
        commentsCount = 12,
        time = "2 hours ago"
    ),
    FeaturedCarousalItemModel(
        newsId = "CAPI_ID",
        imageUrl = "https://images.example/v3/images/bin/bbb742c19d0c413f64a056228b381c43",
        kicker = "Kicker",
        caption = "Caption",
        title = "NRL teams: Raiders cop huge Papalii setback",
        byline = "Author Byline",
        commentsCount = 20,
        time = "3 hours ago"
    )
)
