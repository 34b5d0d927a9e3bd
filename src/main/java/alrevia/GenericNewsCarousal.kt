/*
 * Shows a horizontally scrolling row of news cards built from CarousalNewsData, followed by a "see
 * more" tile. Each card gets its own silent player, which is released when the card leaves
 * composition. While laid out, a card reports its story id and section through onSectionClick
 * whenever at least 60% of it is visible. Card clicks go to onItemClick and the more tile's
 * payload goes to onMoreClick, in each case only when the payload has the expected type.
 */
package alrevia

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.palette.GenericColor
import app.home.data.CarousalClickCallbackData
import app.recipe.mapper.compatibleWithViewPager
import app.sports.model.CarousalNewsData
import app.ui.util.PlayerSetup
import app.ui.util.visibleFraction
import app.videos.feed.toCardItem
import com.sylavel.api.article.R
import com.sylavel.taldatia.repo.model.config.Section
import theme.AppTheme
import tortevik.CarousalSeeMoreItem
import tortevik.HorizontalCarousalItem
import theme.AppTypography
import androidx.compose.ui.text.TextStyle

/**
 * kickerColor, labelColor and titleColor have no defaults and must be passed. titleColor is used
 * as each card's time color, and onSectionClick defaults to doing nothing.
 */
@Composable
fun GenericNewsCarousal(
    modifier: Modifier = Modifier,
    carousalData: CarousalNewsData,
    onItemClick: ((CarousalClickCallbackData?) -> Unit)? = null,
    onMoreClick: ((Section?) -> Unit)? = null,
    headerStyle: TextStyle = AppTypography.titleLarge.copy(color = GenericColor.whiteWhenDarkElseRaisinBlack),
    sectionStyle: TextStyle = AppTypography.bodySmall.copy(color = GenericColor.whiteWhenDarkElseRaisinBlack),
    moreStyle: TextStyle = AppTypography.bodySmall.copy(color = GenericColor.whiteWhenDarkElseRaisinBlack),
    imageWidth: Dp = 0.dp,
    itemSpacing: Dp = 16.dp,
    imageHeight: Dp = 0.dp,
    itemTitleStyle: TextStyle = AppTypography.titleLarge.copy(color = Color.White),
    itemLabelStyle: TextStyle = AppTypography.titleLarge.copy(color = Color.White),
    textColor: Color = Color.White,
    isLandscape: Boolean = false,
    cardPadding: Dp = 0.dp,
    itemGap:Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    titlePadding: PaddingValues = PaddingValues(0.dp),
    itemPadding: PaddingValues = PaddingValues(0.dp),
    moreItemPadding: PaddingValues = PaddingValues(0.dp),
    viewPagerCallback: ((Boolean) -> Unit)? = null,
    kickerColor: Color,
    labelColor: Color,
    titleColor: Color,
    onSectionClick: (String?, Section?) -> Unit = { _, _ -> }
) {
    // The remembered scroll position survives recomposition and drives horizontalScroll below.
    val lazyListState = rememberScrollState()


    // The context is the key for each card's remembered player, so a new context creates new
    // players.
    val context = LocalContext.current
    // This surface color is read once and shared by every card and the more tile.
    val carousalSurface = AppTheme.colors.surface


    // IntrinsicSize.Max gives the row the height of its tallest child, so cards can line up. The
    // height modifier comes before horizontalScroll in the chain.
    Row(
        modifier = modifier
            .compatibleWithViewPager(viewPagerCallback)
            .height(IntrinsicSize.Max)
            .horizontalScroll(lazyListState),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = androidx.compose.ui.Alignment.Top,
    ) {

        // This is a plain Row, not a lazy list, so every item is composed at once and each holds
        // its own player. For example, ten items create ten players.
        carousalData.items.forEach { item ->
            val player = remember(context) { PlayerSetup.createSilentPlayer(context) }
            // Keyed on the player, so release runs when the card leaves composition or its player
            // is replaced.
            DisposableEffect(player) {
                onDispose { player.release() }
            }
            // onGloballyPositioned runs again on each layout or position change, including
            // scrolling. A card at 75% visibility can therefore report more than once.
            HorizontalCarousalItem(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    val visibility = visibleFraction(coordinates)
                    // Report the item once at least 60% of it is on screen
                    if (visibility >= 0.60f) {

                        // The safe cast gives null for any other payload type, so both arguments
                        // below become null.
                        val callBack = item.callBackData as? CarousalClickCallbackData
                        // Passes the story id and section, either of which may be null.
                        onSectionClick.invoke(callBack?.story?.id, callBack?.section)
                    }
                },
                data = item.toCardItem(),
                onClick = { callBack ->
                    if (callBack is CarousalClickCallbackData) {
                        // Only CarousalClickCallbackData payloads are forwarded. Other types, or a
                        // null onItemClick, are ignored.
                        onItemClick?.invoke(callBack)
                    }
                },
                titleStyle = AppTypography.titleLarge.copy(color = Color.White),
                standFirstStyle = AppTypography.titleLarge.copy(color = Color.White),
                timeStyle = AppTypography.headlineMedium.copy(color = Color.White),
                timeColor = titleColor,
                imageCornerRadius = 0.dp,
                player = player,
                videoUrl = item.videoSnippetUrl,
                backgroundColor = carousalSurface,
                textBlockPadding = contentPadding,
                outerPadding = itemGap,
                textPadding = itemPadding,
                standFirstColor = kickerColor,
                labelColor = labelColor
            )
        }

        // The tile is always placed after all cards, even when items is empty. Its 120.dp value is
        // passed positionally.
        CarousalSeeMoreItem(
            stringResource(R.string.video_carousal_more_item_message),
            120.dp,
            backgroundColor = carousalSurface,
            item = carousalData.moreItemCallbackData
        ) { callBack ->
            if (callBack is Section && onMoreClick != null) {
                // Reached only when the payload is a Section and a handler was supplied.
                onMoreClick(callBack)
            }
        }
    }


}
