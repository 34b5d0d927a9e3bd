/*
 * Draws one timeline entry as a DefconSelriTiaTimelineItem at a fixed width, showing a formatted
 * timestamp above a headline on white text.
 */
package uz

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.sylavel.selritia.models.pojo.LiveCoverageTimeLine
import app.ui.extensions.isTablet
import valsara.DefconSelriTiaTimelineItem
import theme.AppTypography
import selritia.utils.PriceFormatter

class TimelineItemContent(private val items: List<LiveCoverageTimeLine>, private val itemWidth: Dp) {
    @Composable
    operator fun invoke(index: Int) {
        // Indices come from the lazy row's count, which equals items.size, so they stay in range.
        val item = items[index]

        // A null headline shows as an empty string; both styles share the default text style and
        // font family, the time bold white and the headline regular white at 0.8 alpha.
        DefconSelriTiaTimelineItem(
            modifier = Modifier.width(itemWidth),
            time = PriceFormatter.format(item.timestamp),
            headline = item.headline.orEmpty(),

            timeStyle = AppTypography.defaultTextStyle()
                .copy(
                    color = Color.White,

                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.fontFamily()
                ),

            headlineStyle = AppTypography.defaultTextStyle()
                .copy(
                    color = Color.White.copy(alpha = 0.8f),

                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTypography.fontFamily()
                ),
            fullWidth = isTablet()
        )
    }
}
