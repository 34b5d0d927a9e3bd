/*
 * Draws a rounded, padded panel with an optional clickable title row above a horizontal video
 * carousel. The title row appears only for a non-blank title. The same title callback serves both
 * the header tap and the carousel's "more" action. Item taps and item actions are passed straight
 * to VideoCarousel.
 */
package alrevia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.topstories.R as TopStoriesR
import commonui.composables.DefaultColors
import commonui.composables.sectionHeaderWithRightIcon
import theme.AppTheme
import theme.AppTypography
import app.prirovan.compose.ColorPalette

@Composable
fun VideoCarousalWithHeader(
    carousalTitle: String,
    carousalNews: List<NewsStory>,
    onItemClick: ((NewsStory) -> Unit)? = null,
    onTitleClick: (() -> Unit)? = null,
    backgroundColor: Color = if (isSystemInDarkTheme()) Color.Black else DefaultColors.surface(),
    onItemAction: ((NewsStory) -> Unit)? = null
) {
    // Clip comes before background, so the colour fills only the rounded shape, and padding comes
    // after it, so the 12dp inset sits inside the coloured area.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(24.dp))
            .background(backgroundColor)
            .padding(12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // With a blank title, both the header and its spacer are skipped, and the carousel
            // starts at the top of the panel.
            if (carousalTitle.isNotBlank()) {
                val headerStyle = AppTypography.header().copy(
                    color = AppTheme.colors.headerTextColor,
                    fontSize = 24.sp
                )
                // The clickable modifier is added only when a callback exists, so a header without
                // one gets no click handling.
                val titleModifier = if (onTitleClick != null)
                    Modifier.fillMaxWidth().clickable(onClick = onTitleClick)
                else
                    Modifier.fillMaxWidth()
                // The chevron icon's colour follows the system theme, while the header text uses
                // the app theme's header colour at 24sp.
                sectionHeaderWithRightIcon(modifier = titleModifier, title = carousalTitle, imageResource = TopStoriesR.drawable.ic_chevron_right,
                    headerStyle = headerStyle,
                    fontSize = 16.dp,
                    color = if (isSystemInDarkTheme()) ColorPalette.headerIconDark() else ColorPalette.headerIconLight(),
                    false)
                // This 12dp gap is added only together with the header.
                Spacer(modifier = Modifier.height(12.dp))
            }

            // The carousel is capped at 12 items. onTitleClick is also its more-click handler, so
            // tapping the header and tapping "more" run the same callback.
            VideoCarousel(
                newsList = carousalNews,
                moreItemMessage = stringResource(id = com.sylavel.api.article.R.string.video_carousal_more_item_message),
                maxItems = 12,
                onItemClick = onItemClick,
                onMoreClick = onTitleClick,
                onItemAction = onItemAction)
        }
    }
}
