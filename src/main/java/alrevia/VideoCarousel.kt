/*
 * Renders a horizontally scrolling row of news stories as fixed-size video cards, followed by one
 * trailing "see more" card. Each story card shows the title, the primary video's thumbnail and a
 * duration label, and reports taps through onStoryClick. The trailing card reports taps through
 * onMoreClick. The row's modifier first passes through compatibleWithViewPager with
 * onPageSelected.
 */
package alrevia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.article.composables.durationText
import app.ui.dimens.LocalDimens
import app.ui.util.compatibleWithViewPager
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.topstories.R
import theme.AppTypography
import tortevik.CarousalSeeMoreItem
import tortevik.VerticalVideoCarouselItems

@Composable
fun VideoCarousel(
    modifier: Modifier = Modifier,
    carousalNews: List<NewsStory>,
    moreItemMessage: String,
    itemWidth: Int = 0,
    onStoryClick: ((NewsStory) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
    onPageSelected: ((Any) -> Unit)? = null
) {
    val spaces = LocalDimens.current
    // startSpace and endSpace are used as card width and height for both story cards and the
    // see-more card, so every card has the same size.
    val startSpace = spaces.space260
    val endSpace = spaces.space460
    val spacing = spaces.space12
    val carouselModifier = modifier.compatibleWithViewPager(onPageSelected)
    LazyRow(
        modifier = carouselModifier,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // The row holds carousalNews.size story cards plus the see-more card, so an empty list
        // leaves only that card.
        items(carousalNews.size) { index ->
            val story = carousalNews[index]
            val storyModifier = Modifier.width(startSpace)
                .height(endSpace)
                .clickable {
                    // With a null onStoryClick, a tap does nothing.
                    onStoryClick?.invoke(story)
                }
            // A story with no primary video gets an empty thumbnail URL.
            VerticalVideoCarouselItems(
                modifier = storyModifier,
                label = story.title,
                imageUrl = story.primaryVideo?.thumbnailLink ?: "",
                icon = story.durationText,
                isPlaceholder = false,
                placeholderRes = R.drawable.ic_placeholder,
                colorRes = R.font.charter_bold,
                iconRes = R.drawable.ic_video_rounded_play,
                styleText = AppTypography.titleStyle(),
                placeholderExtraLabel = VideoCarouselComposables.composable
            )
        }

        item {
            // Keyed on onMoreClick, the same click lambda is reused across recompositions until
            // the callback changes.
            val onItemClick = remember(onMoreClick) {
                { _: Any? -> onMoreClick?.invoke(); Unit }
            }
            CarousalSeeMoreItem(
                message = moreItemMessage,
                width = startSpace,
                height = endSpace,
                backgroundColor = Color.Transparent,
                onClick = onItemClick
            )
        }
    }
}
