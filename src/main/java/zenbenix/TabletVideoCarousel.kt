package zenbenix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.article.composables.VerticalVideoCarouselItems
import app.designsystem.palette.GenericColor
import app.story.formatDuration
import com.sylavel.api.content.model.NewsStory
import commonui.composables.CarousalMoreItem
import theme.AppColors
import theme.AppTypography

/**
 * This shows a carousal of news stories on tablet.
 * It displays the stories in a row with a width of 230.dp and height 376.dp
 * It has a "More" item at the end of the row.
 * This is a scrollable LazyRow which allows for scrolling through the news stories.
 * It also allows to click on the individual news stories and the more button
 *
 * @param modifier : Modifier to apply to the carousal.
 * @param carousalNews : List of news stories to be displayed in the carousal.
 * @param moreItemTitle : The title of the more item.
 * @param moreItemMessage : The message of the more item.
 * @param spacing : spacing passed to each video item, in dp
 * @param onStoryClick callback for news stories which allows to click on news stories
 * @param onMoreClick callback for more button which allows to click on the more button
 */
@Composable
fun TabletVideoCarousel(
    modifier: Modifier = Modifier,
    carousalNews: List<NewsStory>,
    moreItemTitle: String, // --> CarousalMoreItem
    moreItemMessage: String, // --> CarousalMoreItem
    spacing: Int = 0, // --> VerticalVideoCarouselItems
    onStoryClick: ((NewsStory) -> Unit)? = null, // news story click
    onMoreClick: (() -> Unit)? = null // --> CarousalMoreItem
) {
    // The caller's modifier applies to the row as a whole, not to each item. Items sit 18.dp
    // apart.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // Items are keyed by index, so each tile reads its story from the list by position. An
        // empty list still renders the row, with only the More item in it.
        items(carousalNews.size) { index  ->
            val story = carousalNews[index]

            // Stories without a primary video get an empty thumbnail link. The written item takes
            // no spacing, so spacing is not passed on.
            VerticalVideoCarouselItems(
                modifier = Modifier
                    .width(230.dp)
                    .height(376.dp)
                    .clickable {
                        // The clickable modifier is always applied. When onStoryClick is null,
                        // taps are still consumed but nothing is called.
                        onStoryClick?.invoke(story)
                    },
                large = true,
                label = story.title,
                imageUrl = story.primaryVideo?.thumbnailLink ?: "",
                subtitle = story.formatDuration(),
                isLive = false
            )
        }

        // more item
        item {
            // The More item uses the same 230 by 376 dp size as the story tiles, with no padding,
            // so it lines up with them in the row.
            CarousalMoreItem(
                title = moreItemTitle,
                message = moreItemMessage,
                titleStyle = AppTypography.titleStyle().copy(color = GenericColor.whiteWhenDarkElseRaisinBlack),
                messageStyle = AppTypography.messageStyle().copy(color = GenericColor.whiteWhenDarkElseRaisinBlack),
                width = 230.dp,
                height = 376.dp,
                outerPadding = 0.dp,
                backgroundColor = if (isSystemInDarkTheme()) AppColors.backgroundDark else AppColors.backgroundLight,
                borderColor = GenericColor.quickSliverWhenDarkElseGraniteGray,
                onClick = { onMoreClick?.invoke() },
            )
        }
    }
}
