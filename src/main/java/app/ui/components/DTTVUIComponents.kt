/*
 * Builds the Compose pieces of a video section: a horizontal carousel of vertical video cards that
 * ends in a "see more" tile, a fixed-slot mosaic row, a clickable section title, the card itself
 * and the see-more tile. The carousel and the mosaic both draw VerticalVideoItem and send taps
 * back through their callbacks. Sizes use fixed LocalDimens tokens when
 * windowSizeClass.isNotUnspecified is true, and fractions of the screen width otherwise. The
 * carousel also watches its own LazyListState and reports each time scrolling stops.
 */
package app.ui.components

import android.graphics.Typeface
import coil.compose.AsyncImage
import androidx.compose.ui.Alignment
import app.prirovan.compose.ColorPalette
import app.renderer.LabelTextViewWithHtml
import app.ui.dimens.LocalDimens
import app.ui.util.isNotUnspecified
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import commonui.composables.LiveKicker
import com.sylavel.taldatia.prirovan.R as PriroVanR
import com.sylavel.taldatia.dttv.R
import com.sylavel.taldatia.dttv.model.VideoItem
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.roundToInt

/**
 * Lays out the carousel. Every card and the trailing tile are given the same height and width, so
 * the row lines up. When the size class is unspecified, card sizes follow the screen width: a 400
 * dp screen gives 140 dp wide cards with 210 dp images inside a 254 dp tall row.
 */
@Composable
internal fun RowCarouselSection(
    windowSizeClass: WindowSizeClass,
    horizontalPadding: Dp,
    carousalData: List<VideoItem>,
    onVideoClicked: ((VideoItem, Int) -> Unit)? = null,
    onSeeMoreClicked: () -> Unit,
    carouselScrollCompleteListener:() -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Cards sit further apart when the size class is set than when it is unspecified.
    val interItemSpacing: Dp = if (windowSizeClass.isNotUnspecified) {
        LocalDimens.current.space12
    } else {
        LocalDimens.current.space08
    }
    val lazyListState = rememberLazyListState()
    // The card width is 35% of the screen width in dp, rounded. For example, 400 dp gives 140.
    val width = (screenWidth * 0.35).roundToInt()
    // For the unspecified case, the row height is the image height (1.5 × width) plus 44 dp. With
    // a width of 140 this is 44 + 210 = 254 dp, which leaves room below the image for the card's
    // spacer and label.
    val carouselHeight =
        if (windowSizeClass.isNotUnspecified) LocalDimens.current.space400 else (44 + (width * 1.5).roundToInt()).dp

    val itemWidth = if (windowSizeClass.isNotUnspecified) LocalDimens.current.space197 else (width).dp
    // The image height is passed to each card as dp, so carousel cards ignore their own
    // screen-based height.
    val itemHeight =
        if (windowSizeClass.isNotUnspecified) LocalDimens.current.space350 else (width * 1.5).roundToInt().dp

    // Notify the listener whenever scrolling of the carousel stops
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits the current value first. That value is false before any scroll, so
        // the listener also runs once when the effect starts. distinctUntilChanged then passes on
        // only real changes between scrolling and not scrolling. buffer(1) lets a new state wait
        // in the queue while the listener is still running.
        snapshotFlow { lazyListState.isScrollInProgress }
            .distinctUntilChanged()
            .buffer(1)
            .collect { scrollInProgress ->
                if (!scrollInProgress) {
                    carouselScrollCompleteListener()
                }
            }
    }

    // The outer Box fixes the row height and applies the side padding. The LazyRow inside scrolls
    // within that padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(carouselHeight)
            .padding(horizontal = horizontalPadding)
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(interItemSpacing),
        ) {
            // Items with a null or blank videoId are dropped, because the key below uses
            // videoId!!. The remaining ids must also be distinct, since LazyRow requires unique
            // keys.
            val list = carousalData.filter { !it.videoId.isNullOrBlank() }
            items(
                count = list.size,
                key = { list[it].videoId!! }
            ) {
                // The index given to onVideoClicked is the position in the filtered list, not in
                // carousalData. These differ once an item has been dropped.
                val item = list[it]
                VerticalVideoItem(
                    modifier = Modifier
                        .height(carouselHeight)
                        .width(itemWidth)
                        .clickable {
                            // Here `it` is still the items-lambda index, because the clickable
                            // lambda takes no parameter.
                            onVideoClicked?.invoke(item, it)
                        },
                    windowSizeClass = windowSizeClass,
                    label = item.headline ?: "",
                    imageUrl = item.imageUrl ?: "",
                    dp = itemHeight,
                    duration = item.duration,
                    isLive = item.isLive
                )
            }

            // The see-more tile always comes after the last video, even when the filtered list is
            // empty. It uses the same width and height as a card.
            item {
                VerticalVideoSeeMoreItem(
                    modifier = Modifier
                        .width(itemWidth)
                        .height(carouselHeight)
                        .padding(horizontal = LocalDimens.current.space04),
                    onSeeMoreClicked
                )
            }
        }
    }
}

/**
 * Draws up to count cards side by side, sharing the row width equally.
 */
@Composable
internal fun RowMosaicBlock(
    spacing: Dp,
    windowSizeClass: WindowSizeClass,
    horizontalPadding: Dp,
    count: Int,
    mosaicList: List<VideoItem>,
    onVideoClicked: ((VideoItem) -> Unit)? = null

) {
    Row(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // Slots past the end of mosaicList draw nothing. Because the width is shared by weight,
        // the cards that are drawn split all of it: count 3 with two items gives two half-width
        // cards. A count of zero or less draws an empty row.
        repeat(count) {
            val item = if (mosaicList.size > it) mosaicList[it] else null
            item?.let {
                Box(modifier = Modifier
                    .weight(1f)
                    .clickable {
                        onVideoClicked?.invoke(item)
                    },
                    propagateMinConstraints = true) {
                    VerticalVideoItem(
                        modifier = Modifier.wrapContentHeight(),
                        windowSizeClass = windowSizeClass,
                        label = item.headline ?: "",
                        imageUrl = item.imageUrl ?: "",
                        dp = null,
                        duration = item.duration,
                        isLive = item.isLive
                    )
                }
            }
        }
    }
}

