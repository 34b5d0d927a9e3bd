/*
 * Renders a titled, horizontally scrolling carousel of news items that ends with a "more" tile.
 * The caller supplies a CarousalNewsData and may override styles, colours, sizes and click
 * callbacks. Each item is drawn by CarousalNewsItem, and its kicker chip is chosen by matching the
 * item's kicker text against fixed labels. The final tile is drawn by CarousalMoreItem from the
 * data's moreItem fields.
 */
package commonui.composables

import designsystem.components.ScalableText
import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.sports.model.CarousalNewsData
import util.compatibleWithViewPager
import com.sylavel.commonui.R
import theme.AppTheme
import java.util.Locale

/**
 * Most parameters default to theme typography, colours or dimension resources, so a caller only
 * has to pass carousalData. The two click callbacks are optional and are passed through unchanged
 * to the item and more-tile composables. carousalWidth and carousalHeight are used as the image
 * size for every news item and for the more tile.
 */
@Composable
fun CarousalNews(
    carousalData: CarousalNewsData,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(0.dp),

    titleStyle: TextStyle = AppTheme.typography.homeLeadTileHeadlineStyle,
    itemTitleStyle: TextStyle = AppTheme.typography.storyItemHeadingStyle,
    metaStyle: TextStyle = AppTheme.typography.metaTextStyle,
    labelStyle: TextStyle = AppTheme.typography.metaTextStyle,
    chipStyle: TextStyle = AppTheme.typography.storyItemHeadingStyle.merge(TextStyle(color = Color.White)),
    titleColor: Color = AppTheme.colors.headline,
    moreItemTitleStyle: TextStyle = AppTheme.typography.sectionBriefTileHeadlineStyle,
    moreItemMessageStyle: TextStyle = AppTheme.typography.storyItemHeadingStyle,
    onItemClick: ((Any?) -> Unit)? = null,
    onMoreClick: ((Any?) -> Unit)? = null,
    showKickers: Boolean = false,
    onPagerTouch: ((MotionEvent) -> Unit)? = null,
    showComments: Boolean = true,
    itemBackground: Color = AppTheme.colors.primaryBackground,
    moreItemBackground: Color = AppTheme.colors.primaryBackground,
    moreItemTextColor: Color = AppTheme.colors.headerBackground,
    carousalWidth: Dp = dimensionResource(R.dimen.carousal_width),
    carousalHeight: Dp = dimensionResource(R.dimen.carousal_height)
) {
    // The column stacks the section title above the scrolling row, and both are aligned to the
    // start edge.
    Column(
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start
    ) {
        ScalableText(
            text = carousalData.title,
            textStyle = titleStyle,
        )
        // Fixed 16dp gap between the title and the row.
        Spacer(modifier = Modifier.height(16.dp))

        // Remembering the list state keeps the row's scroll position across recompositions.
        val state = rememberLazyListState()
        val values = carousalData.items

        // onPagerTouch is handed to the compatibleWithViewPager modifier, and its handling of
        // touches is not visible here.
        LazyRow(modifier = Modifier.compatibleWithViewPager(onPagerTouch),
            state = state,
            horizontalArrangement = horizontalArrangement,
            reverseLayout = false
        ) {
            // Each entry in carousalData.items becomes one lazy item made of a leading spacer, the
            // news tile and a trailing spacer.
            items(values) { item ->
                val hasKickers = !item.kickerText.isNullOrEmpty()
                // The leading 8dp spacer is emitted inside the same lazy item as the tile.
                Spacer(modifier = Modifier.width(8.dp))
                // newsData is always passed as null here, and the date colour is taken from the
                // colour of metaStyle.
                CarousalNewsItem(
                    item = item,
                    imageWidth = carousalWidth,
                    imageHeight = carousalHeight,
                    titleStyle = itemTitleStyle,
                    typStyle = labelStyle,
                    dateStyle = metaStyle,
                    dateColor = metaStyle.color,
                    newsData = null,
                    background = itemBackground,
                    isKicker = hasKickers,
                    kickerContent = {
                        when (item.kickerText?.lowercase(Locale.ROOT)) {
                            "breaking" -> {


                                // Lowercasing and then uppercasing leaves the label in capitals,
                                // so "Breaking" is shown as "BREAKING" in red on a transparent
                                // background.
                                BodyTextBlock(
                                    item.kickerText?.lowercase(Locale.ROOT)
                                        ?.uppercase(Locale.ROOT) ?: "",
                                    chipStyle,
                                    backgroundColor = Color.Transparent,
                                    textColor = Color.Red,
                                )
                            }

                            "opinion" -> {


                                BodyTextBlock(
                                    item.kickerText?.lowercase(Locale.ROOT)
                                        ?.uppercase(Locale.ROOT) ?: "",
                                    chipStyle,
                                    backgroundColor = Color.Transparent,
                                    textColor = AppTheme.colors.headline,
                                )
                            }

                            "updated" -> {


                                // "updated" is the only transparent-text case inverted, with white
                                // text drawn on the headline colour.
                                BodyTextBlock(
                                    item.kickerText?.lowercase(Locale.ROOT)
                                        ?.uppercase(Locale.ROOT) ?: "",
                                    chipStyle,
                                    backgroundColor = AppTheme.colors.headline,
                                    textColor = Color.White,
                                )
                            }

                            "live" -> {

                                // "live" uses the dedicated LiveKicker on the live_block_red
                                // resource colour, and its text style is forced to white as well.
                                LiveKicker(
                                    background = colorResource(R.color.live_block_red),
                                    textColor = Color.White,
                                    textStyle = chipStyle.copy(color = Color.White),
                                    kickerText = item.kickerText?.lowercase(Locale.ROOT)
                                        ?.uppercase(Locale.ROOT) ?: ""
                                )
                            }

                            "exclusive" -> {


                                // "exclusive" is shown as white capitals on a black block.
                                BodyTextBlock(
                                    item.kickerText?.lowercase(Locale.ROOT)
                                        ?.uppercase(Locale.ROOT) ?: "",
                                    chipStyle,
                                    backgroundColor = Color.Black,
                                    textColor = Color.White,
                                )
                            }

                            "full list", "your say", "podcast", "gallery", "poll", "video", "blog post", "comment", "interactive" -> {

                                // All of these content-type labels share one muted style, dark
                                // grey capitals on a transparent background.
                                BodyTextBlock(
                                    item.kickerText?.lowercase(Locale.ROOT)
                                        ?.uppercase(Locale.ROOT) ?: "",
                                    chipStyle,
                                    backgroundColor = Color.Transparent,
                                    textColor = Color.DarkGray
                                )
                            }

                            else -> {
                                // Unrecognised kickers are shown in sentence case instead of
                                // capitals.
                                val kickerText = item.kickerText?.lowercase(Locale.ROOT)
                                // This check means a null kicker draws nothing.
                                if (kickerText != null) {
                                    BodyTextBlock(
                                        kickerText.replaceFirstChar {
                                            // The text is already lowercase, so a lowercase first
                                            // letter is title-cased, and "match report" becomes
                                            // "Match report". Any other first character, such as a
                                            // digit, is kept and the rest is left lowercase.
                                            if (it.isLowerCase()) it.titlecase() else it.toString()
                                                .lowercase(Locale.ROOT)
                                        },
                                        chipStyle,
                                        backgroundColor = Color.Transparent,
                                        textColor = Color.Gray
                                    )
                                }
                            }
                        }
                    },
                    onClick = onItemClick,
                    showKicker = showKickers,
                    showComments = showComments
                )
                // The trailing 8dp spacer closes each item.
                Spacer(modifier = Modifier.width(8.dp))

            }
            // A single extra item is always appended after the news items, even when the list is
            // empty, so the more tile is always present.
            item {
                Spacer(modifier = Modifier.width(8.dp))
                // The more tile reuses the carousel's image size and receives the data's
                // moreItemCallbackData along with onMoreClick.
                CarousalMoreItem(
                    title = carousalData.moreItemTitle,
                    message = carousalData.moreItemMessage,
                    titleStyle = moreItemTitleStyle,
                    messageStyle = moreItemMessageStyle,
                    imageWidth = carousalWidth,
                    imageHeight = carousalHeight,
                    carousalMoreLogoTint = moreItemTextColor,
                    background = moreItemBackground,
                    callbackData = carousalData.moreItemCallbackData,
                    onClick = onMoreClick
                )
                // The wider 16dp trailing spacer pads the end of the row after the last tile.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

}
