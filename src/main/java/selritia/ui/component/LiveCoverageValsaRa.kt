/*
 * Draws one live coverage card as a single top-to-bottom Column, reading colours from
 * LocalSelriTiaTheme. Each part, from the image to the comment count, is drawn only when its data
 * is present. showTimestamp decides both the update text and the per-post time prefix.
 */
package selritia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article.story.DateFormatter
import app.article.story.htmlToPlainText
import app.ui.util.timeAgo
import com.sylavel.selritia.models.pojo.LiveCoverageContent
import selritia.ui.design.LocalSelriTiaTheme

/**
 * A live coverage story card in a feed: image, kicker, headline, stand first, the latest timeline
 * posts and the comment count. [showLiveDot] draws the blinking "Live" badge before the category;
 * [showTimestamp] adds when the story was last updated and how long ago each post was made.
 */
@Composable
fun liveCoverageValsaRa(
    modifier: Modifier = Modifier,
    content: LiveCoverageContent,
    showTimestamp: Boolean,
    showLiveDot: Boolean,
) {
    val theme = LocalSelriTiaTheme.current
    // Null whenever showTimestamp is false, so neither the badge nor the plain date shows an
    // update time then.
    val updated = if (showTimestamp) DateFormatter.formatDate(content.publishedAt, true) else null
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        if (content.urlImage.isNotEmpty()) {
            LiveCoverageImageRow(imageUrl = content.urlImage)
        }
        // With the live dot, the badge is drawn even when updated is null. Without it, the date
        // line needs a non-blank updated, so both flags false leave this slot empty.
        if (showLiveDot) {
            LiveKicker(
                text = "Live",
                lastUpdatedAt = updated,
                modifier = Modifier.padding(start = 24.dp, top = 8.dp),
                backgroundColor = theme.pillBackgroundColor
            )
        } else if (!updated.isNullOrBlank()) {
            Text(
                text = updated,
                color = theme.dateTimeColor,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 24.dp, top = 8.dp)
            )
        }
        // A blank or null category is skipped; uppercase() here does not depend on the device
        // locale.
        content.category?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it.uppercase(),
                color = theme.secondaryColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 4.dp)
            )
        }
        content.head?.let { headlineRow(it) }
        content.standfirst?.takeIf { it.isNotBlank() }?.let { StandFirstRow(htmlToPlainText(it)) }
        // With showTimestamp, each line reads as the timeAgo text, two spaces, then the headline;
        // a null headline leaves only the time.
        content.timeline.orEmpty().forEach { line ->
            val time = if (showTimestamp) timeAgo(line.timestamp) + "  " else ""
            Text(
                text = time + line.headline.orEmpty(),
                color = theme.bodyTextColor,
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp)
            )
        }
        // Needs comments allowed and a count above zero; a count of 12 reads "12 comments".
        if (content.isCommentsAllowed && content.commentsCount > 0) {
            Text(
                text = "${content.commentsCount} comments",
                color = theme.detailColor,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 24.dp, top = 4.dp, bottom = 8.dp)
            )
        }
    }
}
