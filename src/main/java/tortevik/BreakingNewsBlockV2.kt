package tortevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import designsystem.components.ScalableText

private val titleTextStyle = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily.Serif,
    lineHeight = 22.5.sp
)

private val kickerTextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight(600),
    fontFamily = FontFamily.SansSerif,
    lineHeight = 17.sp
)

/**
 * BreakingNewsBlockV2
 * -------------------
 * Shows a kicker label with a rounded background next to the title on wide screens
 * (>= 600dp smallest width) and above the title on smaller screens.
 */
@Composable
fun BreakingNewsBlockV2(
    modifier: Modifier = Modifier,
    title: String,
    titleTextStyle: TextStyle,
    titleColor: Color,
    kickerTextStyle: TextStyle,
    kickerColor: Color,
    backgroundColor: Color,
    // Color of the rounded kicker background
    kickerBackgroundColor: Color,
    cornerRadius: Dp,
    contentPadding: Dp,
    kickerText: String = "Breaking",
    isTablet: Boolean? = null,
    kickerCornerRadius:Dp = 32.dp,
) {
    // Determine if we should use the wider layout based on screen width or the isTablet override
    val cfg = LocalConfiguration.current
    // Use isTablet if provided, otherwise default to checking screen width >= 600dp
    val useWideLayout = isTablet ?: (cfg.smallestScreenWidthDp >= 600)

    // Order matters: clip comes before background so the fill is rounded, and padding comes last
    // so contentPadding sits inside the coloured area.
    val base = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(RoundedCornerShape(cornerRadius))
        .background(backgroundColor)
        .padding(contentPadding)

    // This applies to the Box outside base, so it adds uncoloured space around the card. Wide
    // layouts get 12dp above and below; phone layouts get 8dp above and none below.
    val outerPadding = Modifier.padding(
        top = if (useWideLayout) 12.dp else 8.dp,
        bottom = if (useWideLayout) 12.dp else 0.dp
    )

    // Kicker label shared by both layouts
    val kicker: @Composable () -> Unit = {
        // Kicker text with rounded background
        ScalableText(
            text = kickerText,
            modifier = Modifier
                .background(
                    color = kickerBackgroundColor,
                    shape = RoundedCornerShape(kickerCornerRadius)
                )
                .padding(horizontal = 8.dp, vertical = 2.dp), // Add padding inside the background
            color = kickerColor,
            fontSize = kickerTextStyle.fontSize,
            lineHeight = kickerTextStyle.lineHeight,
            fontWeight = kickerTextStyle.fontWeight ?: FontWeight(600),
            fontFamily = kickerTextStyle.fontFamily
        )
    }

    // Title shared by both layouts, with the modifier supplied by the layout
    val titleText: @Composable (Modifier) -> Unit = { m ->
        ScalableText(
            text = title,
            modifier = m,
            color = titleColor,
            fontSize = titleTextStyle.fontSize,
            lineHeight = titleTextStyle.lineHeight,
            fontWeight = titleTextStyle.fontWeight ?: FontWeight(700),
            fontFamily = titleTextStyle.fontFamily
        )
    }

    Box(modifier = outerPadding, contentAlignment = Alignment.TopStart) {
        // smallestScreenWidthDp does not change with rotation, so a phone in landscape still takes
        // the column branch unless isTablet is true.
        if (useWideLayout) {
            // --- TABLET/WIDE SCREEN LAYOUT ---
            // Kicker (Left) and Title (Right), aligned centrally
            Row(
                modifier = base,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The kicker must come first. Row measures unweighted children in order, so it
                // keeps its natural width and the title's fillMaxWidth takes only what remains
                // after the 10dp spacer. Swapping them would let the title take the whole row.
                kicker()
                Spacer(Modifier.width(10.dp))
                titleText(Modifier.fillMaxWidth())
            }
        } else {
            // --- PHONE LAYOUT (< 600dp) ---
            // Kicker above the title, both start-aligned
            Column(
                modifier = base,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Without fillMaxWidth the kicker wraps its text, so its rounded background stays
                // a pill rather than spanning the column.
                kicker()

                // The padding follows fillMaxWidth, so the 4dp gap is added above the full-width
                // title.
                titleText(Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)) // Add some space between kicker and title
            }
        }
    }
}