/**
 * Draws a bold title with a trailing arrow. A tap anywhere across the full-width row calls
 * onSeeMoreClicked.
 */
@Composable
internal fun RowSectionTitle(
    title: String,
    horizontalPadding: Dp,
    onSeeMoreClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clickable { onSeeMoreClicked() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = ColorPalette.textPrimary,
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
        )

        Icon(
            painter = painterResource(R.drawable.ic_viewmore_right),
            contentDescription = null,
            modifier = Modifier.size(LocalDimens.current.space16),
            tint = ColorPalette.textPrimary
        )
    }
}

/**
 * Draws one card: a rounded, cropped thumbnail with a badge in its lower left corner, and the
 * HTML-rendered label underneath. The callers attach the click handler through modifier.
 */
@Composable
internal fun VerticalVideoItem(
    modifier: Modifier = Modifier,
    windowSizeClass: WindowSizeClass,
    label: String,
    imageUrl: String,
    dp: Dp? = null,
    duration: String?,
    isLive: Boolean
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // This fallback height is used only when dp is null. Width is 45% of the screen, and the
    // height is 1.3 times that: a 400 dp screen gives 180 and then 234 dp.
    val width = (screenWidth * 0.45).roundToInt()
    val height = (1.3 * width).roundToInt()
    val itemHeight = if (windowSizeClass.isNotUnspecified) LocalDimens.current.space460 else height.dp
    val labelSpacing =
        if (windowSizeClass.isNotUnspecified) LocalDimens.current.space12 else LocalDimens.current.space04
    val durationBlockHeight = if (windowSizeClass.isNotUnspecified) LocalDimens.current.space40 else LocalDimens.current.space22
    val playIconSize = if (windowSizeClass.isNotUnspecified) LocalDimens.current.space16 else LocalDimens.current.space12
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping the Box rounds the corners of the image and of everything drawn over it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(LocalDimens.current.space08))) {

            // The same placeholder drawable is shown while loading and when loading fails, so a
            // blank or bad URL still shows a placeholder.
            AsyncImage(
                imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        dp
                            ?: itemHeight
                    ),
                placeholder = painterResource(PriroVanR.drawable.ic_placeholder),
                error = painterResource(PriroVanR.drawable.ic_placeholder),
                contentScale = ContentScale.Crop,
            )


            // The badge column is drawn on top of the image, 16 dp in from the left, right and
            // bottom edges.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = LocalDimens.current.space16,
                        top = 0.dp,
                        end = LocalDimens.current.space16,
                        bottom = LocalDimens.current.space16
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(LocalDimens.current.space16))
                // heightIn keeps the badge at least durationBlockHeight tall, whatever its
                // content. The translucent black background keeps the badge readable over any
                // thumbnail.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .heightIn(min = durationBlockHeight)
                        .background(
                            color = Color.Black.copy(alpha = 0.8f),
                            shape = RoundedCornerShape(LocalDimens.current.space04)
                        )
                        .padding(horizontal = LocalDimens.current.space04),

                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A live item shows only the "Live" kicker, with no play icon and no duration.
                    if (isLive) {
                        LiveKicker("Live")
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_video_rounded_play),
                            contentDescription = null,
                            modifier = Modifier
                                .size(playIconSize)
                                .align(Alignment.CenterVertically)
                        )
                        Spacer(
                            modifier = Modifier
                                .width(LocalDimens.current.space08)
                        )

                        // When duration is null, the badge shows only the play icon and the spacer
                        // after it.
                        duration?.let {
                            Text(
                                duration,
                                color = ColorPalette.textPrimary,
                                fontWeight = FontWeight.Bold,
                                style = if (windowSizeClass.isNotUnspecified) MaterialTheme.typography.body2
                                else MaterialTheme.typography.caption
                            )

                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(LocalDimens.current.space08))
        // The text size is given as a float, not in sp: 16 when the size class is set and 14
        // otherwise.
        LabelTextViewWithHtml(
            label = label,
            textSize = if (windowSizeClass.isNotUnspecified) 16f else 14f,
            color = ColorPalette.textPrimary,
            typeface = Typeface.DEFAULT
        )
    }
}

/**
 * Draws the last carousel tile: a white rounded border around centered "See more videos" text with
 * an arrow below it. A tap anywhere on the tile calls onSeeMoreClicked.
 */
@Composable
internal fun VerticalVideoSeeMoreItem(
    modifier: Modifier = Modifier,
    onSeeMoreClicked: () -> Unit
) {

    Column(
        modifier = modifier
            .border(2.dp, Color.White, RoundedCornerShape(10.dp))
            .clickable { onSeeMoreClicked() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column {
                // The text is limited to two lines and ends in an ellipsis if it is longer, so it
                // stays inside narrow tiles.
                Text(
                    "See more videos",
                    modifier = Modifier
                        .padding(LocalDimens.current.space08),
                    color = ColorPalette.textPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.body2,
                )

                // The arrow is centered under the text and tinted white to match the border.
                Icon(
                    painter = painterResource(R.drawable.arrow_circle_right_black),
                    contentDescription = null,
                    modifier = Modifier
                        .size(LocalDimens.current.space16)
                        .align(Alignment.CenterHorizontally),
                    tint = Color.White
                )

            }

        }
    }
}
