/*
 * Draws a vertical stack of news carousels, one for each CarousalNewsData, inside a column
 * indented only on the start side by a dimension resource. Every carousel gets the same fixed text
 * styles, colors from GenericColor, and an item width of 300dp. The caller's click, header and
 * drag settings are passed to each carousel unchanged.
 */
package app.article.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.designsystem.palette.GenericColor
import app.sports.model.CarousalNewsData
import com.sylavel.api.article.R
import com.sylavel.api.content.model.NewsStory
import commonui.composables.CarousalNews
import theme.AppTypography

/**
 * onItemClick and onMoreClick default to null and are handed to CarousalNews exactly as given.
 */
@Composable
fun CarousalsContent(
    carousals: List<CarousalNewsData>,
    horizontalArrangement: Arrangement.Horizontal,
    onItemClick: ((NewsStory) -> Unit)? = null,
    onMoreClick: ((NewsStory) -> Unit)? = null,
    showHeader: Boolean = false,
    onDragStateChanged: (Boolean) -> Unit,
    isDraggable: Boolean = true
) {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.default_horizontal_padding),
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each carousel has a 12dp spacer above and below, so two neighbouring carousels sit 24dp
        // apart. With an empty list, only the 16dp bottom spacer is drawn.
        carousals.forEach {
            Spacer(modifier = Modifier.height(12.dp))
            // Every carousel shares the one onDragStateChanged callback, so the caller cannot tell
            // which carousel started or ended a drag.
            CarousalNews(
                carousalNewsData = it,
                horizontalArrangement = horizontalArrangement,
                titleMediumTextStyle = AppTypography.titleMedium().copy(color = GenericColor.getWhiteWhenDarkElseRaisinBlack()),
                headlineMediumTextStyle = AppTypography.headlineMedium().copy(color = GenericColor.getWhiteWhenDarkElseRaisinBlack()),
                grindTextStyle = AppTypography.bodySmall().copy(color = GenericColor.getQuickSliverWhenDarkElseGraniteGray()),
                carouselCountStyle = AppTypography.bodySmall().copy(color = GenericColor.getQuickSliverWhenDarkElseGraniteGray()),
                readNowTextStyle = AppTypography.titleMedium().copy(color = GenericColor.getWhiteWhenDarkElseRaisinBlack()),
                relatedTextStyle = AppTypography.labelMedium().copy(color = GenericColor.getWhiteWhenDarkElseRaisinBlack()),
                premiumTextStyle = AppTypography.labelMedium(),
                onItemClick = onItemClick,
                onMoreClick = onMoreClick,
                showHeader = showHeader,
                onDragStateChanged = onDragStateChanged,
                isDraggable = isDraggable,
                indicatorColor = GenericColor.getQuickSliverWhenDarkElseGraniteGray(),
                itemWidth = 300.dp
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The 16dp spacer follows the last carousel's 12dp spacer, leaving 28dp below the stack.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
