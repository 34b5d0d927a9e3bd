/*
 * Draws a titled, horizontally scrolling row of vertical video story cards, with a "see more" tile
 * at the end. videoShortsCarousalWithHeader puts a header row above a LazyRow and flattens every
 * StoryGroup into one run of cards. isLarge sets the size of every card. Tapping a card sends its
 * story to onStoryClicked. onSeeMoreClicked is passed to both the header row and the trailing
 * seeMoreItem tile, and the row's drag state is wired through onDragStateChanged. Card subtitles
 * come from durationText, which is null when there is no primary video or the duration is not
 * positive.
 */
package app.article.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sylavel.api.article.R
import com.sylavel.api.content.model.NewsStory
import app.home.content.StoryGroup
import app.ui.util.compatibleWithViewPager
import app.webutil.DurationFormatter.formatDuration
import theme.AppTypography

/**
 * The whole tile is one click target, and its size comes from the caller's modifier; the carousel
 * passes 160dp by the card height.
 */
@Composable
fun seeMoreItem(
    modifier: Modifier = Modifier, 
    onSeeMoreClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .border(
                2.dp, colorResource(R.color.border_color),
                RoundedCornerShape(8.dp)
            )
            .clickable(
                onClick = {
                    onSeeMoreClicked.invoke()
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box fills the tile so that the label and the chevron sit centred in whatever size
        // the caller gives.
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "See more videos",
                    modifier = Modifier.padding(8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.label().copy(color = colorResource(R.color.raising_black))
                )
                // The Int overload is a percentage, so the 36dp square icon background is drawn as
                // a circle.
                val shape: Shape = RoundedCornerShape(100)
                // The background is applied before the padding, so the 36dp circle is filled and
                // the chevron is inset 8dp on each side, leaving a 20dp glyph.
                Icon(
                    painter = painterResource(com.sylavel.commonui.R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .width(36.dp)
                        .height(36.dp)
                        .background(
                            MaterialTheme.colorScheme.surfaceVariant,
                            shape = shape
                        )
                        .padding(8.dp),
                    tint = colorResource(R.color.colorPrimaryVarient)
                )
            }
        }
    }
}

@Composable
fun videoShortsCarousalWithHeader(
    isLarge: Boolean,
    title: String?,
    carousalData: List<StoryGroup>,
    onStoryClicked: ((NewsStory) -> Unit)? = null,
    onSeeMoreClicked: () -> Unit,
    onDragStateChanged: (isDraging: Boolean) -> Unit,
    showSeeMore: Boolean = true
) {
    // For example, isLarge gives 210 by 376dp cards; otherwise they are 160 by 240dp.
    val mainStoryHeight = if (isLarge) 376.dp else 240.dp
    val storyEntryWidth = if (isLarge) 210.dp else 160.dp
    Column(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.default_horizontal_padding), bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title becomes an empty header string.
        RowWithTextsAndArrow(header = title ?: "", onSeeMoreClicked, showSeeMore)
        LazyRow(
            modifier = Modifier.compatibleWithViewPager(onDragStateChanged),
            state = rememberLazyListState(),
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {

            // Each group adds its own items block, so groups appear back to back with no
            // separator; groups of 3 and 2 stories give 5 cards and then the tile.
            carousalData.forEach { group ->
                items(
                    items = group.stories,
                    contentType = { null }) {
                    
                    // The padding sits inside the fixed width, so a large card shows 202dp of
                    // content; with the 2dp spacing, cards are 10dp apart. The clickable follows
                    // the padding, so only the inner area reacts to taps.
                    VerticalVideoCarouselItems(
                        modifier = Modifier
                            .width(storyEntryWidth)
                            .padding(horizontal = 4.dp)
                            .height(mainStoryHeight)
                            .clickable {
                                // When onStoryClicked is null, the card stays clickable but a tap
                                // does nothing.
                                onStoryClicked?.invoke(it)
                            },
                        large = isLarge,
                        label = it.title,
                        imageUrl = it.primaryVideo.thumbnailLink,
                        subtitle = it.durationText,
                        isLive = false
                    )
                }
            }
            // This tile is added after all the stories in every case; showSeeMore goes only to the
            // header row.
            item {
                seeMoreItem(
                    onSeeMoreClicked = { onSeeMoreClicked() },
                    modifier = Modifier
                        .width(160.dp)
                        .padding(horizontal = 4.dp)
                        .height(mainStoryHeight)
                )
            }
        }
    }
}

/**
 * Null when the story has no primary video or its duration is zero or negative.
 */
val NewsStory.durationText
    get() = this.primaryVideo?.let { video ->
        video.duration.takeIf { it > 0 }?.let { formatDuration(it.toLong()) }
    }
