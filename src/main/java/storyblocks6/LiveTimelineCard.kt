package storyblocks6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.extensions.isTablet
import com.sylavel.selritia.models.pojo.LiveCoverageTimeLine
import selritia.utils.PriceFormatter
import theme.AppTypography
import valsara.DefconSelriTiaTimelineItem

/**
 * One live post of a defcon block's timeline row: its time over its headline, drawn as the
 * timeline items of uz.TimelineItemContent are; the caller's modifier sets its width.
 */
@Composable
fun LiveTimelineCard(post: LiveCoverageTimeLine, modifier: Modifier = Modifier) {
    DefconSelriTiaTimelineItem(
        modifier = modifier,
        time = PriceFormatter.format(post.timestamp),
        headline = post.headline.orEmpty(),
        timeStyle = AppTypography.defaultTextStyle()
            .copy(color = Color.White, fontWeight = FontWeight.Bold, fontFamily = AppTypography.fontFamily()),
        headlineStyle = AppTypography.defaultTextStyle()
            .copy(color = Color.White.copy(alpha = 0.8f), fontWeight = FontWeight.Normal, fontFamily = AppTypography.fontFamily()),
        fullWidth = isTablet()
    )
}
