/*
 * Compose building blocks for a text card and a timeline entry. DefconTextContent stacks an
 * optional leading slot and kicker, a title, a body, an optional trailing slot, a bullet list and
 * a footer with a comment count and an update label, and skips the optional parts when their
 * inputs are null or empty. DefconSelriTiaTimelineItem puts a LineWithDot marker above a time and
 * a headline. LineWithDot draws a faint horizontal line that ends in a white dot, either across
 * the full width or as a 12dp stub.
 */
package valsara

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import designsystem.components.ScalableText
import tortevik.CommentTimeBlockV2

@Composable
fun DefconSelriTiaTimelineItem(modifier: Modifier = Modifier, time: String?, headline: String, timeStyle: TextStyle, headlineStyle: TextStyle, fullWidth: Boolean) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        LineWithDot(fullWidth = fullWidth)
        Spacer(modifier = Modifier.height(12.dp))
        Column(modifier = Modifier.padding(horizontal = 4.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null time becomes an empty string, so the Text and the 4dp spacer below it are
            // still laid out.
            Text(text = time?: "", style = timeStyle)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = headline, style = headlineStyle)
        }
    }
}

@Composable
fun DefconTextContent(
    modifier: Modifier = Modifier,
    title: String? = "",
    titleStyle: TextStyle = LocalTextStyle.current,
    kicker: String?,
    kickerStyle: TextStyle = LocalTextStyle.current,
    body: String? = "",
    bodyStyle: TextStyle = LocalTextStyle.current,
    commentCount: Int? = 0,
    commentStyle: TextStyle = LocalTextStyle.current,
    textColor: Long,
    accentColor: Long,
    lastUpdatedAt: String,
    leadingContent: @Composable (() -> Unit)? = null,
    bullets: List<String>? = emptyList<String>(),
    bulletStyle: TextStyle = LocalTextStyle.current,
    showTrailing: Boolean = false,
    trailingContent: @Composable (() -> Unit)? = null
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Top row: leading content + kicker
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The leading slot and the kicker share one row, with 8dp between the children
                // that are present.
                leadingContent?.invoke()
                if (kicker != null) {
                    ScalableText(
                        text = kicker,
                        style = kickerStyle,
                        textAlign = TextAlign.Start,
                        onTextLayout = { /* no-op */ },
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // A null title or body is shown as an empty string, so the 8dp spacers around it stay
            // in place.
            Text(text = title?: "", style = titleStyle)
            Spacer(modifier = Modifier.height(8.dp))
            ScalableText(text = body?: "", style = bodyStyle)

            // Optional trailing area
            if (showTrailing && trailingContent != null) {
                // The trailing slot is drawn only when showTrailing is true and a lambda is given.
                trailingContent.invoke()
            }

            // A null or empty list skips both the 12dp spacer and the list; each string is wrapped
            // as a plain AnnotatedString with no styling.
            bullets?.takeIf { it.isNotEmpty() }?.let { list ->
                Spacer(modifier = Modifier.height(12.dp))
                BulletList(bullets = list.map { AnnotatedString(it) }, textStyle = bulletStyle)
            }


            // A null count counts as 0; for example, count 3 with an empty label still adds this
            // spacer.
            if ((commentCount?: 0) > 0 || lastUpdatedAt.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The footer appears when the count is positive or the label has any non-whitespace
            // text; for example, count 0 with the label "5 min" still shows it.
            val showFooter = (commentCount?: 0) > 0 || (lastUpdatedAt?.isNotBlank() == true)

            if (showFooter) {
                // Footer: comment count and last updated time
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This spacer plus the block's 12dp top padding leaves 24dp above the footer
                    // row.
                    Spacer(modifier = Modifier.height(12.dp))
                    // The count and the time share commentStyle and textColor, and accentColor is
                    // used only for the label; the Long values are turned into Color here.
                    CommentTimeBlockV2(
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        commentCount = commentCount?: 0,
                        timeLabel = lastUpdatedAt?: "",
                        countStyle = commentStyle,
                        timeStyle = commentStyle,
                        countColor = Color(textColor),
                        timeColor = Color(textColor),
                        labelColor = Color(accentColor)
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                }

            }
        }

    }

}

@Composable
fun LineWithDot(fullWidth: Boolean) {
    // A white line at 16% opacity, so it reads fainter than the solid white dot.
    val lineColor = Color.White.copy(alpha = 0.16f)
    Canvas(
        modifier = if (fullWidth) Modifier
            .fillMaxWidth()
            .height(8.dp)
        else Modifier
            .width(12.dp)
            .height(8.dp)
    ) {
        val w = size.width
        val h = size.height
        // The dot is 8dp across, which matches the canvas height, so it fills the full height.
        val dotSize = 8.dp.toPx()
        val radius = dotSize / 2f
        val yCenter = h / 2f
        // The stroke width is in pixels, not dp: 2px in full-width mode and 4px in stub mode.
        val lineThickness = if (fullWidth) 2f else 4f

        // Line ends where the dot begins
        val lineEndX = if (fullWidth) w else (w - (2f * radius))
        drawLine(
            color = lineColor,
            start = androidx.compose.ui.geometry.Offset(0f, yCenter),
            end = androidx.compose.ui.geometry.Offset(lineEndX, yCenter),
            strokeWidth = lineThickness
        )

        // Dot at right end
        drawCircle(
            color = Color.White,
            radius = radius,
            center = androidx.compose.ui.geometry.Offset(w - radius, yCenter)
        )
    }
}
