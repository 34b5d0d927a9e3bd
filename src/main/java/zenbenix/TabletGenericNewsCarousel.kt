/*
 * Draws a horizontally scrolling row of news cards for each entry in the carousel data, followed
 * by one trailing "more" card, all sharing the caller's modifier, spacing and title style. Each
 * news card gets its own muted player, created from the current Android context, plus the item's
 * video snippet URL. Clicks from both card types arrive as untyped arguments, and wrapper lambdas
 * check the type before passing them to the optional callbacks. A null callback, or an argument of
 * another type, turns a click into a no-op.
 */
package zenbenix

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.api.config.model.Section
import com.sylavel.heraldsun.R
import commonui.composables.CarousalMoreItem
import commonui.composables.CarousalNewsItem
import commonui.composables.DefaultColors
import app.home.content.CarousalClickCallbackData as CarouselClickCallbackData
import theme.AppTheme
import app.sports.model.CarousalNewsData
import app.designsystem.palette.GenericColor
import app.ui.util.PlayerSetup
import theme.AppTypography

/**
 * A horizontally scrolling news carousel for tablet layouts.
 *
 * - Uses [CarousalNewsItem] for every news item, each 230.dp wide
 * - Height grows to fit content: IntrinsicSize.Max on the Row makes all items as tall as
 *   the tallest one
 * - [CarousalMoreItem] is the "See more" end-item
 */
@Composable
fun TabletGenericNewsCarousel(
    modifier: Modifier = Modifier,
    carousalData: CarousalNewsData,
    onArticleClick: ((CarouselClickCallbackData) -> Unit)? = null,
    onMoreClick: ((Section) -> Unit)? = null,
    titleStyle: TextStyle = AppTypography.body().copy(
        color = GenericColor.whiteWhenDarkElseRaisinBlack
    ),
    itemSpacing: Dp = 18.dp,
    showKicker: Boolean = false
) {
    // Video preview applied to items
    val context = LocalContext.current

    // The caller's modifier comes first, so its size and padding wrap the intrinsic-height and
    // scroll behaviour added here. spacedBy puts gaps only between children, not at the ends. For
    // example, three news items plus the more card give four children and three gaps, which is
    // 54.dp at the default 18.dp.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.Top
    ) {
        // If the items list is empty, only the more card is shown. The player is remembered by its
        // position in this loop, not by item identity. So if the list is reordered, a slot keeps
        // its existing player, and it is rebuilt only when the context changes.
        carousalData.items.forEach { item ->
            val player = remember(context) { PlayerSetup.createSilentPlayer(context) }
            // fillHeight lets each card take the Row's intrinsic (tallest) height.
            CarousalNewsItem(
                data = item,
                width = 230.dp,
                fillHeight = true,
                standFirstMaxLines = Int.MAX_VALUE,
                titleStyle = titleStyle,
                authorStyle = AppTypography.caption()
                    .copy(color = DefaultColors.secondaryText()),
                timeStyle = AppTypography.caption()
                    .copy(color = GenericColor.quickSliverWhenDarkElseGraniteGray),
                labelStyle = AppTypography.caption()
                    .copy(color = GenericColor.quickSliverWhenDarkElseGraniteGray),
                standFirstStyle = AppTypography.title()
                    .copy(color = DefaultColors.secondaryText()),
                backgroundColor = AppTheme.colors.background,
                // Only items with a non-blank kicker text have a kicker; it takes the label's place
                // in the card's top row when showKicker is set.
                isLiveBlock = showKicker && !item.kickerText.isNullOrBlank(),
                videoContent = { ONRKicker(item.kickerText) },
                onClick = remember(onArticleClick) {
                    { any: Any? ->
                        if (any is CarouselClickCallbackData) {
                            // The argument is only forwarded when it is a
                            // CarouselClickCallbackData. Any other value, or a null
                            // onArticleClick, is ignored. Keying remember on onArticleClick means
                            // the wrapper is rebuilt only when the caller passes a different
                            // callback instance.
                            onArticleClick?.invoke(any)
                        }
                    }
                },
                horizontalPadding = 0.dp,
                footerPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = 16.dp
                ),
                player = player,
                videoUrl = item.videoSnippetUrl
            )
        }

        // "See more" end-item
        CarousalMoreItem(
            title = carousalData.moreItemTitle,
            message = carousalData.moreItemMessage,
            messageStyle = AppTypography.body()
                .copy(color = colorResource(R.color.natural_700)),
            titleStyle = AppTypography.label()
                .copy(color = colorResource(R.color.natural_700)),
            width = 230.dp,
            fillHeight = true,
            outerPadding = 0.dp,
            backgroundColor = AppTheme.colors.background,
            clickArg = carousalData.moreItemCallbackData,
            iconColor = GenericColor.quickSliverWhenDarkElseGraniteGray,
            onClick = remember(onMoreClick) {
                { any: Any? ->
                    if (any is Section) {
                        // The more card passes back its clickArg, which is
                        // carousalData.moreItemCallbackData. It reaches onMoreClick only when that
                        // value is a Section; otherwise the tap does nothing.
                        onMoreClick?.invoke(any)
                    }
                }
            }
        )
    }
}
